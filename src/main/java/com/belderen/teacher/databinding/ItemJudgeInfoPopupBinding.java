/*
 * Binds the item_judge_info_popup layout and keeps its icon, index text, score text and teacher
 * name text. Both inflate paths end in bind. bind checks the four IDs one by one and throws with
 * the name of the first one missing, so the constructor only runs when all are present.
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

public final class ItemJudgeInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView teacherName;

  private ItemJudgeInfoPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView index, @NonNull TextView score, @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.icon = icon;
    this.index = index;
    this.score = score;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudgeInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgeInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_judge_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgeInfoPopupBinding bind(@NonNull View rootView) {
    // id holds the view ID reported when a required view is missing.
    int id;
    // id is updated before every lookup, so when the block exits early it still names the failed
    // view. For example, if iv_icon is found but tv_index is not, the message names tv_index and
    // tv_score is never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // This is the final required view. Passing this check means all four children were found.
      id = R.id.tv_teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemJudgeInfoPopupBinding((LinearLayout) rootView, icon, index, score,
          teacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
