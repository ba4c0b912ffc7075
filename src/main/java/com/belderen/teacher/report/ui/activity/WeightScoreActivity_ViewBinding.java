/*
 * Connects WeightScoreActivity to its layout. The toolbar and tv_operation are looked up under the
 * decor view, and debounced clicks on tv_operation go to the activity's onClick. unbind nulls both
 * fields and removes the listener, and throws if it is called a second time.
 */
package com.belderen.teacher.report.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class WeightScoreActivity_ViewBinding implements Unbinder {
  private WeightScoreActivity target;
  private View tvOperationView;

  @UiThread
  public WeightScoreActivity_ViewBinding(WeightScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightScoreActivity_ViewBinding(final WeightScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    // Kept separately so unbind can remove the listener after mTvOperation is nulled.
    tvOperationView = view;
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
    WeightScoreActivity target = this.target;
    // target is cleared on the first call, which makes any repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvOperation = null;

    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
  }
}
