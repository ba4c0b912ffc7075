/*
 * Uses Butter Knife to bind ExportGroupsActivity's choose label and recycler view, and sends
 * clicks on tv_choose and btn_save to its onClick. It keeps both clicked views so unbind can
 * remove their listeners and null out every reference it created.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExportGroupsActivity_ViewBinding implements Unbinder {

    private ExportGroupsActivity activity;

    /**
     * Stored only so unbind can detach the listeners set in the constructor.
     */
    private View chooseView;
    private View saveView;

    @UiThread
    public ExportGroupsActivity_ViewBinding(ExportGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportGroupsActivity_ViewBinding(final ExportGroupsActivity activity, View source) {
        this.activity = activity;

        // One lookup serves both the mTvChoose field and the click listener; castView then checks
        // that the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onClick'");
        activity.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        chooseView = view;
        // The debouncing listeners share a single enabled flag, so a rapid repeat click on either
        // view is ignored until that flag resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The save button is looked up only to attach a listener; no field holds it.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");

        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportGroupsActivity activity = this.activity;
        // Calling unbind a second time throws IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mTvChoose = null;
            activity.mRecyclerView = null;
            // Listeners are detached before the stored views are dropped, so later clicks cannot
            // reach an activity whose fields are already cleared.
            this.chooseView.setOnClickListener(null);
            this.chooseView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }


}
