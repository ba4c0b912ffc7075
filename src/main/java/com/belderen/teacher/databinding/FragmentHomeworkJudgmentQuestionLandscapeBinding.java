/*
 * Binds the fragment_homework_judgment_question_landscape layout, a FrameLayout root with an image
 * label, a PinView, a progress bar and two text labels, to typed fields. inflate builds the layout
 * and hands its root to bind, which checks five ids in order and builds the binding only if all
 * are found. The first absent id is reported in a NullPointerException.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.pin.PinView;

public final class FragmentHomeworkJudgmentQuestionLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the root: bind assigns the root view here instead of looking it up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final PinView photoView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvNotDoLabel;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the root twice, once as rootView and once as flContainer, because bind passes the same
   * FrameLayout for both.
   */
  private FragmentHomeworkJudgmentQuestionLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivLabel, @NonNull PinView photoView,
      @NonNull ProgressBar progressView, @NonNull TextView tvNotDoLabel, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.container = flContainer;
    this.ivLabel = ivLabel;
    this.photoView = photoView;
    this.progressView = progressView;
    this.tvNotDoLabel = tvNotDoLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkJudgmentQuestionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkJudgmentQuestionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homework_judgment_question_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkJudgmentQuestionLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PinView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_not_do_label;
      TextView tvNotDoLabel = rootView.findViewById(id);
      if (tvNotDoLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentHomeworkJudgmentQuestionLandscapeBinding((FrameLayout) rootView, container,
          ivLabel, photoView, progressView, tvNotDoLabel, tvTips);
    }
    // id still holds the value set before the failing lookup, for example R.id.tv_tips when only
    // that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
