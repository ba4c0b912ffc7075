/*
 * Binds the dialog_homework_question_analysis_layout tree, which has a LinearLayout root, to typed
 * fields. These are a close image, a content container, a loading panel with its message and
 * CircularProgressBar, a NestedScrollView and a title. inflate creates the root from the resource
 * and forwards it, and bind resolves the seven children by ID, failing on the first one that is
 * absent. getRoot returns the root typed as LinearLayout, matching the cast made when the object
 * is built.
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

public final class DialogHomeworkQuestionAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeworkQuestionAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer, @NonNull LinearLayout llLoading,
      @NonNull TextView loadingMsg, @NonNull CircularProgressBar loadingProgress,
      @NonNull NestedScrollView nestScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.llLoading = llLoading;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.nestScrollView = nestScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkQuestionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkQuestionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so false is passed and attachToParent
    // is honoured afterwards. With attachToParent true and a parent given, the root becomes its
    // last child.
    View root = inflater.inflate(R.layout.dialog_homework_question_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkQuestionAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so at any break it identifies the view just searched for.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = (TextView) rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // A view with this ID of another type fails here with ClassCastException rather than
      // reaching the missing-ID report.
      CircularProgressBar loadingProgress = (CircularProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHomeworkQuestionAnalysisLayoutBinding((LinearLayout) rootView, ivClose,
          llContainer, llLoading, loadingMsg, loadingProgress, nestScrollView, tvTitle);
    }
    // E.g. if ll_loading is missing, iv_close and ll_container were found first and the message
    // names ll_loading's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
