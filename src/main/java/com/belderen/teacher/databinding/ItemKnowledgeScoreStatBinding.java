/*
 * Wraps the item_knowledge_score_stat resource in a holder for a LinearLayout root. Its children
 * are a SegmentTabLayout from the flyco tab layout library, three TextViews and an androidx
 * ViewPager. llKnowledgeScoreStat is the root itself, so only five children are resolved by id.
 * Both inflate overloads end in bind, which fails with the first missing id. The holder only
 * stores references and does not connect the tab layout to the pager; any linking between them
 * happens outside this class.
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

public final class ItemKnowledgeScoreStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so both fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout llKnowledgeScoreStat;

  @NonNull
  public final SegmentTabLayout tabLayoutKnowledgeScore;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvOpenAll;

  @NonNull
  public final TextView tvViewKnowledgeDetail;

  @NonNull
  public final ViewPager viewPagerKnowledgeScore;

  private ItemKnowledgeScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKnowledgeScoreStat, @NonNull SegmentTabLayout tabLayoutKnowledgeScore,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvOpenAll,
      @NonNull TextView tvViewKnowledgeDetail, @NonNull ViewPager viewPagerKnowledgeScore) {
    this.rootView = rootView;
    this.llKnowledgeScoreStat = llKnowledgeScoreStat;
    this.tabLayoutKnowledgeScore = tabLayoutKnowledgeScore;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvOpenAll = tvOpenAll;
    this.tvViewKnowledgeDetail = tvViewKnowledgeDetail;
    this.viewPagerKnowledgeScore = viewPagerKnowledgeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that the inflater returns the item root for bind. The parent is only
   * used for layout params unless attachToParent is true; in that case the parent must be non-null
   * for addView.
   */
  @NonNull
  public static ItemKnowledgeScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeScoreStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the stat layout.
      LinearLayout llKnowledgeScoreStat = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is used. From here on, each lookup first stores its id, so
      // every break has a defined id to report.
      id = R.id.tab_layout_knowledge_score;
      SegmentTabLayout tabLayoutKnowledgeScore = rootView.findViewById(id);
      if (tabLayoutKnowledgeScore == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_all;
      TextView tvOpenAll = rootView.findViewById(id);
      if (tvOpenAll == null) {
        break missingId;
      }

      id = R.id.tv_view_knowledge_detail;
      TextView tvViewKnowledgeDetail = rootView.findViewById(id);
      if (tvViewKnowledgeDetail == null) {
        break missingId;
      }

      // view_pager_knowledge_score is checked last. It is named in the exception only when all
      // four earlier views were found.
      id = R.id.view_pager_knowledge_score;
      ViewPager viewPagerKnowledgeScore = rootView.findViewById(id);
      if (viewPagerKnowledgeScore == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llKnowledgeScoreStat.
      return new ItemKnowledgeScoreStatBinding((LinearLayout) rootView, llKnowledgeScoreStat,
          tabLayoutKnowledgeScore, tvKnowledgeTitle, tvOpenAll, tvViewKnowledgeDetail,
          viewPagerKnowledgeScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
