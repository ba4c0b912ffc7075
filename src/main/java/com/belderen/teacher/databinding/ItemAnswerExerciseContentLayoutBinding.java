/*
 * Wraps the inflated item_answer_exercise_content_layout view tree and exposes its root
 * LinearLayout and four child views as final fields, so callers reach them without repeated
 * lookups. Both inflate overloads funnel into bind. bind looks up each child by ID in a fixed
 * order and either builds the instance or throws on the first missing one. Because the constructor
 * is private, instances come only from these static methods, and the fields are set once there.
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
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemAnswerExerciseContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView exerciseContent;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final TextView more;

  /**
   * Receives only views that bind has already checked for null, so every field set here is
   * non-null.
   */
  private ItemAnswerExerciseContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tvExerciseContent,
      @NonNull TextView tvExerciseTitle, @NonNull TextView tvMore) {
    this.root = rootView;
    this.contentContainer = llContentContainer;
    this.exerciseContent = tvExerciseContent;
    this.exerciseTitle = tvExerciseTitle;
    this.more = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAnswerExerciseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerExerciseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so here parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_answer_exercise_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerExerciseContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      TextView exerciseContent = rootView.findViewById(id);
      if (exerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_title;
      TextView exerciseTitle = rootView.findViewById(id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      return new ItemAnswerExerciseContentLayoutBinding((LinearLayout) rootView, contentContainer,
          exerciseContent, exerciseTitle, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
