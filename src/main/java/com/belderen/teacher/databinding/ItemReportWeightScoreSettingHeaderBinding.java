/*
 * Binds the header row of the report weight-score settings list from
 * item_report_weight_score_setting_header, whose root is a RelativeLayout. The row carries a check
 * box, a container and three text views for question type, score tips and weight score. Both
 * inflate overloads end in bind, which checks each child and only then builds the object, so every
 * field of a returned binding refers to a view inside this root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * getRoot returns the RelativeLayout type instead of plain View, so callers can use its
 * layout-specific methods without a cast.
 */
public final class ItemReportWeightScoreSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView scoreTips;

  @NonNull
  public final TextView weightScore;

  /**
   * The check box arrives as cbIcon and is stored as checkBox, and the three trailing TextViews
   * must stay in the order used by bind for the fields to match their IDs.
   */
  private ItemReportWeightScoreSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView tvQuestionType, @NonNull TextView tvScoreTips,
      @NonNull TextView tvWeightScore) {
    this.rootView = rootView;
    this.checkBox = cbIcon;
    this.container = llContainer;
    this.questionType = tvQuestionType;
    this.scoreTips = tvScoreTips;
    this.weightScore = tvWeightScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportWeightScoreSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportWeightScoreSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the value returned is the header's own RelativeLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_report_weight_score_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportWeightScoreSettingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up. Because the first failed check breaks out,
    // a header missing both cb_icon and tv_weight_score reports only cb_icon.
    missingId: {
      id = R.id.cb_icon;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.tv_score_tips;
      TextView scoreTips = rootView.findViewById(id);
      if (scoreTips == null) {
        break missingId;
      }

      id = R.id.tv_weight_score;
      TextView weightScore = rootView.findViewById(id);
      if (weightScore == null) {
        break missingId;
      }

      // IDs such as cb_icon, ll_container and tv_question_type also appear in the weight-score row
      // binding. findViewById only searches this root and its children, so the shared names do not
      // clash.
      return new ItemReportWeightScoreSettingHeaderBinding((RelativeLayout) rootView, checkBox,
          container, questionType, scoreTips, weightScore);
    }
    // The throw is the only exit besides the return, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
