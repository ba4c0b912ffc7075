/*
 * Wraps the pop_label_view layout, whose root is itself a TextView, in a binding object so callers
 * reach the view through typed fields. Either inflate overload ends in bind, which builds the
 * binding from the inflated root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class PopLabelViewBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * The same TextView instance as root, because the layout has no child views to look up.
   */
  @NonNull
  public final TextView content;

  private PopLabelViewBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.root = rootView;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PopLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLabelViewBinding bind(@NonNull View rootView) {
    // bind casts rootView to TextView and passes it for both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    TextView view = (TextView) rootView;
    return new PopLabelViewBinding((TextView) rootView, view);
  }
}
