/*
 * Connects a fragment's view fields and click handling to the views inside a given root view, and
 * later releases them. The constructor looks up each required id under source, stores the typed
 * view in the fragment, and for four clickable views keeps its own reference and installs a
 * listener that forwards to the fragment's single onClick. unbind undoes this in reverse: it
 * clears the fragment's fields, then detaches those four listeners. A binding can be unbound only
 * once, and the fragment's view fields are valid only between construction and unbind.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomReportRoleStudentChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CustomReportRoleStudentChildFragment target;

  /**
   * Kept only so unbind can detach the listener from this view; the other three view fields below
   * serve the same purpose.
   */
  private View rlSubjectView;

  private View rlGroupView;

  private View btnQueryView;

  private View llRankView;

  @UiThread
  public CustomReportRoleStudentChildFragment_ViewBinding(
      final CustomReportRoleStudentChildFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from source or the view has a different type, so a layout change that drops an id breaks
    // binding immediately.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEnterYear = Utils.findRequiredViewAsType(source, R.id.tv_enter_year, "field 'mTvEnterYear'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mIvSubjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_subject_arrow, "field 'mIvSubjectArrow'", ImageView.class);
    // A clickable view is fetched untyped first, so the same instance can be cast into the
    // fragment field and also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'mRlSubject' and method 'onClick'");
    target.mRlSubject = Utils.castView(view, R.id.rl_subject, "field 'mRlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    // The debouncing listener drops repeat taps that come in a quick burst, so a double tap on
    // this row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which has to tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
    target.mIvGroupArrow = Utils.findRequiredViewAsType(source, R.id.iv_group_arrow, "field 'mIvGroupArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'mRlGroup' and method 'onClick'");
    target.mRlGroup = Utils.castView(view, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    target.mEtStartValue = Utils.findRequiredViewAsType(source, R.id.et_start_value, "field 'mEtStartValue'", EditText.class);
    target.mEtEndValue = Utils.findRequiredViewAsType(source, R.id.et_end_value, "field 'mEtEndValue'", EditText.class);
    target.mTvTotalStudent = Utils.findRequiredViewAsType(source, R.id.tv_total_student, "field 'mTvTotalStudent'", TextView.class);
    target.mLlRankContainer = Utils.findRequiredViewAsType(source, R.id.ll_rank_container, "field 'mLlRankContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onClick'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'mLlRank' and method 'onClick'");
    target.mLlRank = Utils.castView(view, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mBgCover = Utils.findRequiredView(source, R.id.bg_cover, "field 'mBgCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared before any other work, so a repeated unbind throws instead
    // of clearing twice.
    CustomReportRoleStudentChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed views be freed while the fragment
    // object stays alive.
    target.mContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvEnterYear = null;
    target.mTvSubject = null;
    target.mIvSubjectArrow = null;
    target.mRlSubject = null;
    target.mTvGroup = null;
    target.mIvGroupArrow = null;
    target.mRlGroup = null;
    target.mEtKey = null;
    target.mEtStartValue = null;
    target.mEtEndValue = null;
    target.mTvTotalStudent = null;
    target.mLlRankContainer = null;
    target.mBtnQuery = null;
    target.mTvRank = null;
    target.mIvArrow = null;
    target.mLlRank = null;
    target.mBgCover = null;

    // The anonymous listeners capture target, so they are removed from the views too; otherwise a
    // view could still reach the fragment.
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
  }
}
