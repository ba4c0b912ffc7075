/*
 * Holds typed references to the views of the item_create_online_homework layout: a LinearLayout
 * root, six LinearLayout rows and six TextViews. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the resulting root to bind, or they call bind
 * directly on a root they already have. bind looks up the twelve child ids in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that id's
 * resource. A constructed binding therefore never holds a null view.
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

public final class ItemCreateOnlineHomeworkLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final LinearLayout dueTimeLayout;

  @NonNull
  public final LinearLayout groupTypeLayout;

  @NonNull
  public final LinearLayout homeworkNameLayout;

  @NonNull
  public final LinearLayout syncTypeLayout;

  @NonNull
  public final LinearLayout viewAnalysisLayout;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView dueTimeView;

  @NonNull
  public final TextView groupTypeView;

  @NonNull
  public final TextView homeworkNameView;

  @NonNull
  public final TextView syncTypeView;

  @NonNull
  public final TextView viewAnalysisView;

  private ItemCreateOnlineHomeworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llDueTime,
      @NonNull LinearLayout llGroupType, @NonNull LinearLayout llHomeworkName,
      @NonNull LinearLayout llSyncType, @NonNull LinearLayout llViewAnalysis,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDueTime, @NonNull TextView tvGroupType,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvSyncType,
      @NonNull TextView tvViewAnalysis) {
    this.root = rootView;
    this.createTimeLayout = llCreateTime;
    this.dueTimeLayout = llDueTime;
    this.groupTypeLayout = llGroupType;
    this.homeworkNameLayout = llHomeworkName;
    this.syncTypeLayout = llSyncType;
    this.viewAnalysisLayout = llViewAnalysis;
    this.createTimeView = tvCreateTime;
    this.dueTimeView = tvDueTime;
    this.groupTypeView = tvGroupType;
    this.homeworkNameView = tvHomeworkName;
    this.syncTypeView = tvSyncType;
    this.viewAnalysisView = tvViewAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * params; use the three-argument overload when the container is known.
   */
  @NonNull
  public static ItemCreateOnlineHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemCreateOnlineHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false for
    // attachToRoot makes inflate return the layout's own root instead of parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_create_online_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOnlineHomeworkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the reporting code below it; control
    // reaches the return inside only when all twelve views are found.
    missingId: {
      id = R.id.ll_create_time;
      LinearLayout llCreateTime = rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_due_time;
      LinearLayout llDueTime = rootView.findViewById(id);
      if (llDueTime == null) {
        break missingId;
      }

      id = R.id.ll_group_type;
      LinearLayout llGroupType = rootView.findViewById(id);
      if (llGroupType == null) {
        break missingId;
      }

      id = R.id.ll_homework_name;
      LinearLayout llHomeworkName = rootView.findViewById(id);
      if (llHomeworkName == null) {
        break missingId;
      }

      id = R.id.ll_sync_type;
      LinearLayout llSyncType = rootView.findViewById(id);
      if (llSyncType == null) {
        break missingId;
      }

      id = R.id.ll_view_analysis;
      LinearLayout llViewAnalysis = rootView.findViewById(id);
      if (llViewAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = rootView.findViewById(id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = rootView.findViewById(id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_sync_type;
      TextView tvSyncType = rootView.findViewById(id);
      if (tvSyncType == null) {
        break missingId;
      }

      id = R.id.tv_view_analysis;
      TextView tvViewAnalysis = rootView.findViewById(id);
      if (tvViewAnalysis == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new ItemCreateOnlineHomeworkLayoutBinding((LinearLayout) rootView, llCreateTime,
          llDueTime, llGroupType, llHomeworkName, llSyncType, llViewAnalysis, tvCreateTime,
          tvDueTime, tvGroupType, tvHomeworkName, tvSyncType, tvViewAnalysis);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
