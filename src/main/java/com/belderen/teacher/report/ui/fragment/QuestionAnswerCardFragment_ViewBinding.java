/*
 * Connects QuestionAnswerCardFragment to its layout: the constructor finds the vertical pager, the
 * container and the indicator in the source view and assigns them to the fragment, and unbind
 * nulls all three.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

public class QuestionAnswerCardFragment_ViewBinding implements Unbinder {
  private QuestionAnswerCardFragment target;

  @UiThread
  public QuestionAnswerCardFragment_ViewBinding(QuestionAnswerCardFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the source view or has a
    // different type.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mVCircleIndicator = Utils.findRequiredViewAsType(source, R.id.vci_indicator, "field 'mVCircleIndicator'", VCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerCardFragment target = this.target;
    // After the first unbind the target is null, so a repeated call throws IllegalStateException
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
    target.mRlContainer = null;
    target.mVCircleIndicator = null;
  }
}
