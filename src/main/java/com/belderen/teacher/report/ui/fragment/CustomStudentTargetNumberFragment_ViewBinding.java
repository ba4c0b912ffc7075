/*
 * Connects a CustomStudentTargetNumberFragment to its layout. The constructor finds each required
 * view under source, sets the fragment's mTvAsync and mRecyclerView, and sends clicks on tv_async,
 * btn_save and tv_view to the fragment's onClick, which switches on the view id. unbind may run
 * once: it clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomStudentTargetNumberFragment_ViewBinding implements Unbinder {

    private CustomStudentTargetNumberFragment target;

    /**
     * Held only for unbind; btn_save and tv_view have no field in the fragment.
     */
    private View viewTvAsync;
    private View viewBtnSave;
    private View viewTvView;

    @UiThread
    public CustomStudentTargetNumberFragment_ViewBinding(CustomStudentTargetNumberFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing from the inflated
        // layout, naming this binding in the failure.
        view = Utils.findRequiredView(source, R.id.tv_async, "field 'mTvAsync' and method 'onClick'");
        target.mTvAsync = Utils.castView(view, R.id.tv_async, "field 'mTvAsync'", TextView.class);
        viewTvAsync = view;
        // The debouncing listener ignores a repeated click until the previous one has been
        // dispatched, which keeps a double tap on save from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
        viewTvView = view;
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
        CustomStudentTargetNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAsync = null;
        target.mRecyclerView = null;

        // Removing the listeners drops their captured reference to the fragment, so the views can
        // no longer call onClick after unbind.
        viewTvAsync.setOnClickListener(null);
        viewTvAsync = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewTvView.setOnClickListener(null);
        viewTvView = null;
    }
}
