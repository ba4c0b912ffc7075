/*
 * Connects the three views of the score-rank layout to the fragment's fields and clears them
 * again. The constructor finds each view by id in the inflated source with Butter Knife's required
 * lookup, which fails when a view is missing or of another type. unbind nulls the same fields and
 * may run only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class HomeworkScoreRankFragment_ViewBinding implements Unbinder {
  private HomeworkScoreRankFragment target;

  @UiThread
  public HomeworkScoreRankFragment_ViewBinding(HomeworkScoreRankFragment target, View source) {
    this.target = target;

    target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTableLayout'", AdaptiveTableLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkScoreRankFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollablePanel = null;
    target.mTableLayout = null;
    target.mEtSearch = null;
  }
}
