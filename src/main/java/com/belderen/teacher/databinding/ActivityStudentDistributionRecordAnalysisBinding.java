/*
 * Binds the activity_student_distribution_record_analysis layout. It covers a chart, a menu icon
 * with its layout and text, a list, a scrollable container, a toolbar, and title and value texts.
 * inflate builds the tree and passes it to bind. bind looks up the eleven ids in a fixed order and
 * builds the binding only when every view is found. Otherwise it throws and names the first absent
 * id. Because of that all-or-nothing step, each public field is non-null for as long as the
 * binding exists.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityStudentDistributionRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Looked up under R.id.AAChartView, the same id the small exercise score binding uses, so each
   * layout must define its own view with that id.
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
  public final TextView menuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  /**
   * Arguments arrive in the same order bind looked the views up; each has already been checked for
   * null.
   */
  private ActivityStudentDistributionRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView chartView, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull Toolbar toolbar,
      @NonNull TextView menuText, @NonNull TextView titleText, @NonNull TextView toolbarTitleText,
      @NonNull TextView value1Text, @NonNull TextView value2Text) {
    this.root = rootView;
    this.chartView = chartView;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.menuText = menuText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStudentDistributionRecordAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDistributionRecordAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects, not the parent;
    // the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_student_distribution_record_analysis, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDistributionRecordAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first absent id ends the search: with iv_menu and tv_value2 both missing, the break
      // happens at iv_menu, the second lookup, so tv_value2 is never reached.
      id = R.id.AAChartView;
      AAChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so a recycler_view nested inside the scrollable
      // layout still counts as found.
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

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView value1Text = rootView.findViewById(id);
      if (value1Text == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView value2Text = rootView.findViewById(id);
      if (value2Text == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new ActivityStudentDistributionRecordAnalysisBinding((CoordinatorLayout) rootView,
          chartView, menuIcon, menuLayout, recyclerView, scrollableLayout, toolbar, menuText,
          titleText, toolbarTitleText, value1Text, value2Text);
    }
    // id holds the failing lookup's id; getResourceName gives the full name, for example
    // com.belderen.teacher:id/iv_menu, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
