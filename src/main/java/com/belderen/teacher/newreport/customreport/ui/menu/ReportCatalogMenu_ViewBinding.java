/*
 * Finds the menu's RecyclerView in the source view and assigns it to the menu's field. unbind
 * nulls that field and the stored target, so a second unbind throws.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * Binds the views of ReportCatalogMenu that it marks with @BindView, and clears them in unbind().
 */
public class ReportCatalogMenu_ViewBinding implements Unbinder {
    private ReportCatalogMenu target;

    @UiThread
    public ReportCatalogMenu_ViewBinding(ReportCatalogMenu target, View source) {
        this.target = target;
        // Throws if no view with this id exists or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportCatalogMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
