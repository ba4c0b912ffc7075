/*
 * Binds the views of the fragment_exercise_type_analysis_child layout, whose root is a
 * LinearLayout, into final public fields. Both inflate overloads inflate that layout and delegate
 * to bind. bind resolves ten child views by id in a fixed order and calls the private constructor
 * only when all of them are present; otherwise it throws with the name of the first missing id.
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

public final class FragmentExerciseTypeAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.AAChartView; the field starts lower case while the id keeps
   * its capitalised name.
   */
  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final LinearLayout llLeftContainer;

  /**
   * recyclerLeft and recyclerRight come from the ids recycler_left and recycler_right; bind only
   * looks them up and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView tvLeftTitleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter named AAChartView shadows the imported type name inside this constructor and is
   * only stored into aaChartView.
   */
  private FragmentExerciseTypeAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvLeftTitleName,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvScoreRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aaChartView = AAChartView;
    this.llLeftContainer = llLeftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.scrollableLayout = scrollableLayout;
    this.tvLeftTitleName = tvLeftTitleName;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseTypeAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseTypeAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done below with addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_type_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView itself to be a LinearLayout, even when all ten child lookups
   * succeed.
   */
  @NonNull
  public static FragmentExerciseTypeAnalysisChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the end of the block means all
    // views were found, so the return inside it runs instead of the throw.
    missingId: {
      // id always names the lookup in progress, so after a break it identifies the view that was
      // absent.
      id = R.id.AAChartView;
      AAChartView aAChartView = rootView.findViewById(id);
      if (aAChartView == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentExerciseTypeAnalysisChildBinding((LinearLayout) rootView, aAChartView,
          llLeftContainer, recyclerLeft, recyclerRight, scrollableLayout, tvLeftTitleName, tvName,
          tvScore, tvScoreRate, tvTitle);
    }
    // Example: if AAChartView and ll_left_container are found but recycler_left is not, id is
    // R.id.recycler_left and the message ends with id/recycler_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
