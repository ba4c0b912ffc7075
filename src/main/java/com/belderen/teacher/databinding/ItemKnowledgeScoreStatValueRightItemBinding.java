/*
 * Holds typed references to three text views of the item_knowledge_score_stat_value_right_item
 * layout, whose root must be a LinearLayout. Both inflate methods end in bind, and bind can also
 * take a root inflated elsewhere. bind looks up each child by id once and throws if any is absent,
 * so every reference an instance holds is non-null for its whole life.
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

public final class ItemKnowledgeScoreStatValueRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountRate;

  @NonNull
  public final TextView tvFullScoreCount;

  @NonNull
  public final TextView tvScoreRate;

  private ItemKnowledgeScoreStatValueRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountRate, @NonNull TextView tvFullScoreCount,
      @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.tvCountRate = tvCountRate;
    this.tvFullScoreCount = tvFullScoreCount;
    this.tvScoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeScoreStatValueRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeScoreStatValueRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.item_knowledge_score_stat_value_right_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeScoreStatValueRightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_count_rate exists but tv_full_score_count does not, the break
    // happens there, id holds R.id.tv_full_score_count, and tv_score_rate is never searched.
    missingId: {
      id = R.id.tv_count_rate;
      TextView tvCountRate = rootView.findViewById(id);
      if (tvCountRate == null) {
        break missingId;
      }

      id = R.id.tv_full_score_count;
      TextView tvFullScoreCount = rootView.findViewById(id);
      if (tvFullScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      return new ItemKnowledgeScoreStatValueRightItemBinding((LinearLayout) rootView, tvCountRate,
          tvFullScoreCount, tvScoreRate);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
