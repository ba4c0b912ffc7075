/*
 * Wraps dialog_item_option_menu_layout, a LinearLayout row with a CheckBox and a name TextView, in
 * a holder with typed references. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an inflated view to bind. Both paths check cb_icon and then tv_name, and stop at
 * the first one that is absent, so the constructor only ever receives both views.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogItemOptionMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  private DialogItemOptionMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogItemOptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemOptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its LayoutParams without attaching, then adds the view only
    // when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_item_option_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemOptionMenuLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if both views are missing only cb_icon is reported.
      CheckBox checkBox = rootView.findViewById(R.id.cb_icon);
      if (checkBox == null) {
        id = R.id.cb_icon;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new DialogItemOptionMenuLayoutBinding((LinearLayout) rootView, checkBox, name);
    }
    // For example, with cb_icon found and tv_name absent, id holds R.id.tv_name and the message
    // ends with that ID's full resource name, of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
