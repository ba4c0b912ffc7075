/*
 * Connects ExcellentRateSettingFragment to its layout. The constructor looks up the recycler view
 * and the default checkbox, and it wires the reset and save buttons through debouncing listeners
 * to the same onClick method, which tells them apart by view id. unbind clears the two fields and
 * both listeners, and calling it a second time throws.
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

public class ExcellentRateSettingFragment_ViewBinding implements Unbinder {
  private ExcellentRateSettingFragment target;

  private View resetDefaultView;

  private View saveView;

  @UiThread
  public ExcellentRateSettingFragment_ViewBinding(final ExcellentRateSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw at bind time if the layout lacks the id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    resetDefaultView = view;
    // Both buttons call the same target.onClick; the fragment's switch on the view id decides
    // whether to reset or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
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
    ExcellentRateSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbDefault = null;

    // Removing each listener stops the buttons from keeping this binding and the fragment
    // reachable after unbind.
    resetDefaultView.setOnClickListener(null);
    resetDefaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
