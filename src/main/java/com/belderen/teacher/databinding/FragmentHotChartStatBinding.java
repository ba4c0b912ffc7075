/*
 * Binds the hot-chart-stat layout, whose root is a RelativeLayout holding one required
 * AdaptiveTableLayout. inflate creates the view tree and passes it to bind. bind finds the table
 * by ID and builds the binding only if the table exists; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.belderen.teacher.R;

public final class FragmentHotChartStatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdaptiveTableLayout tableLayout;

  private FragmentHotChartStatBinding(@NonNull RelativeLayout rootView,
      @NonNull AdaptiveTableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotChartStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotChartStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView, which throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_hot_chart_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotChartStatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tableLayout;
      AdaptiveTableLayout tableLayout = rootView.findViewById(R.id.tableLayout);
      if (tableLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with another top-level class fails this cast
      // with ClassCastException.
      return new FragmentHotChartStatBinding((RelativeLayout) rootView, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
