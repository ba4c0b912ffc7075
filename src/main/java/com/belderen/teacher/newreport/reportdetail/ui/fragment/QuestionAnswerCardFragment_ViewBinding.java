/*
 * Binds the pager, its container and the indicator to QuestionAnswerCardFragment's fields, and
 * clears them on unbind. Each lookup requires the id to exist with the matching view type and
 * throws otherwise. unbind nulls the three fields and throws IllegalStateException if called a
 * second time.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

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

    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mVCircleIndicator = Utils.findRequiredViewAsType(source, R.id.vci_indicator, "field 'mVCircleIndicator'", VCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mVerticalViewPager = null;
    target.mRlContainer = null;
    target.mVCircleIndicator = null;
  }
}
