/*
 * Binds R.layout.item_column_header7, whose LinearLayout root must contain TextViews with IDs
 * tv_grading_name and tv_name. inflate creates the tree without attaching it, adds it to parent on
 * request and passes it to bind. bind resolves both IDs in that order and returns an instance only
 * when both exist.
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

public final class ItemColumnHeader7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGradingName;

  @NonNull
  public final TextView tvName;

  private ItemColumnHeader7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGradingName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvGradingName = tvGradingName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnHeader7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach false: parent supplies LayoutParams, yet the returned
    // view is the root that bind requires.
    View root = inflater.inflate(R.layout.item_column_header7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader7Binding bind(@NonNull View rootView) {
    int id;
    // If tv_grading_name is missing, id still equals R.id.tv_grading_name at the break, so the
    // exception reports it and tv_name is never looked up.
    missingId: {
      id = R.id.tv_grading_name;
      TextView tvGradingName = rootView.findViewById(id);
      if (tvGradingName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemColumnHeader7Binding((LinearLayout) rootView, tvGradingName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
