/*
 * Looks up the fragment's swipe layout and recycler view in the given view tree and assigns them
 * to its fields, failing at bind time if either id is missing. unbind nulls both fields and throws
 * if it is called a second time.
 */
package com.belderen.teacher.examination.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AllExamListFragment_ViewBinding implements Unbinder {
  private AllExamListFragment mTarget;

  @UiThread
  public AllExamListFragment_ViewBinding(AllExamListFragment target, View source) {
    this.mTarget = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllExamListFragment target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
