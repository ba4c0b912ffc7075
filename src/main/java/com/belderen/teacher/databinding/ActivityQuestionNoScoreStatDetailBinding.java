/*
 * Inflates the activity_question_no_score_stat_detail layout and holds final references to its
 * confirm button, cover container, tab strip, text view and pager. The inflate overloads pass the
 * inflated root to bind. bind checks the five ids in order and either builds the binding with all
 * of them or throws naming the first id it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityQuestionNoScoreStatDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * A CustomTextView from the app's view package, so btn_ok must resolve to that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as the app's ScrollableViewPager rather than the plain pager class.
   */
  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivityQuestionNoScoreStatDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTextView btnOk, @NonNull LinearLayout llCover,
      @NonNull SlidingTabLayoutFB tabLayout, @NonNull TextView tvContent,
      @NonNull ScrollableViewPager viewPager) {
    this.root = rootView;
    this.btnOk = btnOk;
    this.llCover = llCover;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuestionNoScoreStatDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionNoScoreStatDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_question_no_score_stat_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionNoScoreStatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out keeps the failing id in id. For example, a layout without tab_layout stops here
    // after btn_ok and ll_cover were found.
    missingId: {
      id = R.id.btn_ok;
      CustomTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root, or it throws ClassCastException.
      return new ActivityQuestionNoScoreStatDetailBinding((CoordinatorLayout) rootView, btnOk,
          llCover, tabLayout, tvContent, viewPager);
    }
    // Produces the package:type/entry name of the missing view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
