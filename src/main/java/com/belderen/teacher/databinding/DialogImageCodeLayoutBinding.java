/*
 * Binds the dialog_image_code_layout tree to typed fields: a body LinearLayout, an OK button, an
 * EditText with ID et_image_code, an ImageView with ID iv_image_code, a CircularProgressBar and a
 * text view with ID tv_get_image_code. The inflate methods create the RelativeLayout root from the
 * resource and pass it to bind. bind looks up all six children by ID and throws on the first
 * absent one. Here bodyLayout is a child found by R.id.body, separate from the root held for
 * getRoot.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class DialogImageCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final TextView tvGetImageCode;

  /**
   * bodyLayout and rootView arrive as different objects here, since one is a LinearLayout child
   * and the other the RelativeLayout root.
   */
  private DialogImageCodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull Button btnOk, @NonNull EditText etImageCode,
      @NonNull ImageView ivImageCode, @NonNull CircularProgressBar loadingProgress,
      @NonNull TextView tvGetImageCode) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.btnOk = btnOk;
    this.etImageCode = etImageCode;
    this.ivImageCode = ivImageCode;
    this.loadingProgress = loadingProgress;
    this.tvGetImageCode = tvGetImageCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself, so bind always gets the root; the next
    // check adds it to parent when requested.
    View root = inflater.inflate(R.layout.dialog_image_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is the first ID tried, so a tree missing it fails before any other child is looked
      // up.
      id = R.id.body;
      LinearLayout bodyLayout = (LinearLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = (EditText) rootView.findViewById(id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = (ImageView) rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // A view with this ID that is not a CircularProgressBar triggers ClassCastException, not the
      // missing-view error.
      CircularProgressBar loadingProgress = (CircularProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_get_image_code;
      TextView tvGetImageCode = (TextView) rootView.findViewById(id);
      if (tvGetImageCode == null) {
        break missingId;
      }

      return new DialogImageCodeLayoutBinding((RelativeLayout) rootView, bodyLayout, btnOk,
          etImageCode, ivImageCode, loadingProgress, tvGetImageCode);
    }
    // Only the first absent ID in lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
