/*
 * Binds HomeworkQuestionTypeScoreStatDetailActivity's annotated view fields and routes clicks on
 * the operation text and the OK button to its onClick. The constructor looks up each view under a
 * root view and keeps the two clickable views. unbind uses them to detach their listeners and then
 * clears every field, and it may run only once per binding.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class HomeworkQuestionTypeScoreStatDetailActivity_ViewBinding implements Unbinder {
  private HomeworkQuestionTypeScoreStatDetailActivity target;

  private View operationView;

  private View okView;

  @UiThread
  public HomeworkQuestionTypeScoreStatDetailActivity_ViewBinding(
      HomeworkQuestionTypeScoreStatDetailActivity target) {
    // The single-argument form binds against the window's decor view, so every id is looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkQuestionTypeScoreStatDetailActivity_ViewBinding(
      final HomeworkQuestionTypeScoreStatDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    // Held so unbind can remove this listener later.
    operationView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap toggles the mode
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Only a method is bound here; the OK button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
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
    HomeworkQuestionTypeScoreStatDetailActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvOperation = null;
    target.mLlCover = null;
    target.mTvContent = null;

    operationView.setOnClickListener(null);
    operationView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
