/*
 * Wraps a layout whose root is the scoring header TextView itself, so no child lookup is needed.
 * Both inflate overloads build the view, attach it if asked, and pass it to bind, which casts the
 * root and stores it twice.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.header_scoring_grid
 */
public final class HeaderScoringGridBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvScoringHeader;

  private HeaderScoringGridBinding(@NonNull TextView rootView, @NonNull TextView tvScoringHeader) {
    this.rootView = rootView;
    this.tvScoringHeader = tvScoringHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderScoringGridBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header and the root are the same object. A root that is not a TextView fails here with
    // ClassCastException.
    TextView scoringHeader = (TextView) rootView;

    return new HeaderScoringGridBinding((TextView) rootView, scoringHeader);
  }

  @NonNull
  public static HeaderScoringGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderScoringGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without adding the view.
    // Attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_scoring_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
