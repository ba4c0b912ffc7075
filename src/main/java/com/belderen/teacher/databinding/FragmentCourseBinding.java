/*
 * Binds the course layout, a LinearLayout root, to typed references to nine children: two
 * ImageViews, two LinearLayouts, a RecyclerView, a SwipeRefreshLayout and three TextViews. inflate
 * turns R.layout.fragment_course into views and passes the root to bind. bind resolves every child
 * by ID in a fixed order before calling the private constructor. A failed lookup ends bind at that
 * view with a NullPointerException naming its resource, so any binding that is returned has all
 * fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGradeArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubject;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGradeArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llSubject, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvDate, @NonNull TextView tvGrade,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivGradeArrow = ivGradeArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llGrade = llGrade;
    this.llSubject = llSubject;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the resulting root is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root; with attach true the inflater
    // would return the parent, which bind could not use as this root.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id records which lookup is in progress; a break skips the constructor and leaves the failing
    // ID for the message built after the block.
    missingId: {
      // The order of these nine lookups sets which view is named when several are absent: with
      // tv_date and tv_subject both missing, only tv_date is reported.
      id = R.id.iv_grade_arrow;
      ImageView ivGradeArrow = rootView.findViewById(id);
      if (ivGradeArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the cast then needs the root to be a LinearLayout,
      // or it throws ClassCastException instead.
      return new FragmentCourseBinding((LinearLayout) rootView, ivGradeArrow, ivSubjectArrow,
          llGrade, llSubject, recyclerView, swipeLayout, tvDate, tvGrade, tvSubject);
    }
    // getResourceName maps the integer ID back to its resource name, so the exception text shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
