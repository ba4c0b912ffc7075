/*
 * Binds the dialog_calendar_layout resource to three typed fields: a DayPickerView named calendar
 * and two text views. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the three IDs in order and constructs the binding only when all are present.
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
import com.belderen.teacher.view.calendarview.DayPickerView;

/**
 * Instances are immutable. Each field is set once in the private constructor and is never null.
 */
public final class DialogCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPickerView calendar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DayPickerView calendar, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends LayoutParams to the root, and false keeps the return value the layout root. When
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static DialogCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks calendar, tv_cancel and tv_sure in that order. The first one not found stops the
   * search, and its ID goes into the exception.
   */
  @NonNull
  public static DialogCalendarLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is declared outside the block so its value is still
    // available after a break.
    int id;
    missingId: {
      id = R.id.calendar;
      DayPickerView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. Another root type
      // yields ClassCastException instead.
      return new DialogCalendarLayoutBinding((LinearLayout) rootView, calendar, tvCancel, tvSure);
    }
    // For instance, a missing tv_sure makes id R.id.tv_sure, and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
