/*
 * Wires the dialog's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor fails if any required id is missing or its view has the wrong
 * type.
 */
package com.belderen.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.numberpicker.NumberPicker;

public class DataTimePickerDialog_ViewBinding implements Unbinder {
    private DataTimePickerDialog target;

    @UiThread
    public DataTimePickerDialog_ViewBinding(DataTimePickerDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLvYear = Utils.findRequiredViewAsType(source, R.id.lv_year, "field 'mLvYear'", NumberPicker.class);
        target.mLvMonth = Utils.findRequiredViewAsType(source, R.id.lv_month, "field 'mLvMonth'", NumberPicker.class);
        target.mLvDay = Utils.findRequiredViewAsType(source, R.id.lv_day, "field 'mLvDay'", NumberPicker.class);
        target.mLvHour = Utils.findRequiredViewAsType(source, R.id.lv_hour, "field 'mLvHour'", NumberPicker.class);
        target.mLvMinute = Utils.findRequiredViewAsType(source, R.id.lv_minute, "field 'mLvMinute'", NumberPicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataTimePickerDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields, so the binder holds nothing after
        // this call.
        this.target = null;

        target.mTvTitle = null;
        target.mLvYear = null;
        target.mLvMonth = null;
        target.mLvDay = null;
        target.mLvHour = null;
        target.mLvMinute = null;
    }
}
