/*
 * Binds the views of the fragment_homework_overview layout to typed final fields so callers reach
 * each one without a lookup of their own. Both inflate methods end in bind, and bind also accepts
 * a view tree inflated elsewhere. bind looks up eleven child views by id in a fixed order and
 * builds an instance only when all of them are found; the first absent id stops the lookups and is
 * reported by resource name in a NullPointerException. The root handed to bind must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public final class FragmentHomeworkOverviewBinding implements ViewBinding {
  /**
   * Private so it is reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final FrameLayout studentRankStatContent;

  @NonNull
  public final SegmentTabLayout tabLayoutOverview;

  @NonNull
  public final TextView absentName;

  @NonNull
  public final TextView customBestPassRate;

  /**
   * Filled from the tv_export id and typed as ImageView; a view of another type under that id
   * would fail with a ClassCastException in bind.
   */
  @NonNull
  public final ImageView export;

  @NonNull
  public final TextView overview;

  @NonNull
  public final TextView studentRankDetail;

  @NonNull
  public final TextView testNumberTips;

  @NonNull
  public final ViewPager overviewPager;

  /**
   * Private, so instances come only from bind after every view was found non-null. The parameters
   * are positional and many share a type, so their order must match the call in bind.
   */
  private FragmentHomeworkOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull FrameLayout studentRankStatContent, @NonNull SegmentTabLayout tabLayoutOverview,
      @NonNull TextView tvAbsentName, @NonNull TextView tvCustomBestPassRate,
      @NonNull ImageView tvExport, @NonNull TextView tvOverview,
      @NonNull TextView tvStudentRankDetail, @NonNull TextView tvTestNumberTips,
      @NonNull ViewPager viewPagerOverview) {
    this.root = rootView;
    this.container = llContainer;
    this.scrollContainer = nsvContainer;
    this.studentRankStatContent = studentRankStatContent;
    this.tabLayoutOverview = tabLayoutOverview;
    this.absentName = tvAbsentName;
    this.customBestPassRate = tvCustomBestPassRate;
    this.export = tvExport;
    this.overview = tvOverview;
    this.studentRankDetail = tvStudentRankDetail;
    this.testNumberTips = tvTestNumberTips;
    this.overviewPager = viewPagerOverview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, layout_ attributes on the layout's root have no container to resolve against,
   * and the returned root is detached.
   */
  @NonNull
  public static FragmentHomeworkOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root, not the parent; the parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_homework_overview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding this layout; rootView must itself be a RelativeLayout, or the
   * cast that builds the instance throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeworkOverviewBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, its id is reported below the block.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that came
    // back null; findViewById also checks rootView itself.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.student_rank_stat_content;
      FrameLayout studentRankStatContent = rootView.findViewById(id);
      if (studentRankStatContent == null) {
        break missingId;
      }

      id = R.id.tab_layout_overview;
      SegmentTabLayout tabLayoutOverview = rootView.findViewById(id);
      if (tabLayoutOverview == null) {
        break missingId;
      }

      id = R.id.tv_absent_name;
      TextView tvAbsentName = rootView.findViewById(id);
      if (tvAbsentName == null) {
        break missingId;
      }

      id = R.id.tv_custom_best_pass_rate;
      TextView tvCustomBestPassRate = rootView.findViewById(id);
      if (tvCustomBestPassRate == null) {
        break missingId;
      }

      id = R.id.tv_export;
      ImageView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_student_rank_detail;
      TextView tvStudentRankDetail = rootView.findViewById(id);
      if (tvStudentRankDetail == null) {
        break missingId;
      }

      id = R.id.tv_test_number_tips;
      TextView tvTestNumberTips = rootView.findViewById(id);
      if (tvTestNumberTips == null) {
        break missingId;
      }

      id = R.id.view_pager_overview;
      ViewPager viewPagerOverview = rootView.findViewById(id);
      if (viewPagerOverview == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded, so no field of the new instance is null.
      return new FragmentHomeworkOverviewBinding((RelativeLayout) rootView, llContainer,
          nsvContainer, studentRankStatContent, tabLayoutOverview, tvAbsentName,
          tvCustomBestPassRate, tvExport, tvOverview, tvStudentRankDetail, tvTestNumberTips,
          viewPagerOverview);
    }
    // getResourceName yields "package:type/entry", so the message reads like "Missing required
    // view with ID: com.belderen.teacher:id/tv_overview".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that lacks one of these views is caught at once rather
    // than at that view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
