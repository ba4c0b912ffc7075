/*
 * Gives typed access to the dialog_date_picker tree: three NumberPicker views for day, month and
 * year, plus a title text under a LinearLayout root. inflate builds the tree and hands it to bind.
 * bind checks lv_day, lv_month, lv_year and tv_title in that order and throws for the first one it
 * cannot find.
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

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  @NonNull
  public final TextView titleText;

  private DialogDatePickerBinding(@NonNull LinearLayout root, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker,
      @NonNull TextView titleText) {
    this.root = root;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root, which bind expects. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_day;
      // The NumberPicker here is the project's own class from the view.numberpicker package, so
      // the lookup is typed to it.
      NumberPicker dayPicker = rootView.findViewById(R.id.lv_day);
      if (dayPicker == null) {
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

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout makes the
      // cast throw.
      return new DialogDatePickerBinding((LinearLayout) rootView, dayPicker, monthPicker,
          yearPicker, titleText);
    }
    // Example: if lv_day is found but lv_month is not, id still holds lv_month, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
