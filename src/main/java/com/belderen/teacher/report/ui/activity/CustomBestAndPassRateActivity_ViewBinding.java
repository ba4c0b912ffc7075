/*
 * Binds the activity's view fields and click handlers from a root view, which defaults to the
 * window's decor view. The constructor looks up the tips text, list, toolbar and operation text by
 * id and fails if any is missing or has the wrong type. It routes clicks on the operation text and
 * the save button to target.onClick through debouncing listeners. unbind may run only once: it
 * clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomBestAndPassRateActivity_ViewBinding implements Unbinder {

    private CustomBestAndPassRateActivity target;
    /**
     * Both clickable views are kept so that unbind can remove the listeners set on them.
     */
    private View viewOperation;
    private View viewSave;

    @UiThread
    public CustomBestAndPassRateActivity_ViewBinding(CustomBestAndPassRateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomBestAndPassRateActivity_ViewBinding(final CustomBestAndPassRateActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        viewOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSave = view;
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
        CustomBestAndPassRateActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.mTvOperation = null;

        viewOperation.setOnClickListener(null);
        viewOperation = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
