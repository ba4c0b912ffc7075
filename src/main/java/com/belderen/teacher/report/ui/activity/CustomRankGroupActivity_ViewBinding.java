/*
 * Connects CustomRankGroupActivity to its layout. It fills the tips text and recycler view fields
 * and routes save-button clicks to the activity's onClick; unbind clears both fields and the
 * button listener.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomRankGroupActivity_ViewBinding implements Unbinder {
    private CustomRankGroupActivity target;

    private View viewSave;

    @UiThread
    public CustomRankGroupActivity_ViewBinding(CustomRankGroupActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomRankGroupActivity_ViewBinding(final CustomRankGroupActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The save button is not an activity field; it is kept here only so unbind can remove its
        // listener.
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
        CustomRankGroupActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mRecyclerView = null;

        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
