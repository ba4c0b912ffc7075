/*
 * Binds item_scrollable_title, whose root LinearLayout holds one required TextView with ID title.
 * Both inflate overloads delegate to bind. bind locates title and either wraps it together with
 * the root or throws a NullPointerException naming the missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemScrollableTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitleBinding bind(@NonNull View rootView) {
    TextView title = (TextView) rootView.findViewById(R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This throws ClassCastException if the view handed to bind is not a LinearLayout.
    return new ItemScrollableTitleBinding((LinearLayout) rootView, title);
  }
}
