/*
 * Assigns the container and list view fields of CustomExamReportStatusFragment from the inflated
 * layout and clears them in unbind.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExamReportStatusFragment_ViewBinding implements Unbinder {
  private CustomExamReportStatusFragment target;

  @UiThread
  public CustomExamReportStatusFragment_ViewBinding(CustomExamReportStatusFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomExamReportStatusFragment target = this.target;
    // A second unbind throws; after the first, the fragment's two view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mRecyclerView = null;
  }
}
