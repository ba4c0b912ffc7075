/*
 * Shows a dialog of wheel pickers for month, day, hour and minute, and reports the chosen moment
 * as epoch millis to a listener when OK is pressed. The starting date and time come from
 * nowMillis. initialMillis only fixes the base year that the month wheel uses to step the year up
 * or down when it wraps between December and January. Each picker writes its value straight into
 * the fields, and the date pickers also redraw the title. A month change re-bounds the day picker
 * for the new month's length.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DataTimePickerDialog {

    private final static int MONTH_MIN = 1;
    private final static int MONTH_MAX = 12;
    private final static int DAY_MIN = 1;
    private final static int HOUR_MIN = 0;
    private final static int HOUR_MAX = 23;
    private final static int MINUTE_MIN = 0;
    private final static int MINUTE_MAX = 59;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday is entry 0.
     */
    private static final String[] weekdayNames = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    };
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Last day count given to the day picker; written only by refreshDayPicker.
     */
    private int maxDay;
    /**
     * Year of initialMillis when that is positive, otherwise the current year; the month wheel
     * keeps mYear within one year of it.
     */
    private int mBaseYear;
    private long mInitialMillis;
    private MaterialDialog mDialog;
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_year)
    NumberPicker mLvYear;
    @BindView(R.id.lv_month)
    NumberPicker mLvMonth;
    @BindView(R.id.lv_day)
    NumberPicker mLvDay;
    @BindView(R.id.lv_hour)
    NumberPicker mLvHour;
    @BindView(R.id.lv_minute)
    NumberPicker mLvMinute;

    private OnTimeSetListener mListener;

    public interface OnTimeSetListener {
        void onTimeSet(long millis);
    }

    /**
     * initDate must run before buildDialog, because the picker setup reads the date fields it
     * fills.
     */
    public DataTimePickerDialog(Context context, long initialMillis, long nowMillis) {
        mContext = context;
        initDate(initialMillis, nowMillis);
        buildDialog();
    }

    private void initDate(long initialMillis, long nowMillis) {
        mInitialMillis = initialMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis);
        // A non-positive initialMillis counts as no initial value, and the base year falls back to
        // nowMillis's year.
        if (mInitialMillis > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mInitialMillis);
            mBaseYear = c.get(Calendar.YEAR);
        } else {
            mBaseYear = calendar.get(Calendar.YEAR);
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        Logger.debug("datetime", "y: " + mYear + ", m: " + mMonth + ", d: " + mDay + ", h: " + mHour
                + ", min: " + mMinute);
    }

    private void buildDialog() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_date_time_picker, null);
        // Binding must come before updateTitle, which writes to mTvTitle.
        ButterKnife.bind(this, view);
        mLvYear = (NumberPicker) view.findViewById(R.id.lv_year);
        mLvMonth = (NumberPicker) view.findViewById(R.id.lv_month);
        mLvDay = (NumberPicker) view.findViewById(R.id.lv_day);
        mLvHour = (NumberPicker) view.findViewById(R.id.lv_hour);
        mLvMinute = (NumberPicker) view.findViewById(R.id.lv_minute);

        mDialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mListener != null) {
                            Calendar c = Calendar.getInstance();
                            // Month is stored as 1 to 12 but Calendar counts from 0; seconds and
                            // milliseconds are not reset, so they come from the moment of the
                            // click.
                            c.set(mYear, mMonth - 1, mDay, mHour, mMinute);
                            mListener.onTimeSet(c.getTimeInMillis());
                        }
                    }
                }).build();

        // The pickers are set up only after the fields are filled, so each opens on the current
        // values; the day picker's range depends on mYear and mMonth.
        updateTitle();
        setupMonthPicker();
        setupDayPicker();
        setupHourPicker();
        setupMinutePicker();
    }

    private void updateTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mYear + "").append(" ").append("年")
                .append(mMonth).append("月").append(mDay).append("日")
                .append(" ").append(getWeekdayName());
        SpannableString spannableString = new SpannableString(stringBuilder);
        // Index 4 falls right after a four-digit year, so the year stays full size and the rest is
        // drawn at 0.6 times, e.g. "2024 年3月5日 星期二".
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 4, stringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);
    }

    private void setupMonthPicker() {
        mLvMonth.setWrapSelectorWheel(true);
        mLvMonth.setFocusableInTouchMode(true);
        mLvMonth.setFocusable(true);
        mLvMonth.setMaxValue(MONTH_MAX);
        mLvMonth.setMinValue(MONTH_MIN);
        mLvMonth.setDisplayedValues(mContext.getResources().getStringArray(R.array.month));
        mLvMonth.setValue(mMonth);

        mLvMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //月份滚动跨年时调整年份
                if (oldVal == MONTH_MAX && newVal == MONTH_MIN
                        && mYear == mBaseYear) {
                    // Rolling December to January at the base year moves to the next year, e.g.
                    // base 2024 gives January 2025; the next branch undoes this when rolling back.
                    mYear = mBaseYear + 1;
                } else if (oldVal == MONTH_MIN && newVal == MONTH_MAX
                        && mYear == mBaseYear + 1) {
                    mYear = mBaseYear;
                } else if (oldVal == MONTH_MIN && newVal == MONTH_MAX
                        && mYear == mBaseYear && mInitialMillis == 0) {
                    // Stepping back before the base year is allowed only when initialMillis is
                    // exactly 0; otherwise the year never drops below mBaseYear.
                    mYear = mBaseYear - 1;
                } else if (oldVal == MONTH_MAX && newVal == MONTH_MIN
                        && mYear == mBaseYear - 1) {
                    mYear = mBaseYear;
                }
                // The year is settled before the month is stored, so refreshDayPicker measures the
                // new month in the right year.
                mMonth = newVal;
                updateTitle();
                refreshDayPicker();
            }
        });
    }

    private void setupDayPicker() {
        mLvDay.setWrapSelectorWheel(true);
        mLvDay.setFocusableInTouchMode(true);
        mLvDay.setFocusable(true);
        // The range starts at the current month's length and is reset by refreshDayPicker whenever
        // the month changes.
        mLvDay.setMaxValue(getMaxDayOfMonth(mYear, mMonth));
        mLvDay.setMinValue(DAY_MIN);
        mLvDay.setDisplayedValues(mContext.getResources().getStringArray(R.array.day));
        mLvDay.setValue(mDay);

        mLvDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mDay = newVal;
                updateTitle();
            }
        });
    }

    private void setupHourPicker() {
        mLvHour.setWrapSelectorWheel(true);
        mLvHour.setFocusableInTouchMode(true);
        mLvHour.setFocusable(true);
        mLvHour.setFormatter(NumberPicker.getTwoDigitFormatter());
        mLvHour.setMaxValue(HOUR_MAX);
        mLvHour.setMinValue(HOUR_MIN);
        mLvHour.setValue(mHour);

        mLvHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Hour and minute changes leave the title alone, since it shows only the date.
                mHour = newVal;
            }
        });
    }

    private void setupMinutePicker() {
        mLvMinute.setWrapSelectorWheel(true);
        mLvMinute.setFocusableInTouchMode(true);
        mLvMinute.setFocusable(true);
        mLvMinute.setFormatter(NumberPicker.getTwoDigitFormatter());
        mLvMinute.setMaxValue(MINUTE_MAX);
        mLvMinute.setMinValue(MINUTE_MIN);
        mLvMinute.setValue(mMinute);

        mLvMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMinute = newVal;
            }
        });
    }

    private void refreshDayPicker() {
        maxDay = getMaxDayOfMonth(mYear, mMonth);
        mLvDay.setMaxValue(maxDay);
        // Clamps the day when the new month is shorter, e.g. 31 January moved to February 2024
        // becomes 29.
        if (mDay > maxDay) {
            mDay = maxDay;
        }
        mLvDay.setValue(mDay);
    }

    /**
     * @param year  year
     * @param month month
     * @return 该月份的最大天数
     */
    private int getMaxDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Day is set to 1 first, so a current day such as 31 cannot push a short month into the
        // next one when the fields resolve.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String getWeekdayName() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, mYear);
        c.set(Calendar.MONTH, mMonth - 1);
        c.set(Calendar.DAY_OF_MONTH, mDay);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day < 0) {
            day = 0;
        }
        return weekdayNames[day];
    }

    private String formatTwoDigits(int value) {
        // Pads to at least two digits, e.g. 7 becomes "07".
        return String.format(Locale.CANADA, "%02d", value);
    }

    public void show() {
        // Does nothing if the dialog is already on screen.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * The listener is read only when OK is pressed, so it may be set any time before that.
     */
    public void setOnTimeSetListener(OnTimeSetListener listener) {
        mListener = listener;
    }
}
