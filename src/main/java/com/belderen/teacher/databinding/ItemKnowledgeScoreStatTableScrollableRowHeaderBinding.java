/*
 * Wraps the item_knowledge_score_stat_table_scrollable_row_header resource in a holder for its
 * LinearLayout root and two TextViews, tvName and tvQuestionRelate. Creating the tree through
 * inflate or handing an existing one to bind produces the same result. bind resolves both children
 * by id and throws if either is absent.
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

public final class ItemKnowledgeScoreStatTableScrollableRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionRelate;

  private ItemKnowledgeScoreStatTableScrollableRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvQuestionRelate) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvQuestionRelate = tvQuestionRelate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that the item root is returned and can be bound. When
   * attachToParent is true, the root is added to parent explicitly, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_score_stat_table_scrollable_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableRowHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_name is searched first. If both views are missing, the message names tv_name rather
      // than tv_question_relate.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_relate;
      TextView tvQuestionRelate = rootView.findViewById(id);
      if (tvQuestionRelate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemKnowledgeScoreStatTableScrollableRowHeaderBinding((LinearLayout) rootView,
          tvName, tvQuestionRelate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
