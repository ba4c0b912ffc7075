/*
 * Wraps the inflated item_overview_table_scrollable_column_header layout, keeping its LinearLayout
 * root and the TextView under R.id.tv_subject_name. Inflation goes through the two inflate methods
 * into bind, which finds the child view and builds the binding through the private constructor.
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

public final class ItemOverviewTableScrollableColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectName;

  private ItemOverviewTableScrollableColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewTableScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates a detached view with no parent at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewTableScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the parent's layout params
    // without attaching inside the inflater; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_overview_table_scrollable_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewTableScrollableColumnHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // Reached only when the subject-name view was found, and the cast assumes the layout's root
      // is a LinearLayout.
      return new ItemOverviewTableScrollableColumnHeaderBinding((LinearLayout) rootView,
          subjectName);
    }
    // The resource name turns the numeric id held in id into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
