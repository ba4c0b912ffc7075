/*
 * Wraps the second tips dialog layout, exposing its body, OK button, close and tips images, and
 * message text as typed fields. The inflate factories create the layout and pass its root to bind.
 * Bind reuses the root as the body and looks up the other four children by ID. It returns a
 * binding only if all four are present and throws otherwise.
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

public final class DialogTipsLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored as bodyLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind passes the root view here, so bodyLayout and getRoot() refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView messageText;

  private DialogTipsLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull Button btnOk, @NonNull ImageView ivClose,
      @NonNull ImageView ivTips, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyLayout = body;
    this.okButton = btnOk;
    this.closeImage = ivClose;
    this.tipsImage = ivTips;
    this.messageText = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, goes to bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsLayout2Binding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The body is the root itself, so it needs no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here.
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

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogTipsLayout2Binding((RelativeLayout) rootView, body, btnOk, ivClose, ivTips,
          tvMessage);
    }
    // Reached only via break; id holds the first of btn_ok, iv_close, iv_tips and tv_message that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
