/*
 * Inflates or wraps a layout rooted at a LinearLayout with a single required EditText, exposed as
 * etDevCustomUrl. The inflate overloads delegate to bind, which either returns a binding holding
 * that field or throws NullPointerException naming the missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityDevDialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDevCustomUrl;

  private ActivityDevDialogEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDevCustomUrl) {
    this.rootView = rootView;
    this.etDevCustomUrl = etDevCustomUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevDialogEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, id can only hold R.id.et_dev_custom_url when the break is taken, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.et_dev_custom_url;
      EditText etDevCustomUrl = rootView.findViewById(id);
      if (etDevCustomUrl == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityDevDialogEditBinding((LinearLayout) rootView, etDevCustomUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
