/*
 * Binds the activity_select_exercise layout: a CoordinatorLayout root and fourteen required child
 * views. These are two ImageViews, five LinearLayouts, a ProgressBar, four TextViews, a
 * RecyclerView and a SwipeRefreshLayout. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order, throws on the first one missing,
 * and otherwise returns a binding whose public fields are final and non-null.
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

public final class ActivitySelectExerciseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same object that bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivSelectExerciseByDifficultArrow;

  @NonNull
  public final ImageView ivSelectExerciseByTypeArrow;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSelectExerciseByDifficult;

  @NonNull
  public final LinearLayout llSelectExerciseByType;

  @NonNull
  public final LinearLayout llSelectExerciseContainer;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ProgressBar loadMorePb;

  @NonNull
  public final TextView loadMoreTv;

  @NonNull
  public final RecyclerView rvExerciseList;

  @NonNull
  public final SwipeRefreshLayout srlExerciseList;

  @NonNull
  public final TextView tvSelectExerciseByDifficult;

  @NonNull
  public final TextView tvSelectExerciseByType;

  @NonNull
  public final TextView tvSelectedExercise;

  /**
   * Parameters follow the order in which bind finds the views, which is sorted by id name. Several
   * parameters share a type (five LinearLayouts, four TextViews, two ImageViews), so swapping two
   * arguments of the same type would still compile but would store the wrong view in a field.
   */
  private ActivitySelectExerciseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivSelectExerciseByDifficultArrow,
      @NonNull ImageView ivSelectExerciseByTypeArrow, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llSelectExerciseByDifficult,
      @NonNull LinearLayout llSelectExerciseByType,
      @NonNull LinearLayout llSelectExerciseContainer, @NonNull LinearLayout llTabContainer,
      @NonNull ProgressBar loadMorePb, @NonNull TextView loadMoreTv,
      @NonNull RecyclerView rvExerciseList, @NonNull SwipeRefreshLayout srlExerciseList,
      @NonNull TextView tvSelectExerciseByDifficult, @NonNull TextView tvSelectExerciseByType,
      @NonNull TextView tvSelectedExercise) {
    this.rootView = rootView;
    this.ivSelectExerciseByDifficultArrow = ivSelectExerciseByDifficultArrow;
    this.ivSelectExerciseByTypeArrow = ivSelectExerciseByTypeArrow;
    this.llFooter = llFooter;
    this.llSelectExerciseByDifficult = llSelectExerciseByDifficult;
    this.llSelectExerciseByType = llSelectExerciseByType;
    this.llSelectExerciseContainer = llSelectExerciseContainer;
    this.llTabContainer = llTabContainer;
    this.loadMorePb = loadMorePb;
    this.loadMoreTv = loadMoreTv;
    this.rvExerciseList = rvExerciseList;
    this.srlExerciseList = srlExerciseList;
    this.tvSelectExerciseByDifficult = tvSelectExerciseByDifficult;
    this.tvSelectExerciseByType = tvSelectExerciseByType;
    this.tvSelectedExercise = tvSelectedExercise;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent; bind and the CoordinatorLayout cast depend on that.
    View root = inflater.inflate(R.layout.activity_select_exercise, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExerciseBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this block. Each one sets id before searching, so a break leaves
    // id equal to the first missing view's id, and the code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.iv_select_exercise_by_difficult_arrow;
      ImageView ivSelectExerciseByDifficultArrow = rootView.findViewById(id);
      if (ivSelectExerciseByDifficultArrow == null) {
        break missingId;
      }

      id = R.id.iv_select_exercise_by_type_arrow;
      ImageView ivSelectExerciseByTypeArrow = rootView.findViewById(id);
      if (ivSelectExerciseByTypeArrow == null) {
        break missingId;
      }

      // The first LinearLayout lookup; a missing ll_footer is reported even if later views are
      // also missing.
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_select_exercise_by_difficult;
      LinearLayout llSelectExerciseByDifficult = rootView.findViewById(id);
      if (llSelectExerciseByDifficult == null) {
        break missingId;
      }

      id = R.id.ll_select_exercise_by_type;
      LinearLayout llSelectExerciseByType = rootView.findViewById(id);
      if (llSelectExerciseByType == null) {
        break missingId;
      }

      id = R.id.ll_select_exercise_container;
      LinearLayout llSelectExerciseContainer = rootView.findViewById(id);
      if (llSelectExerciseContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = rootView.findViewById(id);
      if (llTabContainer == null) {
        break missingId;
      }

      // The declared ProgressBar type must match the layout element; a different widget type at
      // this id makes the assignment throw ClassCastException, not NullPointerException.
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

      id = R.id.rv_exercise_list;
      RecyclerView rvExerciseList = rootView.findViewById(id);
      if (rvExerciseList == null) {
        break missingId;
      }

      // SwipeRefreshLayout comes from a separate AndroidX library; the layout must use that exact
      // class at this id for the assignment to succeed.
      id = R.id.srl_exercise_list;
      SwipeRefreshLayout srlExerciseList = rootView.findViewById(id);
      if (srlExerciseList == null) {
        break missingId;
      }

      id = R.id.tv_select_exercise_by_difficult;
      TextView tvSelectExerciseByDifficult = rootView.findViewById(id);
      if (tvSelectExerciseByDifficult == null) {
        break missingId;
      }

      id = R.id.tv_select_exercise_by_type;
      TextView tvSelectExerciseByType = rootView.findViewById(id);
      if (tvSelectExerciseByType == null) {
        break missingId;
      }

      // The last check, so a missing tv_selected_exercise is reported only when every earlier view
      // is present.
      id = R.id.tv_selected_exercise;
      TextView tvSelectedExercise = rootView.findViewById(id);
      if (tvSelectedExercise == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups are non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivitySelectExerciseBinding((CoordinatorLayout) rootView,
          ivSelectExerciseByDifficultArrow, ivSelectExerciseByTypeArrow, llFooter,
          llSelectExerciseByDifficult, llSelectExerciseByType, llSelectExerciseContainer,
          llTabContainer, loadMorePb, loadMoreTv, rvExerciseList, srlExerciseList,
          tvSelectExerciseByDifficult, tvSelectExerciseByType, tvSelectedExercise);
    }
    // Worked case: if ll_footer and tv_selected_exercise are both absent, the message names
    // ll_footer, the third view checked, and tv_selected_exercise is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
