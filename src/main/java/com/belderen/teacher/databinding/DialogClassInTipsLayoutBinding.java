/*
 * Binds the dialog_class_in_tips_layout resource to typed final fields. These are the root
 * RelativeLayout (also stored as body), two buttons, two images, two plain views and two text
 * views. The inflate overloads create the tree and pass its root to bind. bind casts the root
 * first, then looks up the remaining eight IDs in order, building the binding only if none is
 * missing.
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

public final class DialogClassInTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root it receives.
   * Changes made through body or getRoot therefore affect one view.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the cast root twice (as rootView and as body) along with views
   * it has already null-checked.
   */
  private DialogClassInTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips, @NonNull View line,
      @NonNull View line2, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.line = line;
    this.line2 = line2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout that the body field holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassInTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides the root's LayoutParams. false keeps the returned view the layout root
   * that bind casts, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogClassInTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_class_in_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning when the root is not a RelativeLayout or any of the eight child
   * views is missing.
   */
  @NonNull
  public static DialogClassInTipsLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      // The root view itself is the "body" layout.
      RelativeLayout body = (RelativeLayout) rootView;

      // body was cast before this first lookup, so a root of the wrong type throws
      // ClassCastException before any ID is checked. From here on, a null result breaks with id
      // set to the missing view, for example R.id.iv_tips.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as body, which
      // succeeds because the earlier cast already did.
      return new DialogClassInTipsLayoutBinding((RelativeLayout) rootView, body, btnCancel, btnOk,
          ivClose, ivTips, line, line2, tvMessage, tvTitle);
    }
    // Resolves the missing ID to its package:type/entry resource name for the exception text. Only
    // the first absent view in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
