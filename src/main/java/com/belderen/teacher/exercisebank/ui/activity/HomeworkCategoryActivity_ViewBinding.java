/*
 * Binds HomeworkCategoryActivity's annotated view fields and sends taps on the retry button and on
 * both selection entries to its single onClick, which tells them apart by view id. The constructor
 * must run after the layout is set so the required views exist. unbind undoes every field
 * assignment and listener, and it can run only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class HomeworkCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeworkCategoryActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View viewRetry;

  private View viewKnowledgePoint;

  private View viewChapter;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  @UiThread
  public HomeworkCategoryActivity_ViewBinding(HomeworkCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCategoryActivity_ViewBinding(final HomeworkCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the typed variant also
    // throws if the view has another class.
    target.mRvEduStage = Utils.findRequiredViewAsType(source, R.id.rv_edu_stage, "field 'mRvEduStage'", RecyclerView.class);
    target.mLlSelectEduStageContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_edu_stage_container, "field 'mLlSelectEduStageContainer'", LinearLayout.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", CircularProgressBar.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_retry, "field 'mCtvRetry' and method 'onClick'");
    target.mCtvRetry = Utils.castView(view, R.id.ctv_retry, "field 'mCtvRetry'", CustomTextView.class);
    viewRetry = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlEduStageLoading = Utils.findRequiredViewAsType(source, R.id.ll_edu_stage_loading, "field 'mLlEduStageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_knowledge_point, "method 'onClick'");
    viewKnowledgePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'onClick'");
    viewChapter = view;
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
    // A second call finds target already null and throws IllegalStateException.
    HomeworkCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEduStage = null;
    target.mLlSelectEduStageContainer = null;
    target.mLoadingProgress = null;
    target.mTvErrorTips = null;
    target.mCtvRetry = null;
    target.mLlEduStageLoading = null;

    // Listeners are removed so these views no longer reach back to the activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewKnowledgePoint.setOnClickListener(null);
    viewKnowledgePoint = null;
    viewChapter.setOnClickListener(null);
    viewChapter = null;
  }
}
