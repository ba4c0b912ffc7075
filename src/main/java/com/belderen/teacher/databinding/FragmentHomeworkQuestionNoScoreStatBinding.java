/*
 * Binds the fragment_homework_question_no_score_stat layout, whose LinearLayout root also serves
 * as container, to a RecyclerView and two TextViews found by id. The inflate methods end in bind.
 * bind builds an instance only when all three lookups succeed, and otherwise reports the first
 * missing id in a NullPointerException.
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

public final class FragmentHomeworkQuestionNoScoreStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Always the same object as root, since bind casts rootView into both rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final TextView groupName;

  private FragmentHomeworkQuestionNoScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGradeName, @NonNull TextView tvGroupName) {
    this.root = rootView;
    this.container = llContainer;
    this.recyclerView = recyclerView;
    this.gradeName = tvGradeName;
    this.groupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeworkQuestionNoScoreStatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkQuestionNoScoreStatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework_question_no_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkQuestionNoScoreStatBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, its id is reported below the block.
    int id;
    missingId: {
      // Taken from rootView itself with no lookup, so no id is set yet; a root that is not a
      // LinearLayout throws ClassCastException here, before any missing-view check.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // rootView is cast a second time for root; both casts yield the same object held in
      // container.
      return new FragmentHomeworkQuestionNoScoreStatBinding((LinearLayout) rootView, llContainer,
          recyclerView, tvGradeName, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
