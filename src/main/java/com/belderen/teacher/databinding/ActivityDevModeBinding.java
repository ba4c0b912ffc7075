/*
 * Inflates or wraps a layout rooted at a CoordinatorLayout that holds an included toolbar block,
 * three SwitchCompat toggles and a TextView. bind finds the appbar_layout view, wraps it in a
 * nested ToolbarLayoutBinding through that class's own bind, and then resolves the switches and
 * the text view in order. Any missing ID stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityDevModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the nested ToolbarLayoutBinding rather than as a View, so callers go through that
   * binding for the included layout.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * 禁止文件写入
   */
  @NonNull
  public final SwitchCompat disableWriteFile;

  @NonNull
  public final SwitchCompat displayExerciseId;

  @NonNull
  public final SwitchCompat displayId;

  /**
   * Bound from R.id.tv_change_env; the three switches likewise come from sc_-prefixed IDs.
   */
  @NonNull
  public final TextView changeEnv;

  private ActivityDevModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull SwitchCompat disableWriteFile,
      @NonNull SwitchCompat displayExerciseId, @NonNull SwitchCompat displayId,
      @NonNull TextView changeEnv) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.disableWriteFile = disableWriteFile;
    this.displayExerciseId = displayExerciseId;
    this.displayId = displayId;
    this.changeEnv = changeEnv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Fetched as a plain View and null-checked here, so a missing include is reported under
      // appbar_layout before the nested bind runs.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the switches are looked up, so any failure inside it surfaces
      // before those IDs are checked.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.sc_disable_write_file;
      SwitchCompat disableWriteFile = rootView.findViewById(id);
      if (disableWriteFile == null) {
        break missingId;
      }

      id = R.id.sc_display_exercise_id;
      SwitchCompat displayExerciseId = rootView.findViewById(id);
      if (displayExerciseId == null) {
        break missingId;
      }

      id = R.id.sc_display_id;
      SwitchCompat displayId = rootView.findViewById(id);
      if (displayId == null) {
        break missingId;
      }

      id = R.id.tv_change_env;
      TextView changeEnv = rootView.findViewById(id);
      if (changeEnv == null) {
        break missingId;
      }

      return new ActivityDevModeBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          disableWriteFile, displayExerciseId, displayId, changeEnv);
    }
    // id still holds the last ID tried, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
