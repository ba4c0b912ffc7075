/*
 * Butter Knife binding for NewMatchNumStatDetailFragment. The constructor assigns the single-group
 * container, its RecyclerView, the empty text and the scrollable panel from the inflated view to
 * the fragment's fields. unbind nulls those fields and drops the fragment reference, and it fails
 * if it is called again.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class NewMatchNumStatDetailFragment_ViewBinding implements Unbinder {
    private NewMatchNumStatDetailFragment target;

    @UiThread
    public NewMatchNumStatDetailFragment_ViewBinding(NewMatchNumStatDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name if its id is missing or the view has another
        // type.
        target.mLlSingleContainer = Utils.findRequiredViewAsType(source, R.id.ll_single_container, "field 'mLlSingleContainer'", LinearLayout.class);
        target.mRecyclerViewSingle = Utils.findRequiredViewAsType(source, R.id.recycler_view_single, "field 'mRecyclerViewSingle'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMatchNumStatDetailFragment target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSingleContainer = null;
        target.mRecyclerViewSingle = null;
        target.tvEmpty = null;
        target.mScrollablePanel = null;
    }
}
