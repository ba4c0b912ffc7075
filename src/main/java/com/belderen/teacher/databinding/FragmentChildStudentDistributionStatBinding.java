/*
 * Gives typed access to three views of the fragment_child_student_distribution_stat layout under a
 * LinearLayout root: a FrameLayout, a ScrollableLayout and the project's ScrollablePanel. Both
 * inflate overloads end in bind, which returns an instance only when all three ids are found and
 * throws otherwise.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentChildStudentDistributionStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chartContent;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  private FragmentChildStudentDistributionStatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartContent, @NonNull ScrollableLayout scrollableLayout,
      @NonNull ScrollablePanel scrollablePanel) {
    this.rootView = rootView;
    this.chartContent = chartContent;
    this.scrollableLayout = scrollableLayout;
    this.scrollablePanel = scrollablePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentChildStudentDistributionStatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildStudentDistributionStatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off for the inflater, so it returns this layout's own root. addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_student_distribution_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildStudentDistributionStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in the order chart_content, scrollableLayout, scrollable_panel. The
    // exception names only the first of these that findViewById cannot find in rootView or its
    // descendants.
    missingId: {
      id = R.id.chart_content;
      FrameLayout chartContent = rootView.findViewById(id);
      if (chartContent == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups, so a root of another class throws
      // ClassCastException here.
      return new FragmentChildStudentDistributionStatBinding((LinearLayout) rootView, chartContent,
          scrollableLayout, scrollablePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
