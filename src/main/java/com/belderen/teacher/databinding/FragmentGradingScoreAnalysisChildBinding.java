/*
 * Binds the child grading score analysis layout to typed final fields: an AAChartView chart, a
 * ScrollableLayout, two RecyclerViews and their surrounding views. inflate builds
 * R.layout.fragment_grading_score_analysis_child and passes the root to bind, which looks up nine
 * children in order. The holder is constructed only after all nine are found; otherwise the first
 * missing ID is reported through a NullPointerException.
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

public final class FragmentGradingScoreAnalysisChildBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It must be a LinearLayout because bind casts the given root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView tvAssignScoreName;

  @NonNull
  public final TextView tvLeftTitleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private FragmentGradingScoreAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartView, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvAssignScoreName,
      @NonNull TextView tvLeftTitleName, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.llLeftContainer = llLeftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.scrollableLayout = scrollableLayout;
    this.tvAssignScoreName = tvAssignScoreName;
    this.tvLeftTitleName = tvLeftTitleName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradingScoreAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent's layout params still reach the root. It then adds
   * the root itself only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentGradingScoreAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grading_score_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout and must contain all nine IDs among itself and its
   * descendants.
   */
  @NonNull
  public static FragmentGradingScoreAnalysisChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up under R.id.AAChartView, which differs from the field name only in case. A view
      // of another type under this ID throws ClassCastException.
      id = R.id.AAChartView;
      AAChartView aaChartView = (AAChartView) rootView.findViewById(id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = (LinearLayout) rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = (RecyclerView) rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = (RecyclerView) rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      // R.id.scrollableLayout is written in camel case, unlike the underscored IDs around it, and
      // must match the layout's ID exactly for the lookup to succeed.
      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = (ScrollableLayout) rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_assign_score_name;
      TextView tvAssignScoreName = (TextView) rootView.findViewById(id);
      if (tvAssignScoreName == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = (TextView) rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out of the block.
      return new FragmentGradingScoreAnalysisChildBinding((LinearLayout) rootView, aaChartView,
          llLeftContainer, recyclerLeft, recyclerRight, scrollableLayout, tvAssignScoreName,
          tvLeftTitleName, tvName, tvTitle);
    }
    // id still holds the ID whose lookup failed. For a missing tv_title, the message ends in
    // com.belderen.teacher:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
