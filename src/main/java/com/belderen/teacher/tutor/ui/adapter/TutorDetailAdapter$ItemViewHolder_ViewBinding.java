/*
 * Connects the four view fields of a comment row holder to views found by id in the row layout,
 * and unbind sets them back to null. No listeners are attached here, so unbind only clears fields.
 * It throws if called a second time, because target is cleared on the first call.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TutorDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TutorDetailAdapter.ItemViewHolder target;

  @UiThread
  public TutorDetailAdapter$ItemViewHolder_ViewBinding(TutorDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw during construction.
    target.mIvCommentItemAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_item_avatar, "field 'mIvCommentItemAvatar'", ImageView.class);
    target.mTvCommentItemName = Utils.findRequiredViewAsType(source, R.id.tv_comment_item_name, "field 'mTvCommentItemName'", TextView.class);
    target.mTvCommentItemTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_item_time, "field 'mTvCommentItemTime'", TextView.class);
    target.mTvCommentItemContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_item_content, "field 'mTvCommentItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommentItemAvatar = null;
    target.mTvCommentItemName = null;
    target.mTvCommentItemTime = null;
    target.mTvCommentItemContent = null;
  }
}
