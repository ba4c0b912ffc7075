/*
 * Wraps one inflated popup-list row so callers reach its two icons, text, inner container and
 * divider through typed fields instead of repeated lookups. Both inflate overloads build the tree
 * from item_recycler_popup_window and hand the root to bind, which is the only place an instance
 * is made. bind either returns a binding whose fields are all non-null and never reassigned, or
 * throws a NullPointerException naming the first child it could not find.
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

public final class ItemRecyclerPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout popupItemContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional and two share the ImageView type, so swapping the left and right
   * icons at the call in bind would still compile but wire the fields the wrong way round.
   */
  private ItemRecyclerPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llPopupItemContainer, @NonNull TextView tvContent,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.leftIcon = ivLeftIcon;
    this.rightIcon = ivRightIcon;
    this.popupItemContainer = llPopupItemContainer;
    this.content = tvContent;
    this.divider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into
    // matching layout params, while attaching is left to the next step. A true attachToParent with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the ID that
    // failed. The block always ends in return, so the code after it runs only after a break. For
    // example, if iv_left_icon is found but iv_right_icon is not, id is R.id.iv_right_icon and the
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView leftIconIv = rootView.findViewById(id);
      if (leftIconIv == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView rightIconIv = rootView.findViewById(id);
      if (rightIconIv == null) {
        break missingId;
      }

      id = R.id.ll_popup_item_container;
      LinearLayout popupItemContainerLl = rootView.findViewById(id);
      if (popupItemContainerLl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemRecyclerPopupWindowBinding((LinearLayout) rootView, leftIconIv, rightIconIv,
          popupItemContainerLl, contentTv, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
