/*
 * Binds the item_score_rank_header_row layout, which has a LinearLayout root and TextViews found
 * by tv_group_name and tv_student_name. It uses the same ids and field names as the left-top
 * header binding but a different layout resource. inflate hands its root to bind, which either
 * builds the instance or throws.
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

public final class ItemScoreRankHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView studentName;

  private ItemScoreRankHeaderRowBinding(@NonNull LinearLayout rootView,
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
  public static ItemScoreRankHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only shapes the layout params. addView then attaches when
    // requested, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_score_rank_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankHeaderRowBinding bind(@NonNull View rootView) {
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

      return new ItemScoreRankHeaderRowBinding((LinearLayout) rootView, groupName, studentName);
    }
    // For example, if tv_student_name is absent, id still holds its value from the second lookup
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
