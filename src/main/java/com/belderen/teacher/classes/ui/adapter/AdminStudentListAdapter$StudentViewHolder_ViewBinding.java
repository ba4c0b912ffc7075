/*
 * Binds the student row's views into an AdminStudentListAdapter.StudentViewHolder and wires the
 * checkbox and the row container to the holder's onCheckedChanged and onClick. Each view is looked
 * up by id in the source view. The two views that carry listeners are kept in fields so unbind can
 * detach them. unbind clears every bound field; a second call throws.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AdminStudentListAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private AdminStudentListAdapter.StudentViewHolder target;

  private View checkBoxView;

  private View containerView;

  @UiThread
  public AdminStudentListAdapter$StudentViewHolder_ViewBinding(
      final AdminStudentListAdapter.StudentViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.cb_select, "field 'mCbSelect' and method 'onCheckedChanged'");
    target.mCbSelect = Utils.castView(view, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    // Kept so unbind can remove this listener later; the holder field alone is nulled there.
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_class_name, "field 'mTvStudentClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_container, "field 'mLlItemContainer' and method 'onClick'");
    target.mLlItemContainer = Utils.castView(view, R.id.ll_item_container, "field 'mLlItemContainer'", LinearLayout.class);
    containerView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVItemStudentListDivider = Utils.findRequiredView(source, R.id.v_item_student_list_divider, "field 'mVItemStudentListDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStudentListAdapter.StudentViewHolder target = this.target;
    // The null target marks an already unbound instance, so unbinding twice fails instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvHead = null;
    target.mTvStudentName = null;
    target.mTvStudentClassName = null;
    target.mLlItemContainer = null;
    target.mVItemStudentListDivider = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
