/*
 * Binds the item_cell_layout2 layout, a LinearLayout root with two required TextViews, tvRank and
 * tvScore. Both inflate methods route through bind. Bind looks the two views up in a fixed order
 * and fails on the first one that is absent.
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

public final class ItemCellLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  private ItemCellLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of parent. The
    // root is added to parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cell_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if tv_rank is present and tv_score is not, id ends as R.id.tv_score and the
    // exception names that resource. If both are missing, only tv_rank is reported because its
    // lookup runs first.
    missingId: {
      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when bind is given a view that is not a
      // LinearLayout, even though both children were found.
      return new ItemCellLayout2Binding((LinearLayout) rootView, tvRank, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
