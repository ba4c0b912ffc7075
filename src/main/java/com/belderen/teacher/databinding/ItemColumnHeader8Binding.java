/*
 * Binds R.layout.item_column_header8, whose LinearLayout root must hold four TextViews:
 * tv_grading_score_level, tv_grading_score_name, tv_name and tv_origin_score. The inflate
 * overloads build the tree and delegate to bind, which resolves the four IDs in that order. bind
 * stops at the first one not found and throws a NullPointerException naming it, so a returned
 * binding has every field non-null.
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

public final class ItemColumnHeader8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGradingScoreLevel;

  @NonNull
  public final TextView tvGradingScoreName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginScore;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemColumnHeader8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGradingScoreLevel, @NonNull TextView tvGradingScoreName,
      @NonNull TextView tvName, @NonNull TextView tvOriginScore) {
    this.rootView = rootView;
    this.tvGradingScoreLevel = tvGradingScoreLevel;
    this.tvGradingScoreName = tvGradingScoreName;
    this.tvName = tvName;
    this.tvOriginScore = tvOriginScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnHeader8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because the attach happens through
    // addView below and the root, not parent, must reach bind.
    View root = inflater.inflate(R.layout.item_column_header8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader8Binding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_name absent, the first two lookups succeed, id becomes R.id.tv_name, the
    // block is left and tv_origin_score is skipped.
    missingId: {
      id = R.id.tv_grading_score_level;
      TextView tvGradingScoreLevel = rootView.findViewById(id);
      if (tvGradingScoreLevel == null) {
        break missingId;
      }

      id = R.id.tv_grading_score_name;
      TextView tvGradingScoreName = rootView.findViewById(id);
      if (tvGradingScoreName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_score;
      TextView tvOriginScore = rootView.findViewById(id);
      if (tvOriginScore == null) {
        break missingId;
      }

      // Reached only with all four views found; rootView must also be a LinearLayout for this
      // cast.
      return new ItemColumnHeader8Binding((LinearLayout) rootView, tvGradingScoreLevel,
          tvGradingScoreName, tvName, tvOriginScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
