/*
 * Connects ChooseExcellentStatusMenu's five view fields to views found by id in the inflated
 * layout and routes clicks on three of them to its onClick. The constructor does the lookups and
 * wires the listeners; unbind undoes both, may be called only once, and leaves the menu's bound
 * fields null.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChooseExcellentStatusMenu_ViewBinding implements Unbinder {
    private ChooseExcellentStatusMenu target;

    private View llChooseClickView;
    private View tvOkClickView;
    private View tvCancelClickView;

    @UiThread
    public ChooseExcellentStatusMenu_ViewBinding(final ChooseExcellentStatusMenu target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field or method when its id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_choose, "field 'mLlChoose' and method 'onClick'");
        target.mLlChoose = Utils.castView(view, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
        // The clickable views are kept so unbind can detach their listeners later.
        llChooseClickView = view;
        // The debouncing listener drops clicks that follow one another too closely before it
        // forwards a click to the menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
        target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        tvOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel has no field in the menu; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelClickView = view;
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
        ChooseExcellentStatusMenu target = this.target;
        // Clearing target first makes a second call throw; the menu's onDismiss catches that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlChoose = null;
        target.mCbChoose = null;
        target.mLlBottomContainer = null;
        target.mRecyclerView = null;
        target.mTvOk = null;

        // Removing the listeners stops the views from holding references to the menu after
        // unbinding.
        llChooseClickView.setOnClickListener(null);
        llChooseClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
    }
}
