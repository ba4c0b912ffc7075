/*
 * Binds the fragment_three_rate_score_analysis_child layout to four typed fields: a chart view, a
 * RecyclerView, a ScrollableLayout and a TextView. Both inflate overloads end in bind, which looks
 * the four up in order. The binding is built only when all four are found; otherwise bind throws
 * with the first missing id's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class FragmentThreeRateScoreAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.AAChartView, not from an id matching the field name.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentThreeRateScoreAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartView = AAChartView;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeRateScoreAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout parameters on the root element
    // have no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeRateScoreAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the layout parameters; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_three_rate_score_analysis_child, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeRateScoreAnalysisChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The order is AAChartView, recycler_view, scrollableLayout, tv_title, and the first miss ends
    // the block. If only tv_title is absent, the three earlier lookups succeed and tv_title is
    // named.
    missingId: {
      id = R.id.AAChartView;
      AAChartView AAChartView = rootView.findViewById(id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up. The cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentThreeRateScoreAnalysisChildBinding((LinearLayout) rootView, AAChartView,
          recyclerView, scrollableLayout, tvTitle);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
