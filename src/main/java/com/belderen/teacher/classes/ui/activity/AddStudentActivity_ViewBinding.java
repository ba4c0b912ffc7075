/*
 * Binds AddStudentActivity's title and confirm views by id and sends confirm taps to its onClick
 * through a debouncing listener. unbind clears both fields and the listener. Because lookups go
 * through the window's decor view and throw when a required view is missing, the layout must be
 * set before binding.
 */
package com.belderen.teacher.classes.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  private View view2131298184;

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // Uses the whole window as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener. The view is kept so that unbind can
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_confirm_count, "field 'mTvConfirmCount' and method 'onClick'");
    target.mTvConfirmCount = Utils.castView(view, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
    view2131298184 = view;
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
    AddStudentActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirmCount = null;

    // Removing the listener stops taps from reaching the activity once the bindings are cleared.
    view2131298184.setOnClickListener(null);
    view2131298184 = null;
  }
}
