/*
 * Binds the annotated fields of CourseActivity to views found under a given root. Taps on the
 * search and schedule views are routed to CourseActivity.onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind clears those fields
 * and listeners once, and a second call throws IllegalStateException.
 */
package com.belderen.teacher.live.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View searchView;

  private View scheduleView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is missing from the layout, and the quoted
    // string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'mTvSchedule' and method 'onClick'");
    target.mTvSchedule = Utils.castView(view, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // target doubles as the bound flag: it is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvSearch = null;
    target.mTvSchedule = null;
    target.mContent = null;

    searchView.setOnClickListener(null);
    searchView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
  }
}
