/*
 * Binds the container, select-all checkbox, template list and email field into the export
 * fragment, and routes clicks on the checkbox and the OK button to its onClick. The two clickable
 * views are also kept here so unbind can detach their listeners. Unbind clears the four fields,
 * removes both listeners and throws if called twice.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExportCustomReportFragment_ViewBinding implements Unbinder {
  private ExportCustomReportFragment target;

  /**
   * Kept only so unbind can remove the listeners; the fragment has no field for the OK button.
   */
  private View viewCheckbox;

  private View viewOk;

  @UiThread public ExportCustomReportFragment_ViewBinding(
      final ExportCustomReportFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container,
        "field 'mLlContainer'", LinearLayout.class);
    // The checkbox is both a field and a click source, so it is found once and then cast, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'mRecyclerView'", RecyclerView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'",
        EditText.class);
    // The OK button gets a listener but no field, so the fragment only learns of it through the
    // view id passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    // Copied to a local so this.target can be nulled first while the fragment's fields are still
    // cleared below.
    ExportCustomReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mCheckBox = null;
    target.mRecyclerView = null;
    target.mEtEmail = null;

    // Listeners are removed through the saved views, since mCheckBox on the fragment is already
    // null here.
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
