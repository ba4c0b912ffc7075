/*
 * Connects DraftBoxActivity's annotated fields to views found by ID and sends clicks on the
 * ll_operation row to its onClick. The two-argument constructor looks up each view under source
 * and fails when a required ID is missing or has the wrong type. unbind clears the same fields and
 * the click listener, and it may run only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity target;

  private View operationView;

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftBoxActivity_ViewBinding(final DraftBoxActivity target, View source) {
    this.target = target;

    target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_operation, "field 'mLlOperation' and method 'onClick'");
    target.mLlOperation = Utils.castView(view, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    operationView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvOperationArrow = Utils.findRequiredViewAsType(source, R.id.iv_operation_arrow, "field 'mIvOperationArrow'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftBoxActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperation = null;
    target.mLlOperation = null;
    target.mIvOperationArrow = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // operationView is kept so the click listener can be removed here even after the target's
    // field is cleared.
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
