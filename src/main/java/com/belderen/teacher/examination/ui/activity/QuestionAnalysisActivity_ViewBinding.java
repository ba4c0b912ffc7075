/*
 * Wires QuestionAnalysisActivity's view fields and its tv_more click to the activity, and undoes
 * that wiring. The constructor looks up each id in the given root view (the window's decor view by
 * default), stores the view in the matching field and sends tv_more clicks through a debouncing
 * listener to target.onClick. unbind clears the fields and that listener, and it may be called
 * only once.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionAnalysisActivity_ViewBinding implements Unbinder {
  private QuestionAnalysisActivity target;

  private View tvMoreView;

  @UiThread
  public QuestionAnalysisActivity_ViewBinding(QuestionAnalysisActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnalysisActivity_ViewBinding(final QuestionAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercise_title, "field 'mTvExerciseTitle'", TextView.class);
    target.mTvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'mTvAnalysisTitle'", TextView.class);
    target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", TextView.class);
    // tv_more is both a field and a click source, so it is looked up once, cast for the field and
    // kept in tvMoreView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
    target.mLlAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.ll_analysis_container, "field 'mLlAnalysisContainer'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnalysisActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mLlContainer = null;
    target.mTvExerciseTitle = null;
    target.mTvAnalysisTitle = null;
    target.mTvExerciseContent = null;
    target.mTvMore = null;
    target.mLlContentContainer = null;
    target.mLlAnalysisContainer = null;
    target.mToolbar = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
