/*
 * Binds the teacher report layout, a LinearLayout root holding query controls (an EditText and a
 * Button), group and subject rows with their arrow images and labels, an enter-year label, a cover
 * View, a SwipeRefreshLayout and a RecyclerView. Callers get an instance only from inflate or
 * bind. bind resolves all twelve child views before the private constructor runs, so every public
 * field is non-null once an instance exists.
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

public final class FragmentCustomReportRoleTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so anything beyond base View methods needs a cast by the caller.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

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
  public final TextView tvSubject;

  private FragmentCustomReportRoleTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull Button btnQuery, @NonNull EditText etKey,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivSubjectArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlSubject, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvEnterYear, @NonNull TextView tvGroup, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.btnQuery = btnQuery;
    this.etKey = etKey;
    this.ivGroupArrow = ivGroupArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.recyclerView = recyclerView;
    this.rlGroup = rlGroup;
    this.rlSubject = rlSubject;
    this.swipeLayout = swipeLayout;
    this.tvEnterYear = tvEnterYear;
    this.tvGroup = tvGroup;
    this.tvSubject = tvSubject;
  }

  /**
   * Returns the stored root narrowed to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout parameters from a parent and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentCustomReportRoleTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the view is added by hand only when asked; a true
   * attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCustomReportRoleTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_report_role_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReportRoleTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break from any check leaves id on the view that failed; for
    // example, with et_key absent, id holds R.id.et_key and no later view is looked up.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(R.id.bg_cover);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = rootView.findViewById(R.id.btn_query);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(R.id.et_key);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(R.id.iv_group_arrow);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(R.id.iv_subject_arrow);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(R.id.rl_group);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      RelativeLayout rlSubject = rootView.findViewById(R.id.rl_subject);
      if (rlSubject == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others here, so the layout must declare swipeLayout
      // exactly for the lookup to succeed.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipeLayout);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_enter_year;
      TextView tvEnterYear = rootView.findViewById(R.id.tv_enter_year);
      if (tvEnterYear == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(R.id.tv_subject);
      if (tvSubject == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type (two
      // ImageViews, two RelativeLayouts, three TextViews), so swapping two of them would still
      // compile but bind the wrong views. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCustomReportRoleTeacherBinding((LinearLayout) rootView, bgCover, btnQuery,
          etKey, ivGroupArrow, ivSubjectArrow, recyclerView, rlGroup, rlSubject, swipeLayout,
          tvEnterYear, tvGroup, tvSubject);
    }
    // getResourceName gives the full name of the failed ID in the package:type/entry form, so a
    // missing tv_group yields a message ending in id/tv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
