/*
 * Binds the activity_modify_homework_hand_out_time layout, exposing two row containers and three
 * labels. inflate creates the tree and delegates to bind; bind looks up each view by id and either
 * returns a binding with all five set or throws naming the first missing id. Fields are final, so
 * rebinding means calling bind again on a tree.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 修改布置时间
 */
public final class ActivityModifyHomeworkHandOutTimeBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 修改布置时间的截止日期
   */
  @NonNull
  public final LinearLayout deadlineLayout;

  /**
   * 修改布置时间的开始时间
   */
  @NonNull
  public final LinearLayout startTimeLayout;

  /**
   * 截止日期
   */
  @NonNull
  public final TextView deadlineLabel;

  /**
   * 修改布置时间保存
   */
  @NonNull
  public final TextView saveLabel;

  /**
   * 开始时间
   */
  @NonNull
  public final TextView startTimeLabel;

  /**
   * Private constructor fed only by bind; for example tvModifyHandOutTimeSave is stored as
   * saveLabel and llModifyHandoutDeadline as deadlineLayout.
   */
  private ActivityModifyHomeworkHandOutTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llModifyHandoutDeadline,
      @NonNull LinearLayout llModifyHandoutStartTime, @NonNull TextView tvModifyDeadline,
      @NonNull TextView tvModifyHandOutTimeSave, @NonNull TextView tvModifyStartTime) {
    this.rootView = rootView;
    this.deadlineLayout = llModifyHandoutDeadline;
    this.startTimeLayout = llModifyHandoutStartTime;
    this.deadlineLabel = tvModifyDeadline;
    this.saveLabel = tvModifyHandOutTimeSave;
    this.startTimeLabel = tvModifyStartTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyHomeworkHandOutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyHomeworkHandOutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; it is then added to
    // parent only on request, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_modify_homework_hand_out_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyHomeworkHandOutTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookup order is the deadline row, the start-time row, the deadline label, the save label,
    // then the start-time label; a miss at any step skips the rest.
    missingId: {
      id = R.id.ll_modify_handout_deadline;
      LinearLayout llModifyHandoutDeadline = rootView.findViewById(id);
      if (llModifyHandoutDeadline == null) {
        break missingId;
      }

      id = R.id.ll_modify_handout_start_time;
      LinearLayout llModifyHandoutStartTime = rootView.findViewById(id);
      if (llModifyHandoutStartTime == null) {
        break missingId;
      }

      id = R.id.tv_modify_deadline;
      TextView tvModifyDeadline = rootView.findViewById(id);
      if (tvModifyDeadline == null) {
        break missingId;
      }

      id = R.id.tv_modify_hand_out_time_save;
      TextView tvModifyHandOutTimeSave = rootView.findViewById(id);
      if (tvModifyHandOutTimeSave == null) {
        break missingId;
      }

      id = R.id.tv_modify_start_time;
      TextView tvModifyStartTime = rootView.findViewById(id);
      if (tvModifyStartTime == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root cast still throws if the root is not a
      // CoordinatorLayout.
      return new ActivityModifyHomeworkHandOutTimeBinding((CoordinatorLayout) rootView,
          llModifyHandoutDeadline, llModifyHandoutStartTime, tvModifyDeadline,
          tvModifyHandOutTimeSave, tvModifyStartTime);
    }
    // getResourceName yields the package:type/entry form, so the message points to the exact id in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
