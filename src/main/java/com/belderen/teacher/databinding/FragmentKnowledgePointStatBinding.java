/*
 * Inflates or wraps the knowledge-point statistics layout and hands its views out as non-null
 * final fields. The LinearLayout root holds a tab bar, a tool row with group, student and subject
 * choosers (each a container, a text and an arrow), a cover view and two FrameLayouts. inflate
 * feeds bind, which looks up fifteen ids in the order of their resource names and throws on the
 * first one absent. The root is cast to LinearLayout only after every lookup succeeds.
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

public final class FragmentKnowledgePointStatBinding implements ViewBinding {
  /**
   * The view passed to bind itself, cast to LinearLayout. It is not one of the fifteen looked-up
   * ids.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * 遮罩
   */
  @NonNull
  public final View bgCover;

  /**
   * Found by the app's own R.id.content, searched only within this layout's tree rather than
   * across the whole window.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * 小组选择箭头
   */
  @NonNull
  public final ImageView ivGroupArrow;

  /**
   * 学生选择箭头
   */
  @NonNull
  public final ImageView ivStudentArrow;

  /**
   * 科目选择箭头
   */
  @NonNull
  public final ImageView ivSubjectArrow;

  /**
   * 小组选择容器
   */
  @NonNull
  public final LinearLayout llChooseGroup;

  /**
   * 选择学生
   */
  @NonNull
  public final LinearLayout llChooseStudent;

  /**
   * 科目选择容器
   */
  @NonNull
  public final LinearLayout llChooseSubject;

  /**
   * 工具区域
   */
  @NonNull
  public final LinearLayout llTool;

  /**
   * 分类栏
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  /**
   * 选择的小组
   */
  @NonNull
  public final TextView tvChooseGroup;

  /**
   * 选择的学生
   */
  @NonNull
  public final TextView tvChooseStudent;

  /**
   * 选择的科目
   */
  @NonNull
  public final TextView tvChooseSubject;

  /**
   * 更多
   */
  @NonNull
  public final TextView tvMore;

  /**
   * Private. bind calls it only after all fifteen lookups return non-null, so none of these final
   * fields is ever null.
   */
  private FragmentKnowledgePointStatBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseStudent, @NonNull LinearLayout llChooseSubject,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseStudent,
      @NonNull TextView tvChooseSubject, @NonNull TextView tvMore) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static FragmentKnowledgePointStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its layout attributes until someone
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgePointStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the false flag keeps the inflater from
    // attaching, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_knowledge_point_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgePointStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_cover;
      // bgCover is typed as a plain View, so bg_cover may be any view type. Each later lookup
      // casts to its declared type and throws ClassCastException if the view under that id
      // differs.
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
      // The view under tab_layout must be the app's SegmentTabLayoutFB or a subclass of it,
      // otherwise this assignment fails the cast.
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

      // Every lookup has succeeded at this point, so the cast of the root is the last check that
      // can fail.
      return new FragmentKnowledgePointStatBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup, llChooseStudent,
          llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent, tvChooseSubject,
          tvMore);
    }
    // id names the first missing view. For example, if every lookup through ll_tool succeeds but
    // tab_layout is absent, id is R.id.tab_layout and its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
