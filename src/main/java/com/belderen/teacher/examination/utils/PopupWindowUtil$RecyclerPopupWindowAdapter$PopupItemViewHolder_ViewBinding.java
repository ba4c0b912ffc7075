/*
 * Binds a judge-list row: the constructor looks up the index, teacher name, score and icon views
 * by id in the row view and stores them on the holder, and unbind clears those fields.
 */
package com.belderen.teacher.examination.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class PopupWindowUtil$RecyclerPopupWindowAdapter$PopupItemViewHolder_ViewBinding implements Unbinder {
  private PopupWindowUtil.RecyclerPopupWindowAdapter.PopupItemViewHolder target;

  @UiThread
  public PopupWindowUtil$RecyclerPopupWindowAdapter$PopupItemViewHolder_ViewBinding(
      PopupWindowUtil.RecyclerPopupWindowAdapter.PopupItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowUtil.RecyclerPopupWindowAdapter.PopupItemViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndex = null;
    target.mTvTeacherName = null;
    target.mTvScore = null;
    target.mIvIcon = null;
  }
}
