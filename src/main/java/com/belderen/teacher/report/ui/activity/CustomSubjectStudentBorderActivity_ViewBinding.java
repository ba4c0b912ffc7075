/*
 * Binds the border screen's views into the activity's fields and routes clicks on the operation
 * view to the activity's onClick. Clicks pass through a DebouncingOnClickListener, which ignores a
 * click that arrives while an earlier one is still being handled in the same frame. unbind nulls
 * every field and removes the click listener.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomSubjectStudentBorderActivity_ViewBinding implements Unbinder {
  private CustomSubjectStudentBorderActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View operationView;

  @UiThread
  public CustomSubjectStudentBorderActivity_ViewBinding(CustomSubjectStudentBorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSubjectStudentBorderActivity_ViewBinding(final CustomSubjectStudentBorderActivity target, View source) {
    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSubjectStudentBorderActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mToolbar = null;
    target.mTvOperation = null;
    target.mContent = null;

    // Removing the listener drops its captured reference to the activity, which would otherwise
    // stay reachable through the view.
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
