/*
 * Binds the item_calendar layout, whose LinearLayout root holds one required TextView, so the
 * cell's text can be set through a field. The inflate methods build the layout and call bind. Bind
 * finds the text view and hands it, together with the root, to the private constructor.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself, not to a child, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llCalendarItem;

  @NonNull
  public final TextView tvCalendarItem;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCalendarItem,
      @NonNull TextView tvCalendarItem) {
    this.rootView = rootView;
    this.llCalendarItem = llCalendarItem;
    this.tvCalendarItem = tvCalendarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. When asked, it
    // then adds the root to parent by hand, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast without a lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before any ID is checked.
      LinearLayout llCalendarItem = (LinearLayout) rootView;

      id = R.id.tv_calendar_item;
      TextView tvCalendarItem = (TextView) rootView.findViewById(id);
      if (tvCalendarItem == null) {
        break missingId;
      }

      return new ItemCalendarBinding((LinearLayout) rootView, llCalendarItem, tvCalendarItem);
    }
    // Reached only when tv_calendar_item is not found anywhere under the root. The message gives
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
