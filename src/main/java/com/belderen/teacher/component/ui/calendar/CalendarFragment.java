/*
 * Shows a dialog with a month grid where the user picks a date range, and reports the range to a
 * listener. newInstance stores the initial start and end millis in the arguments, and onCreate
 * reads them back. onCreateView inflates the seven-column grid, then onActivityCreated builds the
 * adapter and the first month, so the header views exist before refreshCalendar writes them.
 * refreshCalendar fills the shared days list with 42 Day cells, each given a state by getDayState
 * against startTime and endTime. The adapter reports picks through onRangeStart and onRangeEnd,
 * and the header buttons move the month or send a today or reset range.
 */
package com.belderen.teacher.component.ui.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarFragment
        extends DialogFragment
        implements CalendarAdapter.OnDateRangeListener {


    @BindView(R.id.tv_previous_year)
    TextView mTvPreviousYear;
    @BindView(R.id.tv_previous_month)
    TextView mTvPreviousMonth;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;
    @BindView(R.id.tv_next_year)
    TextView mTvNextYear;
    @BindView(R.id.rv_calendar)
    RecyclerView mRvCalendar;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    /**
     * Year and month of the grid on screen, with the month zero-based as in Calendar. Only
     * refreshCalendar sets them, and the navigation buttons read them.
     */
    private int year;
    private int month;
    /**
     * The selected range in millis, where 0 means no bound. endTime is 0 after a start is picked
     * and before an end is picked, so getDayState marks only the start day.
     */
    private long startTime, endTime;
    private CalendarAdapter adapter;
    /**
     * One list instance for the fragment's whole life. refreshCalendar clears and refills it in
     * place, and this same list is handed to the adapter.
     */
    private ArrayList<Day> days = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Six rows of seven columns, matching the seven-span grid, so every month shows the same
     * number of cells.
     */
    public static final int DAY_CELL_COUNT = 42;
    /**
     * The trailing next-month fill is at most 42 - 28 - 0 = 14 cells, while a real month has at
     * least 28 days, so buildCurrentMonthDays uses this number to tell the two apart.
     */
    public static final int TWO_WEEK_DAYS = 14;

    private OnRangeChangeListener rangeListener;

    /**
     * Lookup order: the listener from setRangeListener, then the parent fragment, then the host (getContext()).
     * Returns null when none implements OnRangeChangeListener, so every caller checks.
     */
    private OnRangeChangeListener getRangeListener() {
        if (this.rangeListener != null) {
            return rangeListener;
        } else if (getParentFragment() != null && getParentFragment() instanceof OnRangeChangeListener) {
            return (OnRangeChangeListener) getParentFragment();
        } else if (getContext() != null && getContext() instanceof OnRangeChangeListener) {
            return (OnRangeChangeListener) getContext();
        }
        return null;
    }

    /**
     * Builds one cell for each day from 1 to days, each at local midnight. A count above 14 can
     * only be the displayed month, so those cells get TYPE_CURRENT_MONTH. The trailing fill, never
     * more than 14, gets TYPE_NEXT_MONTH.
     */
    private ArrayList<Day> buildCurrentMonthDays(int year, int month, int days) {
        Calendar calendar = Calendar.getInstance();
        int type = days > TWO_WEEK_DAYS ? Day.TYPE_CURRENT_MONTH : Day.TYPE_NEXT_MONTH;
        ArrayList<Day> monthDays = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            calendar.clear();
            calendar.set(year, month, day, 0, 0, 0);
            Day d = new Day();
            d.day = day;
            d.timeMillis = calendar.getTimeInMillis();
            d.type = type;
            d.year = year;
            d.month = month;
            d.state = getDayState(d.timeMillis);
            monthDays.add(d);
        }
        return monthDays;
    }

    /**
     * Returns the last days days of the given month in ascending order. For example, a 30-day
     * month with days = 3 gives 28, 29 and 30. When the displayed month starts on Sunday, days = 0
     * and the list is empty. clear() leaves the time at midnight.
     */
    private ArrayList<Day> buildPreviousMonthDays(int year, int month, int days) {
        int maxDay = getMonthMaxDay(year, month);
        Calendar calendar = Calendar.getInstance();
        ArrayList<Day> monthDays = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            Day d = new Day();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay - i);
            d.day = maxDay - i;
            d.timeMillis = calendar.getTimeInMillis();
            d.type = Day.TYPE_PREV_MONTH;
            d.year = year;
            d.month = month;
            d.state = getDayState(d.timeMillis);
            monthDays.add(d);
        }
        return monthDays;
    }

    /**
     * After clear() the day field is 1, so getActualMaximum measures the requested month, from 28
     * to 31 with leap years included.
     */
    private int getMonthMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Keeps the initial range in the arguments bundle so that onCreate can read it back, including
     * when the fragment is recreated.
     */
    public static CalendarFragment newInstance(long startTime, long endTime) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_START_TIME, startTime);
        bundle.putLong(KEY_END_TIME, endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Compares calendar dates, not exact millis. Days before startTime are NORMAL. When start and
     * end fall on the same date, the START check runs first and wins. Other days before endTime
     * are IN_RANGE. With endTime 0, the end date is in 1970 and no cell time is below 0, so only
     * the start cell is marked. With both values at 0, every cell is NORMAL.
     */
    private int getDayState(long timeMillis) {
        if (timeMillis < startTime) {
            return Day.STATE_NORMAL;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.setTimeInMillis(startTime);
        int yearStart = calendar.get(Calendar.YEAR);
        int monthStart = calendar.get(Calendar.MONTH);
        int dayStart = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.setTimeInMillis(endTime);
        int yearEnd = calendar.get(Calendar.YEAR);
        int monthEnd = calendar.get(Calendar.MONTH);
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
        if (year == yearStart && month == monthStart && day == dayStart) {
            return Day.STATE_START;
        } else if (year == yearEnd && month == monthEnd && day == dayEnd) {
            return Day.STATE_END;
        } else if (timeMillis < endTime) {
            return Day.STATE_IN_RANGE;
        }
        return Day.STATE_NORMAL;
    }

    /**
     * Covers today from local midnight to 23:59:59.999. clear() zeroed the millisecond field, so
     * adding 999 reaches the last millisecond of the day.
     */
    private long[] getTodayRange() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        long startTime = calendar.getTimeInMillis();

        calendar.set(year, month, day, 23, 59, 59);
        long endTime = calendar.getTimeInMillis() + 999;
        return new long[]{startTime, endTime};
    }

    /**
     * Uses the current year and month unless newYear is positive, and a newYear of 0 or less also
     * ignores newMonth. A positive year below 2000 becomes January 2000. For example, pressing
     * previous year on January 2000 gives 1999, which lands on January 2000 again.
     */
    private void setDisplayDate(int newYear, int newMonth, int day) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        if (newYear > 0) {
            if (newYear >= 2000) {
                year = newYear;
                month = newMonth;
            } else {
                month = 0; //标识月份
                year = 2000; //保证不小于起始年份
            }
        }
        calendar.clear();
        calendar.set(year, month, day);
        refreshCalendar(calendar.getTimeInMillis());
    }

    /**
     * Rebuilds the 42 cells for the month that contains startTime, or for the current month when
     * startTime is 0 or less. The parameter hides the field of the same name. Example: a 31-day
     * month whose 1st is a Wednesday gives firstDay 4, so 3 previous-month cells, 31 current cells
     * and 42 - 31 - 3 = 8 next-month cells.
     */
    private void refreshCalendar(long startTime) {
        Calendar calendar = Calendar.getInstance();
        if (startTime > 0) {
            calendar.setTimeInMillis(startTime);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logger.logNoOp("calendar", "y-m-d : " + year + ", " + month + ", " + day + ", " + maxDay);
        int firstDay = getFirstWeekday(startTime);
        Logger.logNoOp("calendar", "week of first day: " + firstDay);
        mTvYear.setText(getString(R.string.format_year, year));
        mTvMonth.setText(getString(R.string.format_month, month + 1));
        days.clear();
        //上个月的天数
        int prevMonth = getAdjacentMonth(month, false);
        // -1 means the displayed month is January, so the leading cells come from December of the
        // year before.
        if (prevMonth < 0) {
            days.addAll(buildPreviousMonthDays(year - 1, 11, firstDay - 1));
        } else {
            days.addAll(buildPreviousMonthDays(year, prevMonth, firstDay - 1));
        }
        //当前月的天数
        days.addAll(buildCurrentMonthDays(year, month, maxDay));
        //下个月的天数
        int nextMonth = getAdjacentMonth(month, true);
        // -1 means the displayed month is December, so the trailing cells come from January of the
        // next year.
        if (nextMonth < 0) {
            days.addAll(buildCurrentMonthDays(year + 1, 0, DAY_CELL_COUNT - maxDay - (firstDay - 1)));
        } else {
            days.addAll(buildCurrentMonthDays(year, nextMonth, DAY_CELL_COUNT - maxDay - (firstDay - 1)));
        }
    }

    /**
     * Recomputes only the state of each existing cell after the range changes, and keeps the
     * cells' dates as they were built.
     */
    private void refreshDayStates() {
        for (Day day : days) {
            day.state = getDayState(day.timeMillis);
        }
    }

    /**
     * DAY_OF_WEEK counts Sunday as 1 through Saturday as 7. The result minus one is therefore both
     * the Sunday-first column of day 1 and the number of previous-month cells.
     */
    private int getFirstWeekday(long startTime) {

        Calendar calendar = Calendar.getInstance();
        if (startTime > 0) {
            calendar.setTimeInMillis(startTime);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Handles all six header buttons. The four navigation buttons rebuild days through
     * setDisplayDate and then push the list to the adapter. Today and reset only send a range to
     * the listener and leave startTime, endTime and the grid unchanged.
     */
    @OnClick({R.id.tv_previous_year, R.id.tv_previous_month, R.id.tv_next_month, R.id.tv_next_year, R.id.tv_today, R.id.tv_reset})
    public void OnClick(View view) {
        long[] range;
        int targetYear = year;
        int targetMonth = month;
        switch (view.getId()) {
            case R.id.tv_previous_year:
                targetYear = year - 1;
                setDisplayDate(targetYear, targetMonth, 1);
                adapter.setDays(days);
                break;
            case R.id.tv_previous_month:
                // getAdjacentMonth returns -1 only for January, which wraps to December of the
                // previous year.
                targetMonth = getAdjacentMonth(month, false);
                if (targetMonth < 0) {
                    targetMonth = 11;
                    targetYear = year - 1;
                } else {
                    targetMonth = month - 1;
                }
                setDisplayDate(targetYear, targetMonth, 1);
                adapter.setDays(days);
                break;
            case R.id.tv_next_month:
                // -1 here means December, which wraps to January of the next year.
                targetMonth = getAdjacentMonth(month, true);
                if (targetMonth < 0) {
                    targetMonth = 0;
                    targetYear = year + 1;
                } else {
                    targetMonth = month + 1;
                }
                setDisplayDate(targetYear, targetMonth, 1);
                adapter.setDays(days);
                break;

            case R.id.tv_next_year:
                targetYear = year + 1;
                setDisplayDate(targetYear, targetMonth, 1);
                adapter.setDays(days);
                break;

            case R.id.tv_today:
                range = getTodayRange();
                Logger.logNoOp("calendar", "today range: " + (range[1] - range[0]));
                if (getRangeListener() != null) {
                    getRangeListener().onRangeChanged(range[0], range[1]);
                }
                break;
            case R.id.tv_reset:
                // A range of 0, 0 tells the listener the range is cleared.
                if (getRangeListener() != null) {
                    getRangeListener().onRangeChanged(0, 0);
                }
                break;
        }
    }

    public void setRangeListener(OnRangeChangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter gets this fragment as its OnDateRangeListener, so its range callbacks land
        // in onRangeStart and onRangeEnd.
        adapter = new CalendarAdapter(getContext(), this);
        if (mRvCalendar != null) {
            mRvCalendar.setAdapter(adapter);
        }
        // Shows the month of the initial start, or the current month when no start was given.
        refreshCalendar(startTime);
        adapter.setDays(days);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Missing keys default to 0, which means no range bound.
        startTime = getArguments().getLong(KEY_START_TIME, 0);
        endTime = getArguments().getLong(KEY_END_TIME, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Seven spans, one for each weekday, so the 42 cells fill six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        mRvCalendar.setLayoutManager(gridLayoutManager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Drops the view references and click listeners set up by ButterKnife.bind in
            // onCreateView.
            unbinder.unbind();
        }
    }


    /**
     * A new pick starts a fresh range. endTime goes back to 0 so only the start day is
     * highlighted, and the listener is not called until an end is picked.
     */
    @Override
    public void onRangeStart(long timeMillis) {
        startTime = timeMillis;
        endTime = 0;
        refreshDayStates();
        adapter.notifyDataSetChanged();
    }

    /**
     * An end on or before startTime is ignored and the start stays pending. A later day is
     * stretched to 23:59:59.999 so the whole end day is inside the range. The cells are then
     * restated and the listener gets the completed range.
     */
    @Override
    public void onRangeEnd(long timeMillis) {
        if (timeMillis > startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(timeMillis);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            endTime = calendar.getTimeInMillis() + 999;
            refreshDayStates();
            adapter.notifyDataSetChanged();
            if (getRangeListener() != null) {
                getRangeListener().onRangeChanged(startTime, endTime);
            }
        }
    }

    /**
     * One grid cell. type says which month the cell belongs to, state is its place in the range as
     * set by getDayState, and timeMillis is its local midnight.
     */
    public static class Day {

        public static final int TYPE_PREV_MONTH = 1;
        public static final int TYPE_CURRENT_MONTH = 2;
        public static final int TYPE_NEXT_MONTH = 3;

        public static final int STATE_NORMAL = 0;
        public static final int STATE_START = 1;
        public static final int STATE_END = 2;
        public static final int STATE_IN_RANGE = 3;

        int day;
        int type;
        int month;
        int year;
        int state;
        long timeMillis;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Day) {
                Day day = (Day) obj;
                return day.timeMillis == this.timeMillis;
            }
            return false;
        }

    }

    /**
     * -1 表示相邻月份跨年
     *
     * @param month  当前月
     * @param isNext 是否是下一个月
     * @return 相邻月份
     */
    private int getAdjacentMonth(int month, boolean isNext) {
        // Months outside 0..11 fall to the default case and come back unchanged.
        switch (month) {
            case 11:
                if (isNext) {
                    return -1;
                }
                return month - 1;
            case 0:
                if (isNext) {
                    return month + 1;
                }
                return -1;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                if (isNext) {
                    return month + 1;
                }
                return month - 1;
            default:
                return month;
        }
    }


    /**
     * Gets the selected range in millis: a picked range, today's span, or 0, 0 from reset.
     */
    public interface OnRangeChangeListener {

        void onRangeChanged(long startTime, long endTime);
    }

}
