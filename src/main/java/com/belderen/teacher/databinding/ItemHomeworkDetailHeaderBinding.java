/*
 * Binds item_homework_detail_header, whose root is a RelativeLayout rather than the LinearLayout
 * used by the other bindings in this package. It exposes a submission progress label and a label
 * for students who have not submitted. Both are resolved in bind before the binding is
 * constructed.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemHomeworkDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView submitProgress;

  @NonNull
  public final TextView unSubmitStudent;

  private ItemHomeworkDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView submitProgress, @NonNull TextView unSubmitStudent) {
    this.rootView = rootView;
    this.submitProgress = submitProgress;
    this.unSubmitStudent = unSubmitStudent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers can use RelativeLayout members without casting.
    return rootView;
  }

  @NonNull
  public static ItemHomeworkDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the one-argument inflate, leaves the root without parent-derived
    // layout parameters until something adds it to a container.
    View root = inflater.inflate(R.layout.item_homework_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkDetailHeaderBinding bind(@NonNull View rootView) {
    TextView submitProgress = (TextView) rootView.findViewById(R.id.tv_submit_progress);
    if (submitProgress == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_submit_progress)));
    }
    // tv_un_submit_student is only looked up once tv_submit_progress has been found. Either one
    // missing aborts bind with NullPointerException.
    TextView unSubmitStudent = (TextView) rootView.findViewById(R.id.tv_un_submit_student);
    if (unSubmitStudent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_un_submit_student)));
    }

    return new ItemHomeworkDetailHeaderBinding((RelativeLayout) rootView, submitProgress,
        unSubmitStudent);
  }
}
