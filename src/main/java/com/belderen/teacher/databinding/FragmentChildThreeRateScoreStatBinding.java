/*
 * Gives typed access to three views of the fragment_child_three_rate_score_stat layout under a
 * LinearLayout root: the project's AAChartView, a ScrollableLayout and a ScrollablePanel. Both
 * inflate overloads end in bind, which returns an instance only when all three ids are found and
 * throws otherwise.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentChildThreeRateScoreStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  private FragmentChildThreeRateScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartView, @NonNull ScrollableLayout scrollableLayout,
      @NonNull ScrollablePanel scrollablePanel) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.scrollableLayout = scrollableLayout;
    this.scrollablePanel = scrollablePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildThreeRateScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildThreeRateScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off for the inflater, so it returns this layout's own root. addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_three_rate_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildThreeRateScoreStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.AAChartView;
      AAChartView aaChartView = rootView.findViewById(id);
      if (aaChartView == null) {
        break missingId;
      }

      // R.id.scrollableLayout and R.id.scrollable_panel are the same app-wide id constants that
      // the student distribution binding uses. findViewById resolves them only within this
      // rootView, so the two layouts do not clash.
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

      // The LinearLayout cast runs after all three lookups, so a root of another class throws
      // ClassCastException here.
      return new FragmentChildThreeRateScoreStatBinding((LinearLayout) rootView, aaChartView,
          scrollableLayout, scrollablePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
