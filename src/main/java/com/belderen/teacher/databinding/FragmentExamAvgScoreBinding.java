/*
 * Binds the exam average score layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate produces the view tree and hands it to bind, which checks both children before the
 * private constructor runs, so a returned binding holds no null view.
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

public final class FragmentExamAvgScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvRefresh;

  private FragmentExamAvgScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgScore, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvAvgScore = tvAvgScore;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAvgScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; the parent only shapes layout parameters and the root is
   * added by hand when asked. A true attachToParent with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentExamAvgScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_avg_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAvgScoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed; with tv_refresh
    // absent, id is R.id.tv_refresh.
    missingId: {
      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(R.id.tv_avg_score);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        break missingId;
      }

      // Both fields are TextViews, so swapping the arguments would still compile; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentExamAvgScoreBinding((LinearLayout) rootView, tvAvgScore, tvRefresh);
    }
    // The full resource name of the failed ID ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
