/*
 * Binds a StudentViewHolder to the row layout by looking up the avatar image and the name text by
 * id and assigning them to the holder. Clicks on ll_item_std_info reach the holder's onClick
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind reverses both
 * steps once; any later call throws because target is already null.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingStdListAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private MarkingStdListAdapter.StudentViewHolder target;

  private View itemClickView;

  @UiThread
  public MarkingStdListAdapter$StudentViewHolder_ViewBinding(
      final MarkingStdListAdapter.StudentViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // This click target is the same row id the exercise list binds, since both adapters inflate
    // one row layout.
    view = Utils.findRequiredView(source, R.id.ll_item_std_info, "method 'onClick'");
    itemClickView = view;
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
    MarkingStdListAdapter.StudentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
