/*
 * Binds the hot menu layout, whose LinearLayout root holds one SwitchCompat exposed as hotSwitch.
 * inflate creates the layout unattached, adds it to the parent only if asked, and passes the root
 * to bind, which throws when switch_hot cannot be found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuOpenHotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat hotSwitch;

  private MenuOpenHotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat hotSwitch) {
    this.rootView = rootView;
    this.hotSwitch = hotSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOpenHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOpenHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout root; inflating attached
    // would return the parent instead.
    View root = inflater.inflate(R.layout.menu_open_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOpenHotLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The single lookup; if it returns null, id still holds switch_hot when the block is left,
      // so the message names that view.
      id = R.id.switch_hot;
      SwitchCompat hotSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hotSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MenuOpenHotLayoutBinding((LinearLayout) rootView, hotSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
