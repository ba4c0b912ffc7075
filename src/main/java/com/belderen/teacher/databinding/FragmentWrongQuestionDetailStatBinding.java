/*
 * Binds the views of layout fragment_wrong_question_detail_stat: inflate builds the tree and hands
 * its root to bind. bind requires that root to be a NestedScrollView, looks up the RecyclerView
 * and ExpandRichTextView beneath it, and passes all three to the private constructor, which stores
 * them in public final fields. A missing child ends in a NullPointerException naming its ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.expandrichtext.ExpandRichTextView;

public final class FragmentWrongQuestionDetailStatBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExpandRichTextView tvExerciseContent;

  private FragmentWrongQuestionDetailStatBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView recyclerView,
      @NonNull ExpandRichTextView tvExerciseContent) {
    this.rootView = rootView;
    this.nestedScrollView = nestScrollView;
    this.recyclerView = recyclerView;
    this.tvExerciseContent = tvExerciseContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionDetailStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionDetailStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding it
    // to the parent; attaching happens below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wrong_question_detail_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionDetailStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-ID message.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      ExpandRichTextView tvExerciseContent = rootView.findViewById(id);
      if (tvExerciseContent == null) {
        break missingId;
      }

      return new FragmentWrongQuestionDetailStatBinding((NestedScrollView) rootView, nestedScrollView,
          recyclerView, tvExerciseContent);
    }
    // id still holds the lookup that returned null, so only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
