/*
 * Connects ItemBankGroupFragment's two annotated view fields to the views in its layout. The
 * constructor looks each one up by id and type and assigns it, and unbind sets both fields back to
 * null.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

  @CallSuper
  @Override
  public void unbind() {
    ItemBankGroupFragment target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItemBankGroup = null;
    target.mSrlItemBankGroup = null;
  }
}
