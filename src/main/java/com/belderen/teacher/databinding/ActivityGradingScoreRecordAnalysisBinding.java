/*
 * Binds the score record analysis layout to typed, final view fields so that code using the screen
 * can reach its chart, list, toolbar and text views without calling findViewById again. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each required child
 * by id and either returns a filled instance or throws, naming the first id it could not find. An
 * instance holds only view references. Each field is set once in the private constructor, so bind
 * is the only path to a new instance.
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

public final class ActivityGradingScoreRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Chart view looked up under R.id.AAChartView. The field name differs from the id, so a search
   * for the id will not find this field by name.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView assignScoreText;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  private ActivityGradingScoreRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView chartView, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull Toolbar toolbar,
      @NonNull TextView assignScoreText, @NonNull TextView menuText, @NonNull TextView titleText,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.assignScoreText = assignScoreText;
    this.menuText = menuText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, which is the view to show or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityGradingScoreRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater cannot resolve the root's layout params against any
    // container. The returned view is left detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingScoreRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that match the parent's
    // type without attaching the view. Attaching is done by the addView call below, so bind always
    // receives the inflated root itself. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_grading_score_record_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingScoreRecordAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before calling findViewById, so a null result breaks out with id still
      // naming that view. For example, if only tv_menu is absent, the first seven checks pass, id
      // becomes R.id.tv_menu, and the message names that entry.
      id = R.id.AAChartView;
      AAChartView chartView = rootView.findViewById(R.id.AAChartView);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = rootView.findViewById(R.id.iv_menu);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = rootView.findViewById(R.id.ll_menu);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(R.id.scrollableLayout);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_assign_score;
      TextView assignScoreText = rootView.findViewById(R.id.tv_assign_score);
      if (assignScoreText == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView menuText = rootView.findViewById(R.id.tv_menu);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(R.id.tv_toolbar_title);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast assumes the root is a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new ActivityGradingScoreRecordAnalysisBinding((CoordinatorLayout) rootView, chartView,
          menuIcon, menuLayout, recyclerView, scrollableLayout, toolbar, assignScoreText, menuText,
          titleText, toolbarTitleText);
    }
    // getResourceName turns the int id into its full resource name, which includes package, type
    // and entry, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
