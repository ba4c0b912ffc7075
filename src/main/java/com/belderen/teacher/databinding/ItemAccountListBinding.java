/*
 * Binds a LinearLayout account row with an icon and two text fields. bind looks up the ImageView
 * and TextViews by id and throws with the first missing id's resource name. llAccountInfo is taken
 * from the root itself rather than found by id. The inflate overloads produce the row, attach it
 * when asked, and pass it to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.item_account_list
 */
public final class ItemAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  /**
   * Same instance as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final TextView tvAccountInfoName;

  @NonNull
  public final TextView tvAccountNumber;

  private ItemAccountListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccountIcon,
      @NonNull LinearLayout llAccountInfo, @NonNull TextView tvAccountInfoName,
      @NonNull TextView tvAccountNumber) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.llAccountInfo = llAccountInfo;
    this.tvAccountInfoName = tvAccountInfoName;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = rootView.findViewById(id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      // Cast of the root. A root that is not a LinearLayout throws ClassCastException here, before
      // the two TextView lookups run.
      LinearLayout llAccountInfo = (LinearLayout) rootView;

      id = R.id.tv_account_info_name;
      TextView tvAccountInfoName = rootView.findViewById(id);
      if (tvAccountInfoName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      return new ItemAccountListBinding((LinearLayout) rootView, ivAccountIcon, llAccountInfo,
          tvAccountInfoName, tvAccountNumber);
    }
    // id still holds the failing lookup, for example R.id.tv_account_number when the icon and name
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form can attach; the one-argument form passes null and false.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
