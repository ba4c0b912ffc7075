/*
 * Gives the score-analysis fragment access to fifteen views under its LinearLayout root: a cover
 * View, two FrameLayouts, three ImageViews, four LinearLayouts, a SegmentTabLayoutFB and four
 * TextViews. The views are found once in bind; inflate only creates the tree and then delegates
 * there. bind walks the IDs in a fixed order. The first lookup that returns null ends the search
 * and causes a NullPointerException naming that ID, so a partly filled binding is never returned.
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

public final class FragmentSmallExerciseScoreAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because bind looks up bg_cover as View, so any view class at that ID is
   * accepted.
   */
  @NonNull
  public final View backgroundCover;

  /**
   * Found under the ID content, separate from container, which comes from fl_container. Both are
   * FrameLayouts, so the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final ImageView studentArrow;

  @NonNull
  public final ImageView subjectArrow;

  @NonNull
  public final LinearLayout chooseGroupLayout;

  @NonNull
  public final LinearLayout chooseStudentLayout;

  @NonNull
  public final LinearLayout chooseSubjectLayout;

  @NonNull
  public final LinearLayout toolLayout;

  /**
   * Held as SegmentTabLayoutFB, so the view at tab_layout must be that class or a subclass.
   * Otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView chooseGroupText;

  @NonNull
  public final TextView chooseStudentText;

  @NonNull
  public final TextView chooseSubjectText;

  @NonNull
  public final TextView moreText;

  /**
   * Takes the views in the same order bind finds them. The constructor is private, so only bind
   * creates instances, and only after all null checks have passed.
   */
  private FragmentSmallExerciseScoreAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseStudent, @NonNull LinearLayout llChooseSubject,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseStudent,
      @NonNull TextView tvChooseSubject, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.backgroundCover = bgCover;
    this.content = content;
    this.container = flContainer;
    this.groupArrow = ivGroupArrow;
    this.studentArrow = ivStudentArrow;
    this.subjectArrow = ivSubjectArrow;
    this.chooseGroupLayout = llChooseGroup;
    this.chooseStudentLayout = llChooseStudent;
    this.chooseSubjectLayout = llChooseSubject;
    this.toolLayout = llTool;
    this.tabLayout = tabLayout;
    this.chooseGroupText = tvChooseGroup;
    this.chooseStudentText = tvChooseStudent;
    this.chooseSubjectText = tvChooseSubject;
    this.moreText = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to resolve against and
   * the root stays detached.
   */
  @NonNull
  public static FragmentSmallExerciseScoreAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallExerciseScoreAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. addView below
    // attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_small_exercise_score_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallExerciseScoreAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_cover is tried first, so when several IDs are missing the exception names this one.
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView ivStudentArrow = rootView.findViewById(id);
      if (ivStudentArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_student;
      LinearLayout llChooseStudent = rootView.findViewById(id);
      if (llChooseStudent == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = rootView.findViewById(id);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_student;
      TextView tvChooseStudent = rootView.findViewById(id);
      if (tvChooseStudent == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups have succeeded. A root that is not a
      // LinearLayout therefore passes every ID check and fails at this point with
      // ClassCastException.
      return new FragmentSmallExerciseScoreAnalysisBinding((LinearLayout) rootView, bgCover,
          content, flContainer, ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup,
          llChooseStudent, llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent,
          tvChooseSubject, tvMore);
    }
    // The int left in id after the break is converted to its resource name, so the message names
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
