/*
 * Inflates or wraps a layout rooted at a LinearLayout and holds six child views as final fields: a
 * content frame, a tab container, a toolbar and three TextViews. Each inflate overload ends in
 * bind, which checks the children by ID in field order and throws on the first one that is absent,
 * so an instance always holds all six references.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityCustomSubjectStudentBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Bound from R.id.rl_tab_container and typed as LinearLayout; a view of another class under that
   * ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTabContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.tv_operation; the field name leaves out the ID's tv_ prefix, as tips and
   * toolbarTitle do.
   */
  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCustomSubjectStudentBorderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout rlTabContainer,
      @NonNull Toolbar toolbar, @NonNull TextView operation, @NonNull TextView tips,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.rlTabContainer = rlTabContainer;
    this.toolbar = toolbar;
    this.operation = operation;
    this.tips = tips;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSubjectStudentBorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSubjectStudentBorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_subject_student_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSubjectStudentBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing ID is reported
    // even if several are absent; id always holds the ID of the step that failed.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_tab_container;
      LinearLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityCustomSubjectStudentBorderBinding((LinearLayout) rootView, content,
          rlTabContainer, toolbar, operation, tips, toolbarTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
