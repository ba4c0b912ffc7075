/*
 * Binds the five view fields of a ChooseQuestionMenu to views found by id in the inflated layout,
 * and later releases them. The constructor fails at once if a required view is missing or has the
 * wrong type. unbind clears the fields and may succeed only once per binding.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public class ChooseQuestionMenu_ViewBinding implements Unbinder {
  private ChooseQuestionMenu target;

  @UiThread
  public ChooseQuestionMenu_ViewBinding(ChooseQuestionMenu target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlDoNotTips = Utils.findRequiredViewAsType(source, R.id.ll_do_not_tips, "field 'mLlDoNotTips'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayoutFB.class);
    target.mLlColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'mLlColor'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuestionMenu target = this.target;
    // A second call throws here; ChooseQuestionMenu.onDismiss catches the exception and logs it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlDoNotTips = null;
    target.mTabLayout = null;
    target.mLlColor = null;
    target.mTvTips = null;
  }
}
