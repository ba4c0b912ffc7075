/*
 * Binds the item_homework_layout layout, whose root is a RelativeLayout, to ten typed fields: two
 * ImageViews, two nested RelativeLayouts, five TextViews and a MsgView from the FlycoTabLayout
 * library. Both inflate methods end in bind. bind checks each required id in turn and builds the
 * binding only when all ten views are present. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;

public final class ItemHomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under R.id.iv_icon; label comes from R.id.iv_label.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView label;

  /**
   * Found under R.id.rl_homework_info, and iconContainer below under R.id.rl_icon, so these field
   * names do not match their ids.
   */
  @NonNull
  public final RelativeLayout homeworkInfo;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  /**
   * Found under R.id.tv_dateline; despite the tv_ prefix it is typed as MsgView, not TextView.
   */
  @NonNull
  public final MsgView dateline;

  @NonNull
  public final TextView homeworkName;

  @NonNull
  public final TextView judgeStatus;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, after every view has been found, which is why all fields can be marked
   * NonNull.
   */
  private ItemHomeworkLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView label, @NonNull RelativeLayout homeworkInfo,
      @NonNull RelativeLayout iconContainer, @NonNull TextView date1, @NonNull TextView date2,
      @NonNull MsgView dateline, @NonNull TextView homeworkName, @NonNull TextView judgeStatus,
      @NonNull TextView name) {
    this.root = rootView;
    this.icon = icon;
    this.label = label;
    this.homeworkInfo = homeworkInfo;
    this.iconContainer = iconContainer;
    this.date1 = date1;
    this.date2 = date2;
    this.dateline = dateline;
    this.homeworkName = homeworkName;
    this.judgeStatus = judgeStatus;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // set to the view that was absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rl_homework_info;
      RelativeLayout homeworkInfo = (RelativeLayout) rootView.findViewById(id);
      if (homeworkInfo == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout iconContainer = (RelativeLayout) rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView date1 = (TextView) rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView date2 = (TextView) rootView.findViewById(id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.tv_dateline;
      // This cast throws ClassCastException if the layout declares a different view type for
      // tv_dateline.
      MsgView dateline = (MsgView) rootView.findViewById(id);
      if (dateline == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView homeworkName = (TextView) rootView.findViewById(id);
      if (homeworkName == null) {
        break missingId;
      }

      id = R.id.tv_judge_status;
      TextView judgeStatus = (TextView) rootView.findViewById(id);
      if (judgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind is given a view
      // of another type.
      return new ItemHomeworkLayoutBinding((RelativeLayout) rootView, icon, label, homeworkInfo,
          iconContainer, date1, date2, dateline, homeworkName, judgeStatus, name);
    }
    // Resolves the id to its package:type/entry name so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
