/*
 * Binds ExerciseCommentActivity's toolbar and count badge fields to views in its layout and routes
 * clicks on the download area to its onClick; unbind reverses this and may run only once.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseCommentActivity_ViewBinding implements Unbinder {
  private ExerciseCommentActivity target;

  private View downloadView;

  @UiThread
  public ExerciseCommentActivity_ViewBinding(ExerciseCommentActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseCommentActivity_ViewBinding(final ExerciseCommentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_download, "method 'onClick'");
    // Kept so unbind can remove the listener it installs.
    downloadView = view;
    // The debouncing listener drops further taps that arrive before the first has been handled.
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
    ExerciseCommentActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCount = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
