/*
 * Connects a StudentListDialog to its inflated view. The title and grid fields are looked up by
 * id, and the lookup fails if either view is missing or has the wrong type. The close icon gets a
 * debounced listener that forwards to the dialog's onClick. unbind nulls the fields and removes
 * the listener, and it can run only once, because a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentListDialog_ViewBinding implements Unbinder {
    private StudentListDialog target;

    private View closeView;

    @UiThread
    public StudentListDialog_ViewBinding(final StudentListDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // A DebouncingOnClickListener drops taps that come in quick succession, so a burst of taps
        // reaches onClick only once.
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
        StudentListDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
