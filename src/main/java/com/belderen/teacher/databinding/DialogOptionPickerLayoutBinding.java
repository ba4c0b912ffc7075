/*
 * Wraps dialog_option_picker_layout in a holder with typed references. The layout is a
 * LinearLayout with a RecyclerView list and two text views for cancel and sure. Both inflate
 * overloads end in bind, which resolves recycler_view, tv_cancel and tv_sure in that order and
 * throws on the first missing one. The holder only exposes the views; the caller still sets the
 * adapter and layout manager on the list and the click handlers on the two texts.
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

public final class DialogOptionPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  private DialogOptionPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView cancel, @NonNull TextView sure) {
    this.root = rootView;
    this.recycler = recycler;
    this.cancel = cancel;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOptionPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching happens separately; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_option_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionPickerLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both recycler_view and tv_sure reports
      // recycler_view.
      RecyclerView recycler = rootView.findViewById(R.id.recycler_view);
      if (recycler == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      TextView cancel = rootView.findViewById(R.id.tv_cancel);
      if (cancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView sure = rootView.findViewById(R.id.tv_sure);
      if (sure == null) {
        id = R.id.tv_sure;
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogOptionPickerLayoutBinding((LinearLayout) rootView, recycler, cancel, sure);
    }
    // Turns the stored numeric ID into a name of the form package:id/tv_cancel for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
