/*
 * Holds the views of the item_question_type_score_stat layout as final fields, so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind. bind looks up each required
 * child by id and builds the binding only when every one is found; otherwise it throws, naming the
 * first id that is absent. The root doubles as statLayout.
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

public final class ItemQuestionTypeScoreStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout statLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ViewPager viewPager;

  private ItemQuestionTypeScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionTypeScoreStat,
      @NonNull SegmentTabLayout tabLayoutQuestionTypeScore, @NonNull TextView tvViewQuestionTypeDetail,
      @NonNull ViewPager viewPagerQuestionTypeScore) {
    this.rootView = rootView;
    this.statLayout = llQuestionTypeScoreStat;
    this.tabLayout = tabLayoutQuestionTypeScore;
    this.detailText = tvViewQuestionTypeDetail;
    this.viewPager = viewPagerQuestionTypeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for root, while attaching by hand keeps root as
    // the returned view. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_question_type_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout llQuestionTypeScoreStat = (LinearLayout) rootView;

      id = R.id.tab_layout_question_type_score;
      SegmentTabLayout tabLayoutQuestionTypeScore = rootView.findViewById(id);
      if (tabLayoutQuestionTypeScore == null) {
        break missingId;
      }

      id = R.id.tv_view_question_type_detail;
      TextView tvViewQuestionTypeDetail = rootView.findViewById(id);
      if (tvViewQuestionTypeDetail == null) {
        break missingId;
      }

      id = R.id.view_pager_question_type_score;
      ViewPager viewPagerQuestionTypeScore = rootView.findViewById(id);
      if (viewPagerQuestionTypeScore == null) {
        break missingId;
      }

      return new ItemQuestionTypeScoreStatBinding((LinearLayout) rootView, llQuestionTypeScoreStat,
          tabLayoutQuestionTypeScore, tvViewQuestionTypeDetail, viewPagerQuestionTypeScore);
    }
    // Reached only by a break, so id is the first lookup that failed. For example, if the tab
    // layout is found but the detail text is absent, the message names
    // tv_view_question_type_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
