/*
 * Binds the item_question_answer_card resource, a FrameLayout root that doubles as the container
 * field. It holds a SubsamplingScaleImageView, from the subsampling-scale-image-view library, and
 * a ProgressBar. bind casts the root, then requires photo_view before progress_view, and throws on
 * the first id not found. Both inflate overloads end in bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;

public final class ItemQuestionAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root; the field is a cast, not a found child.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Filled from id photo_view; the field keeps the view's own class, so callers can use the
   * library's image methods directly.
   */
  @NonNull
  public final SubsamplingScaleImageView photoView;

  @NonNull
  public final ProgressBar progressView;

  private ItemQuestionAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull SubsamplingScaleImageView photoView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.container = flContainer;
    this.photoView = photoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent supplies layout params, and a true attachToParent needs
    // it non-null for the addView call.
    View root = inflater.inflate(R.layout.item_question_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast comes first, so a non-FrameLayout root throws ClassCastException before
      // photo_view is searched.
      FrameLayout container = (FrameLayout) rootView;

      // If photo_view is missing, id stays at R.id.photo_view and progress_view is never looked
      // up.
      id = R.id.photo_view;
      SubsamplingScaleImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new ItemQuestionAnswerCardBinding((FrameLayout) rootView, container, photoView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
