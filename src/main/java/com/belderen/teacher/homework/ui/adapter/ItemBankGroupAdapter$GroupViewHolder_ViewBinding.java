/*
 * Fills an ItemBankGroupAdapter.GroupViewHolder with its name label, count label, container and
 * divider from one inflated row, and forwards debounced container clicks to the holder's onClick.
 * unbind nulls all four fields, detaches the listener, and throws if the bindings were already
 * cleared.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ItemBankGroupAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private ItemBankGroupAdapter.GroupViewHolder target;

    private View containerView;

    @UiThread
    public ItemBankGroupAdapter$GroupViewHolder_ViewBinding(final ItemBankGroupAdapter.GroupViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTvItemBankGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_group_name, "field 'mTvItemBankGroupName'", TextView.class);
        target.mTvItemBankGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_group_count, "field 'mTvItemBankGroupCount'", TextView.class);
        // The container serves both as a field, cast to LinearLayout, and as the click target, so
        // it is looked up only once.
        view = Utils.findRequiredView(source, R.id.ll_item_bank_group_container, "field 'mLlItemBankGroupContainer' and method 'onClick'");
        target.mLlItemBankGroupContainer = Utils.castView(view, R.id.ll_item_bank_group_container, "field 'mLlItemBankGroupContainer'", LinearLayout.class);
        // Saved so unbind can still remove the listener after the holder's field has been nulled.
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemBankGroupAdapter.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as spent; any later unbind call fails at the check above.
        this.target = null;

        target.mTvItemBankGroupName = null;
        target.mTvItemBankGroupCount = null;
        target.mLlItemBankGroupContainer = null;
        target.mVDivider = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
