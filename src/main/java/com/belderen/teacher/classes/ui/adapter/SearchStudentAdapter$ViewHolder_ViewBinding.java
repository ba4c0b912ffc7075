/*
 * Binds the search result row's avatar, name, class and status views into
 * SearchStudentAdapter.ViewHolder, and sends clicks on the status view to the holder's onClick.
 * Each view is looked up by id in the source view and must exist with the expected type, or the
 * lookup throws. The status view is kept in a field so unbind can remove its click listener.
 * unbind clears all four fields and throws if called twice.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SearchStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchStudentAdapter.ViewHolder target;

  private View statusView;

  @UiThread
  public SearchStudentAdapter$ViewHolder_ViewBinding(final SearchStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'mIvStudentAvatar'", ImageView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_class_name, "field 'mTvStudentClassName'", TextView.class);
    // The status view carries both a field and a click handler, so it is fetched once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_student_status, "field 'mTvStudentStatus' and method 'onClick'");
    target.mTvStudentStatus = Utils.castView(view, R.id.tv_student_status, "field 'mTvStudentStatus'", TextView.class);
    statusView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // sends one add request.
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
    SearchStudentAdapter.ViewHolder target = this.target;
    // The null target marks an instance that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStudentAvatar = null;
    target.mTvStudentName = null;
    target.mTvStudentClassName = null;
    target.mTvStudentStatus = null;

    // Removing the listener stops the status view from calling onClick on a holder whose fields
    // are now null.
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
