/*
 * Builds a holder for R.layout.fragment_learn_analysis by inflating the layout or taking an
 * existing root. bind then resolves nine descendant views by id, including a Toolbar, a ViewPager
 * and a SlidingTabLayoutFB, and stores them with the root in final fields. Callers read fields
 * such as viewPager or toolbar instead of searching the tree. Because bind throws on the first
 * absent id, a returned instance never holds a null view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentLearnAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout once every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so code using this field
   * needs the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The androidx ViewPager from the viewpager library, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentLearnAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrade,
      @NonNull ImageView ivScan, @NonNull LinearLayout llGrade,
      @NonNull RelativeLayout rlTabContainer, @NonNull SlidingTabLayoutFB tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvGrade, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGrade = ivGrade;
    this.ivScan = ivScan;
    this.llGrade = llGrade;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true. The add below is then the only
    // attach, and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_learn_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every miss breaks to the throw with id left at the view that failed. A layout that lacks
    // view_pager but has all the earlier views therefore reports view_pager.
    missingId: {
      id = R.id.iv_grade;
      ImageView ivGrade = rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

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

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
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

      return new FragmentLearnAnalysisBinding((LinearLayout) rootView, ivGrade, ivScan, llGrade,
          rlTabContainer, tabLayout, toolbar, tvGrade, tvToolbarTitle, viewPager);
    }
    // getResourceName turns the failed id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
