/*
 * Connects the answer photo holder to its row view. The constructor stores the required
 * RoundAngleImageView in the holder and sends debounced clicks on it to the holder's onClick.
 * unbind() runs once; it nulls the field and removes the listener.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.RoundAngleImageView;

public class StudentAnswerPhotoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAnswerPhotoGridAdapter.ViewHolder target;

  private View clickView;

  @UiThread
  public StudentAnswerPhotoGridAdapter$ViewHolder_ViewBinding(
      final StudentAnswerPhotoGridAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first because the same view also gets the click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_std_answer_photo, "field 'mIvStdAnswerPhoto' and method 'onClick'");
    target.mIvStdAnswerPhoto = Utils.castView(view, R.id.iv_std_answer_photo, "field 'mIvStdAnswerPhoto'", RoundAngleImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAnswerPhotoGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStdAnswerPhoto = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
