/*
 * Binds item_expandable_list to typed fields for its check box, two icons, icon containers, title
 * and three plain divider or line views. Both inflate overloads end in bind, which resolves each
 * child by ID in a fixed order. Unlike the other children, rlContainer is the root itself and is
 * never looked up, so it cannot cause a missing-view error. bind throws with the first unresolved
 * ID's resource name; otherwise it builds the instance.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExpandableListBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and bind casts the passed view to that type twice, once for this
   * field and once for rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExpandableItemRightIcon;

  @NonNull
  public final ImageView ivExpandableItemLeftIcon;

  @NonNull
  public final ImageView ivExpandableItemRightIcon;

  @NonNull
  public final LinearLayout llExpandableItemLeftIcon;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both, so changes
   * through either affect one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlExpandableItemRightIcon;

  @NonNull
  public final TextView tvExpandableItemTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vExpandableItemDivider;

  @NonNull
  public final View vUpLine;

  private ItemExpandableListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExpandableItemRightIcon, @NonNull ImageView ivExpandableItemLeftIcon,
      @NonNull ImageView ivExpandableItemRightIcon, @NonNull LinearLayout llExpandableItemLeftIcon,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlExpandableItemRightIcon,
      @NonNull TextView tvExpandableItemTitle, @NonNull View vBottomLine,
      @NonNull View vExpandableItemDivider, @NonNull View vUpLine) {
    this.rootView = rootView;
    this.cbExpandableItemRightIcon = cbExpandableItemRightIcon;
    this.ivExpandableItemLeftIcon = ivExpandableItemLeftIcon;
    this.ivExpandableItemRightIcon = ivExpandableItemRightIcon;
    this.llExpandableItemLeftIcon = llExpandableItemLeftIcon;
    this.rlContainer = rlContainer;
    this.rlExpandableItemRightIcon = rlExpandableItemRightIcon;
    this.tvExpandableItemTitle = tvExpandableItemTitle;
    this.vBottomLine = vBottomLine;
    this.vExpandableItemDivider = vExpandableItemDivider;
    this.vUpLine = vUpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableListBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // The first failed lookup stops the block with id still set to it. For example, a layout
    // lacking ll_expandable_item_left_icon fails after three successful lookups, and the title and
    // line views are never searched.
    missingId: {
      id = R.id.cb_expandable_item_right_icon;
      CheckBox cbExpandableItemRightIcon = (CheckBox) rootView.findViewById(id);
      if (cbExpandableItemRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_expandable_item_left_icon;
      ImageView ivExpandableItemLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivExpandableItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_expandable_item_right_icon;
      ImageView ivExpandableItemRightIcon = (ImageView) rootView.findViewById(id);
      if (ivExpandableItemRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_expandable_item_left_icon;
      LinearLayout llExpandableItemLeftIcon = (LinearLayout) rootView.findViewById(id);
      if (llExpandableItemLeftIcon == null) {
        break missingId;
      }

      // Taken from the root directly, with no ID lookup or null check, because the container is
      // the layout's top view.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_expandable_item_right_icon;
      RelativeLayout rlExpandableItemRightIcon = (RelativeLayout) rootView.findViewById(id);
      if (rlExpandableItemRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_expandable_item_title;
      TextView tvExpandableItemTitle = (TextView) rootView.findViewById(id);
      if (tvExpandableItemTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // vBottomLine, vExpandableItemDivider and vUpLine are kept as plain View with no cast, so
      // any view type with these IDs satisfies bind.
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_expandable_item_divider;
      View vExpandableItemDivider = rootView.findViewById(id);
      if (vExpandableItemDivider == null) {
        break missingId;
      }

      id = R.id.v_up_line;
      View vUpLine = rootView.findViewById(id);
      if (vUpLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root and rlContainer are passed as
      // the same view.
      return new ItemExpandableListBinding((RelativeLayout) rootView, cbExpandableItemRightIcon,
          ivExpandableItemLeftIcon, ivExpandableItemRightIcon, llExpandableItemLeftIcon,
          rlContainer, rlExpandableItemRightIcon, tvExpandableItemTitle, vBottomLine,
          vExpandableItemDivider, vUpLine);
    }
    // Reached only by a break, so id names a real but absent ID whose resource name can be looked
    // up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
