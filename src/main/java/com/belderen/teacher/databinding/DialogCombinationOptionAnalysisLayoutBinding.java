/*
 * Gives typed access to the views of the dialog_combination_option_analysis_layout tree: a title
 * frame, close icon, loading view, list and title text. Both inflate overloads end in bind, which
 * finds each required child by id and either builds the holder or throws. Every field is final and
 * set once, so a holder stays tied to the tree it was bound to.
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

public final class DialogCombinationOptionAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final VaryviewLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogCombinationOptionAnalysisLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull VaryviewLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCombinationOptionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCombinationOptionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root, not the parent, which is what
    // bind needs. The attach is then done by hand. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_combination_option_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCombinationOptionAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(R.id.fl_title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      VaryviewLoadingBinding loadingBinding = VaryviewLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogCombinationOptionAnalysisLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, loadingBinding, recyclerView, titleText);
    }
    // Reached by any break, so id holds the first lookup that came back null. For example, if
    // fl_title exists but iv_close does not, the message names iv_close. getResourceName gives the
    // id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
