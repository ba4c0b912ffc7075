/*
 * Wraps the item_knowledge_score_stat_table_scrollable_title resource in a holder that exposes
 * only its LinearLayout root. No child views are bound, so bind needs only a root to cast.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemKnowledgeScoreStatTableScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemKnowledgeScoreStatTableScrollableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the item root, not the parent, is
   * returned. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_score_stat_table_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeScoreStatTableScrollableTitleBinding bind(@NonNull View rootView) {
    // There are no child ids to check here. bind can fail only on a null root, reported with the
    // message rootView, or on a root that is not a LinearLayout, which throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKnowledgeScoreStatTableScrollableTitleBinding((LinearLayout) rootView);
  }
}
