/*
 * Binds the views of the fragment_score_rank layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and pass the root to bind, which is
 * also the way to wrap an already-inflated root. bind tries each required id in a fixed order and
 * throws on the first one missing, so a binding that exists has every one of its fifteen public
 * view fields set. All fields are final and assigned once in the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class FragmentScoreRankBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, kept private and exposed through getRoot; bind casts its
   * argument to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left as plain View because bind does not cast it, so any view class may carry the bg_cover id.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivStudentArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseStudent;

  @NonNull
  public final LinearLayout llChooseSubject;

  @NonNull
  public final LinearLayout llTool;

  /**
   * App-specific tab widget; the layout must declare this exact class for tab_layout, or the cast
   * in bind throws.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseStudent;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvMore;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before calling it.
   */
  private FragmentScoreRankBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
      @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseStudent, @NonNull LinearLayout llChooseSubject,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseStudent,
      @NonNull TextView tvChooseSubject, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.content = content;
    this.flContainer = flContainer;
    this.ivGroupArrow = ivGroupArrow;
    this.ivStudentArrow = ivStudentArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseStudent = llChooseStudent;
    this.llChooseSubject = llChooseSubject;
    this.llTool = llTool;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseStudent = tvChooseStudent;
    this.tvChooseSubject = tvChooseSubject;
    this.tvMore = tvMore;
  }

  /**
   * Gives back the LinearLayout that bind was called with, satisfying the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root while parent is
    // still used to create matching layout params.
    View root = inflater.inflate(R.layout.fragment_score_rank, parent, false);
    // Attaching by hand after inflation requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView, casts it and builds the binding; a view found under
   * the right id but of another type throws ClassCastException rather than the message at the end.
   */
  @NonNull
  public static FragmentScoreRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Every break exits this block with id set to the lookup that came back null; the lines after
    // the block run only on failure.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = (ImageView) rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView ivStudentArrow = (ImageView) rootView.findViewById(id);
      if (ivStudentArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = (ImageView) rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = (LinearLayout) rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_student;
      LinearLayout llChooseStudent = (LinearLayout) rootView.findViewById(id);
      if (llChooseStudent == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = (LinearLayout) rootView.findViewById(id);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = (LinearLayout) rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = (SegmentTabLayoutFB) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = (TextView) rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_student;
      TextView tvChooseStudent = (TextView) rootView.findViewById(id);
      if (tvChooseStudent == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = (TextView) rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // All lookups succeeded; rootView must itself be a LinearLayout for this cast.
      return new FragmentScoreRankBinding((LinearLayout) rootView, bgCover, content, flContainer,
          ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup, llChooseStudent,
          llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent, tvChooseSubject,
          tvMore);
    }
    // Converts the failing id to its resource name, for example a missing ll_tool produces a
    // message ending in ":id/ll_tool".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
