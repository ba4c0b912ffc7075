/*
 * Connects WeightScoreFragment's views to its fields and sends clicks on the select-all box and
 * the save button to its onClick, which tells the two apart by view id. The constructor looks up
 * each view in the inflated layout. unbind nulls the fields, removes both click listeners and
 * drops the stored views, and it throws IllegalStateException if called a second time.
 */
package com.belderen.teacher.report.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class WeightScoreFragment_ViewBinding implements Unbinder {

    private WeightScoreFragment mTarget;

    private View mCbIconView;
    private View mBtnSaveView;

    @UiThread
    public WeightScoreFragment_ViewBinding(final WeightScoreFragment target, View source) {
        mTarget = target;
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
        target.mTvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_score_tips, "field 'mTvScoreTips'", TextView.class);
        // The select-all box is looked up once and used both as a field and as a click source.
        // castView checks that it is a CheckBox.
        View view = Utils.findRequiredView(source, R.id.cb_icon, "field 'mCbIcon' and method 'onClick'");
        target.mCbIcon = Utils.castView(view, R.id.cb_icon, "field 'mCbIcon'", CheckBox.class);
        mCbIconView = view;
        // Clicks go through ButterKnife's DebouncingOnClickListener, which ignores further clicks
        // until the main thread has handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The save button is kept only as a click source, with no field of its own in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        mBtnSaveView = view;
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
        WeightScoreFragment target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mLlContainer = null;
        target.mTvExamName = null;
        target.mTvScoreTips = null;
        target.mCbIcon = null;
        target.mRecyclerView = null;

        // Removing the listeners stops later clicks from reaching the fragment through target
        // after unbind.
        mCbIconView.setOnClickListener(null);
        mCbIconView = null;
        mBtnSaveView.setOnClickListener(null);
        mBtnSaveView = null;
    }
}
