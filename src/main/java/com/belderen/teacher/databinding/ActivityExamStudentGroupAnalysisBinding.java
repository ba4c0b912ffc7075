/*
 * Wraps the student group analysis layout, whose root is a LinearLayout. Its tab container, a
 * SlidingTabLayoutFB, the toolbar, the title text and a ViewPager are exposed as final fields.
 * inflate builds the tree from R.layout.activity_exam_student_group_analysis and delegates to
 * bind. bind needs all five ids and throws naming the first one missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityExamStudentGroupAnalysisBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout once all five children are found, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.rl_tab_container, and toolbarTitle to R.id.tv_toolbar_title.
   */
  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null when it does.
   */
  private ActivityExamStudentGroupAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabContainer, @NonNull SlidingTabLayoutFB tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamStudentGroupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters, because attachToRoot is false. attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityExamStudentGroupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_student_group_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order rl_tab_container, tab_layout, toolbar, tv_toolbar_title, view_pager.
   * If toolbar is the first absent view, the exception names toolbar even when view_pager is also
   * missing.
   */
  @NonNull
  public static ActivityExamStudentGroupAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityExamStudentGroupAnalysisBinding((LinearLayout) rootView, rlTabContainer,
          tabLayout, toolbar, tvToolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
