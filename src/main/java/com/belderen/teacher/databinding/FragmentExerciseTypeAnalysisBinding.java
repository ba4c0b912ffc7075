/*
 * Holds typed references to the views of the fragment_exercise_type_analysis layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand the root to bind, and
 * callers holding an already inflated root can call bind directly. bind looks up fifteen child
 * views by id in a fixed order and passes them, with the root, to the private constructor only
 * when every lookup succeeds. All fields are final and set once, so a binding keeps the view
 * objects found when bind ran.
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

public final class FragmentExerciseTypeAnalysisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under the id bg_cover.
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
   * findViewById returns its result as the declared type, so the view under tab_layout must be a
   * SegmentTabLayoutFB or the assignment in bind fails with ClassCastException.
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
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private FragmentExerciseTypeAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against a container and
   * the view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentExerciseTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params; inflate is told not to attach, and
   * attaching happens here through addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentExerciseTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercise_type_analysis, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, parent still holds the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's subtree, but rootView itself is later cast to LinearLayout, so a
   * root of another type fails with ClassCastException after all fifteen lookups succeed.
   */
  @NonNull
  public static FragmentExerciseTypeAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the single throw below, while a complete
    // set returns from inside it, so the throw is reached only through a break.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it holds the id that was not
      // found.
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

      return new FragmentExerciseTypeAnalysisBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup, llChooseStudent,
          llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent, tvChooseSubject,
          tvMore);
    }
    // Example: if bg_cover is found but content is not, id is R.id.content at the break, and
    // getResourceName yields a name of the form package:id/content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
