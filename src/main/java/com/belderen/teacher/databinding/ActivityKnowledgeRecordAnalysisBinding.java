/*
 * Gives typed access to the activity_knowledge_record_analysis layout, whose CoordinatorLayout
 * root holds twelve required views: an AAChartView, an ImageView, a LinearLayout, a
 * RelativeLayout, a ScrollableLayout, a Toolbar and six TextViews. Callers inflate through either
 * inflate method or pass an existing tree to bind. Every path ends in bind, which resolves all the
 * views in one pass and keeps each in a public final field. After that the binding holds the
 * references found at bind time and never searches the tree again.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class ActivityKnowledgeRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field shares its simple name with its type. Inside this class an expression starting with
   * AAChartView resolves to the field, not the class, so static members of that class need the
   * qualified name here.
   */
  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlTreeViewContainer;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this private constructor, and only once every lookup has returned a non-null
   * view; the constructor itself checks nothing.
   */
  private ActivityKnowledgeRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull ImageView ivMenu, @NonNull LinearLayout llMenu,
      @NonNull RelativeLayout rlTreeViewContainer, @NonNull ScrollableLayout scrollableLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpand, @NonNull TextView tvMenu,
      @NonNull TextView tvScore, @NonNull TextView tvScoreRate, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.ivMenu = ivMenu;
    this.llMenu = llMenu;
    this.rlTreeViewContainer = rlTreeViewContainer;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.tvExpand = tvExpand;
    this.tvMenu = tvMenu;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout parameters, and attaching
    // happens below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_knowledge_record_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeRecordAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block and is reported by its ID.
    int id;
    // Lookups run in the listed order and the first miss stops them. If tv_menu and tv_title were
    // both absent, the exception would name only tv_menu, and tv_title would be reported on the
    // next run after tv_menu is restored.
    missingId: {
      id = R.id.AAChartView;
      AAChartView AAChartView = rootView.findViewById(id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rl_tree_view_container;
      RelativeLayout rlTreeViewContainer = rootView.findViewById(id);
      if (rlTreeViewContainer == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All twelve lookups have passed by this point. The cast still throws ClassCastException if
      // the root view is not a CoordinatorLayout.
      return new ActivityKnowledgeRecordAnalysisBinding((CoordinatorLayout) rootView, AAChartView,
          ivMenu, llMenu, rlTreeViewContainer, scrollableLayout, toolbar, tvExpand, tvMenu, tvScore,
          tvScoreRate, tvTitle, tvToolbarTitle);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a readable
    // form such as package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
