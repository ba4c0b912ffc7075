/*
 * Connects ModifyHomeworkTypeDialog to its inflated layout. The constructor looks up the title,
 * the list and the OK and cancel buttons by id and stores them in the dialog's fields. It also
 * routes both buttons' clicks to the dialog's onClick through debouncing listeners. unbind clears
 * all of these references and may be called only once.
 */
package com.belderen.teacher.homework.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ModifyHomeworkTypeDialog_ViewBinding implements Unbinder {
  private ModifyHomeworkTypeDialog target;

  private View viewBtnOk;

  private View viewBtnCancel;

  @UiThread
  public ModifyHomeworkTypeDialog_ViewBinding(final ModifyHomeworkTypeDialog target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong type causes an error that uses the given description.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on OK fires the
    // callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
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
    ModifyHomeworkTypeDialog target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the buttons from keeping the dialog alive through target.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
