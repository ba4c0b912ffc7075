/*
 * Binds the exam answer card layout, a FrameLayout root holding a SubsamplingScaleImageView, an
 * ImageView and a ProgressBar, to typed fields. inflate produces the view tree and passes it to
 * bind. bind resolves the three children, reuses the root as flContainer, and only then calls the
 * private constructor, so every field is set on a returned binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;

public final class FragmentExamAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final SubsamplingScaleImageView photoView;

  @NonNull
  public final ProgressBar progressView;

  private FragmentExamAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivMark,
      @NonNull SubsamplingScaleImageView photoView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivMark = ivMark;
    this.photoView = photoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when attachToParent is true; a true
   * flag with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAnswerCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view error, and id has no value yet. That is fine
      // because no break can happen before id is set.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(R.id.iv_mark);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.photo_view;
      SubsamplingScaleImageView photoView = rootView.findViewById(R.id.photo_view);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flContainer, so both refer to one view.
      return new FragmentExamAnswerCardBinding((FrameLayout) rootView, flContainer, ivMark,
          photoView, progressView);
    }
    // A missing photo_view, for example, yields a NullPointerException whose message ends in
    // id/photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
