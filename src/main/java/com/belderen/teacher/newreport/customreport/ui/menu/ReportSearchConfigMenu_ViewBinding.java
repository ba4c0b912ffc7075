/*
 * Finds the search menu's views in the inflated layout and stores them in the
 * ReportSearchConfigMenu's fields. It wires both search buttons to the menu's onClick, which picks
 * the query branch by view id. The constructor binds every field at once. unbind clears the fields
 * and removes both click listeners, and it can succeed only once, which is why the menu catches
 * the exception on a repeat dismissal.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportSearchConfigMenu_ViewBinding implements Unbinder {
  private ReportSearchConfigMenu target;

  /**
   * Kept so unbind can detach the listener after the menu's field has been nulled.
   */
  private View tvStudentSearchView;

  private View tvHuiKeSearchView;

  @UiThread
  public ReportSearchConfigMenu_ViewBinding(final ReportSearchConfigMenu target, View source) {
    this.target = target;

    View view;
    target.mEtStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'mEtStudentName'", EditText.class);
    // Bound both as mTvStudentSearch, which the name watcher enables and disables, and as a click
    // source for onClick.
    view = Utils.findRequiredView(source, R.id.tv_student_search, "field 'mTvStudentSearch' and method 'onClick'");
    target.mTvStudentSearch = Utils.castView(view, R.id.tv_student_search, "field 'mTvStudentSearch'", TextView.class);
    tvStudentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStudentNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_name_title, "field 'mTvStudentNameTitle'", TextView.class);
    target.mLlStudentName = Utils.findRequiredViewAsType(source, R.id.ll_student_name, "field 'mLlStudentName'", LinearLayout.class);
    // Kept as a plain View because the menu only toggles its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEtHuiKeNo = Utils.findRequiredViewAsType(source, R.id.et_hui_ke_no, "field 'mEtHuiKeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hui_ke_search, "field 'mTvHuiKeSearch' and method 'onClick'");
    target.mTvHuiKeSearch = Utils.castView(view, R.id.tv_hui_ke_search, "field 'mTvHuiKeSearch'", TextView.class);
    tvHuiKeSearchView = view;
    // Debounced like the name button, so a quick double tap sends a single query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHuiKeNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_hui_ke_no_title, "field 'mTvHuiKeNoTitle'", TextView.class);
    target.mLlHuiKeNo = Utils.findRequiredViewAsType(source, R.id.ll_hui_ke_no, "field 'mLlHuiKeNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSearchConfigMenu target = this.target;
    // Throws on a second call; ReportSearchConfigMenu.onDismiss catches the exception and logs it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStudentName = null;
    target.mTvStudentSearch = null;
    target.mTvStudentNameTitle = null;
    target.mLlStudentName = null;
    target.mLine = null;
    target.mEtHuiKeNo = null;
    target.mTvHuiKeSearch = null;
    target.mTvHuiKeNoTitle = null;
    target.mLlHuiKeNo = null;

    tvStudentSearchView.setOnClickListener(null);
    tvStudentSearchView = null;
    tvHuiKeSearchView.setOnClickListener(null);
    tvHuiKeSearchView = null;
  }
}
