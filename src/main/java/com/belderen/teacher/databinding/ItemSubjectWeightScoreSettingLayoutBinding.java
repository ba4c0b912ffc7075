/*
 * Binds the item_subject_weight_score_setting_layout row: an EditText value and a subjectName
 * TextView inside a LinearLayout root. bind fills the fields once, and the container field is
 * simply the root, so the two always name the same view object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemSubjectWeightScoreSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the editable input of the row; reading or changing its text goes straight to the live
   * view.
   */
  @NonNull
  public final EditText value;

  /**
   * The same object as root, set from the cast rootView in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subjectName;

  private ItemSubjectWeightScoreSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText value, @NonNull LinearLayout container, @NonNull TextView subjectName) {
    this.root = rootView;
    this.value = value;
    this.container = container;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_weight_score_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container. The cast throws ClassCastException
      // if the root is not a LinearLayout, before tv_subject_name is ever searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // rootView is cast again here, giving root and container the same reference.
      return new ItemSubjectWeightScoreSettingLayoutBinding((LinearLayout) rootView, value,
          container, subjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
