/*
 * Binds the eight views of the activity_simple_report_setting layout, whose root is a
 * LinearLayout, to public final fields. The root from either inflate overload goes straight to
 * bind. bind looks up each view by id in field order, leaves the labelled block at the first null
 * and throws NullPointerException naming it. Unlike the report binding above, its tab strip is the
 * project's SlidingTabLayoutFB and its pager is the androidx ViewPager rather than ViewPager2.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivitySimpleReportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The id name tab_layout is shared with the report layout, but here it is looked up as
   * SlidingTabLayoutFB. findViewById's generic return is unchecked, so a different widget under
   * this id fails with ClassCastException at the assignment in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySimpleReportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llGrade, @NonNull LinearLayout llSetting,
      @NonNull SlidingTabLayoutFB tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvGrade,
      @NonNull TextView tvSetting, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llGrade = llGrade;
    this.llSetting = llSetting;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvSetting = tvSetting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_report_setting, parent, false);
    // parent is marked @Nullable but is dereferenced when attachToParent is true, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleReportSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each later lookup runs only if every earlier one found its view.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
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

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching getRoot's return type. Any other top
      // element throws ClassCastException.
      return new ActivitySimpleReportSettingBinding((LinearLayout) rootView, ivArrow, llGrade,
          llSetting, tabLayout, toolbar, tvGrade, tvSetting, viewPager);
    }
    // Resolves the numeric id of the failed lookup to its resource name, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
