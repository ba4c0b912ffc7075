/*
 * Binds the knowledge-analysis layout: a LinearLayout root with fifteen required child views. For
 * each of group, student and subject, the layout has a LinearLayout, an ImageView and a TextView
 * under matching IDs, alongside a SegmentTabLayoutFB, two FrameLayouts and others. Both inflate
 * overloads create the tree and hand it to bind. bind checks every ID in a fixed order and calls
 * the private constructor only when all were found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so no binding with null fields is ever returned.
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

public final class FragmentKnowledgeAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class under bg_cover satisfies the lookup; callers must cast
   * to reach subclass methods.
   */
  @NonNull
  public final View bgCover;

  /**
   * content and flContainer are both FrameLayouts but come from separate IDs, so each field refers
   * to its own view.
   */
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
   * Private, and called only from bind after every argument has been null-checked; the constructor
   * itself only stores the references.
   */
  private FragmentKnowledgeAnalysisBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): with no parent, the root's layout_* attributes
    // yield no LayoutParams, and the caller attaching getRoot() must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the root itself, while a non-null parent
    // still supplies LayoutParams. addView below attaches it, and throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // When several views are missing, the order of these checks decides which one is reported. For
    // example, if both ll_choose_subject and tv_choose_subject are absent, the break happens at
    // ll_choose_subject and only that entry is named.
    missingId: {
      id = R.id.bg_cover;
      // findViewById tests rootView itself before its descendants and returns the first view
      // carrying the ID, so a duplicated ID binds whichever instance is met first.
      View bgCover = rootView.findViewById(R.id.bg_cover);
      if (bgCover == null) {
        break missingId;
      }

      // This is the app's own content ID from com.belderen.teacher.R, not android.R.id.content, so
      // it only matches a view declared with that ID in this layout.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(R.id.iv_group_arrow);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView ivStudentArrow = rootView.findViewById(R.id.iv_student_arrow);
      if (ivStudentArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(R.id.iv_subject_arrow);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = rootView.findViewById(R.id.ll_choose_group);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_student;
      LinearLayout llChooseStudent = rootView.findViewById(R.id.ll_choose_student);
      if (llChooseStudent == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = rootView.findViewById(R.id.ll_choose_subject);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(R.id.ll_tool);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = rootView.findViewById(R.id.tv_choose_group);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_student;
      TextView tvChooseStudent = rootView.findViewById(R.id.tv_choose_student);
      if (tvChooseStudent == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = rootView.findViewById(R.id.tv_choose_subject);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned non-null views. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentKnowledgeAnalysisBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup, llChooseStudent,
          llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent, tvChooseSubject,
          tvMore);
    }
    // getResourceName turns the failing ID into package:type/entry text, giving a message such as
    // "Missing required view with ID: <package>:id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
