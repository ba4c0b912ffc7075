/*
 * Inflates item_three_rate_score_statistics_layout and keeps typed references to its nine text
 * views under a LinearLayout root, so a row can be filled by writing to fields. Both inflate
 * overloads go through bind, which looks up each view in a fixed order. bind either returns a
 * fully populated object or throws naming the first absent id, and the object holds no other
 * state.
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

/**
 * Every field is final and set once in the private constructor, so one instance always refers to
 * the same view tree.
 */
public final class ItemThreeRateScoreStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView excellentRateText;

  @NonNull
  public final TextView failedRateText;

  @NonNull
  public final TextView goodRateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView passRateText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView sigmaText;

  @NonNull
  public final TextView teacherNameText;

  private ItemThreeRateScoreStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull TextView excellentRateText,
      @NonNull TextView failedRateText, @NonNull TextView goodRateText,
      @NonNull TextView nameText, @NonNull TextView passRateText, @NonNull TextView scoreText,
      @NonNull TextView sigmaText, @NonNull TextView teacherNameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.excellentRateText = excellentRateText;
    this.failedRateText = failedRateText;
    this.goodRateText = goodRateText;
    this.nameText = nameText;
    this.passRateText = passRateText;
    this.scoreText = scoreText;
    this.sigmaText = sigmaText;
    this.teacherNameText = teacherNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, not the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static ItemThreeRateScoreStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container applies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeRateScoreStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the inflater returns the layout root
    // that bind expects; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_three_rate_score_statistics_layout, parent, false);
    // This branch calls addView on parent, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeRateScoreStatisticsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // id is updated before each search, so breaking out on the first null leaves it naming the
    // missing view for the message below; later views are not checked once one is missing.
    missingId: {
      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_excellent_rate;
      TextView excellentRateText = rootView.findViewById(id);
      if (excellentRateText == null) {
        break missingId;
      }

      id = R.id.tv_failed_rate;
      TextView failedRateText = rootView.findViewById(id);
      if (failedRateText == null) {
        break missingId;
      }

      id = R.id.tv_good_rate;
      TextView goodRateText = rootView.findViewById(id);
      if (goodRateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView passRateText = rootView.findViewById(id);
      if (passRateText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_sigma;
      TextView sigmaText = rootView.findViewById(id);
      if (sigmaText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // nine lookups have succeeded.
      return new ItemThreeRateScoreStatisticsLayoutBinding((LinearLayout) rootView, countText,
          excellentRateText, failedRateText, goodRateText, nameText, passRateText, scoreText,
          sigmaText, teacherNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
