/*
 * Wraps the second section header layout, exposing its one header text view. inflate builds the
 * layout and passes the root to bind, which finds the view by id or throws.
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

public final class ItemSectionHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  private ItemSectionHeader2Binding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.headerText = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no params from a container, so the caller
    // must supply params when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeader2Binding bind(@NonNull View rootView) {
    // With a single required view, bind throws directly rather than using a labeled block; the
    // message carries the header id's resource name.
    int id = R.id.header;
    TextView header = (TextView) rootView.findViewById(id);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemSectionHeader2Binding((LinearLayout) rootView, header);
  }
}
