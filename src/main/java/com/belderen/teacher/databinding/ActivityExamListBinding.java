/*
 * Wraps the exam list screen layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_exam_list and hands it to bind. bind finds each required child by id in a
 * fixed order, then either returns an instance or throws naming the first id it could not find. A
 * tree built elsewhere can be passed straight to bind. An instance only holds view references and
 * keeps no other state.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExamListBinding implements ViewBinding {
  /**
   * The view bind received. bind casts it to CoordinatorLayout only after all fifteen children are
   * found, so a tree with another root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.iv_condition_district_arrow. Field names here drop the id prefixes (iv_, ll_,
   * tv_), so searching for an id does not find its field.
   */
  @NonNull
  public final ImageView conditionDistrictArrow;

  @NonNull
  public final ImageView conditionTypeArrow;

  @NonNull
  public final ImageView conditionYearArrow;

  @NonNull
  public final LinearLayout conditionDistrict;

  @NonNull
  public final LinearLayout conditionType;

  @NonNull
  public final LinearLayout conditionYear;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Bound to R.id.load_more_pb, and loadMoreText to R.id.load_more_tv.
   */
  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final RecyclerView examList;

  @NonNull
  public final SwipeRefreshLayout examListRefresh;

  @NonNull
  public final TextView conditionDistrictText;

  @NonNull
  public final TextView conditionTypeText;

  @NonNull
  public final TextView conditionYearText;

  /**
   * Views are taken by position, so the argument order at the call in bind decides which field
   * gets which view. Five arguments are LinearLayouts, four are TextViews and three are
   * ImageViews, so swapping two arguments of one type still compiles and binds the wrong view.
   * Being private, it is reached only through bind.
   */
  private ActivityExamListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivConditionDistrictArrow, @NonNull ImageView ivConditionTypeArrow,
      @NonNull ImageView ivConditionYearArrow, @NonNull LinearLayout llConditionDistrict,
      @NonNull LinearLayout llConditionType, @NonNull LinearLayout llConditionYear,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llTabContainer,
      @NonNull ProgressBar loadMorePb, @NonNull TextView loadMoreTv,
      @NonNull RecyclerView rvExamList, @NonNull SwipeRefreshLayout srlExamList,
      @NonNull TextView tvConditionDistrict, @NonNull TextView tvConditionType,
      @NonNull TextView tvConditionYear) {
    this.rootView = rootView;
    this.conditionDistrictArrow = ivConditionDistrictArrow;
    this.conditionTypeArrow = ivConditionTypeArrow;
    this.conditionYearArrow = ivConditionYearArrow;
    this.conditionDistrict = llConditionDistrict;
    this.conditionType = llConditionType;
    this.conditionYear = llConditionYear;
    this.footer = llFooter;
    this.tabContainer = llTabContainer;
    this.loadMoreProgress = loadMorePb;
    this.loadMoreText = loadMoreTv;
    this.examList = rvExamList;
    this.examListRefresh = srlExamList;
    this.conditionDistrictText = tvConditionDistrict;
    this.conditionTypeText = tvConditionType;
    this.conditionYearText = tvConditionYear;
  }

  /**
   * Returns the exact view passed to bind, which is the view to attach or show.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only supplies layout parameters,
   * and attaching happens through addView when attachToParent is set. With attachToParent true,
   * parent must not be null, because addView is then called on it. The new tree goes through bind,
   * so a layout lacking any required id throws here.
   */
  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for fifteen ids in declaration order. For example, if
   * every view up to ll_footer exists but ll_footer does not, id holds R.id.ll_footer when the
   * block exits, the message names that id, and the ids after it are never searched.
   */
  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the correct
      // id. A lookup added without this step would report the previous id instead.
      id = R.id.iv_condition_district_arrow;
      ImageView conditionDistrictArrow = rootView.findViewById(id);
      if (conditionDistrictArrow == null) {
        break missingId;
      }

      id = R.id.iv_condition_type_arrow;
      ImageView conditionTypeArrow = rootView.findViewById(id);
      if (conditionTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_condition_year_arrow;
      ImageView conditionYearArrow = rootView.findViewById(id);
      if (conditionYearArrow == null) {
        break missingId;
      }

      id = R.id.ll_condition_district;
      LinearLayout conditionDistrict = rootView.findViewById(id);
      if (conditionDistrict == null) {
        break missingId;
      }

      id = R.id.ll_condition_type;
      LinearLayout conditionType = rootView.findViewById(id);
      if (conditionType == null) {
        break missingId;
      }

      id = R.id.ll_condition_year;
      LinearLayout conditionYear = rootView.findViewById(id);
      if (conditionYear == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.load_more_pb;
      ProgressBar loadMorePb = rootView.findViewById(id);
      if (loadMorePb == null) {
        break missingId;
      }

      id = R.id.load_more_tv;
      TextView loadMoreTv = rootView.findViewById(id);
      if (loadMoreTv == null) {
        break missingId;
      }

      id = R.id.rv_exam_list;
      RecyclerView rvExamList = rootView.findViewById(id);
      if (rvExamList == null) {
        break missingId;
      }

      id = R.id.srl_exam_list;
      SwipeRefreshLayout srlExamList = rootView.findViewById(id);
      if (srlExamList == null) {
        break missingId;
      }

      id = R.id.tv_condition_district;
      TextView tvConditionDistrict = rootView.findViewById(id);
      if (tvConditionDistrict == null) {
        break missingId;
      }

      id = R.id.tv_condition_type;
      TextView tvConditionType = rootView.findViewById(id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_condition_year;
      TextView tvConditionYear = rootView.findViewById(id);
      if (tvConditionYear == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new ActivityExamListBinding((CoordinatorLayout) rootView, conditionDistrictArrow,
          conditionTypeArrow, conditionYearArrow, conditionDistrict, conditionType, conditionYear,
          footer, tabContainer, loadMorePb, loadMoreTv, rvExamList, srlExamList,
          tvConditionDistrict, tvConditionType, tvConditionYear);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. A failure
    // always throws rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
