/*
 * Binds the menu_type_layout resource, a LinearLayout root holding a RecyclerView and a background
 * TextView, to typed fields. Both inflate overloads end in bind. bind resolves the two child IDs
 * and builds the binding, or throws naming the missing one.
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

public final class MenuTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBg;

  private MenuTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBg) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the layout root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.menu_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked first, so if both children are missing the exception names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      return new MenuTypeLayoutBinding((LinearLayout) rootView, recyclerView, tvBg);
    }
    // This is reached only by a break, and id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
