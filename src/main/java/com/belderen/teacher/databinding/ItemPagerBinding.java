/*
 * Wraps the inflated item_pager layout: a ScrollView root holding the TouchImageView under
 * R.id.iv_pager. Both inflate methods end in bind, which finds that image view and builds the
 * binding, or throws with the missing view's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.widget.TouchImageView;

public final class ItemPagerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TouchImageView pager;

  private ItemPagerBinding(@NonNull ScrollView rootView, @NonNull TouchImageView pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view in the next step, and only
    // when attachToParent is true, so a null parent is fine only without attachment.
    View root = inflater.inflate(R.layout.item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_pager;
      TouchImageView pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws ClassCastException.
      return new ItemPagerBinding((ScrollView) rootView, pager);
    }
    // Here id is still R.id.iv_pager, so the message names the image view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
