/*
 * Binds DistrictListActivity's RecyclerView field to the recycler_view view and clears it again on
 * unbind; the single-argument constructor searches the activity's decor view.
 */
package com.belderen.teacher.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DistrictListActivity_ViewBinding implements Unbinder {
    private DistrictListActivity target;

    @UiThread
    public DistrictListActivity_ViewBinding(DistrictListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistrictListActivity_ViewBinding(DistrictListActivity target, View source) {
        this.target = target;

        // The lookup throws when the layout has no such view or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistrictListActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
