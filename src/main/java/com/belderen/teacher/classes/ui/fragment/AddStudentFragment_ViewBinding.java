/*
 * Connects AddStudentFragment's fields to views found by id in its layout. The constructor also
 * attaches a TextWatcher to the search field, and every text change is forwarded to the fragment's
 * onTextChanged. unbind clears the fields, removes the watcher and may run only once.
 */
package com.belderen.teacher.classes.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public class AddStudentFragment_ViewBinding implements Unbinder {
  private AddStudentFragment target;

  /**
   * The view and its watcher are both kept so that unbind can remove exactly the watcher added
   * here.
   */
  private View searchView;

  private TextWatcher searchWatcher;

  @UiThread
  public AddStudentFragment_ViewBinding(final AddStudentFragment target, View source) {
    this.target = target;

    View view;
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'mRvStudentList'", RecyclerView.class);
    target.mQivLetter = Utils.findRequiredViewAsType(source, R.id.qiv_letter, "field 'mQivLetter'", QuickIndexView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onTextChanged'");
    searchView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are left empty.
    searchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearch = null;
    target.mRvStudentList = null;
    target.mQivLetter = null;

    ((TextView) searchView).removeTextChangedListener(searchWatcher);
    // The watcher is removed from the view before both references are dropped, so the view no
    // longer reaches the fragment through it.
    searchWatcher = null;
    searchView = null;
  }
}
