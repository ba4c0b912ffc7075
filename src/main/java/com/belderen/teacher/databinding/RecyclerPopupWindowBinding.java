/*
 * Binds the recycler_popup_window layout: a LinearLayout root and the RecyclerView found under the
 * id rv_popup_content, exposed as recyclerView. inflate creates the views, and bind resolves and
 * checks them before the binding is built.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class RecyclerPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the view with id rv_popup_content; the field and constructor names differ from that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPopupContent) {
    this.root = rootView;
    this.recyclerView = rvPopupContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.recycler_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_popup_content;
      RecyclerView rvPopupContent = rootView.findViewById(id);
      if (rvPopupContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new RecyclerPopupWindowBinding((LinearLayout) rootView, rvPopupContent);
    }
    // Reached only when rv_popup_content is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
