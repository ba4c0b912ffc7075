/*
 * Binds the item_homework_exercise_of_std_layout row. It has the same difficulty rating, exercise
 * text, more label and divider as item_homework_exercise_layout, plus two nested LinearLayout
 * containers. bind resolves all six children by ID in declaration order and aborts with
 * NullPointerException at the first missing one, so every public field of a returned binding is
 * non-null. The inflate overloads run inflation, optional attaching and binding in that order.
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

public final class ItemHomeworkExerciseOfStdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from ll_answer_container. As a LinearLayout it lets callers add child views to it at
   * run time.
   */
  @NonNull
  public final LinearLayout answerContainer;

  /**
   * Resolved from ll_container. findViewById also matches the root itself, so this is the root if
   * the layout gives the root that ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RatingBar difficultDegree;

  @NonNull
  public final TextView exerciseContent;

  @NonNull
  public final TextView more;

  @NonNull
  public final View vDivider;

  private ItemHomeworkExerciseOfStdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull LinearLayout container,
      @NonNull RatingBar difficultDegree, @NonNull TextView exerciseContent,
      @NonNull TextView more, @NonNull View vDivider) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.container = container;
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
  public static ItemHomeworkExerciseOfStdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkExerciseOfStdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the row take layout parameters of the
    // parent's type even if it is never added to it.
    View root = inflater.inflate(R.layout.item_homework_exercise_of_std_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkExerciseOfStdLayoutBinding bind(@NonNull View rootView) {
    // The containers are checked before the rating and text views, so a layout missing several IDs
    // reports ll_answer_container or ll_container first.
    LinearLayout answerContainer = (LinearLayout) rootView.findViewById(R.id.ll_answer_container);
    if (answerContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_answer_container)));
    }
    LinearLayout container = (LinearLayout) rootView.findViewById(R.id.ll_container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_container)));
    }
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

    // answerContainer and container share a type, so passing them in the wrong order would compile
    // and silently swap the two fields.
    return new ItemHomeworkExerciseOfStdLayoutBinding((LinearLayout) rootView, answerContainer,
        container, difficultDegree, exerciseContent, more, vDivider);
  }
}
