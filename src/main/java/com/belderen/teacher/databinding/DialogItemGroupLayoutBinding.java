/*
 * Wraps the dialog_item_group_layout row, a RelativeLayout holding one TextView, in a holder with
 * typed references. Both inflate overloads end in bind, which looks up tv_name under the root and
 * either builds the holder or throws, so a returned instance always has every view it declares.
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

public final class DialogItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView name;

  private DialogItemGroupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
    this.root = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams that suit it, and attaching
    // happens separately below; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemGroupLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // A failed lookup stores its ID and breaks out of this labelled block to the throw below,
    // while success returns from inside it.
    missingId: {
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new DialogItemGroupLayoutBinding((RelativeLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
