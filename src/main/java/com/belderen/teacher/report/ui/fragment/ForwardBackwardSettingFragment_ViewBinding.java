/*
 * Connects a ForwardBackwardSettingFragment to its inflated layout. The constructor finds the
 * recycler view and the checkbox by id and stores them in the fragment's fields. It then attaches
 * debounced click listeners to the reset-default text and the save button, and both forward to the
 * fragment's single onClick. unbind reverses all of this once and must follow the constructor on
 * the UI thread.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ForwardBackwardSettingFragment_ViewBinding implements Unbinder {
  private ForwardBackwardSettingFragment target;

  private View viewResetDefault;

  private View viewSave;

  @UiThread
  public ForwardBackwardSettingFragment_ViewBinding(final ForwardBackwardSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    // Kept only so unbind can remove the listener, because the fragment has no field for this
    // view.
    viewResetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    ForwardBackwardSettingFragment target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbDefault = null;

    viewResetDefault.setOnClickListener(null);
    viewResetDefault = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
