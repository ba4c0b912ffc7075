/*
 * Binds four views of the activity_select_student layout to public final fields: the
 * QuickIndexView, a RelativeLayout container, the student RecyclerView and a cancel TextView.
 * inflate builds the tree and passes its root to bind. bind looks the views up in a fixed order
 * and returns a binding only if every one is present. The root must be a CoordinatorLayout,
 * because bind casts it and getRoot returns that type.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public final class ActivitySelectStudentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final QuickIndexView qivLetter;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView tvCancelSelected;

  private ActivitySelectStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull QuickIndexView qivLetter, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvStudentList, @NonNull TextView tvCancelSelected) {
    this.rootView = rootView;
    this.qivLetter = qivLetter;
    this.rlContainer = rlContainer;
    this.rvStudentList = rvStudentList;
    this.tvCancelSelected = tvCancelSelected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_student, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but it is dereferenced when attachToParent is true. Passing a
      // null parent with true throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order. When several views are absent, only the first one,
      // starting here with qiv_letter, is named in the exception.
      id = R.id.qiv_letter;
      QuickIndexView qivLetter = rootView.findViewById(id);
      if (qivLetter == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = rootView.findViewById(id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_selected;
      TextView tvCancelSelected = rootView.findViewById(id);
      if (tvCancelSelected == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The cast can still throw
      // ClassCastException if the top element is another type.
      return new ActivitySelectStudentBinding((CoordinatorLayout) rootView, qivLetter, rlContainer,
          rvStudentList, tvCancelSelected);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
