/*
 * Binds and clears the popup's views for ChooseQuestionMenu. The constructor looks up four views
 * in the inflated layout and assigns them to the menu's fields. unbind sets them back to null and
 * throws if it is called a second time.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

/**
 * DESC：选择小题菜单 - 视图处理
 */

public class ChooseQuestionMenu_ViewBinding implements Unbinder {
  private ChooseQuestionMenu target;

  @UiThread
  public ChooseQuestionMenu_ViewBinding(ChooseQuestionMenu target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails when binding instead of
    // later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlDoNotTips = Utils.findRequiredViewAsType(source, R.id.ll_do_not_tips, "field 'mLlDoNotTips'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayoutFB.class);
    target.mLlColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'mLlColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuestionMenu target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first marks this binding as used, so a second unbind throws.
    // ChooseQuestionMenu.onDismiss catches that error.
    this.target = null;

    target.mRecyclerView = null;
    target.mLlDoNotTips = null;
    target.mTabLayout = null;
    target.mLlColor = null;
  }
}
