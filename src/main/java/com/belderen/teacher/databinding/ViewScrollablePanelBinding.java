/*
 * Gives typed access to the view_scrollable_panel resource: a LinearLayout holding a FrameLayout
 * and two RecyclerViews under the IDs recycler_content_list and recycler_header_list. inflate
 * builds the tree and passes its root to bind. bind looks up first_item, recycler_content_list and
 * recycler_header_list in that order. The first one that is absent stops binding with a
 * NullPointerException naming it.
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

public final class ViewScrollablePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstItem;

  @NonNull
  public final RecyclerView recyclerContentList;

  @NonNull
  public final RecyclerView recyclerHeaderList;

  private ViewScrollablePanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstItem, @NonNull RecyclerView recyclerContentList,
      @NonNull RecyclerView recyclerHeaderList) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.recyclerContentList = recyclerContentList;
    this.recyclerHeaderList = recyclerHeaderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollablePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollablePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. Attaching happens through addView
    // below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_scrollable_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollablePanelBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the shared error path with id still holding the ID that was
    // searched. For example, a missing recycler_content_list is reported even if
    // recycler_header_list is missing too, because the header lookup never runs.
    missingId: {
      id = R.id.first_item;
      FrameLayout firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.recycler_content_list;
      RecyclerView recyclerContentList = rootView.findViewById(id);
      if (recyclerContentList == null) {
        break missingId;
      }

      id = R.id.recycler_header_list;
      RecyclerView recyclerHeaderList = rootView.findViewById(id);
      if (recyclerHeaderList == null) {
        break missingId;
      }

      // Both RecyclerView fields have the same type, so the argument order here decides which view
      // becomes recyclerContentList and which recyclerHeaderList; swapping them would still
      // compile.
      return new ViewScrollablePanelBinding((LinearLayout) rootView, firstItem, recyclerContentList,
          recyclerHeaderList);
    }
    // The failing ID is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
