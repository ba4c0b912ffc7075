/*
 * Binds one class row to its ViewHolder. The label, the check box and the divider are stored in
 * the holder's fields. The row container ll_item_of_multi_select gets a click listener that calls
 * the holder's onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectHandOutClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectHandOutClassAdapter.ViewHolder target;

    /**
     * The row container is not stored on the holder; this reference exists only so unbind can
     * remove its listener.
     */
    private View itemView;

    @UiThread
    public SelectHandOutClassAdapter$ViewHolder_ViewBinding(final SelectHandOutClassAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
        target.mVItemDivider = Utils.findRequiredView(source, R.id.v_item_divider, "field 'mVItemDivider'");
        itemView = Utils.findRequiredView(source, R.id.ll_item_of_multi_select, "method 'onClick'");
        // Rapid repeated clicks are filtered before they reach onClick.
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandOutClassAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvText = null;
        target.mCbSelect = null;
        target.mVItemDivider = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
