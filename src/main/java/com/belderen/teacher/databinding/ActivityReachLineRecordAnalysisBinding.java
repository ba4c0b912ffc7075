/*
 * Gives typed access to the views of the activity_reach_line_record_analysis layout: two
 * AAChartView charts, each with a container and name and title texts, a menu icon, text and
 * layout, and a toolbar with its title. Both inflate methods build the tree from that layout and
 * pass its top view to bind, which looks up every required view by id before anything is
 * constructed. An instance exists only when all fourteen lookups succeeded, and its fields are set
 * once and never reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;

public final class ActivityReachLineRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AAChartView chartFirst;

  @NonNull
  public final AAChartView chartSecond;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout titleSecondLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView nameFirstText;

  @NonNull
  public final TextView nameSecondText;

  @NonNull
  public final TextView titleFirstText;

  @NonNull
  public final TextView titleSecondText;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityReachLineRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView chartFirst, @NonNull AAChartView chartSecond,
      @NonNull ImageView menuIcon, @NonNull LinearLayout containerFirst,
      @NonNull LinearLayout containerSecond, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout titleSecondLayout, @NonNull Toolbar toolbar,
      @NonNull TextView menuText, @NonNull TextView nameFirstText,
      @NonNull TextView nameSecondText, @NonNull TextView titleFirstText,
      @NonNull TextView titleSecondText, @NonNull TextView toolbarTitle) {
    this.root = rootView;
    this.chartFirst = chartFirst;
    this.chartSecond = chartSecond;
    this.menuIcon = menuIcon;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.menuLayout = menuLayout;
    this.titleSecondLayout = titleSecondLayout;
    this.toolbar = toolbar;
    this.menuText = menuText;
    this.nameFirstText = nameFirstText;
    this.nameSecondText = nameSecondText;
    this.titleFirstText = titleFirstText;
    this.titleSecondText = titleSecondText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReachLineRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false keeps that null
    // parent from being used for attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReachLineRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent instead
    // of the layout's top view, which bind needs; the parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_reach_line_record_analysis, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so a parent is
      // required whenever attachment is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReachLineRecordAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block to the error path; because id is assigned before
    // each check, it always holds the id that failed. Lookups run in this order, so when tv_name_1
    // and tv_title_2 are both absent only tv_name_1 is reported.
    missingId: {
      id = R.id.AAChartView_1;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment instead of reaching the missing-id report.
      AAChartView chartFirst = rootView.findViewById(id);
      if (chartFirst == null) {
        break missingId;
      }

      id = R.id.AAChartView_2;
      AAChartView chartSecond = rootView.findViewById(id);
      if (chartSecond == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_container_1;
      LinearLayout containerFirst = rootView.findViewById(id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.ll_container_2;
      LinearLayout containerSecond = rootView.findViewById(id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_2;
      LinearLayout titleSecondLayout = rootView.findViewById(id);
      if (titleSecondLayout == null) {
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

      id = R.id.tv_name_1;
      TextView nameFirstText = rootView.findViewById(id);
      if (nameFirstText == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView nameSecondText = rootView.findViewById(id);
      if (nameSecondText == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView titleFirstText = rootView.findViewById(id);
      if (titleFirstText == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView titleSecondText = rootView.findViewById(id);
      if (titleSecondText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; it runs after all
      // lookups, so absent views are reported before a wrong root type.
      return new ActivityReachLineRecordAnalysisBinding((CoordinatorLayout) rootView, chartFirst,
          chartSecond, menuIcon, containerFirst, containerSecond, menuLayout, titleSecondLayout,
          toolbar, menuText, nameFirstText, nameSecondText, titleFirstText, titleSecondText,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a local
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
