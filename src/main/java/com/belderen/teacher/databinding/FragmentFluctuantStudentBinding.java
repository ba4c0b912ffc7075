/*
 * Binds the fragment_fluctuant_student layout, whose root is a LinearLayout, to ten typed child
 * fields: four plain View lines, a container, a RecyclerView and four TextViews. The inflate
 * overloads inflate the layout and hand it to bind. bind resolves each id in a fixed order and
 * constructs the binding only when every view is found, otherwise throwing with the name of the
 * first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentFluctuantStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four line fields are declared as plain View, so bind accepts any view class under their
   * ids.
   */
  @NonNull
  public final View lineAdmission;

  @NonNull
  public final View lineClassName;

  @NonNull
  public final View lineSwingSubject;

  @NonNull
  public final View lineTeacher;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * bind only looks this view up and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdmission;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSwingSubject;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private; bind is the only caller, after confirming every argument is non-null.
   */
  private FragmentFluctuantStudentBinding(@NonNull LinearLayout rootView,
      @NonNull View lineAdmission, @NonNull View lineClassName, @NonNull View lineSwingSubject,
      @NonNull View lineTeacher, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdmission,
      @NonNull TextView tvClassName, @NonNull TextView tvSwingSubject,
      @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.lineAdmission = lineAdmission;
    this.lineClassName = lineClassName;
    this.lineSwingSubject = lineSwingSubject;
    this.lineTeacher = lineTeacher;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvAdmission = tvAdmission;
    this.tvClassName = tvClassName;
    this.tvSwingSubject = tvSwingSubject;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFluctuantStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller gets a detached root whose XML layout params were
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFluctuantStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done below by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fluctuant_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for the ten ids, and casts rootView itself to LinearLayout, so
   * another root class fails with ClassCastException.
   */
  @NonNull
  public static FragmentFluctuantStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // A failed lookup breaks to the throw below this block; when all ten succeed, the return
    // inside the block runs and the throw is skipped.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.line_admission;
      View lineAdmission = rootView.findViewById(id);
      if (lineAdmission == null) {
        break missingId;
      }

      id = R.id.line_class_name;
      View lineClassName = rootView.findViewById(id);
      if (lineClassName == null) {
        break missingId;
      }

      id = R.id.line_swing_subject;
      View lineSwingSubject = rootView.findViewById(id);
      if (lineSwingSubject == null) {
        break missingId;
      }

      id = R.id.line_teacher;
      View lineTeacher = rootView.findViewById(id);
      if (lineTeacher == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_admission;
      TextView tvAdmission = rootView.findViewById(id);
      if (tvAdmission == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_swing_subject;
      TextView tvSwingSubject = rootView.findViewById(id);
      if (tvSwingSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      return new FragmentFluctuantStudentBinding((LinearLayout) rootView, lineAdmission,
          lineClassName, lineSwingSubject, lineTeacher, llContainer, recyclerView, tvAdmission,
          tvClassName, tvSwingSubject, tvTeacher);
    }
    // Example: if the four line views are found but ll_container is not, id is R.id.ll_container
    // and the message ends with id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
