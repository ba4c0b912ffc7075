/*
 * Inflates the item_question_no_score_stat resource and binds its LinearLayout root, a
 * SegmentTabLayout from the flyco tab layout library, three TextViews and a ViewPager. Both
 * inflate overloads hand the inflated root to bind. bind resolves the five children in a fixed
 * order and stops at the first missing one with a NullPointerException carrying its resource name.
 * The root is exposed both through getRoot and as the public container field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public final class ItemQuestionNoScoreStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView openQuestionNoAll;

  @NonNull
  public final TextView questionNoTitle;

  @NonNull
  public final TextView viewQuestionNoDetail;

  /**
   * The binding sets no adapter and does not link tabLayout to this pager; both are left to the
   * code that uses the binding.
   */
  @NonNull
  public final ViewPager viewPager;

  private ItemQuestionNoScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionNoScoreStat, @NonNull SegmentTabLayout tabLayoutQuestionNoScore,
      @NonNull TextView tvOpenQuestionNoAll, @NonNull TextView tvQuestionNoTitle,
      @NonNull TextView tvViewQuestionNoDetail, @NonNull ViewPager viewPagerQuestionNoScore) {
    this.rootView = rootView;
    this.container = llQuestionNoScoreStat;
    this.tabLayout = tabLayoutQuestionNoScore;
    this.openQuestionNoAll = tvOpenQuestionNoAll;
    this.questionNoTitle = tvQuestionNoTitle;
    this.viewQuestionNoDetail = tvViewQuestionNoDetail;
    this.viewPager = viewPagerQuestionNoScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNoScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNoScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_question_no_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNoScoreStatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Casting the root first means a root of any other type throws ClassCastException before any
      // child is checked.
      LinearLayout llQuestionNoScoreStat = (LinearLayout) rootView;

      id = R.id.tab_layout_question_no_score;
      SegmentTabLayout tabLayoutQuestionNoScore = rootView.findViewById(id);
      if (tabLayoutQuestionNoScore == null) {
        break missingId;
      }

      id = R.id.tv_open_question_no_all;
      TextView tvOpenQuestionNoAll = rootView.findViewById(id);
      if (tvOpenQuestionNoAll == null) {
        break missingId;
      }

      id = R.id.tv_question_no_title;
      TextView tvQuestionNoTitle = rootView.findViewById(id);
      if (tvQuestionNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_question_no_detail;
      TextView tvViewQuestionNoDetail = rootView.findViewById(id);
      if (tvViewQuestionNoDetail == null) {
        break missingId;
      }

      id = R.id.view_pager_question_no_score;
      ViewPager viewPagerQuestionNoScore = rootView.findViewById(id);
      if (viewPagerQuestionNoScore == null) {
        break missingId;
      }

      return new ItemQuestionNoScoreStatBinding((LinearLayout) rootView, llQuestionNoScoreStat,
          tabLayoutQuestionNoScore, tvOpenQuestionNoAll, tvQuestionNoTitle, tvViewQuestionNoDetail,
          viewPagerQuestionNoScore);
    }
    // id holds the ID of the lookup that just returned null, e.g. view_pager_question_no_score
    // when only the pager is absent. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
