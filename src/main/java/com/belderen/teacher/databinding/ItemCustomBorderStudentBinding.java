/*
 * Wraps the item_custom_border_student layout: a LinearLayout root with one EditText and three
 * TextViews. Either inflate overload inflates it and delegates to bind, which finds et_value,
 * tv_after, tv_before and tv_name in that order. The first id that finds nothing stops the search
 * and is reported by resource name in a NullPointerException; otherwise all four views go to the
 * private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomBorderStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final TextView afterView;

  @NonNull
  public final TextView beforeView;

  @NonNull
  public final TextView nameView;

  private ItemCustomBorderStudentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvAfter, @NonNull TextView tvBefore,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.valueEditText = etValue;
    this.afterView = tvAfter;
    this.beforeView = tvBefore;
    this.nameView = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomBorderStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBorderStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root because attachToRoot is false; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_custom_border_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBorderStudentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each break skips the remaining lookups and the return, so later ids are not checked once one
    // is missing.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = rootView.findViewById(id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCustomBorderStudentBinding((LinearLayout) rootView, etValue, tvAfter,
          tvBefore, tvName);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
