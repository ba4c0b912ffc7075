/*
 * Binds an ItemBankGroupAdapter.GroupViewHolder to its row. The constructor finds the name and
 * count TextViews, the container LinearLayout and the divider by id and assigns them to the
 * holder. Clicks on the container go to the holder's onClick through a debouncing listener. unbind
 * clears all four fields and the listener, and it may run only once.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ItemBankGroupAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ItemBankGroupAdapter.GroupViewHolder target;

  private View groupContainerView;

  @UiThread
  public ItemBankGroupAdapter$GroupViewHolder_ViewBinding(
      final ItemBankGroupAdapter.GroupViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvItemBankGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_group_name, "field 'mTvItemBankGroupName'", TextView.class);
    target.mTvItemBankGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_group_count, "field 'mTvItemBankGroupCount'", TextView.class);
    // The container is both a field and the click source. It is looked up once, cast to
    // LinearLayout, and kept as groupContainerView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_item_bank_group_container, "field 'mLlItemBankGroupContainer' and method 'onClick'");
    target.mLlItemBankGroupContainer = Utils.castView(view, R.id.ll_item_bank_group_container, "field 'mLlItemBankGroupContainer'", LinearLayout.class);
    groupContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBankGroupAdapter.GroupViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemBankGroupName = null;
    target.mTvItemBankGroupCount = null;
    target.mLlItemBankGroupContainer = null;
    target.mVDivider = null;

    groupContainerView.setOnClickListener(null);
    groupContainerView = null;
  }
}
