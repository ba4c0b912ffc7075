/*
 * Binds the five views of the exam judgment submit setting layout to typed fields. The inflate
 * overloads inflate R.layout.activity_exam_judgment_submit_setting and pass the root to bind. bind
 * checks each id under the root in turn and returns a populated instance only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.bubbleseekbar.BubbleSeekBar;

public final class ActivityExamJudgmentSubmitSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final SwitchCompat switchAutoSubmit;

  @NonNull
  public final TextView tvLeftAction;

  @NonNull
  public final TextView tvRightAction;

  private ActivityExamJudgmentSubmitSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull BubbleSeekBar seekBar,
      @NonNull SwitchCompat switchAutoSubmit, @NonNull TextView tvLeftAction,
      @NonNull TextView tvRightAction) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.seekBar = seekBar;
    this.switchAutoSubmit = switchAutoSubmit;
    this.tvLeftAction = tvLeftAction;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamJudgmentSubmitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamJudgmentSubmitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_exam_judgment_submit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamJudgmentSubmitSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The typed assignment means a view under seek_bar that is not a BubbleSeekBar throws
      // ClassCastException here.
      BubbleSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switch_auto_submit;
      SwitchCompat switchAutoSubmit = rootView.findViewById(id);
      if (switchAutoSubmit == null) {
        break missingId;
      }

      id = R.id.tv_left_action;
      TextView tvLeftAction = rootView.findViewById(id);
      if (tvLeftAction == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      // All five lookups succeeded. The layout's root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityExamJudgmentSubmitSettingBinding((LinearLayout) rootView, llContainer,
          seekBar, switchAutoSubmit, tvLeftAction, tvRightAction);
    }
    // Converts the failing id to its package:type/entry name, for example one ending in
    // id/tv_right_action, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
