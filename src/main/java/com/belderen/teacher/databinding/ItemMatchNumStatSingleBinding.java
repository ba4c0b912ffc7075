/*
 * Binds the item_match_num_stat_single layout, whose root must be a LinearLayout, to ten typed
 * children: four plain Views, two LinearLayouts and four TextViews. Both inflate methods end in
 * bind, and bind can also take a root inflated elsewhere. bind looks up each child once, in a
 * fixed order. It stops at the first missing one and throws a NullPointerException that names it,
 * so a built instance never holds a null reference.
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

public final class ItemMatchNumStatSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The line fields are typed as plain View, so a view of any class with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llPersonCount;

  @NonNull
  public final LinearLayout llRankSegment;

  @NonNull
  public final TextView tvFinishRate;

  @NonNull
  public final TextView tvSegmentGroup;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvValid;

  private ItemMatchNumStatSingleBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llPersonCount, @NonNull LinearLayout llRankSegment,
      @NonNull TextView tvFinishRate, @NonNull TextView tvSegmentGroup, @NonNull TextView tvTarget,
      @NonNull TextView tvValid) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llPersonCount = llPersonCount;
    this.llRankSegment = llRankSegment;
    this.tvFinishRate = tvFinishRate;
    this.tvSegmentGroup = tvSegmentGroup;
    this.tvTarget = tvTarget;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNumStatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNumStatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root, so bind always sees
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_match_num_stat_single, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNumStatSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line1 to line4, ll_person_count, ll_rank_segment, tv_finish_rate,
    // tv_segment_group, tv_target, tv_valid. Each step sets id first, so if ll_rank_segment is
    // absent, id is R.id.ll_rank_segment at the break and the four text views after it are not
    // searched.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_person_count;
      LinearLayout llPersonCount = rootView.findViewById(id);
      if (llPersonCount == null) {
        break missingId;
      }

      id = R.id.ll_rank_segment;
      LinearLayout llRankSegment = rootView.findViewById(id);
      if (llRankSegment == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate;
      // findViewById is generic, so a view with this id that is not a TextView throws
      // ClassCastException on assignment instead of reaching the null check.
      TextView tvFinishRate = rootView.findViewById(id);
      if (tvFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_segment_group;
      TextView tvSegmentGroup = rootView.findViewById(id);
      if (tvSegmentGroup == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = rootView.findViewById(id);
      if (tvValid == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; another root class fails this cast with
      // ClassCastException.
      return new ItemMatchNumStatSingleBinding((LinearLayout) rootView, line1, line2, line3, line4,
          llPersonCount, llRankSegment, tvFinishRate, tvSegmentGroup, tvTarget, tvValid);
    }
    // Reached only through a break, so id is the first missing view's id; later children are not
    // checked, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
