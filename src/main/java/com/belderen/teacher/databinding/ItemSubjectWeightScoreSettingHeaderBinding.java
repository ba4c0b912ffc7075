/*
 * Binds the item_subject_weight_score_setting_header layout, a RelativeLayout root holding a
 * LinearLayout container and a weightScore TextView. The inflate overloads funnel into bind, which
 * checks both children and builds the instance, so every public field is non-null once an object
 * exists.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemSubjectWeightScoreSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by the id ll_container as a view inside the root. In
   * ItemSubjectWeightScoreSettingLayoutBinding, the field with the same name is the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView weightScore;

  private ItemSubjectWeightScoreSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView weightScore) {
    this.root = rootView;
    this.container = container;
    this.weightScore = weightScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView below throws NullPointerException, so
    // attaching requires a parent.
    View root = inflater.inflate(R.layout.item_subject_weight_score_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectWeightScoreSettingHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_weight_score;
      TextView weightScore = rootView.findViewById(id);
      if (weightScore == null) {
        break missingId;
      }

      return new ItemSubjectWeightScoreSettingHeaderBinding((RelativeLayout) rootView, container,
          weightScore);
    }
    // For example, a layout without tv_weight_score fails the second lookup, so id holds that id
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
