/*
 * Wraps the student list screen's layout so callers reach its views through final fields instead
 * of repeated lookups. inflate delegates to inflateAndAttach, which inflates
 * activity_student_list, optionally adds it to a parent, and passes the result to bind. bind is
 * the only caller of the private constructor, so a binding is either fully populated or never
 * created: the first required view that cannot be found ends bind with a NullPointerException
 * naming that view's resource ID. The root must be a CoordinatorLayout, because bind casts it to
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public final class ActivityStudentListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; every public field below is a view found
   * by ID within it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView operationImage;

  @NonNull
  public final LinearLayout studentStatusLayout;

  @NonNull
  public final QuickIndexView letterIndexView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout stdListContainer;

  @NonNull
  public final RelativeLayout topBarContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView addStudentText;

  @NonNull
  public final TextView newCreateTipsText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView studentStatusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in the order bind looked the views up and are stored under role-based field
   * names, so adding a view means changing the field list, this signature and the call in bind
   * together.
   */
  private ActivityStudentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOperation,
      @NonNull LinearLayout llStudentStatus, @NonNull QuickIndexView qivLetter,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlStdListContainer,
      @NonNull RelativeLayout rlTopBarContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddStudent, @NonNull TextView tvNewCreateTips,
      @NonNull TextView tvOperation, @NonNull TextView tvStudentStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.operationImage = ivOperation;
    this.studentStatusLayout = llStudentStatus;
    this.letterIndexView = qivLetter;
    this.recyclerView = recyclerView;
    this.stdListContainer = rlStdListContainer;
    this.topBarContainer = rlTopBarContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.addStudentText = tvAddStudent;
    this.newCreateTipsText = tvNewCreateTips;
    this.operationText = tvOperation;
    this.studentStatusText = tvStudentStatus;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the add to the explicit call below, so inflate returns the layout's own root
    // rather than parent.
    View view = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attach, so a missing view throws only after the view has already been
    // added to parent.
    return bind(view);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out past the return, leaving id on the failing view;
    // falling through to the return means all fourteen views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one here is reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ll_student_status;
      LinearLayout llStudentStatus = rootView.findViewById(id);
      if (llStudentStatus == null) {
        break missingId;
      }

      id = R.id.qiv_letter;
      QuickIndexView qivLetter = rootView.findViewById(id);
      if (qivLetter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_std_list_container;
      RelativeLayout rlStdListContainer = rootView.findViewById(id);
      if (rlStdListContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_bar_container;
      RelativeLayout rlTopBarContainer = rootView.findViewById(id);
      if (rlTopBarContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      TextView tvAddStudent = rootView.findViewById(id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_new_create_tips;
      TextView tvNewCreateTips = rootView.findViewById(id);
      if (tvNewCreateTips == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_student_status;
      TextView tvStudentStatus = rootView.findViewById(id);
      if (tvStudentStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout,
      // and that happens only after every child lookup has passed.
      return new ActivityStudentListBinding((CoordinatorLayout) rootView, ivClose, ivOperation,
          llStudentStatus, qivLetter, recyclerView, rlStdListContainer, rlTopBarContainer,
          swipeRefresh, toolbar, tvAddStudent, tvNewCreateTips, tvOperation, tvStudentStatus,
          tvTitle);
    }
    // Reached only through break. Example: if tv_title alone is absent, the thirteen earlier
    // lookups succeed, id is left as R.id.tv_title, and the message ends with that ID's resource
    // name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
