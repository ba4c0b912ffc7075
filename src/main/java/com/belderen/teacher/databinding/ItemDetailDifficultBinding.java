/*
 * Binds the item_detail_difficult layout: a LinearLayout root with an icon, an inner container and
 * two text views. Callers get an instance from either inflate overload or straight from bind on an
 * existing view. bind resolves all four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so no instance ever holds a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemDetailDifficultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvaluationIcon;

  /**
   * This inner container is a separate view found by its own id, distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout llDetailDifficultItemContainer;

  @NonNull
  public final TextView tvDetailDifficultItemCount;

  @NonNull
  public final TextView tvDetailDifficultItemName;

  /**
   * Private; only bind builds instances, after all four lookups succeed.
   */
  private ItemDetailDifficultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEvaluationIcon,
      @NonNull LinearLayout llDetailDifficultItemContainer,
      @NonNull TextView tvDetailDifficultItemCount,
      @NonNull TextView tvDetailDifficultItemName) {
    this.rootView = rootView;
    this.ivEvaluationIcon = ivEvaluationIcon;
    this.llDetailDifficultItemContainer = llDetailDifficultItemContainer;
    this.tvDetailDifficultItemCount = tvDetailDifficultItemCount;
    this.tvDetailDifficultItemName = tvDetailDifficultItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the item's own top view, with layout params taken from
    // the parent when one is given.
    View root = inflater.inflate(R.layout.item_detail_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailDifficultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is iv_evaluation_icon, ll_detail_difficult_item_container,
    // tv_detail_difficult_item_count, tv_detail_difficult_item_name. For example, a layout lacking
    // both text views fails on the count id, because that lookup runs first.
    missingId: {
      id = R.id.iv_evaluation_icon;
      ImageView ivEvaluationIcon = rootView.findViewById(id);
      if (ivEvaluationIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail_difficult_item_container;
      LinearLayout llDetailDifficultItemContainer = rootView.findViewById(id);
      if (llDetailDifficultItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_detail_difficult_item_count;
      TextView tvDetailDifficultItemCount = rootView.findViewById(id);
      if (tvDetailDifficultItemCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_difficult_item_name;
      TextView tvDetailDifficultItemName = rootView.findViewById(id);
      if (tvDetailDifficultItemName == null) {
        break missingId;
      }

      return new ItemDetailDifficultBinding((LinearLayout) rootView, ivEvaluationIcon,
          llDetailDifficultItemContainer, tvDetailDifficultItemCount, tvDetailDifficultItemName);
    }
    // Builds the error text from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
