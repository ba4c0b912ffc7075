/*
 * Connects ChooseLevelMenu's annotated fields and its onClick handler to views of an inflated
 * layout, and undoes both in unbind. ButterKnife.bind creates one of these and returns it as the
 * menu's Unbinder. The constructor finds each view by id and assigns the container and check
 * boxes. It routes OK and Cancel through debouncing listeners to the same onClick, which tells
 * them apart by view id.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChooseLevelMenu_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it marks whether the bindings are still
   * live.
   */
  private ChooseLevelMenu target;

  private View tvOkView;

  /**
   * Cancel has no field on the menu, so only this reference keeps it for removing its listener.
   */
  private View tvCancelView;

  @UiThread
  public ChooseLevelMenu_ViewBinding(final ChooseLevelMenu target, View source) {
    this.target = target;

    View view;
    // The text names the field in the error raised when the layout lacks the id or the view has
    // another type.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mCbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'mCbFirst'", CheckBox.class);
    target.mCbSecond = Utils.findRequiredViewAsType(source, R.id.cb_second, "field 'mCbSecond'", CheckBox.class);
    target.mCbThird = Utils.findRequiredViewAsType(source, R.id.cb_third, "field 'mCbThird'", CheckBox.class);
    target.mCbDouble = Utils.findRequiredViewAsType(source, R.id.cb_double, "field 'mCbDouble'", CheckBox.class);
    target.mCbCumulative = Utils.findRequiredViewAsType(source, R.id.cb_cumulative, "field 'mCbCumulative'", CheckBox.class);
    target.mCbCompleted = Utils.findRequiredViewAsType(source, R.id.cb_completed, "field 'mCbCompleted'", CheckBox.class);
    // OK serves both as the mTvOk field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on OK does not deliver
    // two onClick calls.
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
    ChooseLevelMenu target = this.target;
    // The target is cleared before the fields, so only the first call succeeds and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mCbFirst = null;
    target.mCbSecond = null;
    target.mCbThird = null;
    target.mCbDouble = null;
    target.mCbCumulative = null;
    target.mCbCompleted = null;
    target.mTvOk = null;

    // Removing the listeners drops their references to the menu.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
