/*
 * Connects a CustomStudentBorderFragment to its inflated layout. The constructor looks up each
 * required view under source and stores the three text views and the recycler view in the
 * fragment's fields. It also routes clicks on five views to the fragment's single onClick, which
 * receives the clicked view. The clickable views are kept in this object so that unbind can detach
 * their listeners. Bindings can be cleared once; a second unbind throws IllegalStateException
 * because the target is already null.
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

public class CustomStudentBorderFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value here is what marks the bindings
     * as already cleared.
     */
    private CustomStudentBorderFragment target;

    /**
     * Clickable views are held only so unbind can remove their listeners; btn_save and tv_view
     * have no fragment field, so these references are the only way back to them.
     */
    private View viewTvAsync;
    private View viewTvScoreSetting;
    private View viewTvCountSetting;
    private View viewBtnSave;
    private View viewTvView;

    @UiThread
    public CustomStudentBorderFragment_ViewBinding(CustomStudentBorderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent under source, and the
        // description string names the binding in that failure.
        view = Utils.findRequiredView(source, R.id.tv_async, "field 'mTvAsync' and method 'onClick'");
        target.mTvAsync = Utils.castView(view, R.id.tv_async, "field 'mTvAsync'", TextView.class);
        viewTvAsync = view;
        // DebouncingOnClickListener ignores a repeated click until the previous one has been
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score_setting, "field 'mTvScoreSetting' and method 'onClick'");
        target.mTvScoreSetting = Utils.castView(view, R.id.tv_score_setting, "field 'mTvScoreSetting'", TextView.class);
        viewTvScoreSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_setting, "field 'mTvCountSetting' and method 'onClick'");
        target.mTvCountSetting = Utils.castView(view, R.id.tv_count_setting, "field 'mTvCountSetting'", TextView.class);
        viewTvCountSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler view is bound as a field only, with no listener, so unbind clears the field
        // but has nothing to detach from it.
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
        CustomStudentBorderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAsync = null;
        target.mTvScoreSetting = null;
        target.mTvCountSetting = null;
        target.mRecyclerView = null;

        // Each listener captured the fragment given to the constructor, so removing it stops a
        // view that is still alive from calling into the fragment after unbind.
        viewTvAsync.setOnClickListener(null);
        viewTvAsync = null;
        viewTvScoreSetting.setOnClickListener(null);
        viewTvScoreSetting = null;
        viewTvCountSetting.setOnClickListener(null);
        viewTvCountSetting = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewTvView.setOnClickListener(null);
        viewTvView = null;
    }
}
