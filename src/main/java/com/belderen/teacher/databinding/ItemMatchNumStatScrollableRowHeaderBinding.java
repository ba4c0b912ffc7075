/*
 * Binds the item_match_num_stat_scrollable_row_header layout, whose root must be a LinearLayout,
 * to its single TextView tv_name. Both inflate methods end in bind, which can also take a root
 * inflated elsewhere. If tv_name cannot be found, bind throws a NullPointerException naming it.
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

public final class ItemMatchNumStatScrollableRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemMatchNumStatScrollableRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNumStatScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNumStatScrollableRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind's argument the item root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_match_num_stat_scrollable_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNumStatScrollableRowHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means tv_name is missing.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ItemMatchNumStatScrollableRowHeaderBinding((LinearLayout) rootView, tvName);
    }
    // The message carries the resource name of the missing id rather than its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
