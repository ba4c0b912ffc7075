/*
 * Connects HomeworkChildStudentReportFragment to its layout. The constructor stores the container,
 * name and content views, and casts the attend and card views into fields. It gives each of the
 * attend, card, rate and wrong views a debounced listener that calls the fragment's onClick; rate
 * and wrong get listeners but no fields. unbind undoes this once, clearing the five fields and the
 * four listeners, and a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkChildStudentReportFragment_ViewBinding implements Unbinder {
  private HomeworkChildStudentReportFragment target;

  private View viewAttend;

  private View viewCard;

  private View viewRate;

  private View viewWrong;

  @UiThread
  public HomeworkChildStudentReportFragment_ViewBinding(
      final HomeworkChildStudentReportFragment target, View source) {
    this.target = target;

    View view;
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The description names both the field and the method, so a missing tv_attend reports both
    // uses in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'mTvAttend' and method 'onClick'");
    // castView reuses the view already found, so the field and the listener share one lookup.
    target.mTvAttend = Utils.castView(view, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
    viewAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'mTvCard' and method 'onClick'");
    target.mTvCard = Utils.castView(view, R.id.tv_card, "field 'mTvCard'", TextView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Held only in viewRate so unbind can remove its listener; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_rate, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong, "method 'onClick'");
    viewWrong = view;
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
    HomeworkChildStudentReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContainer = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvAttend = null;
    target.mTvCard = null;

    viewAttend.setOnClickListener(null);
    viewAttend = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewWrong.setOnClickListener(null);
    viewWrong = null;
  }
}
