/*
 * Gives typed access to the toolbar_problem_exam_judgment_layout resource, whose AppBarLayout root
 * needs one child, the Toolbar. Both inflate overloads end in bind. bind does a single lookup, so
 * it needs no labeled block to track which ID failed.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public final class ToolbarProblemExamJudgmentLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarProblemExamJudgmentLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProblemExamJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProblemExamJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_problem_exam_judgment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProblemExamJudgmentLayoutBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; null here means the layout has no view
    // with R.id.toolbar.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup. A root that lacks the toolbar is therefore reported as a
    // missing view even if it is also not an AppBarLayout; only a root that has the toolbar but
    // the wrong type gives ClassCastException.
    return new ToolbarProblemExamJudgmentLayoutBinding((AppBarLayout) rootView, toolbar);
  }
}
