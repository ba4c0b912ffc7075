/*
 * Binds a RelativeLayout-rooted header whose one child TextView is looked up by id. inflate
 * creates the view and optionally attaches it. bind then returns the binding, or throws naming the
 * id it could not find.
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

/**
 * ViewBinding for R.layout.header_student_list
 */
public final class HeaderStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStudentListHeader;

  private HeaderStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStudentListHeader) {
    this.rootView = rootView;
    this.tvStudentListHeader = tvStudentListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStudentListBinding bind(@NonNull View rootView) {

    int id;
    // Leaving this block with break skips the return and reaches the throw below. At that point id
    // still holds the id whose lookup came back null.
    missingId: {
      id = R.id.tv_student_list_header;
      TextView studentListHeader = rootView.findViewById(id);
      if (studentListHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      return new HeaderStudentListBinding((RelativeLayout) rootView, studentListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only added when attachToParent is true, so a null parent
    // works only with false.
    View root = inflater.inflate(R.layout.header_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
