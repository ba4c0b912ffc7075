/*
 * Attaches the views of an inflated layout to the fields of a ReportSubjectConfigMenu and routes
 * clicks on its "choose all" row, OK and cancel views to the menu's onClick through debouncing
 * listeners. Every view is looked up as required, so a missing id or wrong type fails at binding
 * time. unbind clears the menu's view fields and the three listeners, and it throws if it is
 * called again on the same binding.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportSubjectConfigMenu_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value here is what makes a later unbind throw.
   */
  private ReportSubjectConfigMenu target;

  /**
   * Held so unbind can remove the row's listener after the menu's own field has been nulled.
   */
  private View llChooseView;

  private View tvOkView;

  private View tvCancelView;

  @UiThread
  public ReportSubjectConfigMenu_ViewBinding(final ReportSubjectConfigMenu target, View source) {
    this.target = target;

    View view;
    // The "choose all" row is both stored in a target field and wired to onClick, so it is looked
    // up once and reused for both.
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'mLlChoose' and method 'onClick'");
    target.mLlChoose = Utils.castView(view, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel only triggers onClick and has no field on the target, so this binding keeps the sole
    // reference for unbind.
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
    ReportSubjectConfigMenu target = this.target;
    // ReportSubjectConfigMenu.onDismiss catches this exception and logs it when the bindings are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlChoose = null;
    target.mCbChoose = null;
    target.mLlBottomContainer = null;
    target.mRecyclerView = null;
    target.mTvOk = null;

    // Removing the listeners stops taps from reaching a menu whose view fields are now null.
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
