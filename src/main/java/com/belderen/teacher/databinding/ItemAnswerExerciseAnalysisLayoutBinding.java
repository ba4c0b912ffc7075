/*
 * Binds a LinearLayout answer-analysis block with a title TextView and an inner LinearLayout
 * container, both found by id. bind returns the binding when both lookups succeed and otherwise
 * throws naming the missing one. inflate creates the view, attaches it if asked, and calls bind.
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
 * ViewBinding for R.layout.item_answer_exercise_analysis_layout
 */
public final class ItemAnswerExerciseAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final TextView tvAnalysisTitle;

  private ItemAnswerExerciseAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnalysisContainer, @NonNull TextView tvAnalysisTitle) {
    this.rootView = rootView;
    this.llAnalysisContainer = llAnalysisContainer;
    this.tvAnalysisTitle = tvAnalysisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerExerciseAnalysisLayoutBinding bind(@NonNull View rootView) {

    int id;
    // The container is checked first, so if both views are missing the message names
    // ll_analysis_container.
    missingId: {
      id = R.id.ll_analysis_container;
      LinearLayout llAnalysisContainer = rootView.findViewById(id);
      if (llAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = rootView.findViewById(id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, separately from the inner container found above.
      return new ItemAnswerExerciseAnalysisLayoutBinding((LinearLayout) rootView, llAnalysisContainer,
          tvAnalysisTitle);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAnswerExerciseAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerExerciseAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_answer_exercise_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
