/*
 * Gives typed access to the name and rank text views of an item_group_rank_layout row. A binding
 * is only created through bind, directly or via inflate. It holds nothing beyond its three final
 * view references, so one instance stays valid for as long as its row view is reused.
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

public final class ItemGroupRankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  private ItemGroupRankLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is used when inflating. Attaching happens
    // separately, so the same bind step runs whether or not the row is added.
    View root = inflater.inflate(R.layout.item_group_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRankLayoutBinding bind(@NonNull View rootView) {
    TextView name = (TextView) rootView.findViewById(R.id.tv_name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }
    // Lookups run in field order, so if tv_name and tv_rank are both absent the error names
    // tv_name, the first one checked.
    TextView rank = (TextView) rootView.findViewById(R.id.tv_rank);
    if (rank == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_rank)));
    }

    return new ItemGroupRankLayoutBinding((LinearLayout) rootView, name, rank);
  }
}
