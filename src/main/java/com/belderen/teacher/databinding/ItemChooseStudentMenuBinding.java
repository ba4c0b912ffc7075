/*
 * Wraps the item_choose_student_menu layout in a typed holder that exposes its LinearLayout root
 * and the tv_name text view. Both inflate overloads end in bind, which looks up tv_name once, so
 * callers reuse the stored reference instead of searching the view tree again.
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

public final class ItemChooseStudentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private ItemChooseStudentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseStudentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseStudentMenuBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the
    // adding is left to the next step. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_student_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseStudentMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the exception with
    // the missing ID recorded.
    missingId: {
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      return new ItemChooseStudentMenuBinding((LinearLayout) rootView, tvName);
    }
    // getResourceName turns the numeric ID into the package:id/tv_name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
