/*
 * Connects the fragment's view fields to the views of its inflated layout by id and sends taps on
 * the more-link to the fragment's onClick; unbind undoes both.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.belderen.teacher.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ExamReviewFragment_ViewBinding implements Unbinder {
  private ExamReviewFragment target;

  private View tvMoreView;

  @UiThread
  public ExamReviewFragment_ViewBinding(final ExamReviewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'mLlColor'", LinearLayout.class);
    target.mTvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'mTvAnalysisTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    // The more-link is looked up once, cast for the field and kept in tvMoreView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores taps that arrive before the main thread has run the
    // re-enable step posted after the previous tap, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mExpandableButton = Utils.findRequiredViewAsType(source, R.id.button_expandable, "field 'mExpandableButton'", AllAngleExpandableButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamReviewFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mLlContainer = null;
    target.mScrollLayout = null;
    target.mLlTop = null;
    target.mLlColor = null;
    target.mTvAnalysisTitle = null;
    target.mRecyclerView = null;
    target.mLlMore = null;
    target.mTvMore = null;
    target.mViewPager = null;
    target.mExpandableButton = null;

    // Detaching the listener removes the link from the view back to the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
