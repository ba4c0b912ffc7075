/*
 * Binds the item_homework_submit_student_layout layout and keeps its avatar, edit icon, two status
 * texts, name and container. inflate always runs through bind. bind checks five child IDs in a
 * fixed order, stops at the first one missing, and uses the root as the container.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.LabelImageView;

public final class ItemHomeworkSubmitStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelImageView avatar;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView judgeStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scanStatus;

  private ItemHomeworkSubmitStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LabelImageView avatar, @NonNull ImageView edit, @NonNull LinearLayout container,
      @NonNull TextView judgeStatus, @NonNull TextView name, @NonNull TextView scanStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.edit = edit;
    this.container = container;
    this.judgeStatus = judgeStatus;
    this.name = name;
    this.scanStatus = scanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkSubmitStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkSubmitStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach step below is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_submit_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkSubmitStudentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view ID reported when a required view is missing.
    int id;
    // Each step sets id before its lookup, so the exception below names the first missing view.
    // For example, a layout with iv_avatar but without iv_edit produces a message naming iv_edit,
    // and the later IDs are never checked.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById is generic, so the view with iv_avatar must really be a LabelImageView.
      // Otherwise this assignment throws ClassCastException rather than the missing-view error.
      LabelImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The container is the root view itself, so it has no ID check. The same object is returned
      // by getRoot().
      LinearLayout llItemStdInfo = (LinearLayout) rootView;

      id = R.id.tv_judge_status;
      TextView judgeStatus = rootView.findViewById(id);
      if (judgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every required view is present and the binding can
      // be built.
      id = R.id.tv_scan_status;
      TextView scanStatus = rootView.findViewById(id);
      if (scanStatus == null) {
        break missingId;
      }

      return new ItemHomeworkSubmitStudentLayoutBinding((LinearLayout) rootView, avatar, edit,
          llItemStdInfo, judgeStatus, name, scanStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
