/*
 * Gives typed access to the dialog_date_time_picker tree: five NumberPicker views for day, hour,
 * minute, month and year, a separator text and a title text, under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind checks the seven ids in a fixed order and throws for
 * the first absent one, so a holder is only ever built with all seven views present.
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
import com.belderen.teacher.view.numberpicker.NumberPicker;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * A text view with id tv_dot, bound as a required view like the pickers.
   */
  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView titleText;

  private DialogDateTimePickerBinding(@NonNull LinearLayout root, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker,
      @NonNull TextView dotText, @NonNull TextView titleText) {
    this.root = root;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
    this.dotText = dotText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as this layout's root rather than the parent. Attaching
    // is done afterwards by hand, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is day, hour, minute, month, year, dot, title, which also decides which
      // id is reported when several are absent.
      id = R.id.lv_day;
      NumberPicker dayPicker = rootView.findViewById(R.id.lv_day);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.lv_hour;
      NumberPicker hourPicker = rootView.findViewById(R.id.lv_hour);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.lv_minute;
      NumberPicker minutePicker = rootView.findViewById(R.id.lv_minute);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.lv_month;
      NumberPicker monthPicker = rootView.findViewById(R.id.lv_month);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.lv_year;
      NumberPicker yearPicker = rootView.findViewById(R.id.lv_year);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView dotText = rootView.findViewById(R.id.tv_dot);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogDateTimePickerBinding((LinearLayout) rootView, dayPicker, hourPicker,
          minutePicker, monthPicker, yearPicker, dotText, titleText);
    }
    // Example: with lv_hour and tv_dot both absent, the break after lv_hour comes first, so the
    // message names lv_hour only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
