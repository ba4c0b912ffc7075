/*
 * Binds an exercise row of item_homework_exercise_layout: a RatingBar for difficulty, the exercise
 * text, a more label and a divider, all under a LinearLayout root. bind looks the four children up
 * in that order and stops at the first missing one, so a binding exists only when the whole row is
 * present. The inflate overloads add only the choice of parent and whether to attach.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemHomeworkExerciseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RatingBar, so callers get rating methods without casting.
   */
  @NonNull
  public final RatingBar difficultDegree;

  @NonNull
  public final TextView exerciseContent;

  @NonNull
  public final TextView more;

  /**
   * Declared as a plain View, so bind assigns the lookup result without a cast and accepts any
   * view class under v_divider.
   */
  @NonNull
  public final View vDivider;

  private ItemHomeworkExerciseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar difficultDegree, @NonNull TextView exerciseContent,
      @NonNull TextView more, @NonNull View vDivider) {
    this.rootView = rootView;
    this.difficultDegree = difficultDegree;
    this.exerciseContent = exerciseContent;
    this.more = more;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the row themselves or
    // use it on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkExerciseLayoutBinding bind(@NonNull View rootView) {
    RatingBar difficultDegree = (RatingBar) rootView.findViewById(R.id.rb_difficult_degree);
    if (difficultDegree == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rb_difficult_degree)));
    }
    TextView exerciseContent = (TextView) rootView.findViewById(R.id.tv_exercise_content);
    if (exerciseContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_exercise_content)));
    }
    TextView more = (TextView) rootView.findViewById(R.id.tv_more);
    if (more == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_more)));
    }
    View vDivider = rootView.findViewById(R.id.v_divider);
    if (vDivider == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.v_divider)));
    }

    // Arguments follow the constructor's parameter order. Swapping the two TextView arguments
    // would still compile but would cross the exerciseContent and more references.
    return new ItemHomeworkExerciseLayoutBinding((LinearLayout) rootView, difficultDegree,
        exerciseContent, more, vDivider);
  }
}
