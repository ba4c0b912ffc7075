/*
 * Connects a ChooseOptionMenu to the views of its inflated layout. The constructor finds each
 * required view by id, stores it in the menu's fields, and routes clicks on OK, select-all,
 * select-none and cancel to the menu's onClick. unbind() reverses this once by clearing the fields
 * and listeners; the menu calls it from its dismiss handler.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChooseOptionMenu_ViewBinding implements Unbinder {
    private ChooseOptionMenu target;

    private View viewTvOk;
    private View viewTvAll;
    private View viewTvAllNot;
    private View viewTvCancel;

    @UiThread
    public ChooseOptionMenu_ViewBinding(final ChooseOptionMenu target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, so the layout must
        // contain every one of these views.
        target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
        target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The OK view is both the mTvOk field and a click source, so it is looked up once and then
        // cast.
        viewTvOk = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(viewTvOk, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        viewTvOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewTvAll = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        viewTvAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewTvAllNot = Utils.findRequiredView(source, R.id.tv_all_not, "method 'onClick'");
        viewTvAllNot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseOptionMenu target = this.target;
        // A second unbind throws here; ChooseOptionMenu.onDismiss catches and logs it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTopContainer = null;
        target.mLlBottomContainer = null;
        target.mRecyclerView = null;
        target.mTvOk = null;

        // Detaching the listeners stops the views from holding references back to the menu.
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvAllNot.setOnClickListener(null);
        viewTvAllNot = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
