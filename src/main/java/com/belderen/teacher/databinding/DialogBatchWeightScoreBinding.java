/*
 * Binds the views of the dialog_batch_weight_score resource to typed final fields: an OK button, a
 * checkbox, one text input, a title container, a close image, text views, a LinearLayout named
 * loading, a text view and a CircularProgressBar. Both inflate overloads pass the new root to
 * bind. bind checks the eleven IDs one after another and constructs the binding only when all are
 * found. An instance therefore never holds a null field, and its fields never change.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class DialogBatchWeightScoreBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView loadingMsg;

  /**
   * Typed as the app's own CircularProgressBar, so the layout must declare that exact class (or a
   * subclass) under loading_progress for the lookup assignment to work.
   */
  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final TextView tvResetDefault;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightScore;

  /**
   * Only bind calls this, after it has null-checked every view, so the constructor does no checks
   * of its own.
   */
  private DialogBatchWeightScoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox checkbox, @NonNull EditText etValue, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivClose, @NonNull LinearLayout loading, @NonNull TextView loadingMsg,
      @NonNull CircularProgressBar loadingProgress, @NonNull TextView tvResetDefault,
      @NonNull TextView tvTitle, @NonNull TextView tvWeightScore) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkbox = checkbox;
    this.etValue = etValue;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.loading = loading;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.tvResetDefault = tvResetDefault;
    this.tvTitle = tvTitle;
    this.tvWeightScore = tvWeightScore;
  }

  /**
   * Gives callers the root already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is detached and has no container LayoutParams until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogBatchWeightScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchWeightScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams. false makes inflate return this layout's root
    // rather than parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_batch_weight_score, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven views exist beneath rootView; otherwise it throws.
   */
  @NonNull
  public static DialogBatchWeightScoreBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and reaches the error
    // message.
    int id;
    // Any null lookup breaks here, skipping later lookups and the constructor. The first absent
    // view in this order is the only one reported.
    missingId: {
      // id is set before each lookup. If checkbox is absent while btn_ok exists, id is
      // R.id.checkbox at the throw.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_reset_default;
      TextView tvResetDefault = rootView.findViewById(id);
      if (tvResetDefault == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_score;
      TextView tvWeightScore = rootView.findViewById(id);
      if (tvWeightScore == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after every lookup passes. A root of another type
      // therefore raises ClassCastException instead of the missing-view error.
      return new DialogBatchWeightScoreBinding((LinearLayout) rootView, btnOk, checkbox, etValue,
          flTitle, ivClose, loading, loadingMsg, loadingProgress, tvResetDefault, tvTitle,
          tvWeightScore);
    }
    // getResourceName maps the ID to its package:type/entry name, so the message can point to the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
