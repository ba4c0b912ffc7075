/*
 * Connects ItemBankGroupFragment to its layout. The constructor finds the list and the
 * swipe-refresh layout in the given root view by id and assigns them to the fragment's fields;
 * unbind later sets both fields back to null. findRequiredViewAsType throws when a view is missing
 * or has another type, and a second unbind throws because the target reference has already been
 * cleared.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ItemBankGroupFragment_ViewBinding implements Unbinder {
  private ItemBankGroupFragment target;

  @UiThread
  public ItemBankGroupFragment_ViewBinding(ItemBankGroupFragment target, View source) {
    this.target = target;

    target.mRvItemBankGroup = Utils.findRequiredViewAsType(source, R.id.rv_item_bank_group, "field 'mRvItemBankGroup'", RecyclerView.class);
    target.mSrlItemBankGroup = Utils.findRequiredViewAsType(source, R.id.srl_item_bank_group, "field 'mSrlItemBankGroup'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBankGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItemBankGroup = null;
    target.mSrlItemBankGroup = null;
  }
}
