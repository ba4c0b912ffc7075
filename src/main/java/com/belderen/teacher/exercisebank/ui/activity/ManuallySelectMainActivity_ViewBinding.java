/*
 * Binds ManuallySelectMainActivity's tab layout, pager and selected-exercise label, and sends taps
 * on that label to its onClick. It must be created after the layout is set, and unbind, which
 * clears the fields and the listener, may run only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class ManuallySelectMainActivity_ViewBinding implements Unbinder {
  private ManuallySelectMainActivity target;

  private View viewSelectedExercise;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public ManuallySelectMainActivity_ViewBinding(ManuallySelectMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuallySelectMainActivity_ViewBinding(final ManuallySelectMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mVpManuallySelectTypes = Utils.findRequiredViewAsType(source, R.id.vp_manually_select_types, "field 'mVpManuallySelectTypes'", ViewPager.class);
    // A missing view, or one of another class, throws here, so a mismatched layout fails when the
    // screen opens.
    view = Utils.findRequiredView(source, R.id.tv_selected_exercise, "field 'mTvSelectedExercise' and method 'onClick'");
    target.mTvSelectedExercise = Utils.castView(view, R.id.tv_selected_exercise, "field 'mTvSelectedExercise'", TextView.class);
    viewSelectedExercise = view;
    // The debouncing listener drops rapid repeat taps on the label.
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
    ManuallySelectMainActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpManuallySelectTypes = null;
    target.mTvSelectedExercise = null;

    viewSelectedExercise.setOnClickListener(null);
    viewSelectedExercise = null;
  }
}
