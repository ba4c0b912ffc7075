/*
 * Connects the draft list fragment to its layout: the constructor looks up five required views by
 * id, checks each one's type and stores it in the fragment's fields. It also sends clicks on
 * iv_refresh_list through ButterKnife's debouncing listener to the fragment's OnClick. unbind
 * clears those fields and that listener, and may run only once.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DraftHomeworkListFragment_ViewBinding implements Unbinder {
  private DraftHomeworkListFragment target;

  /**
   * The refresh button has no field on the fragment, so its View is kept here only to remove the
   * click listener in unbind.
   */
  private View viewRefreshList;

  @UiThread
  public DraftHomeworkListFragment_ViewBinding(final DraftHomeworkListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'mLlFooter'", LinearLayout.class);
    target.mRvHomeworkList = Utils.findRequiredViewAsType(source, R.id.rv_homework_list, "field 'mRvHomeworkList'", RecyclerView.class);
    target.mSrlHomeworkList = Utils.findRequiredViewAsType(source, R.id.srl_homework_list, "field 'mSrlHomeworkList'", SwipeRefreshLayout.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.mLlSelectedTimeBar = Utils.findRequiredViewAsType(source, R.id.ll_selected_time_bar, "field 'mLlSelectedTimeBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_list, "method 'OnClick'");
    viewRefreshList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftHomeworkListFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its hideRefreshing and hideLoadMore
    // checks allow for.
    target.mLlFooter = null;
    target.mRvHomeworkList = null;
    target.mSrlHomeworkList = null;
    target.mTvSelectedTime = null;
    target.mLlSelectedTimeBar = null;

    viewRefreshList.setOnClickListener(null);
    viewRefreshList = null;
  }
}
