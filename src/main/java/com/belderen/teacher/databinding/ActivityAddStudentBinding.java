/*
 * Holds typed references to the views of the activity_add_student layout: a container frame, a
 * toolbar and two text views. bind looks each up by id and throws with the resource name of the
 * first missing one. Both inflate overloads end in bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityAddStudentBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CoordinatorLayout by bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flAddStudentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirmCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, once every view is present.
   */
  private ActivityAddStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flAddStudentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvConfirmCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAddStudentContainer = flAddStudentContainer;
    this.toolbar = toolbar;
    this.tvConfirmCount = tvConfirmCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the root is added to parent afterwards, so parent
    // must not be null when attaching.
    View root = inflater.inflate(R.layout.activity_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStudentBinding bind(@NonNull View rootView) {
    // Remembers the id being checked so the error can name it.
    int id;
    // Any missing view breaks out to the throw; the checks run in field order, so the first
    // missing one is named.
    missingId: {
      id = R.id.fl_add_student_container;
      FrameLayout flAddStudentContainer = (FrameLayout) rootView.findViewById(id);
      if (flAddStudentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_count;
      TextView tvConfirmCount = (TextView) rootView.findViewById(id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddStudentBinding((CoordinatorLayout) rootView, flAddStudentContainer,
          toolbar, tvConfirmCount, tvTitle);
    }
    // Names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
