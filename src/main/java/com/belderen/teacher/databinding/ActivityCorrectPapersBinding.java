/*
 * Wraps the activity_correct_papers layout in an object with one public final field per child
 * view. Bind looks up a LinearLayout, three TextViews and a ViewPager by id under the given root
 * and fails fast if any is absent. Only then does it store them beside the CoordinatorLayout root.
 * The inflate overloads inflate that layout and hand its root to bind, so every instance, however
 * it is built, holds all five references non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;

public final class ActivityCorrectPapersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names differ from the view ids: paperExerciseLayout is ll_paper_exercise,
   * exercisePosition is tv_exercise_position, lastExerciseText and nextExerciseText are
   * tv_last_exercise and tv_next_exercise, paperPager is vp_paper.
   */
  @NonNull
  public final LinearLayout paperExerciseLayout;

  @NonNull
  public final TextView exercisePosition;

  @NonNull
  public final TextView lastExerciseText;

  @NonNull
  public final TextView nextExerciseText;

  @NonNull
  public final ViewPager paperPager;

  private ActivityCorrectPapersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llPaperExercise, @NonNull TextView tvExercisePosition,
      @NonNull TextView tvLastExercise, @NonNull TextView tvNextExercise,
      @NonNull ViewPager vpPaper) {
    this.rootView = rootView;
    this.paperExerciseLayout = llPaperExercise;
    this.exercisePosition = tvExercisePosition;
    this.lastExerciseText = tvLastExercise;
    this.nextExerciseText = tvNextExercise;
    this.paperPager = vpPaper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching; addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_correct_papers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectPapersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first absence; with both tv_last_exercise and
    // vp_paper missing, id ends as tv_last_exercise and only that name is reported.
    missingId: {
      id = R.id.ll_paper_exercise;
      LinearLayout llPaperExercise = rootView.findViewById(id);
      if (llPaperExercise == null) {
        break missingId;
      }

      id = R.id.tv_exercise_position;
      TextView tvExercisePosition = rootView.findViewById(id);
      if (tvExercisePosition == null) {
        break missingId;
      }

      id = R.id.tv_last_exercise;
      TextView tvLastExercise = rootView.findViewById(id);
      if (tvLastExercise == null) {
        break missingId;
      }

      id = R.id.tv_next_exercise;
      TextView tvNextExercise = rootView.findViewById(id);
      if (tvNextExercise == null) {
        break missingId;
      }

      id = R.id.vp_paper;
      ViewPager vpPaper = rootView.findViewById(id);
      if (vpPaper == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs a CoordinatorLayout root or
      // throws ClassCastException.
      return new ActivityCorrectPapersBinding((CoordinatorLayout) rootView, llPaperExercise,
          tvExercisePosition, tvLastExercise, tvNextExercise, vpPaper);
    }
    // Runs only after a break, when id holds the failing id; getResourceName turns it into its
    // full "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
