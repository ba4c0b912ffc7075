/*
 * Binds a comment row of a tutor detail view: an avatar image plus content, name and time text
 * views, each found once under a LinearLayout root. Callers use inflate, which creates the layout
 * and hands it to bind, or call bind directly on a view they already hold. Either way all four
 * children must exist, or a NullPointerException naming the first absent id is thrown.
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

public final class ItemTutorDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCommentItemAvatar;

  @NonNull
  public final TextView tvCommentItemContent;

  @NonNull
  public final TextView tvCommentItemName;

  @NonNull
  public final TextView tvCommentItemTime;

  private ItemTutorDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentItemAvatar, @NonNull TextView tvCommentItemContent,
      @NonNull TextView tvCommentItemName, @NonNull TextView tvCommentItemTime) {
    this.root = rootView;
    this.ivCommentItemAvatar = ivCommentItemAvatar;
    this.tvCommentItemContent = tvCommentItemContent;
    this.tvCommentItemName = tvCommentItemName;
    this.tvCommentItemTime = tvCommentItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTutorDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached, and with no parent the root's own layout
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row itself instead of parent; attaching happens only
    // through the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutor_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorDetailCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The four lookups run avatar, content, name, time; e.g. a layout missing both the name and
      // time views reports tv_comment_item_name.
      id = R.id.iv_comment_item_avatar;
      ImageView ivCommentItemAvatar = rootView.findViewById(id);
      if (ivCommentItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_content;
      TextView tvCommentItemContent = rootView.findViewById(id);
      if (tvCommentItemContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_name;
      TextView tvCommentItemName = rootView.findViewById(id);
      if (tvCommentItemName == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_time;
      TextView tvCommentItemTime = rootView.findViewById(id);
      if (tvCommentItemTime == null) {
        break missingId;
      }

      return new ItemTutorDetailCommentBinding((LinearLayout) rootView, ivCommentItemAvatar,
          tvCommentItemContent, tvCommentItemName, tvCommentItemTime);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
