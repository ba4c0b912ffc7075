/*
 * Gives typed access to the view_scrollable_listitem_content_row resource: a LinearLayout holding
 * a FrameLayout and a RecyclerView. Both inflate overloads feed bind, which requires both children
 * and throws a NullPointerException naming the first missing ID. The binding then exposes the two
 * views as final public fields alongside the root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ViewScrollableListitemContentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstColumnItem;

  @NonNull
  public final RecyclerView recyclerLineList;

  private ViewScrollableListitemContentRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstColumnItem, @NonNull RecyclerView recyclerLineList) {
    this.rootView = rootView;
    this.firstColumnItem = firstColumnItem;
    this.recyclerLineList = recyclerLineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollableListitemContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root whose layout parameters come from no
    // container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollableListitemContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind always receives the row's own root; the
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_scrollable_listitem_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollableListitemContentRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the child that was not found. For example,
    // if first_column_item exists but recycler_line_list does not, the message names
    // recycler_line_list.
    missingId: {
      id = R.id.first_column_item;
      FrameLayout firstColumnItem = rootView.findViewById(id);
      if (firstColumnItem == null) {
        break missingId;
      }

      id = R.id.recycler_line_list;
      RecyclerView recyclerLineList = rootView.findViewById(id);
      if (recyclerLineList == null) {
        break missingId;
      }

      return new ViewScrollableListitemContentRowBinding((LinearLayout) rootView, firstColumnItem,
          recyclerLineList);
    }
    // getResourceName converts the failing integer ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
