/*
 * Gives typed field access to the views of the fragment_exam_overview layout, so callers do not
 * have to look each view up by ID. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up nine child IDs in a fixed order and hands them, with the root, to the
 * private constructor. It stops at the first ID it cannot find and throws, so an instance only
 * exists once every field has been found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public final class FragmentExamOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllAngleExpandableButton buttonExpandable;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final SegmentTabLayout tabLayoutOverview;

  @NonNull
  public final TextView tvAbsentName;

  @NonNull
  public final TextView tvCustomBestPassRate;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvTestNumberTips;

  @NonNull
  public final ViewPager viewPagerOverview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentExamOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AllAngleExpandableButton buttonExpandable, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView nsvContainer, @NonNull SegmentTabLayout tabLayoutOverview,
      @NonNull TextView tvAbsentName, @NonNull TextView tvCustomBestPassRate,
      @NonNull TextView tvOverview, @NonNull TextView tvTestNumberTips,
      @NonNull ViewPager viewPagerOverview) {
    this.rootView = rootView;
    this.buttonExpandable = buttonExpandable;
    this.llContainer = llContainer;
    this.nsvContainer = nsvContainer;
    this.tabLayoutOverview = tabLayoutOverview;
    this.tvAbsentName = tvAbsentName;
    this.tvCustomBestPassRate = tvCustomBestPassRate;
    this.tvOverview = tvOverview;
    this.tvTestNumberTips = tvTestNumberTips;
    this.viewPagerOverview = viewPagerOverview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given. The parent only supplies layout params for the
    // root here, and attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_exam_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamOverviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that on failure it still holds the ID that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call. For
    // example, if button_expandable is found but ll_container is not, id is left at
    // R.id.ll_container and the error below names that resource.
    missingId: {
      id = R.id.button_expandable;
      AllAngleExpandableButton buttonExpandable = rootView.findViewById(id);
      if (buttonExpandable == null) {
        break missingId;
      }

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

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException, not the
      // missing-view error, if the root is not a RelativeLayout.
      return new FragmentExamOverviewBinding((RelativeLayout) rootView, buttonExpandable, llContainer,
          nsvContainer, tabLayoutOverview, tvAbsentName, tvCustomBestPassRate, tvOverview,
          tvTestNumberTips, viewPagerOverview);
    }
    // Turns the numeric ID into its resource name so the message says which view is absent. Only
    // the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
