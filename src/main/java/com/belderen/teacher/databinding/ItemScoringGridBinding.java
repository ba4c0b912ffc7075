/*
 * Wraps the item_scoring_grid layout so callers reach its root LinearLayout and its score TextView
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind can also be called directly on a view inflated elsewhere. It finds
 * tv_score and fails fast if it is absent, then stores the views in final fields.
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

public final class ItemScoringGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind takes it from the cast root view, not from a lookup,
   * so llItemScore and getRoot() always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemScore;

  @NonNull
  public final TextView tvScore;

  private ItemScoringGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemScore, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.llItemScore = llItemScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoringGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoringGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scoring_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoringGridBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
    LinearLayout llItemScore = (LinearLayout) rootView;

    TextView tvScore = (TextView) rootView.findViewById(R.id.tv_score);
    if (tvScore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_score);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemScoringGridBinding((LinearLayout) rootView, llItemScore, tvScore);
  }
}
