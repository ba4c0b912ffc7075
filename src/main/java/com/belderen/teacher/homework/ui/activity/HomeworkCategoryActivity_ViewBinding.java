/*
 * Puts the views of a HomeworkCategoryActivity layout into the activity's fields and sends taps on
 * seven views to the activity's single onClick method, then undoes both in unbind. The constructor
 * finds each view by id under a root view and casts it where the activity keeps a field for it. It
 * also keeps its own reference to every clickable view so that unbind can remove the listeners
 * later. Every tap arrives at the same onClick, so the activity must tell the sources apart by
 * view id. unbind may run only once, because it clears target first and a second call finds null.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class HomeworkCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private HomeworkCategoryActivity target;

    /**
     * The four category images have no field on the activity, so these references are the only way
     * unbind can reach them to remove their listeners.
     */
    private View viewSelectEduStageContainer;
    private View viewRetry;
    private View viewEduStageLoading;
    private View viewCategoryManual;
    private View viewCategorySmart;
    private View viewCategorySync;
    private View viewCategoryExam;

    @UiThread
    public HomeworkCategoryActivity_ViewBinding(HomeworkCategoryActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkCategoryActivity_ViewBinding(final HomeworkCategoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming this description when the id is
        // missing or the view has another type, so a broken layout fails here at bind time instead
        // of as a later null.
        target.mRvEduStage = Utils.findRequiredViewAsType(source, R.id.rv_edu_stage, "field 'mRvEduStage'", RecyclerView.class);
        // This view is needed both as a field and as a click source, so it is found once and then
        // cast separately.
        view = Utils.findRequiredView(source, R.id.ll_select_edu_stage_container, "field 'mLlSelectEduStageContainer' and method 'onClick'");
        target.mLlSelectEduStageContainer = Utils.castView(view, R.id.ll_select_edu_stage_container, "field 'mLlSelectEduStageContainer'", LinearLayout.class);
        viewSelectEduStageContainer = view;
        // A DebouncingOnClickListener filters out repeated taps that come in too quickly, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", CircularProgressBar.class);
        target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ctv_retry, "field 'mCtvRetry' and method 'onClick'");
        target.mCtvRetry = Utils.castView(view, R.id.ctv_retry, "field 'mCtvRetry'", CustomTextView.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edu_stage_loading, "field 'mLlEduStageLoading' and method 'onClick'");
        target.mLlEduStageLoading = Utils.castView(view, R.id.ll_edu_stage_loading, "field 'mLlEduStageLoading'", LinearLayout.class);
        viewEduStageLoading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Category images are bound only for their clicks; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.iv_category_manual, "method 'onClick'");
        viewCategoryManual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_category_smart, "method 'onClick'");
        viewCategorySmart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_category_sync, "method 'onClick'");
        viewCategorySync = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_category_exam, "method 'onClick'");
        viewCategoryExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the fields below can still be
        // nulled and any later unbind call sees null and throws.
        HomeworkCategoryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to views so that it does not keep the view tree alive
        // after unbinding.
        target.mRvEduStage = null;
        target.mLlSelectEduStageContainer = null;
        target.mLoadingProgress = null;
        target.mTvErrorTips = null;
        target.mCtvRetry = null;
        target.mLlEduStageLoading = null;

        // Each anonymous listener captured the final target parameter, so removing it breaks the
        // link from the view back to the activity.
        viewSelectEduStageContainer.setOnClickListener(null);
        viewSelectEduStageContainer = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewEduStageLoading.setOnClickListener(null);
        viewEduStageLoading = null;
        viewCategoryManual.setOnClickListener(null);
        viewCategoryManual = null;
        viewCategorySmart.setOnClickListener(null);
        viewCategorySmart = null;
        viewCategorySync.setOnClickListener(null);
        viewCategorySync = null;
        viewCategoryExam.setOnClickListener(null);
        viewCategoryExam = null;

    }
}
