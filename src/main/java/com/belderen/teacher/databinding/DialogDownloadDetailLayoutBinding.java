/*
 * Gives typed access to the dialog_download_detail_layout tree: a title frame and close icon, a
 * content container, a loading view, a list and a title text. The inflate overloads delegate to
 * bind, which resolves the six required children by id in a fixed order. bind then builds the
 * holder through the private constructor, or throws naming the first id it could not find.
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

public final class DialogDownloadDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a binding for the included loading view rather than the view itself, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final VaryviewLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogDownloadDetailLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull LinearLayout contentLayout, @NonNull VaryviewLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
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
  public static DialogDownloadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root; with true the parent would come back
    // instead. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadDetailLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_container;
      // ll_container is required here just like the other ids, so a tree without it fails in bind.
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_container);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives an existing view.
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

      // All six lookups passed. The cast needs rootView to be a RelativeLayout.
      return new DialogDownloadDetailLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, contentLayout, loadingBinding, recyclerView, titleText);
    }
    // id holds the lookup that broke out. For example, if recycler_view is absent, the message
    // names recycler_view even if tv_title is also absent, because recycler_view is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
