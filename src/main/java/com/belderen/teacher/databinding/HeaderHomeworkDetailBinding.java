/*
 * Binds layout header_homework_detail, whose LinearLayout root carries one ImageView, three nested
 * LinearLayouts and eight TextViews. inflate creates the tree and hands the root to bind, which
 * runs twelve ID lookups in a fixed order and reuses the root itself as llHomeworkHeader. bind
 * then passes all fourteen references to the private constructor. The first lookup that returns
 * null ends the walk with a NullPointerException naming that ID, and the constructor is never
 * reached.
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

public final class HeaderHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named ivHandOutObj but filled from the view with ID iv_hw_detail_hand_out_obj, via the
   * constructor parameter ivHwDetailHandOutObj.
   */
  @NonNull
  public final ImageView ivHandOutObj;

  /**
   * Same object as rootView; bind casts the root and stores it under both fields.
   */
  @NonNull
  public final LinearLayout llHomeworkHeader;

  @NonNull
  public final LinearLayout llHomeworkPreview;

  @NonNull
  public final LinearLayout llHwDetailDeadline;

  @NonNull
  public final LinearLayout llSubmitSchedule;

  @NonNull
  public final TextView tvExerciseCountOfHomework;

  @NonNull
  public final TextView tvHomeworkDetailEmpty;

  @NonNull
  public final TextView tvHomeworkDetailHeaderTitle;

  @NonNull
  public final TextView tvHwDetailDeadline;

  @NonNull
  public final TextView tvHwDetailHandOutObj;

  @NonNull
  public final TextView tvHwDetailOverDeadline;

  @NonNull
  public final TextView tvHwDetailSchedule;

  @NonNull
  public final TextView tvHwDetailTitle;

  /**
   * Parameter order must match the argument order in bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile and put views in the wrong fields.
   */
  private HeaderHomeworkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHwDetailHandOutObj, @NonNull LinearLayout llHomeworkHeader,
      @NonNull LinearLayout llHomeworkPreview, @NonNull LinearLayout llHwDetailDeadline,
      @NonNull LinearLayout llSubmitSchedule, @NonNull TextView tvExerciseCountOfHomework,
      @NonNull TextView tvHomeworkDetailEmpty, @NonNull TextView tvHomeworkDetailHeaderTitle,
      @NonNull TextView tvHwDetailDeadline, @NonNull TextView tvHwDetailHandOutObj,
      @NonNull TextView tvHwDetailOverDeadline, @NonNull TextView tvHwDetailSchedule,
      @NonNull TextView tvHwDetailTitle) {
    this.rootView = rootView;
    this.ivHandOutObj = ivHwDetailHandOutObj;
    this.llHomeworkHeader = llHomeworkHeader;
    this.llHomeworkPreview = llHomeworkPreview;
    this.llHwDetailDeadline = llHwDetailDeadline;
    this.llSubmitSchedule = llSubmitSchedule;
    this.tvExerciseCountOfHomework = tvExerciseCountOfHomework;
    this.tvHomeworkDetailEmpty = tvHomeworkDetailEmpty;
    this.tvHomeworkDetailHeaderTitle = tvHomeworkDetailHeaderTitle;
    this.tvHwDetailDeadline = tvHwDetailDeadline;
    this.tvHwDetailHandOutObj = tvHwDetailHandOutObj;
    this.tvHwDetailOverDeadline = tvHwDetailOverDeadline;
    this.tvHwDetailSchedule = tvHwDetailSchedule;
    this.tvHwDetailTitle = tvHwDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done explicitly afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeworkDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds exactly the ID that came back null.
    int id;
    missingId: {
      id = R.id.iv_hw_detail_hand_out_obj;
      ImageView ivHandOutObj = rootView.findViewById(id);
      if (ivHandOutObj == null) {
        break missingId;
      }

      // Not a lookup: the root is taken as the header container. The cast runs after the ImageView
      // check, so a wrong root type with the ImageView present fails here with ClassCastException.
      LinearLayout llHomeworkHeader = (LinearLayout) rootView;

      id = R.id.ll_homework_preview;
      LinearLayout llHomeworkPreview = rootView.findViewById(id);
      if (llHomeworkPreview == null) {
        break missingId;
      }

      id = R.id.ll_hw_detail_deadline;
      LinearLayout llHwDetailDeadline = rootView.findViewById(id);
      if (llHwDetailDeadline == null) {
        break missingId;
      }

      id = R.id.ll_submit_schedule;
      LinearLayout llSubmitSchedule = rootView.findViewById(id);
      if (llSubmitSchedule == null) {
        break missingId;
      }

      id = R.id.tv_exercise_count_of_homework;
      TextView tvExerciseCountOfHomework = rootView.findViewById(id);
      if (tvExerciseCountOfHomework == null) {
        break missingId;
      }

      id = R.id.tv_homework_detail_empty;
      TextView tvHomeworkDetailEmpty = rootView.findViewById(id);
      if (tvHomeworkDetailEmpty == null) {
        break missingId;
      }

      id = R.id.tv_homework_detail_header_title;
      TextView tvHomeworkDetailHeaderTitle = rootView.findViewById(id);
      if (tvHomeworkDetailHeaderTitle == null) {
        break missingId;
      }

      // This resource ID carries a capital D; renaming it in the layout means updating this
      // reference, while the binding field keeps its own name, tvHwDetailDeadline.
      id = R.id.tv_hw_Detail_deadline;
      TextView tvHwDetailDeadline = rootView.findViewById(id);
      if (tvHwDetailDeadline == null) {
        break missingId;
      }

      id = R.id.tv_hw_detail_hand_out_obj;
      TextView tvHwDetailHandOutObj = rootView.findViewById(id);
      if (tvHwDetailHandOutObj == null) {
        break missingId;
      }

      id = R.id.tv_hw_detail_over_deadline;
      TextView tvHwDetailOverDeadline = rootView.findViewById(id);
      if (tvHwDetailOverDeadline == null) {
        break missingId;
      }

      id = R.id.tv_hw_detail_schedule;
      TextView tvHwDetailSchedule = rootView.findViewById(id);
      if (tvHwDetailSchedule == null) {
        break missingId;
      }

      id = R.id.tv_hw_detail_title;
      TextView tvHwDetailTitle = rootView.findViewById(id);
      if (tvHwDetailTitle == null) {
        break missingId;
      }

      // All twelve lookups passed; the root is cast again here, which cannot fail once the earlier
      // cast for llHomeworkHeader succeeded.
      return new HeaderHomeworkDetailBinding((LinearLayout) rootView, ivHandOutObj,
          llHomeworkHeader, llHomeworkPreview, llHwDetailDeadline, llSubmitSchedule,
          tvExerciseCountOfHomework, tvHomeworkDetailEmpty, tvHomeworkDetailHeaderTitle,
          tvHwDetailDeadline, tvHwDetailHandOutObj, tvHwDetailOverDeadline, tvHwDetailSchedule,
          tvHwDetailTitle);
    }
    // Example: if only tv_hw_detail_schedule is missing, the ten lookups before it pass and id
    // holds R.id.tv_hw_detail_schedule. tv_hw_detail_title is never searched, and the message ends
    // with a resource name of the form package:id/tv_hw_detail_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
