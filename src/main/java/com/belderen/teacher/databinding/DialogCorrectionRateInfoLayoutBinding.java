/*
 * Gives typed access to the views of the dialog_correction_rate_info_layout tree: a title bar and
 * close icon, a content container, a loading view, a list, and four text views for the judged
 * rate, rank, submit rate and title. The inflate overloads delegate to bind. bind checks the nine
 * ids in a fixed order and builds the holder only if all are present; otherwise it throws naming
 * the first absent one.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogCorrectionRateInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Wraps the loading child in its own binding so the rest of this code reaches that view's parts
   * by field, not by id.
   */
  @NonNull
  public final VaryviewLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView judgedRateText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView submitRateText;

  @NonNull
  public final TextView titleText;

  private DialogCorrectionRateInfoLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull LinearLayout contentLayout, @NonNull VaryviewLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView judgedRateText,
      @NonNull TextView rankText, @NonNull TextView submitRateText, @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.judgedRateText = judgedRateText;
    this.rankText = rankText;
    this.submitRateText = submitRateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCorrectionRateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrectionRateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns this layout's root and not the parent. Attaching
    // is done separately just below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_correction_rate_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorrectionRateInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_title;
      // findViewById searches rootView and its descendants, so each id must be unique within this
      // tree for the right view to come back.
      FrameLayout titleLayout = rootView.findViewById(R.id.fl_title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_container);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested binding always gets a real view.
      VaryviewLoadingBinding loadingBinding = VaryviewLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_judged_rate;
      TextView judgedRateText = rootView.findViewById(R.id.tv_judged_rate);
      if (judgedRateText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = rootView.findViewById(R.id.tv_rank);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_submit_rate;
      TextView submitRateText = rootView.findViewById(R.id.tv_submit_rate);
      if (submitRateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogCorrectionRateInfoLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, contentLayout, loadingBinding, recyclerView, judgedRateText, rankText,
          submitRateText, titleText);
    }
    // Only the first absent id is reported. If both tv_rank and tv_title were absent, the message
    // would name tv_rank, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
