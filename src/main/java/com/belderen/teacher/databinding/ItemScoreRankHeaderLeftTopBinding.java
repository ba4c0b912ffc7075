/*
 * Binds a layout with a LinearLayout root and two TextViews found by tv_group_name and
 * tv_student_name. inflate produces the root and passes it to bind. bind checks both ids in order
 * and returns a new instance only when both exist; otherwise it throws, naming the first one
 * missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemScoreRankHeaderLeftTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView studentName;

  private ItemScoreRankHeaderLeftTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRankHeaderLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankHeaderLeftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params at this point. Attaching happens
    // afterwards via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_rank_header_left_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankHeaderLeftTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The returned
      // binding keeps references to the root and both views found.
      return new ItemScoreRankHeaderLeftTopBinding((LinearLayout) rootView, groupName, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
