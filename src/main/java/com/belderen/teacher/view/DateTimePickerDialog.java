/*
 * Shows a Material dialog for picking a date and time and reports it as epoch milliseconds. A
 * constructor first stores its flags, then initDate derives minYear and the year, month, day, hour
 * and minute fields from the two time arguments. initView inflates the layout, builds the dialog
 * and sets up the month, day, hour and minute wheels from those fields. The year has no wheel
 * setup of its own here; it changes only when the month wheel wraps between December and January
 * near minYear. Wheel listeners write back into the shared fields, and the OK button combines them
 * into one Calendar time for the listener.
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
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerDialog {

    private static final int MAX_MONTH = 12;
    private static final int MIN_MONTH = 1;
    private static final int MIN_DAY = 1;
    private static final int MAX_HOUR = 23;
    private static final int MIN_HOUR = 0;
    private static final int MAX_MINUTE = 59;
    private static final int MIN_MINUTE = 0;
    /**
     * Year around which month wrapping steps: the year of standardTime, or of currentSelected when
     * standardTime is not positive.
     */
    private int minYear;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private Context context;
    private OnDateTimeSetListener listener;
    private MaterialDialog dialog;

    private int maxDay;
    private static final String[] WEEK_DAY_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Kept so the month wheel can tell whether a lower bound was given; a value of 0 lets wrapping
     * go below minYear.
     */
    private long standardTime;
    /**
     * Position on the 5-minute wheel, 0 to 11, so minute equals minuteIndex times 5.
     */
    private int minuteIndex;
    /**
     * When true, minutes move in 5-minute steps; it must be set before initDate, which rounds the
     * start minute.
     */
    private boolean isCustomMinute;
    /**
     * When true, hides the separator and the hour and minute wheels.
     */
    private boolean isHideHourMinute;


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_year)
    NumberPicker mLvYear;
    @BindView(R.id.lv_month)
    NumberPicker mLvMonth;
    @BindView(R.id.lv_day)
    NumberPicker mLvDay;
    @BindView(R.id.tv_dot)
    TextView mTvDot;
    @BindView(R.id.lv_hour)
    NumberPicker mLvHour;
    @BindView(R.id.lv_minute)
    NumberPicker mLvMinute;

    /**
     * standardTime sets the lower year, and 0 or less means there is none. currentSelected is the
     * preselected instant; hour and minute wheels are shown in 1-minute steps.
     */
    public DateTimePickerDialog(Context context, long standardTime, long currentSelected) {
        this.context = context;
        initDate(standardTime, currentSelected);
        initView();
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
                // Wrapping the month wheel between December and January shifts the year around minYear
                if (oldVal == MAX_MONTH && newVal == MIN_MONTH && year == minYear) {
                    year = minYear + 1;
                } else if (oldVal == MIN_MONTH && newVal == MAX_MONTH && year == minYear + 1) {
                    year = minYear;
                }else if (oldVal == MIN_MONTH && newVal == MAX_MONTH && year == minYear&& standardTime==0) {
                    year = minYear - 1;
                }else if (oldVal == MAX_MONTH && newVal == MIN_MONTH && year == minYear -1) {
                    year = minYear;
                }

                // The year is settled before updateDayPicker, so the day range uses the new month
                // length for the new year.
                month = newVal;
                updateTitle();
                updateDayPicker();
            }
        });

    }

    /**
     * Always includes day and weekday, for example 2024 年3月5日 星期二.
     */
    private void updateTitle() {

        StringBuilder date = new StringBuilder(year + "").append(" ")
                .append("年").append(month).append("月").append(day).append("日")
                .append(" ")
                .append(getWeekName());

        SpannableString spannableString = new SpannableString(date);
        // Everything after the four-digit year is drawn smaller
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 4, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);
    }

    private String formatTwoDigits(int value) {
        // Zero-pads to two digits, so 7 becomes 07, with a fixed locale so digits do not vary by
        // device.
        return String.format(Locale.CANADA, "%02d", value);
    }


    private void updateDayPicker() {
        maxDay = getDaysInMonth(year, month);
        mLvDay.setMaxValue(maxDay);
        // Clamps the day for shorter months: 31 March moved to April becomes 30.
        if (day > maxDay) {
            day = maxDay;
        }
        mLvDay.setValue(day);
    }

    /**
     * Returns the days in a 1-based month; 2024 and 2 give 29, and 2023 and 2 give 28.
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
     * Day-of-week 1 (Sunday) to 7 (Saturday), minus one, indexes the names; a Saturday gives index
     * 6.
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


    private void initDate(long standardTime, long currentSelected) {
        this.standardTime = standardTime;
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(currentSelected);

        if (this.standardTime > 0) {
            Calendar startTime = Calendar.getInstance();
            startTime.setTimeInMillis(this.standardTime);
            minYear = startTime.get(Calendar.YEAR);
        } else {
            minYear = currentDate.get(Calendar.YEAR);
        }

        year = currentDate.get(Calendar.YEAR);
        month = currentDate.get(Calendar.MONTH) + 1;
        day = currentDate.get(Calendar.DAY_OF_MONTH);
        hour = currentDate.get(Calendar.HOUR_OF_DAY);
        minute = currentDate.get(Calendar.MINUTE);

        // Round the minute up to the next 5-minute step
        if (isCustomMinute) {
            // Worked examples: minute 37 gives 37/5 = 7 plus 1, which is index 8 and minute 40.
            // Minute 55 gives index 11 unchanged. Minute 57 gives index 12, which spills into the
            // next hour.
            int addValue = minute % 5 == 0 ? 0 : 1;
            minuteIndex = minute / 5 + addValue;
            if (minuteIndex > 11) {
                // Calendar.add carries into day, month and year, so 23:57 on 31 December becomes
                // 00:00 on 1 January of the next year; that is why every date field is read again.
                currentDate.set(Calendar.MINUTE, 0);
                currentDate.add(Calendar.HOUR_OF_DAY, 1);
                year = currentDate.get(Calendar.YEAR);
                month = currentDate.get(Calendar.MONTH) + 1;
                day = currentDate.get(Calendar.DAY_OF_MONTH);
                hour = currentDate.get(Calendar.HOUR_OF_DAY);
                minuteIndex = 0;
                minute = 0;
            } else {
                minute = minuteIndex * 5;
            }
        }


        Logger.logNoOp("datetime", "y: " + year + ", m: " + month + ", d: " + day + ", h: " + hour + ", min: " + minute);

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_picker, null);
        // Binding must come before the visibility changes below, which use the bound fields.
        ButterKnife.bind(this, view);

        if (!isHideHourMinute) {
            mTvDot.setVisibility(View.VISIBLE);
            mLvHour.setVisibility(View.VISIBLE);
            mLvMinute.setVisibility(View.VISIBLE);
        } else {
            mTvDot.setVisibility(View.GONE);
            mLvHour.setVisibility(View.GONE);
            mLvMinute.setVisibility(View.GONE);
        }

        dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null) {
                            Calendar calendar = Calendar.getInstance();
                            // Seconds and milliseconds keep the values of the moment OK was
                            // pressed, because set does not clear them.
                            calendar.set(year, month - 1, day, hour, minute);
                            listener.onDateTimeSet(calendar.getTimeInMillis());
                        }
                    }
                })
                .build();


        // The title first shows the preselected date; the wheels then take their values from the
        // same fields.
        updateTitle();

        initMonthPicker();

        initDayPicker();

        if (!isHideHourMinute) {
            initHourPicker();

            initMinutePicker();
        } else {
            // The hidden wheels are zeroed, but the hour and minute fields keep their preselected
            // values, so the reported time still carries them.
            mLvHour.setValue(0);
            mLvMinute.setValue(0);
        }

    }

    private void initDayPicker() {
        mLvDay.setWrapSelectorWheel(true);
        mLvDay.setFocusableInTouchMode(true);
        mLvDay.setFocusable(true);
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


    private void initHourPicker() {
        mLvHour.setWrapSelectorWheel(true);
        mLvHour.setFocusableInTouchMode(true);
        mLvHour.setFocusable(true);
        mLvHour.setFormatter(NumberPicker.getTwoDigitFormatter());
        mLvHour.setMaxValue(MAX_HOUR);
        mLvHour.setMinValue(MIN_HOUR);
        mLvHour.setValue(hour);
        mLvHour.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                // Hour changes do not refresh the title, which shows only the date.
                hour = newVal;
            }
        });
    }

    private void initMinutePicker() {
        mLvMinute.setWrapSelectorWheel(true);
        mLvMinute.setFocusableInTouchMode(true);
        mLvMinute.setFocusable(true);
        // In 5-minute mode the wheel holds indexes 0 to 11, shown with labels from the minute
        // array; otherwise it holds real minutes 0 to 59.
        if (isCustomMinute) {
            mLvMinute.setDisplayedValues(context.getResources().getStringArray(R.array.minute));
            mLvMinute.setMaxValue(11);
            mLvMinute.setMinValue(0);
            mLvMinute.setValue(minuteIndex);
        } else {
            mLvMinute.setFormatter(NumberPicker.getTwoDigitFormatter());
            mLvMinute.setMaxValue(MAX_MINUTE);
            mLvMinute.setMinValue(MIN_MINUTE);
            mLvMinute.setValue(minute);
        }
        mLvMinute.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                if (isCustomMinute) {
                    minuteIndex = newVal;
                    // For example, index 8 becomes minute 40.
                    minute = minuteIndex * 5;
                } else {
                    minute = newVal;
                }
            }
        });
    }


    public void show() {
        // Skips the call when the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }


    /**
     * Variant that can hide the hour and minute wheels; minutes stay in 1-minute steps.
     */
    public DateTimePickerDialog(Context context, boolean isHideHourMinute, long standardTime, long currentSelected) {
        this.context = context;
        this.isHideHourMinute = isHideHourMinute;
        initDate(standardTime, currentSelected);
        initView();
    }

    /**
     * Variant that can switch minutes to 5-minute steps, with the start minute rounded up to the
     * next step.
     */
    public DateTimePickerDialog(Context context, long standardTime, long currentSelected,boolean isCustomMinute) {
        this.context = context;
        this.isCustomMinute = isCustomMinute;
        initDate(standardTime, currentSelected);
        initView();
    }

    /**
     * Receives the chosen date and time in epoch milliseconds when OK is pressed.
     */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(long timeInMillis);
    }

}
