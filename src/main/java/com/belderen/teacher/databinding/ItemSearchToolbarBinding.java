/*
 * Wraps the search toolbar layout, whose root is an AppBarLayout, exposing the search input,
 * delete icon, surrounding search layout, toolbar and search text. inflate builds the layout and
 * passes the root to bind, which looks up the five views by id and throws if any is absent.
 * Callers then read and write these views through the fields without further lookups.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public final class ItemSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView searchText;

  private ItemSearchToolbarBinding(@NonNull AppBarLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlSearch, @NonNull Toolbar toolbar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.searchInput = etSearch;
    this.deleteIcon = ivDelete;
    this.searchLayout = rlSearch;
    this.toolbar = toolbar;
    this.searchText = tvSearch;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only contributes layout params; with attachToParent true,
    // addView is called on parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.item_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go et_search, iv_delete, rl_search, toolbar, tv_search, and id keeps the one being
    // tried, so the message names the first view missing in that order.
    missingId: {
      id = R.id.et_search;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar; a view with this id of any other class fails the
      // cast with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be an AppBarLayout, or this cast throws even after every child was found.
      return new ItemSearchToolbarBinding((AppBarLayout) rootView, searchInput, deleteIcon,
          searchLayout, toolbar, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
