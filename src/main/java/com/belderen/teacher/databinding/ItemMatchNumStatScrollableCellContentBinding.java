/*
 * Binds the item_match_num_stat_scrollable_cell_content layout, whose root must be a LinearLayout,
 * to five typed children: two LinearLayouts and three TextViews. Both inflate methods end in bind,
 * which can also take a root inflated elsewhere. Lookups run in a fixed order, and the first
 * missing child ends the search with a NullPointerException that names it. A built instance
 * therefore never holds a null reference.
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

public final class ItemMatchNumStatScrollableCellContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llSegment;

  @NonNull
  public final TextView tvMatchNumFinishRate;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvValidMatchNum;

  private ItemMatchNumStatScrollableCellContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llSegment,
      @NonNull TextView tvMatchNumFinishRate, @NonNull TextView tvTarget,
      @NonNull TextView tvValidMatchNum) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.llSegment = llSegment;
    this.tvMatchNumFinishRate = tvMatchNumFinishRate;
    this.tvTarget = tvTarget;
    this.tvValidMatchNum = tvValidMatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNumStatScrollableCellContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNumStatScrollableCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so attaching happens only
    // through the explicit addView below, and bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_match_num_stat_scrollable_cell_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNumStatScrollableCellContentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is ll_item_container, ll_segment, tv_match_num_finish_rate, tv_target,
    // tv_valid_match_num. If, say, tv_target is missing, the first three succeed, id holds
    // R.id.tv_target at the break, and tv_valid_match_num is not searched.
    missingId: {
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_segment;
      LinearLayout llSegment = rootView.findViewById(id);
      if (llSegment == null) {
        break missingId;
      }

      id = R.id.tv_match_num_finish_rate;
      TextView tvMatchNumFinishRate = rootView.findViewById(id);
      if (tvMatchNumFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_valid_match_num;
      TextView tvValidMatchNum = rootView.findViewById(id);
      if (tvValidMatchNum == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root class fails here
      // with ClassCastException, not with the missing-view error below.
      return new ItemMatchNumStatScrollableCellContentBinding((LinearLayout) rootView,
          llItemContainer, llSegment, tvMatchNumFinishRate, tvTarget, tvValidMatchNum);
    }
    // Reached only by a break, so id is the missing view's id; the label and this local share a
    // name legally, since Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
