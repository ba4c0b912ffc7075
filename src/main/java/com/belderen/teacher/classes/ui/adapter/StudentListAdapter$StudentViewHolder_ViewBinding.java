/*
 * Connects a StudentListAdapter row holder to the views of its inflated row. The constructor looks
 * up each view by id, stores it in the holder's matching field, and sends clicks on the row
 * container to the holder's onClick. unbind undoes both steps: it clears the holder's view fields
 * and detaches the listener. It may run only once per binding.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentListAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.StudentViewHolder target;

  /**
   * Kept so that unbind can take the click listener off the same view that the constructor
   * attached it to.
   */
  private View itemContainer;

  @UiThread
  public StudentListAdapter$StudentViewHolder_ViewBinding(
      final StudentListAdapter.StudentViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong class fails with an
    // exception whose message uses the quoted field or method description.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvStdListPhone = Utils.findRequiredViewAsType(source, R.id.tv_std_list_phone, "field 'mTvStdListPhone'", TextView.class);
    target.mTvStdListActivate = Utils.findRequiredViewAsType(source, R.id.tv_std_list_activate, "field 'mTvStdListActivate'", TextView.class);
    target.mVItemStudentListDivider = Utils.findRequiredView(source, R.id.v_item_student_list_divider, "field 'mVItemStudentListDivider'");
    target.mLlStudentInfo = Utils.findRequiredViewAsType(source, R.id.ll_student_info, "field 'mLlStudentInfo'", LinearLayout.class);
    target.mTvStudentSelected = Utils.findRequiredViewAsType(source, R.id.tv_student_selected, "field 'mTvStudentSelected'", TextView.class);
    target.mVStudentSelected = Utils.findRequiredView(source, R.id.v_student_selected, "field 'mVStudentSelected'");
    view = Utils.findRequiredView(source, R.id.ll_item_container, "method 'onClick'");
    itemContainer = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so the holder's onClick runs
    // once per burst rather than once per tap.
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
    StudentListAdapter.StudentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvHead = null;
    target.mTvStdListPhone = null;
    target.mTvStdListActivate = null;
    target.mVItemStudentListDivider = null;
    target.mLlStudentInfo = null;
    target.mTvStudentSelected = null;
    target.mVStudentSelected = null;

    // The listener is removed before the reference is dropped, because the listener's anonymous
    // class holds the holder through the captured target.
    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
