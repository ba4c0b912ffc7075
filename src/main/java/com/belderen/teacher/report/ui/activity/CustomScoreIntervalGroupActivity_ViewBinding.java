/*
 * Binds the toolbar, title and content frame of CustomScoreIntervalGroupActivity into its fields,
 * searching the window decor view by default, and nulls them in unbind. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomScoreIntervalGroupActivity_ViewBinding implements Unbinder {
  private CustomScoreIntervalGroupActivity target;

  @UiThread
  public CustomScoreIntervalGroupActivity_ViewBinding(CustomScoreIntervalGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomScoreIntervalGroupActivity_ViewBinding(CustomScoreIntervalGroupActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomScoreIntervalGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mContent = null;
  }
}
