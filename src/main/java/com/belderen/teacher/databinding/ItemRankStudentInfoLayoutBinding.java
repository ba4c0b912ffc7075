/*
 * Binds the rank student-info layout, exposing group-name and name TextViews. inflate creates the
 * tree and bind checks it, returning a binding only when both children exist and otherwise
 * throwing with the first missing id.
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

public final class ItemRankStudentInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView name;

  private ItemRankStudentInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupName = tvGroupName;
    this.name = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached so that bind gets it rather than parent. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_rank_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The group name is checked before the name, so when both are absent the message names
      // tv_group_name.
      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRankStudentInfoLayoutBinding((LinearLayout) rootView, tvGroupName, tvName);
    }
    // id holds the failed lookup, for example tv_name if tv_group_name was found and tv_name was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
