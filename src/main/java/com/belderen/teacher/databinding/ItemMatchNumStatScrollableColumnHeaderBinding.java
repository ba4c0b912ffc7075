/*
 * Binds the item_match_num_stat_scrollable_column_header layout, whose root must be a
 * LinearLayout, to six typed children: two LinearLayouts and four TextViews. Both inflate methods
 * end in bind, which can also take a root inflated elsewhere. bind searches the root's tree once
 * per child in a fixed order. It stops at the first one absent and throws a NullPointerException
 * naming that view, so a built instance holds only non-null references.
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

public final class ItemMatchNumStatScrollableColumnHeaderBinding implements ViewBinding {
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
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvValidMatchNum;

  private ItemMatchNumStatScrollableColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llSegment,
      @NonNull TextView tvMatchNumFinishRate, @NonNull TextView tvTarget,
      @NonNull TextView tvTitleName, @NonNull TextView tvValidMatchNum) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.llSegment = llSegment;
    this.tvMatchNumFinishRate = tvMatchNumFinishRate;
    this.tvTarget = tvTarget;
    this.tvTitleName = tvTitleName;
    this.tvValidMatchNum = tvValidMatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNumStatScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNumStatScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens later, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_num_stat_scrollable_column_header, parent, false);
    // A true attachToParent with a null parent fails on this addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNumStatScrollableColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so at a break id names the view that was
    // missing. Trace: if tv_title_name (fifth of six) is absent, the four lookups before it
    // succeed, id is R.id.tv_title_name, and tv_valid_match_num is never searched.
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

      id = R.id.tv_title_name;
      // findViewById is generic, so a view with this id that is not a TextView fails with
      // ClassCastException on assignment, not with the null check.
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_valid_match_num;
      TextView tvValidMatchNum = rootView.findViewById(id);
      if (tvValidMatchNum == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout itself; a different root class throws
      // ClassCastException here.
      return new ItemMatchNumStatScrollableColumnHeaderBinding((LinearLayout) rootView,
          llItemContainer, llSegment, tvMatchNumFinishRate, tvTarget, tvTitleName, tvValidMatchNum);
    }
    // Only the first missing id is reported; later children may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
