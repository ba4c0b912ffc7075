/*
 * Wraps the inflated item_batch_compare_exam_layout view tree and exposes its LinearLayout root
 * and two TextViews, examName and groupName. The inflate overloads delegate to bind. bind finds
 * both children by ID and constructs the instance, or throws a NullPointerException that carries
 * the resource name of the first missing ID.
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

/**
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemBatchCompareExamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView groupName;

  private ItemBatchCompareExamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExamName, @NonNull TextView tvGroupName) {
    this.root = rootView;
    this.examName = tvExamName;
    this.groupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBatchCompareExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchCompareExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, and the addView call below
    // does the attaching. As a result, bind receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_batch_compare_exam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchCompareExamLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_exam_name;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      return new ItemBatchCompareExamLayoutBinding((LinearLayout) rootView, examName, groupName);
    }
    // getResourceName turns the int ID into its package-qualified name, so a missing tv_group_name
    // appears by name in the message instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
