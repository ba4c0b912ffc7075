/*
 * Exposes the views of the dialog_question_analysis_layout resource. These are a loading area (a
 * layout, a message and a CircularProgressBar), a nested scroll view, a content container and a
 * close image. inflate builds the tree and delegates to bind, which resolves six child views by ID
 * before calling the private constructor. A returned binding therefore has every reference set.
 * The root LinearLayout has no named field and is reachable only through getRoot().
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class DialogQuestionAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their IDs: closeButton is R.id.iv_close, container is
   * R.id.ll_container, loadingLayout is R.id.ll_loading, loadingMessage is R.id.loading_msg,
   * loadingProgressBar is R.id.loading_progress and scrollView is R.id.nest_scroll_view.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final CircularProgressBar loadingProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  private DialogQuestionAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout container,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingMessage,
      @NonNull CircularProgressBar loadingProgressBar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.loadingLayout = loadingLayout;
    this.loadingMessage = loadingMessage;
    this.loadingProgressBar = loadingProgressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root rather than parent; attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_question_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // No view here is taken from the root without a lookup. The root is cast only at the return,
    // so a root that is not a LinearLayout passes all six lookups and then fails with
    // ClassCastException.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMessage = rootView.findViewById(id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // findViewById's result is cast on assignment, so a view with R.id.loading_progress that is
      // not a CircularProgressBar throws ClassCastException here rather than the missing-view
      // error.
      CircularProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new DialogQuestionAnalysisLayoutBinding((LinearLayout) rootView, closeButton,
          container, loadingLayout, loadingMessage, loadingProgressBar, scrollView);
    }
    // This line is reached only through a break, and id is the last ID tried. For example, id is
    // R.id.ll_loading if the close image and container were found but the loading layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
