/*
 * Binds item_scrollable_title7, giving typed access to its root LinearLayout and two TextViews,
 * tv_name1 and tv_name2. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up both IDs in order and returns a binding only when each is present. If one is missing,
 * it throws a NullPointerException carrying that ID's resource name.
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

public final class ItemScrollableTitle7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ItemScrollableTitle7Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName1,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollableTitle7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The given parent only shapes the root's layout params,
    // and addView below does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_scrollable_title7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitle7Binding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup fixes id and jumps past the return to the throw. If both views are
    // missing, the message names tv_name1, because it is checked first.
    missingId: {
      TextView tvName1 = (TextView) rootView.findViewById(R.id.tv_name1);
      if (tvName1 == null) {
        id = R.id.tv_name1;
        break missingId;
      }

      TextView tvName2 = (TextView) rootView.findViewById(R.id.tv_name2);
      if (tvName2 == null) {
        id = R.id.tv_name2;
        break missingId;
      }

      return new ItemScrollableTitle7Binding((LinearLayout) rootView, tvName1, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
