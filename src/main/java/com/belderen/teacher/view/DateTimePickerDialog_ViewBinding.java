/*
 * Connects a DateTimePickerDialog to its inflated layout. The constructor looks up the title, the
 * year, month and day wheels, the separator text and the hour and minute wheels by id, and writes
 * them into the dialog's fields; unbind sets them all back to null. Each lookup requires the view
 * to exist with the stated type, and the quoted field name identifies which lookup failed.
 */
package com.belderen.teacher.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.numberpicker.NumberPicker;

public class DateTimePickerDialog_ViewBinding implements Unbinder {
  private DateTimePickerDialog target;

  @UiThread
  public DateTimePickerDialog_ViewBinding(DateTimePickerDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvYear = Utils.findRequiredViewAsType(source, R.id.lv_year, "field 'mLvYear'", NumberPicker.class);
    target.mLvMonth = Utils.findRequiredViewAsType(source, R.id.lv_month, "field 'mLvMonth'", NumberPicker.class);
    target.mLvDay = Utils.findRequiredViewAsType(source, R.id.lv_day, "field 'mLvDay'", NumberPicker.class);
    target.mTvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'mTvDot'", TextView.class);
    target.mLvHour = Utils.findRequiredViewAsType(source, R.id.lv_hour, "field 'mLvHour'", NumberPicker.class);
    target.mLvMinute = Utils.findRequiredViewAsType(source, R.id.lv_minute, "field 'mLvMinute'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimePickerDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvYear = null;
    target.mLvMonth = null;
    target.mLvDay = null;
    target.mTvDot = null;
    target.mLvHour = null;
    target.mLvMinute = null;
  }
}
