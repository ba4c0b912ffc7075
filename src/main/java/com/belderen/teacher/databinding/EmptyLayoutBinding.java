/*
 * Wraps an empty-state layout that consists of a single TextView, exposed both as the root and as
 * contentText. The inflate factories create the view, and bind checks it for null and casts it to
 * TextView for both fields.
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

public final class EmptyLayoutBinding implements ViewBinding {
  /**
   * The TextView that makes up the whole layout; getRoot returns it typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final TextView contentText;

  private EmptyLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself reaches bind; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root before the casts, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the content view is the root; a root that is not a TextView
    // throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new EmptyLayoutBinding((TextView) rootView, tvContent);
  }
}
