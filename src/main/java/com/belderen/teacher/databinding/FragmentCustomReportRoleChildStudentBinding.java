/*
 * Binds the role child student report layout to an object exposing nineteen child views: a cover
 * view, a query button, three EditTexts, three arrow images, two rank LinearLayouts, two
 * RelativeLayouts for group and subject, the RecyclerView with its SwipeRefreshLayout, and five
 * TextViews. inflate creates the tree and passes its root to bind, which looks each child up by id
 * in a fixed order and throws, naming the first one missing. Only a fully resolved tree yields a
 * binding, so every field of a returned instance refers to a view inside that root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomReportRoleChildStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget class the layout uses for bg_cover, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlSubject;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEnterYear;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTotalStudent;

  /**
   * Private; bind passes the twenty views in field order, root first, once every lookup has
   * succeeded.
   */
  private FragmentCustomReportRoleChildStudentBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull Button btnQuery, @NonNull EditText etEndValue,
      @NonNull EditText etKey, @NonNull EditText etStartValue, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivSubjectArrow,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llRankContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlSubject, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvEnterYear, @NonNull TextView tvGroup, @NonNull TextView tvRank,
      @NonNull TextView tvSubject, @NonNull TextView tvTotalStudent) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.btnQuery = btnQuery;
    this.etEndValue = etEndValue;
    this.etKey = etKey;
    this.etStartValue = etStartValue;
    this.ivArrow = ivArrow;
    this.ivGroupArrow = ivGroupArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llRank = llRank;
    this.llRankContainer = llRankContainer;
    this.recyclerView = recyclerView;
    this.rlGroup = rlGroup;
    this.rlSubject = rlSubject;
    this.swipeLayout = swipeLayout;
    this.tvEnterYear = tvEnterYear;
    this.tvGroup = tvGroup;
    this.tvRank = tvRank;
    this.tvSubject = tvSubject;
    this.tvTotalStudent = tvTotalStudent;
  }

  /**
   * Returns the root with its LinearLayout type rather than ViewBinding's View, so no cast is
   * needed to use it as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReportRoleChildStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReportRoleChildStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater; the root is added by hand
    // below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_report_role_child_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReportRoleChildStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_cover;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the check.
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = rootView.findViewById(id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.et_end_value;
      EditText etEndValue = rootView.findViewById(id);
      if (etEndValue == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_start_value;
      EditText etStartValue = rootView.findViewById(id);
      if (etStartValue == null) {
        break missingId;
      }

      // A typed lookup into the wrong widget class fails with ClassCastException at this
      // assignment rather than with the missing-view message, since only a null result triggers
      // the break.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = rootView.findViewById(id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      RelativeLayout rlSubject = rootView.findViewById(id);
      if (rlSubject == null) {
        break missingId;
      }

      // With everything up to rl_subject found and swipeLayout absent, the block breaks with id
      // equal to R.id.swipeLayout, and the exception names that view.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_enter_year;
      TextView tvEnterYear = rootView.findViewById(id);
      if (tvEnterYear == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_total_student;
      TextView tvTotalStudent = rootView.findViewById(id);
      if (tvTotalStudent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentCustomReportRoleChildStudentBinding((LinearLayout) rootView, bgCover,
          btnQuery, etEndValue, etKey, etStartValue, ivArrow, ivGroupArrow, ivSubjectArrow, llRank,
          llRankContainer, recyclerView, rlGroup, rlSubject, swipeLayout, tvEnterYear, tvGroup,
          tvRank, tvSubject, tvTotalStudent);
    }
    // getResourceName resolves id to its package:type/entry name; the message is built only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
