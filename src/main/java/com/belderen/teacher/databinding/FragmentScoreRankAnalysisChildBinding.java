/*
 * Wraps the fragment_score_rank_analysis_child tree with typed fields for three LinearLayouts, two
 * RecyclerViews and six TextViews under a LinearLayout root. inflate produces the views, attaches
 * them on request, and then calls bind; bind may also be called directly on a matching view. It
 * resolves eleven ids in a fixed order and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentScoreRankAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compare;

  /**
   * Found under ll_container, a child LinearLayout, not the root; getRoot is the only way to reach
   * the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView groupRank;

  /**
   * Bound from the id tv_left_title_name; the field name is shorter than the id.
   */
  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  private FragmentScoreRankAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compare, @NonNull LinearLayout container,
      @NonNull LinearLayout leftContainer, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRight, @NonNull TextView groupRank,
      @NonNull TextView leftTitle, @NonNull TextView modify, @NonNull TextView name,
      @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.compare = compare;
    this.container = container;
    this.leftContainer = leftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.groupRank = groupRank;
    this.leftTitle = leftTitle;
    this.modify = modify;
    this.name = name;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout; no public field refers to it.
    return rootView;
  }

  @NonNull
  public static FragmentScoreRankAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRankAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root while a non-null parent still supplies layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_score_rank_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRankAnalysisChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id holding the failed lookup; e.g. with recycler_left present and
    // recycler_right absent, id is R.id.recycler_right at the break and the six TextView lookups
    // after it are skipped.
    missingId: {
      id = R.id.ll_compare;
      LinearLayout compare = rootView.findViewById(id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView groupRank = rootView.findViewById(id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException, and
      // only here, after all eleven lookups have passed.
      return new FragmentScoreRankAnalysisChildBinding((LinearLayout) rootView, compare, container,
          leftContainer, recyclerLeft, recyclerRight, groupRank, leftTitle, modify, name, score,
          title);
    }
    // Only reached through a break, so id is always the last id looked up, and the message names
    // that view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
