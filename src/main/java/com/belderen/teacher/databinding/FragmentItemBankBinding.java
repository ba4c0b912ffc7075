/*
 * Binds the item-bank layout: a LinearLayout root holding a RecyclerView and a SwipeRefreshLayout,
 * both found by ID. itemBankContainer is not looked up; bind passes the root itself, so
 * itemBankContainer and getRoot() refer to the same object. As with the other fields, inflate
 * leads to bind, which throws a NullPointerException naming the first missing ID before the
 * private constructor is reached.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentItemBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBankContainer;

  @NonNull
  public final RecyclerView rvItemBankGroup;

  @NonNull
  public final SwipeRefreshLayout srlItemBankGroup;

  /**
   * The third parameter is named llItemBankContainer but is stored in itemBankContainer. bind
   * passes the root view for it.
   */
  private FragmentItemBankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemBankContainer, @NonNull RecyclerView rvItemBankGroup,
      @NonNull SwipeRefreshLayout srlItemBankGroup) {
    this.rootView = rootView;
    this.itemBankContainer = llItemBankContainer;
    this.rvItemBankGroup = rvItemBankGroup;
    this.srlItemBankGroup = srlItemBankGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBankBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-ID check. No null check follows because rootView is
      // the non-null argument itself.
      LinearLayout itemBankContainer = (LinearLayout) rootView;

      id = R.id.rv_item_bank_group;
      RecyclerView rvItemBankGroup = rootView.findViewById(R.id.rv_item_bank_group);
      if (rvItemBankGroup == null) {
        break missingId;
      }

      id = R.id.srl_item_bank_group;
      // This is checked after rv_item_bank_group. If both are missing, only rv_item_bank_group
      // appears in the message.
      SwipeRefreshLayout srlItemBankGroup = rootView.findViewById(R.id.srl_item_bank_group);
      if (srlItemBankGroup == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemBankContainer. Changes made
      // through either field affect the same view.
      return new FragmentItemBankBinding((LinearLayout) rootView, itemBankContainer,
          rvItemBankGroup, srlItemBankGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
