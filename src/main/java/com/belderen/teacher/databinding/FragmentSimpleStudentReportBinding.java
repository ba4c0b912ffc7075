/*
 * Binds the views of the fragment_simple_student_report layout, including two included
 * sub-layouts, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind, which may also be called directly on an already-inflated root. bind tries each required id
 * in a fixed order and throws on the first one missing; for the two includes it hands the found
 * view to the nested binding's own bind, so header and overview expose those sub-layouts' children
 * through their own fields. A returned binding has all eighteen public fields non-null, set once
 * in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class FragmentSimpleStudentReportBinding implements ViewBinding {
  /**
   * The layout's LinearLayout root; bind casts its argument to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Nested binding for the view with id include, created by calling that binding's bind on it.
   */
  @NonNull
  public final ItemSimpleStudentReportHeaderBinding header;

  /**
   * Nested binding for the view with id include_content, built the same way as header.
   */
  @NonNull
  public final ItemSimpleStudentReportOverviewBinding overview;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivStudentArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseStudent;

  @NonNull
  public final LinearLayout llExamAnalysis;

  @NonNull
  public final LinearLayout llHomeworkAnalysis;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Scrolling container from the scrollablelayoutlib library; bind casts the scrollableLayout id
   * to this class.
   */
  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseStudent;

  @NonNull
  public final TextView tvMore;

  /**
   * App-specific pager class; the layout must declare this type for view_pager, or the cast in
   * bind fails.
   */
  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * Private, so every instance comes out of bind with all views and both nested bindings already
   * checked.
   */
  private FragmentSimpleStudentReportBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout flContainer,
      @NonNull ItemSimpleStudentReportHeaderBinding header,
      @NonNull ItemSimpleStudentReportOverviewBinding overview,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
      @NonNull LinearLayout llChooseGroup, @NonNull LinearLayout llChooseStudent,
      @NonNull LinearLayout llExamAnalysis, @NonNull LinearLayout llHomeworkAnalysis,
      @NonNull LinearLayout llTool, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseStudent, @NonNull TextView tvMore,
      @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.flContainer = flContainer;
    this.header = header;
    this.overview = overview;
    this.ivGroupArrow = ivGroupArrow;
    this.ivStudentArrow = ivStudentArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseStudent = llChooseStudent;
    this.llExamAnalysis = llExamAnalysis;
    this.llHomeworkAnalysis = llHomeworkAnalysis;
    this.llTool = llTool;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseStudent = tvChooseStudent;
    this.tvMore = tvMore;
    this.viewPager = viewPager;
  }

  /**
   * Returns the LinearLayout that bind was called with, not either of the nested bindings' roots.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static FragmentSimpleStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent for the root's layout params but
    // returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_simple_student_report, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view, casting it to its declared type, and wraps the two included roots
   * in their own bindings; a view that exists under the right id but has another class throws
   * ClassCastException instead of the message below.
   */
  @NonNull
  public static FragmentSimpleStudentReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Each break leaves the block with id set to the lookup that returned null; the code after the
    // block runs only on that path.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The header field is found under the id include; field name and id differ, so searching the
      // layout for "header" will not find it.
      id = R.id.include;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the later lookups, so if this nested bind throws, none of the ids below are
      // checked.
      ItemSimpleStudentReportHeaderBinding binding_header =
          ItemSimpleStudentReportHeaderBinding.bind(header);

      // The overview field is found under the id include_content, again a different name from the
      // field.
      id = R.id.include_content;
      View overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }
      // Same order rule as for header: a failure inside this nested bind stops the lookups that
      // follow.
      ItemSimpleStudentReportOverviewBinding binding_overview =
          ItemSimpleStudentReportOverviewBinding.bind(overview);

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

      id = R.id.ll_exam_analysis;
      LinearLayout llExamAnalysis = (LinearLayout) rootView.findViewById(id);
      if (llExamAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_homework_analysis;
      LinearLayout llHomeworkAnalysis = (LinearLayout) rootView.findViewById(id);
      if (llHomeworkAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = (LinearLayout) rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = (ScrollableLayout) rootView.findViewById(id);
      if (scrollableLayout == null) {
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

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = (MultiTouchViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; rootView must itself be a
      // LinearLayout.
      return new FragmentSimpleStudentReportBinding((LinearLayout) rootView, bgCover, flContainer,
          binding_header, binding_overview, ivGroupArrow, ivStudentArrow, llChooseGroup,
          llChooseStudent, llExamAnalysis, llHomeworkAnalysis, llTool, recyclerView,
          scrollableLayout, tabLayout, tvChooseGroup, tvChooseStudent, tvMore, viewPager);
    }
    // Maps the failing id to its resource name, so a missing include_content yields a message
    // ending in ":id/include_content", not in the field name overview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
