/*
 * Connects InputActivity's layout to its fields and its click handler. It looks up the text field
 * and the toolbar action view by id, stores them in the activity, and routes clicks on the action
 * view to onClick. unbind reverses each step and may run only once.
 */
package com.belderen.teacher.component.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  private View operationView;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent, so the layout must contain both views.
    target.mEtInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'mEtInputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // save runs onClick once.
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
    InputActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputText = null;
    target.mTvOperation = null;

    operationView.setOnClickListener(null);
    operationView = null;
  }
}
