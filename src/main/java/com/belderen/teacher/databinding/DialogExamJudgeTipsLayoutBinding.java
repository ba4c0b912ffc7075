/*
 * Inflates the dialog_exam_judge_tips_layout resource, or wraps a view already inflated from it,
 * and exposes its OK button, close and tips images and message text as typed fields. Both inflate
 * overloads end in bind, the one place views are resolved, so a returned object never holds a null
 * view. The root RelativeLayout doubles as bodyLayout, so those two fields are the same view.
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

public final class DialogExamJudgeTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvMessage;

  private DialogExamJudgeTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull Button btnOk, @NonNull ImageView ivClose,
      @NonNull ImageView ivTips, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamJudgeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamJudgeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because inflate would otherwise return the parent rather than the new root.
    // The parent still supplies layout params, and attaching is done by hand below so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_exam_judge_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamJudgeTipsLayoutBinding bind(@NonNull View rootView) {
    // The body layout is the root view itself.
    RelativeLayout bodyLayout = (RelativeLayout) rootView;

    // Set just before each lookup, so after a break it names the view that was not found; e.g. if
    // btn_ok is found but iv_close is not, id is R.id.iv_close.
    int id;
    missingId: {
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

      return new DialogExamJudgeTipsLayoutBinding((RelativeLayout) rootView, bodyLayout, btnOk,
          ivClose, ivTips, tvMessage);
    }
    // Reached only by a break; the ID's resource name makes the failing view identifiable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
