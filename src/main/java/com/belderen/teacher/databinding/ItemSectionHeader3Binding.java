/*
 * Wraps the third section header layout, exposing a single header text view. The inflate overloads
 * create the root and pass it to bind, which looks the view up by id and throws if it is missing.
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

public final class ItemSectionHeader3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  private ItemSectionHeader3Binding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.headerText = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeader3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached while taking params from parent; with attachToParent true,
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_section_header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeader3Binding bind(@NonNull View rootView) {
    // Only one lookup is needed, so a missing header throws immediately with the resource name of
    // its id.
    int id = R.id.header;
    TextView header = (TextView) rootView.findViewById(id);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout here, which fails with ClassCastException for any other
    // root type.
    return new ItemSectionHeader3Binding((LinearLayout) rootView, header);
  }
}
