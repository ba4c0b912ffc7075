/*
 * Binds the fragment_homework_judgment_landscape layout, with a RelativeLayout root, to typed
 * fields holding a tab layout, a view pager, score labels and their containers. inflate builds the
 * layout and passes the root to bind. bind looks up nine required ids in a fixed order and passes
 * them to the private constructor only if all are present. The first missing id ends the lookup
 * with a NullPointerException naming it, so no field of a returned instance is null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.MySegmentTabLayout;

public final class FragmentHomeworkJudgmentLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the prefixes of their layout ids: container comes from fl_container,
   * scoreContainer from ll_score_container, panelContainer from rl_panel_container, and the three
   * TextViews from tv_score, tv_tab_title and tv_total_score.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final RelativeLayout panelContainer;

  @NonNull
  public final HorizontalScrollView scrollLayout;

  @NonNull
  public final MySegmentTabLayout tabLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * Constructor parameters keep the prefixed names and are copied into the unprefixed fields, so
   * the argument order in bind must match this list position by position.
   */
  private FragmentHomeworkJudgmentLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llScoreContainer,
      @NonNull RelativeLayout rlPanelContainer, @NonNull HorizontalScrollView scrollLayout,
      @NonNull MySegmentTabLayout tabLayout, @NonNull TextView tvScore, @NonNull TextView tvTabTitle,
      @NonNull TextView tvTotalScore, @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.container = flContainer;
    this.scoreContainer = llScoreContainer;
    this.panelContainer = rlPanelContainer;
    this.scrollLayout = scrollLayout;
    this.tabLayout = tabLayout;
    this.score = tvScore;
    this.tabTitle = tvTabTitle;
    this.totalScore = tvTotalScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkJudgmentLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; if attachToParent is true and parent is null, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homework_judgment_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkJudgmentLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, which the
      // message after the block relies on.
      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_score_container;
      LinearLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.rl_panel_container;
      RelativeLayout panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      HorizontalScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MySegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView totalScore = rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeworkJudgmentLandscapeBinding((RelativeLayout) rootView, container,
          scoreContainer, panelContainer, scrollLayout, tabLayout, score, tabTitle, totalScore,
          viewPager);
    }
    // Only reached through a break; getResourceName maps the id back to a name, so a missing
    // view_pager produces a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
