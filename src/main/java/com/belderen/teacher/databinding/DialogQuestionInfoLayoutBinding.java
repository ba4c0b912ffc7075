/*
 * Wraps the views of dialog_question_info_layout: a title frame and title text, a close image, a
 * recycler view, and a nested loading view that gets its own VaryviewLoadingBinding. inflate
 * creates the tree and calls bind, which looks up five IDs in a fixed order. For the loading view,
 * bind hands the found view to VaryviewLoadingBinding.bind before continuing. The root is a
 * RelativeLayout, exposed only through getRoot().
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogQuestionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds a binding object rather than a view, so the views inside the loading layout are reached
   * through this object.
   */
  @NonNull
  public final VaryviewLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogQuestionInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull VaryviewLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned itself and joins parent only through
    // the addView call; that call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_question_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is fetched as a plain View so it can be null-checked here and reported
      // under R.id.loading. Only a view that was found is passed to the nested bind.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions, so anything the nested bind throws propagates
      // to the caller, and the remaining lookups are not run.
      VaryviewLoadingBinding loadingView = VaryviewLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      return new DialogQuestionInfoLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, loadingView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
