/*
 * Looks up the group-configuration menu's views in an inflated layout and stores them in the
 * ReportGroupConfigMenu's fields. Taps on the OK and cancel views go to the menu's single onClick,
 * which tells them apart by view id. The constructor does all wiring at once. unbind reverses it
 * by clearing the fields and detaching both listeners, and it can succeed only once per binding.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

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
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public class ReportGroupConfigMenu_ViewBinding implements Unbinder {
  private ReportGroupConfigMenu target;

  /**
   * Kept only so unbind can remove the click listener; the menu also holds this view as mTvOk.
   */
  private View tvOkView;

  /**
   * The cancel view has no field on the menu, so this reference is the only way unbind can reach
   * it.
   */
  private View tvCancelView;

  @UiThread
  public ReportGroupConfigMenu_ViewBinding(final ReportGroupConfigMenu target, View source) {
    this.target = target;

    View view;
    target.mLlGradeContainer = Utils.findRequiredViewAsType(source, R.id.ll_grade_container, "field 'mLlGradeContainer'", LinearLayout.class);
    target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mTvGroupTitle'", TextView.class);
    target.mLlGradeGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_grade_group_container, "field 'mLlGradeGroupContainer'", AutoNextLineLinearLayout.class);
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", AutoNextLineLinearLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain View because it serves both as a field and as a click source; the quoted
    // description names both if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops a repeat tap that follows the last one too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    ReportGroupConfigMenu target = this.target;
    // A second unbind finds target already null and throws, so callers that may dismiss twice must
    // catch this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGradeContainer = null;
    target.mTvGroupTitle = null;
    target.mLlGradeGroupContainer = null;
    target.mLlTopContainer = null;
    target.mLlBottomContainer = null;
    target.mRecyclerView = null;
    target.mTvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
