/*
 * Puts the avatar ImageView and name TextView of a student row into StudentViewHolder by id. On
 * unbind it clears both fields and its holder reference; a second unbind throws
 * IllegalStateException.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StdAnswerStaticsAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private StdAnswerStaticsAdapter.StudentViewHolder target;

  @UiThread
  public StdAnswerStaticsAdapter$StudentViewHolder_ViewBinding(
      StdAnswerStaticsAdapter.StudentViewHolder target, View source) {
    this.target = target;

    // Both lookups throw an exception naming the field if the id is missing from the row or the
    // view has another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StdAnswerStaticsAdapter.StudentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
  }
}
