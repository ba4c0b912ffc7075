/*
 * Wraps the item_knowledge_analysis_layout resource in a holder for its LinearLayout root and four
 * TextViews: tvName, tvScore, tvScoreRate and tvSee. Inflating creates the tree and hands it to
 * bind, which resolves every child by id before building the holder. Callers then write to the
 * public final fields directly; the references never change after construction.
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

import com.belderen.teacher.R;

public final class ItemKnowledgeAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvSee;

  private ItemKnowledgeAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvScoreRate,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the item root and can be passed to
   * bind. The parent only supplies layout params unless attachToParent asks for an explicit
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemKnowledgeAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order tv_name, tv_score, tv_score_rate, tv_see. If, for example,
      // tv_score and tv_see are both absent, id still holds tv_score when the block is left, so
      // only that id appears in the exception.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      return new ItemKnowledgeAnalysisLayoutBinding((LinearLayout) rootView, tvName, tvScore,
          tvScoreRate, tvSee);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message; it is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
