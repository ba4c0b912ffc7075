/*
 * Gives the evaluation result screen typed access to a container layout, a rating bar, a list and
 * a score label. inflate builds R.layout.activity_evaluation_result and delegates to bind, which
 * resolves the four ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityEvaluationResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Bound from R.id.ll_container; the field drops the ll_ prefix, as score drops tv_ from
   * tv_score.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  private ActivityEvaluationResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvScore) {
    this.root = rootView;
    this.container = llContainer;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.score = tvScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast throws ClassCastException if the view found under this id is not an androidx
      // RecyclerView.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      return new ActivityEvaluationResultBinding((CoordinatorLayout) rootView, llContainer,
          ratingBar, recyclerView, score);
    }
    // id still holds the failed lookup's id, so the message names it, for example
    // "<package>:id/rating_bar" when the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
