/*
 * Shows a Material dialog with year, month and optional day wheels, and reports the chosen date as
 * epoch milliseconds. A constructor first reads the start time into the year, month and day
 * fields. It then inflates and binds the layout, builds the dialog and sets up each wheel from
 * those fields. The wheels' change listeners write back into the same fields and refresh the
 * title, and year or month changes also resize the day wheel so the day stays valid. The OK button
 * turns the fields into a Calendar time for the listener set through setOnDateSetListener.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.view.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog {

    /**
     * Bounds of the year wheel only; initDate does not clamp the start year to them.
     */
    private static final int MAX_YEAR = 2051;
    private static final int MIN_YEAR = 1949;
    private static final int MAX_MONTH = 12;
    private static final int MIN_MONTH = 1;
    private static final int MIN_DAY = 1;

    /**
     * Month is kept 1-based (January is 1), unlike Calendar.MONTH, so every Calendar call here
     * subtracts 1.
     */
    private int year;
    private int month;
    private int day;
    private Context context;
    private OnDateSetListener listener;
    private MaterialDialog dialog;

    /**
     * Day count of the month last computed by updateDayPicker.
     */
    private int maxDay;
    private static final String[] WEEK_DAY_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_year)
    NumberPicker mLvYear;
    @BindView(R.id.lv_month)
    NumberPicker mLvMonth;
    @BindView(R.id.lv_day)
    NumberPicker mLvDay;

    /**
     * When false, the day wheel is hidden and the title shows only year and month, but the day
     * taken from the start time still goes into the reported result.
     */
    private boolean showDay ;

    /**
     * Shows the day wheel. initDate must run before initView, because the wheels and title read
     * the fields it sets.
     */
    public DatePickerDialog(Context context, long standardTime) {
        this.context = context;
        this.showDay = true;
        initDate(standardTime);
        initView();
    }


    public DatePickerDialog(Context context, long standardTime,boolean showDayPicker) {
        this.context = context;
        this.showDay = showDayPicker;
        initDate(standardTime);
        initView();
    }

    /**
     * Returns the number of days in a 1-based month; for example, year 2024 and month 2 give 29,
     * and 2023 and 2 give 28.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling back one day from the 1st wraps to the last day of the same month
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Subtracts one from Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) to index WEEK_DAY_NAMES, so
     * a Wednesday (4) gives index 3.
     */
    private String getWeekName(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK) -1;
        if(dayWeek<1){
            dayWeek =0;
        }
        return WEEK_DAY_NAMES[dayWeek];
    }

    private void initDate(long standardTime) {

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(standardTime);

        year = currentDate.get(Calendar.YEAR);
        // Converts Calendar's 0-based month to the 1-based value the wheels and title use.
        month = currentDate.get(Calendar.MONTH) + 1;
        day = currentDate.get(Calendar.DAY_OF_MONTH);

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        // Binding fills the annotated view fields, and every later step in this method depends on
        // them.
        ButterKnife.bind(this, view);

        mLvYear = (NumberPicker) view.findViewById(R.id.lv_year);
        mLvMonth = (NumberPicker) view.findViewById(R.id.lv_month);
        mLvDay = (NumberPicker) view.findViewById(R.id.lv_day);

        mLvDay.setVisibility(showDay?View.VISIBLE:View.GONE);

        // The custom view is passed without a scroll wrapper; OK reports the date, and Cancel only
        // closes the dialog.
        dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null) {
                            Calendar calendar = Calendar.getInstance();
                            // set replaces only year, month and day, so the reported time keeps
                            // the hour, minute, second and millisecond of the moment OK was
                            // pressed.
                            calendar.set(year, month - 1, day);
                            listener.onDateSet(calendar.getTimeInMillis());
                        }
                    }
                })
                .build();

        initYearPicker();

        updateTitle();

        initMonthPicker();

        initDayPicker();

    }

    private void initDayPicker() {
        mLvDay.setWrapSelectorWheel(true);
        mLvDay.setFocusableInTouchMode(true);
        mLvDay.setFocusable(true);
        // The range is sized to the current month before setValue, so a preselected 31 fits only
        // in months that have 31 days.
        mLvDay.setMaxValue(getDaysInMonth(year, month));
        mLvDay.setMinValue(MIN_DAY);
        mLvDay.setDisplayedValues(context.getResources().getStringArray(R.array.day));
        mLvDay.setValue(day);
        mLvDay.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                day = newVal;
                updateTitle();
            }
        });

    }

    private void initMonthPicker() {
        mLvMonth.setWrapSelectorWheel(true);
        mLvMonth.setFocusableInTouchMode(true);
        mLvMonth.setFocusable(true);
        mLvMonth.setMaxValue(MAX_MONTH);
        mLvMonth.setMinValue(MIN_MONTH);
        mLvMonth.setDisplayedValues(context.getResources().getStringArray(R.array.month));
        mLvMonth.setValue(month);
        mLvMonth.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                // After the month changes, updateDayPicker resizes the day range and pulls day
                // down if it no longer fits.
                month = newVal;

                updateTitle();

                updateDayPicker();
            }
        });

    }

    private void updateTitle() {
        StringBuilder date = new StringBuilder(year + "").append(" ")
                .append("年").append(month).append("月");

        if (showDay) {
            // Example title with day shown: 2024 年3月5日 星期二; without the day it ends after 月.
            date.append(day).append("日").append(" ").append(getWeekName());
        }

        SpannableString spannableString = new SpannableString(date);
        // Everything after the four-digit year is drawn smaller
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 4, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);
    }

    private void initYearPicker() {

        mLvYear.setWrapSelectorWheel(true);
        mLvYear.setFocusableInTouchMode(true);
        mLvYear.setFocusable(true);
        mLvYear.setFormatter(NumberPicker.getTwoDigitFormatter());
        mLvYear.setMaxValue(MAX_YEAR);
        mLvYear.setMinValue(MIN_YEAR);
        mLvYear.setValue(year);
        mLvYear.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                // Only February's length depends on the year, so the day wheel update here
                // switches it between 28 and 29.
                year = newVal;
                updateTitle();
                updateDayPicker();
            }
        });
    }

    private String formatTwoDigits(int value) {
        // Zero-pads to two digits, so 7 becomes 07; the fixed locale keeps the digits the same on
        // every device.
        return String.format(Locale.CANADA, "%02d", value);
    }


    private void updateDayPicker() {
        maxDay = getDaysInMonth(year, month);
        mLvDay.setMaxValue(maxDay);
        // Clamps the day for shorter months: 31 January moved to February 2023 becomes 28.
        if (day > maxDay) {
            day = maxDay;
        }
        mLvDay.setValue(day);
    }


    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Skips the call when the dialog is already visible, so repeated calls do not show it
        // again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Receives the chosen date in epoch milliseconds when OK is pressed.
     */
    public interface OnDateSetListener {
        void onDateSet(long timeInMillis);
    }

}
