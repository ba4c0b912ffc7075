/*
 * Wraps the item_knowledge_score_stat_value_right resource in a holder for its LinearLayout root,
 * a LinearLayout child called container and a TextView tvQuestionRelate. container is found by its
 * id, unlike the bindings whose container field is the root itself. Inflating creates the tree and
 * binds it in one step. bind throws with the first required id it cannot find.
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

public final class ItemKnowledgeScoreStatValueRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved through R.id.container rather than taken from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvQuestionRelate;

  private ItemKnowledgeScoreStatValueRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvQuestionRelate) {
    this.rootView = rootView;
    this.container = container;
    this.tvQuestionRelate = tvQuestionRelate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeScoreStatValueRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the item root, which bind needs. A true attachToParent
   * adds it to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemKnowledgeScoreStatValueRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_score_stat_value_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeScoreStatValueRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is looked up before tv_question_relate. If both are absent, the exception names
      // container.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_question_relate;
      TextView tvQuestionRelate = rootView.findViewById(id);
      if (tvQuestionRelate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemKnowledgeScoreStatValueRightBinding((LinearLayout) rootView, container,
          tvQuestionRelate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
