/*
 * Binds the activity_message_verify layout to nine typed view fields under a CoordinatorLayout
 * root. Both inflate overloads lead into bind, which looks up each view by ID in a fixed order. It
 * either passes all nine to the private constructor, or stops at the first one not found and
 * throws with that ID's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityMessageVerifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Field names drop the et/iv/pb/rl/tv prefixes of the layout IDs; phoneNumber holds
   * et_phone_number, and the fields below follow the same pattern.
   */
  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText pictureContent;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ImageView pictureCodeImage;

  @NonNull
  public final ProgressBar pictureCodeLoading;

  @NonNull
  public final RelativeLayout pictureCodeLayout;

  /**
   * Both this field and nextStepButton are TextViews, held from tv_get_verify_code and
   * tv_next_step, so any click handling is set on a TextView.
   */
  @NonNull
  public final TextView getVerifyCodeButton;

  @NonNull
  public final TextView nextStepButton;

  @NonNull
  public final TextView pictureCodeFailed;

  private ActivityMessageVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull EditText etPictureContent,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivPictureCode,
      @NonNull ProgressBar pbPictureCodeLoading, @NonNull RelativeLayout rlPictureCode,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvNextStep,
      @NonNull TextView tvPictureCodeFailed) {
    this.root = rootView;
    this.phoneNumber = etPhoneNumber;
    this.pictureContent = etPictureContent;
    this.verifyCode = etVerifyCode;
    this.pictureCodeImage = ivPictureCode;
    this.pictureCodeLoading = pbPictureCodeLoading;
    this.pictureCodeLayout = rlPictureCode;
    this.getVerifyCodeButton = tvGetVerifyCode;
    this.nextStepButton = tvNextStep;
    this.pictureCodeFailed = tvPictureCodeFailed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMessageVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_message_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageVerifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.et_phone_number;
      // findViewById searches rootView and its descendants and casts to the assigned type, so a
      // view with this ID but of another class throws ClassCastException instead of reaching the
      // missing-ID path.
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_picture_content;
      EditText etPictureContent = rootView.findViewById(id);
      if (etPictureContent == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_picture_code;
      ImageView ivPictureCode = rootView.findViewById(id);
      if (ivPictureCode == null) {
        break missingId;
      }

      id = R.id.pb_picture_code_loading;
      ProgressBar pbPictureCodeLoading = rootView.findViewById(id);
      if (pbPictureCodeLoading == null) {
        break missingId;
      }

      id = R.id.rl_picture_code;
      RelativeLayout rlPictureCode = rootView.findViewById(id);
      if (rlPictureCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_picture_code_failed;
      TextView tvPictureCodeFailed = rootView.findViewById(id);
      if (tvPictureCodeFailed == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout root to be a
      // CoordinatorLayout.
      return new ActivityMessageVerifyBinding((CoordinatorLayout) rootView, etPhoneNumber,
          etPictureContent, etVerifyCode, ivPictureCode, pbPictureCodeLoading, rlPictureCode,
          tvGetVerifyCode, tvNextStep, tvPictureCodeFailed);
    }
    // id still holds the last ID tried, so if etPhoneNumber and etPictureContent were found but
    // et_verify_code was not, the message names et_verify_code in its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
