/*
 * Wraps dialog_no_permission_tips_layout, a RelativeLayout dialog with a button, two images and
 * two text views, in a holder with typed references. The inflate overloads build the tree and hand
 * it to bind, which checks btn_know, iv_close, iv_tips, tv_message and tv_tips in that order. It
 * throws on the first one missing, so a returned holder always has every view. The body field is
 * the root itself rather than a looked-up child, so body and getRoot() refer to the same
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogNoPermissionTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, which bind obtains by casting rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button knowButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tips;

  private DialogNoPermissionTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull Button knowButton, @NonNull ImageView closeImage,
      @NonNull ImageView tipsImage, @NonNull TextView message, @NonNull TextView tips) {
    this.root = rootView;
    this.body = body;
    this.knowButton = knowButton;
    this.closeImage = closeImage;
    this.tipsImage = tipsImage;
    this.message = message;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNoPermissionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoPermissionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams at inflation; the view is added below only
    // when attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_no_permission_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoPermissionTipsLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root with no ID check, so it can never be reported as missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout body = (RelativeLayout) rootView;
      // If both btn_know and iv_close are missing, only btn_know is named, because the checks stop
      // at the first failure.
      Button knowButton = rootView.findViewById(R.id.btn_know);
      if (knowButton == null) {
        id = R.id.btn_know;
        break missingId;
      }
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        id = R.id.iv_close;
        break missingId;
      }
      ImageView tipsImage = rootView.findViewById(R.id.iv_tips);
      if (tipsImage == null) {
        id = R.id.iv_tips;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.tv_message);
      if (message == null) {
        id = R.id.tv_message;
        break missingId;
      }
      TextView tips = rootView.findViewById(R.id.tv_tips);
      if (tips == null) {
        id = R.id.tv_tips;
        break missingId;
      }

      // The root is passed twice, once as root and once as body, so the two fields are the same
      // view.
      return new DialogNoPermissionTipsLayoutBinding((RelativeLayout) rootView, body, knowButton,
          closeImage, tipsImage, message, tips);
    }
    // For example, a layout missing only tv_tips passes the first four checks, sets id to
    // R.id.tv_tips, and the message ends with that ID's resource name, of the form
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
