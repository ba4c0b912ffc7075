/*
 * Binds the toolbar_custom_report_detail_layout layout, whose root is an AppBarLayout holding a
 * Toolbar, two arrow images, two LinearLayouts and three TextViews. inflate creates the tree, and
 * bind looks up each child by id in a fixed order, building the binding only when all eight are
 * found. The root is exposed both through getRoot and through the appbarLayout field, which
 * reference the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public final class ToolbarCustomReportDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  /**
   * Same object as root: bind casts the root view itself instead of looking it up by id.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Field names drop the iv, ll and tv prefixes of the ids; arrow comes from iv_arrow,
   * catalogLayout from ll_catalog, and so on.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowSetting;

  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final LinearLayout extraScoreSettingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final TextView extraScoreSettingText;

  @NonNull
  public final TextView recalculateText;

  private ToolbarCustomReportDetailLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowSetting, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llExtraScoreSetting, @NonNull Toolbar toolbar,
      @NonNull TextView tvCatalog, @NonNull TextView tvExtraScoreSetting,
      @NonNull TextView tvRecalculate) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.arrow = ivArrow;
    this.arrowSetting = ivArrowSetting;
    this.catalogLayout = llCatalog;
    this.extraScoreSettingLayout = llExtraScoreSetting;
    this.toolbar = toolbar;
    this.catalogText = tvCatalog;
    this.extraScoreSettingText = tvExtraScoreSetting;
    this.recalculateText = tvRecalculate;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarCustomReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_custom_report_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomReportDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // Lookups follow the constructor's argument order. If iv_arrow is found but iv_arrow_setting
      // is not, id is left as iv_arrow_setting and the later children are never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_setting;
      ImageView ivArrowSetting = rootView.findViewById(id);
      if (ivArrowSetting == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_extra_score_setting;
      LinearLayout llExtraScoreSetting = rootView.findViewById(id);
      if (llExtraScoreSetting == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these children need not be direct children of
      // the root.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_extra_score_setting;
      TextView tvExtraScoreSetting = rootView.findViewById(id);
      if (tvExtraScoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_recalculate;
      TextView tvRecalculate = rootView.findViewById(id);
      if (tvRecalculate == null) {
        break missingId;
      }

      return new ToolbarCustomReportDetailLayoutBinding((AppBarLayout) rootView, appbarLayout,
          ivArrow, ivArrowSetting, llCatalog, llExtraScoreSetting, toolbar, tvCatalog,
          tvExtraScoreSetting, tvRecalculate);
    }
    // The thrown message reports only the first missing id, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
