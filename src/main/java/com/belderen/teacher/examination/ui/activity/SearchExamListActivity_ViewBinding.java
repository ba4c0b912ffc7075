/*
 * Routes clicks on iv_delete and tv_search to SearchExamListActivity.onClick through debouncing
 * listeners found in the given root view, and removes both listeners on unbind. It binds no
 * fields, so the activity reaches its views only through its own view binding.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SearchExamListActivity_ViewBinding implements Unbinder {
  private SearchExamListActivity target;

  private View ivDeleteView;

  private View tvSearchView;

  @UiThread
  public SearchExamListActivity_ViewBinding(SearchExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchExamListActivity_ViewBinding(final SearchExamListActivity target, View source) {
    this.target = target;

    View view;
    // Each view is required, so a missing id makes the lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
