/*
 * Wraps the dialog_generate layout: a RelativeLayout root with cancel and OK buttons, close and
 * tips images, two plain views found by R.id.line and R.id.line2, and a message text. bind
 * resolves each child by ID in a fixed order and stops at the first that is missing, throwing with
 * that ID's resource name. The inflate overloads just create the root from the resource and
 * delegate to bind. The root is stored twice, as rootView for getRoot and as bodyLayout.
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

public final class DialogGenerateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View lineView;

  @NonNull
  public final View secondLineView;

  @NonNull
  public final TextView tvMessage;

  private DialogGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips, @NonNull View lineView,
      @NonNull View secondLineView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.lineView = lineView;
    this.secondLineView = secondLineView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root itself; with attachToParent true,
    // addView then puts it at the end of the parent's children.
    View root = inflater.inflate(R.layout.dialog_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateBinding bind(@NonNull View rootView) {
    // The body layout is the root view itself.
    RelativeLayout bodyLayout = (RelativeLayout) rootView;

    // Holds the ID being looked up; the labeled block exits through break on a null result so the
    // code after it can report exactly which ID failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.line;
      // No cast is applied to lineView and secondLineView, so any view type with these IDs is
      // accepted; only absence is an error.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLineView = rootView.findViewById(id);
      if (secondLineView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogGenerateBinding((RelativeLayout) rootView, bodyLayout, btnCancel, btnOk,
          ivClose, ivTips, lineView, secondLineView, tvMessage);
    }
    // Only reached via break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
