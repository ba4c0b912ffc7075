/*
 * Connects StudentsDialog to its inflated layout with Butter Knife. The constructor looks up the
 * title text view and the recycler view, failing if either is missing. It also routes clicks on
 * the close icon through a debouncing listener to the dialog's onClick, and unbind reverses all of
 * this once.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentsDialog_ViewBinding implements Unbinder {
    private StudentsDialog target;

    /**
     * Kept so that unbind can remove the listener set in the constructor.
     */
    private View viewIvClose;

    @UiThread
    public StudentsDialog_ViewBinding(final StudentsDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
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
        StudentsDialog target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
