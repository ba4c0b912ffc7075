/*
 * Wraps the tips dialog layout and adds a nested scroll container, presumably around the message,
 * to the body, OK button, close and tips images, and message text. Both inflate factories end in
 * bind. Bind takes the root as the body and finds the remaining five children by ID in a fixed
 * order. It returns a binding only when none of them is null and otherwise throws with the missing
 * ID's name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogTipsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as bodyLayout, so both point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView tipsImage;

  /**
   * A NestedScrollView found by the ID scroll_layout; the cast in bind fails if the layout
   * declares another type under that ID.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView messageText;

  private DialogTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull Button btnOk, @NonNull ImageView ivClose,
      @NonNull ImageView ivTips, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyLayout = body;
    this.okButton = btnOk;
    this.closeImage = ivClose;
    this.tipsImage = ivTips;
    this.scrollLayout = scrollLayout;
    this.messageText = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root; when attachToParent is true,
    // addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The root doubles as the body, so only the other children are checked for null.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = (ImageView) rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogTipsLayoutBinding((RelativeLayout) rootView, body, btnOk, ivClose, ivTips,
          scrollLayout, tvMessage);
    }
    // The message names the first child in lookup order that was missing, e.g. scroll_layout when
    // the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
