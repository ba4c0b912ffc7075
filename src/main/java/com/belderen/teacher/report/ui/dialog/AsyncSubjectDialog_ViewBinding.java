/*
 * Connects AsyncSubjectDialog's annotated fields to the views in its inflated layout and sends
 * clicks on the choose text, the OK button and the close icon to the dialog's single onClick,
 * which tells them apart by view id. It is created when the dialog calls ButterKnife.bind. unbind
 * clears the fields and all three listeners.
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

public class AsyncSubjectDialog_ViewBinding implements Unbinder {
    private AsyncSubjectDialog target;

    private View viewChoose;
    private View viewOk;
    private View viewClose;

    @UiThread
    public AsyncSubjectDialog_ViewBinding(final AsyncSubjectDialog target, View source) {
        this.target = target;

        View view;
        // The choose text is both a bound field and a click source, so it is looked up once, cast
        // to TextView and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onClick'");
        target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        viewChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // OK and close are only click sources, so they are kept just to remove their listeners
        // later; a missing id throws here.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        AsyncSubjectDialog target = this.target;
        // The target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvChoose = null;
        target.mRecyclerView = null;

        // Each listener holds the dialog, so removing all three stops the views from keeping it
        // reachable.
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
