/*
 * Gives typed access to the views of the toolbar_homework_judgment_layout resource, so callers can
 * use the toolbar, the setting row and three text views without repeated lookups. Both inflate
 * overloads pass the inflated root to bind. bind casts the root to AppBarLayout and looks up each
 * required child by ID in a fixed order. The first child that is absent stops the search with a
 * NullPointerException naming its ID. The instance holds nothing but these final references.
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

public final class ToolbarHomeworkJudgmentLayoutBinding implements ViewBinding {
  /**
   * bind passes the same cast root for both rootView and appBar, so getRoot and appBar return one
   * object.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivArrowSetting;

  @NonNull
  public final LinearLayout llJudgmentSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvJudgmentSetting;

  @NonNull
  public final TextView tvMultiJudge;

  private ToolbarHomeworkJudgmentLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivArrowSetting,
      @NonNull LinearLayout llJudgmentSetting, @NonNull Toolbar toolbar, @NonNull TextView tvAction,
      @NonNull TextView tvContinue, @NonNull TextView tvJudgmentSetting,
      @NonNull TextView tvMultiJudge) {
    this.rootView = rootView;
    this.appBar = appbarLayout;
    this.ivArrowSetting = ivArrowSetting;
    this.llJudgmentSetting = llJudgmentSetting;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvContinue = tvContinue;
    this.tvJudgmentSetting = tvJudgmentSetting;
    this.tvMultiJudge = tvMultiJudge;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeworkJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeworkJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps it from
    // attaching, so the layout's own root is always what gets bound. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.toolbar_homework_judgment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeworkJudgmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path with id still set to the ID it was
    // searching for. For example, if iv_arrow_setting is found but ll_judgment_setting is not, the
    // message names ll_judgment_setting and the later views are never searched.
    missingId: {
      // The root itself serves as appBar, so it needs no lookup. A root that is not an
      // AppBarLayout throws ClassCastException here, before any child is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.iv_arrow_setting;
      ImageView ivArrowSetting = rootView.findViewById(id);
      if (ivArrowSetting == null) {
        break missingId;
      }

      id = R.id.ll_judgment_setting;
      LinearLayout llJudgmentSetting = rootView.findViewById(id);
      if (llJudgmentSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_judgment_setting;
      TextView tvJudgmentSetting = rootView.findViewById(id);
      if (tvJudgmentSetting == null) {
        break missingId;
      }

      id = R.id.tv_multi_judge;
      TextView tvMultiJudge = rootView.findViewById(id);
      if (tvMultiJudge == null) {
        break missingId;
      }

      return new ToolbarHomeworkJudgmentLayoutBinding((AppBarLayout) rootView, appBar,
          ivArrowSetting, llJudgmentSetting, toolbar, tvAction, tvContinue, tvJudgmentSetting,
          tvMultiJudge);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
