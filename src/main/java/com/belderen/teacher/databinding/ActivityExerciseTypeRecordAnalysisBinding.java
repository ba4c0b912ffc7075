/*
 * Binds the exercise-type record analysis layout to twelve typed views under a CoordinatorLayout
 * root. inflate builds the tree from R.layout.activity_exercise_type_record_analysis, adds it to a
 * parent only when asked, and passes it to bind. bind finds each view and builds the binding
 * through the private constructor. Besides a Toolbar and a RecyclerView, the bound views include
 * an AAChartView and a ScrollableLayout from the app's own view packages. bind throws on the first
 * id it cannot find, so a binding always holds all twelve views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class ActivityExerciseTypeRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the view with id R.id.AAChartView. The field is named chart, while the constructor
   * parameter keeps the id's name.
   */
  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreRateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter names follow the ids and field names do not: ivMenu goes to menuIcon, and
   * tvToolbarTitle goes to toolbarTitle. Six parameters are TextViews, so bind must keep this
   * exact argument order.
   */
  private ActivityExerciseTypeRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull ImageView ivMenu, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView recyclerView, @NonNull ScrollableLayout scrollableLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvMenu, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvScoreRate, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.chart = AAChartView;
    this.menuIcon = ivMenu;
    this.menuContainer = llMenu;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.menuText = tvMenu;
    this.nameText = tvName;
    this.scoreText = tvScore;
    this.scoreRateText = tvScoreRate;
    this.titleText = tvTitle;
    this.toolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityExerciseTypeRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseTypeRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent. The parent,
    // if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_exercise_type_record_analysis, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseTypeRecordAnalysisBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup and is reported.
    int id;
    // Any break below skips the return and reaches the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.AAChartView;
      // App-defined views such as AAChartView and ScrollableLayout are found like platform views.
      // findViewById casts the result to the local's declared type.
      AAChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_menu;
      TextView menuText = rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView scoreRateText = rootView.findViewById(id);
      if (scoreRateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityExerciseTypeRecordAnalysisBinding((CoordinatorLayout) rootView, chart,
          menuIcon, menuContainer, recyclerView, scrollableLayout, toolbar, menuText, nameText,
          scoreText, scoreRateText, titleText, toolbarTitle);
    }
    // Builds the error message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
