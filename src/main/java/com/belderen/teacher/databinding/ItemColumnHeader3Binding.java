/*
 * Wraps the item_column_header3 layout, a LinearLayout root with a single tv_name text view. Each
 * inflate overload delegates to bind, which needs tv_name to be present and throws with its
 * resource name when the layout lacks it.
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

public final class ItemColumnHeader3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private ItemColumnHeader3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.root = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemColumnHeader3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader3Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attaching under the caller's flag; passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_column_header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader3Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so the break path can set id only to R.id.tv_name.
    missingId: {
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ItemColumnHeader3Binding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
