/*
 * Connects a ChooseSelectSubjectMenu to its inflated popup layout: the constructor looks up the
 * top container, bottom container, list and OK view by id, stores them in the menu's fields, and
 * routes OK and cancel clicks to the menu's onClick through debouncing listeners. unbind reverses
 * this once, nulling the fields and detaching both listeners; a second call throws, which the
 * menu's onDismiss catches.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.menu;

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
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public class ChooseSelectSubjectMenu_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a repeated
     * call.
     */
    private ChooseSelectSubjectMenu target;

    private View viewTvCancel;
    private View viewTvOk;

    @UiThread
    public ChooseSelectSubjectMenu_ViewBinding(final ChooseSelectSubjectMenu target, View source) {
        this.target = target;

        View view;
        target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", AutoNextLineLinearLayout.class);
        target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The OK view is both stored in mTvOk and given a click listener, so it is looked up once
        // as a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel has no field on the menu; the view is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseSelectSubjectMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marking the binding cleared before anything else makes any later unbind throw at the
        // check above.
        this.target = null;

        target.mLlTopContainer = null;
        target.mLlBottomContainer = null;
        target.mRecyclerView = null;
        target.mTvOk = null;

        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
