/*
 * Holds typed references to R.layout.item_student_layout: a LinearLayout root and the TextViews
 * tvGroupName, tvHuikeNo and tvName. bind looks the three ids up in that order and builds the
 * holder when all are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first one missing.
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

public final class ItemStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHuikeNo;

  @NonNull
  public final TextView tvName;

  private ItemStudentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName,
      @NonNull TextView tvHuikeNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvHuikeNo = tvHuikeNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the view is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message if it is missing.
    int id;
    // findViewById searches the root and its descendants and returns a single view per id, so each
    // field gets one match even if an id repeats in the layout.
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_huike_no;
      TextView tvHuikeNo = rootView.findViewById(id);
      if (tvHuikeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemStudentLayoutBinding((LinearLayout) rootView, tvGroupName, tvHuikeNo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
