/*
 * Connects a PopupItemViewHolder to its row view. The constructor looks up the divider, both icons
 * and the text view by id into the holder's fields, and routes clicks on the row container to the
 * holder's onClick. unbind undoes all of this and may run only once.
 */
package com.belderen.teacher.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class RecyclerPopupWindowAdapter$PopupItemViewHolder_ViewBinding implements Unbinder {
  private RecyclerPopupWindowAdapter.PopupItemViewHolder target;

  private View itemContainerView;

  @UiThread
  public RecyclerPopupWindowAdapter$PopupItemViewHolder_ViewBinding(
      final RecyclerPopupWindowAdapter.PopupItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the row, naming the field in the message.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'mIvLeftIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_popup_item_container, "method 'onClick'");
    itemContainerView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls onClick.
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
    RecyclerPopupWindowAdapter.PopupItemViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVDivider = null;
    target.mIvLeftIcon = null;
    target.mTvContent = null;
    target.mIvRightIcon = null;

    // Removing the click listener drops the row view's last reference back to the holder.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
