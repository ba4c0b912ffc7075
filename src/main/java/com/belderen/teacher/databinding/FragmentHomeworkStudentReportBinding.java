/*
 * Binds the student-report layout, a LinearLayout root with sixteen required child views,
 * including a SegmentTabLayoutFB, a MultiTouchViewPager, a ScrollableLayout and several
 * LinearLayouts, ImageViews and TextViews. Both inflate overloads create the view tree and hand it
 * to bind. bind looks up all sixteen IDs in a fixed order before calling the private constructor.
 * The first missing ID ends the lookups and is reported in a NullPointerException, so a partly
 * filled binding is never returned.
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
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class FragmentHomeworkStudentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivStudentArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseStudent;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseStudent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * Stores the references exactly as given and performs no checks itself; it relies on bind having
   * null-checked every argument beforehand.
   */
  private FragmentHomeworkStudentReportBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout flContainer, @NonNull ImageView ivGroupArrow,
      @NonNull ImageView ivStudentArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseStudent, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTool, @NonNull ScrollableLayout scrollableLayout,
      @NonNull SegmentTabLayoutFB tabLayout, @NonNull TextView tvChooseGroup,
      @NonNull TextView tvChooseStudent, @NonNull TextView tvContent, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.flContainer = flContainer;
    this.ivGroupArrow = ivGroupArrow;
    this.ivStudentArrow = ivStudentArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseStudent = llChooseStudent;
    this.llContainer = llContainer;
    this.llTool = llTool;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseStudent = tvChooseStudent;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, and its layout_* attributes
    // give no LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate LayoutParams while the
    // returned view stays the inflated root. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homework_student_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkStudentReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the field names, from bg_cover to view_pager. When
    // several views are missing, only the first one in this order is reported. For example, if
    // tab_layout and view_pager are both absent, the message names tab_layout, and view_pager
    // surfaces only on a later run after that is fixed.
    missingId: {
      id = R.id.bg_cover;
      // findViewById checks rootView itself and then its descendants and returns the first match.
      // If an ID appears more than once in the tree, this binds whichever view is found first.
      View bgCover = rootView.findViewById(R.id.bg_cover);
      if (bgCover == null) {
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

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(R.id.ll_tool);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(R.id.scrollableLayout);
      if (scrollableLayout == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentHomeworkStudentReportBinding((LinearLayout) rootView, bgCover, flContainer,
          ivGroupArrow, ivStudentArrow, llChooseGroup, llChooseStudent, llContainer, llTool,
          scrollableLayout, tabLayout, tvChooseGroup, tvChooseStudent, tvContent, tvMore, tvName,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
