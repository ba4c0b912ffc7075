/*
 * Binds the item_cell_layout3 layout, a LinearLayout root with three required TextViews:
 * tvGradeRank, tvGroupRank and tvScore. The inflate methods build the layout and pass its root to
 * bind. Bind looks up each view in order, records the ID it is checking, and either builds the
 * binding or throws an exception naming the first missing view.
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

public final class ItemCellLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGradeRank;

  @NonNull
  public final TextView tvGroupRank;

  @NonNull
  public final TextView tvScore;

  private ItemCellLayout3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvGradeRank,
      @NonNull TextView tvGroupRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvGradeRank = tvGradeRank;
    this.tvGroupRank = tvGroupRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, and bind needs that
    // root. The root is added to parent afterwards when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_cell_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellLayout3Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if tv_grade_rank is found but tv_group_rank is not, the block is left with id equal
    // to R.id.tv_group_rank, and tv_score is never looked up. The lookups search all descendants
    // of the root, so the three views may be nested at any depth.
    missingId: {
      id = R.id.tv_grade_rank;
      TextView tvGradeRank = (TextView) rootView.findViewById(id);
      if (tvGradeRank == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView tvGroupRank = (TextView) rootView.findViewById(id);
      if (tvGroupRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. A root that is not a LinearLayout
      // still fails here with a ClassCastException.
      return new ItemCellLayout3Binding((LinearLayout) rootView, tvGradeRank, tvGroupRank, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
