/*
 * Binds the homework report export layout to eleven typed views under a LinearLayout root. The
 * views are an OK button, two check boxes, an email text field, three ImageViews, three
 * LinearLayouts and a RecyclerView. Both inflate overloads build the tree from
 * R.layout.activity_export_homework_report and end in bind. bind finds each view by id and throws
 * on the first one that is absent, so no binding exists with a view missing. Callers reach the
 * views through public final fields fixed at construction.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExportHomeworkReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * Holds the view with id R.id.checkbox. It is distinct from allClassCheckBox, which comes from
   * R.id.ck_all_class.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox allClassCheckBox;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final LinearLayout qqContainer;

  @NonNull
  public final LinearLayout wechatContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two CheckBoxes, the three ImageViews and the three LinearLayouts each share a type. bind
   * must therefore pass arguments in this exact order, because a swap would compile and bind the
   * wrong view.
   */
  private ActivityExportHomeworkReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull CheckBox checkbox, @NonNull CheckBox ckAllClass,
      @NonNull EditText etEmail, @NonNull ImageView ivEmail, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llEmail, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.checkBox = checkbox;
    this.allClassCheckBox = ckAllClass;
    this.emailEdit = etEmail;
    this.emailIcon = ivEmail;
    this.qqIcon = ivQq;
    this.wechatIcon = ivWechat;
    this.emailContainer = llEmail;
    this.qqContainer = llQq;
    this.wechatContainer = llWechat;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_export_homework_report, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportHomeworkReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup and is reported.
    int id;
    // Any break jumps past the return to the throw, with id holding the lookup that failed. For
    // example, if only ll_qq is absent, the first eight lookups succeed, id is R.id.ll_qq when the
    // block exits, and the message names it.
    missingId: {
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

      id = R.id.ck_all_class;
      CheckBox ckAllClass = rootView.findViewById(id);
      if (ckAllClass == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires a LinearLayout root.
      return new ActivityExportHomeworkReportBinding((LinearLayout) rootView, btnOk, checkbox,
          ckAllClass, etEmail, ivEmail, ivQq, ivWechat, llEmail, llQq, llWechat, recyclerView);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
