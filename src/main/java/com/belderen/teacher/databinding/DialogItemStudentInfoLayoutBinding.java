/*
 * Wraps dialog_item_student_info_layout, a LinearLayout holding a single TextView, in a holder
 * with typed references. inflate creates the view tree and passes it to bind, which resolves
 * tv_name and builds the holder, or throws naming the missing ID.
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

public final class DialogItemStudentInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView name;

  private DialogItemStudentInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name) {
    this.root = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogItemStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so the same bind call runs
    // whether or not the view is attached; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_item_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Leaving this block by break skips the return and reaches the throw below.
    missingId: {
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogItemStudentInfoLayoutBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
