/*
 * Binds the recycler view of PaperGroupsActivity into its field and routes clicks on btn_save to
 * the activity's onClick. A lookup throws when its view is missing or has the wrong type. unbind
 * clears the field, removes the save listener, and throws IllegalStateException if it is called
 * again.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class PaperGroupsActivity_ViewBinding implements Unbinder {
    private PaperGroupsActivity target;

    /**
     * btn_save has no field in the activity, so its view is kept here only for unbind.
     */
    private View saveView;

    @UiThread
    public PaperGroupsActivity_ViewBinding(PaperGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperGroupsActivity_ViewBinding(final PaperGroupsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View btnSave = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = btnSave;
        // Rapid repeat taps are dropped by the debouncing listener, so they do not call onClick
        // again in quick succession.
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaperGroupsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener drops the listener's captured reference to the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
