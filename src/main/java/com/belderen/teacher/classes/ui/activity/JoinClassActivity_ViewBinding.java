/*
 * Binds JoinClassActivity's rv_class_list field, using either the window's decor view or a given
 * root view. unbind clears the field and throws if it is called a second time.
 */
package com.belderen.teacher.classes.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target, View source) {
    this.target = target;

    // Lookup fails with an error naming mRvClassList if the layout lacks this id or the view is
    // not a RecyclerView.
    target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvClassList = null;
  }
}
