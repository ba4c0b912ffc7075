/*
 * Connects one photo grid row to its ViewHolder: the constructor finds the required image view,
 * casts it into the holder's mIvStdAnswerPhoto field and sends its clicks, through ButterKnife's
 * debouncing listener, to the holder's onClick. unbind undoes both steps.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.RoundAngleImageView;

public class StudentAnswerPhotoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAnswerPhotoGridAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewStdAnswerPhoto;

  @UiThread
  public StudentAnswerPhotoGridAdapter$ViewHolder_ViewBinding(final StudentAnswerPhotoGridAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_std_answer_photo, "field 'mIvStdAnswerPhoto' and method 'onClick'");
    target.mIvStdAnswerPhoto = Utils.castView(view, R.id.iv_std_answer_photo, "field 'mIvStdAnswerPhoto'", RoundAngleImageView.class);
    viewStdAnswerPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAnswerPhotoGridAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStdAnswerPhoto = null;

    viewStdAnswerPhoto.setOnClickListener(null);
    viewStdAnswerPhoto = null;
  }
}
