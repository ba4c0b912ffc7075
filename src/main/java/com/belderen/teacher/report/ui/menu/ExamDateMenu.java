/*
 * Shows a popup calendar where the user picks a start day and an end day, and reports the range
 * through OnDateRangeListener. show() inflates and binds the layout, fills the shared days list
 * with a 42-cell month grid and hands that list to CalendarAdapter. The adapter calls back
 * onStartDateSelected and onEndDateSelected, which update startTime and endTime and then recompute
 * the state of each cell. The header arrows rebuild days for another month or year. The Today,
 * Reset and OK buttons report a range and close the popup, but only after setCallback has supplied
 * a listener.
 */
package com.belderen.teacher.report.ui.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.report.ui.adapter.CalendarAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.DebugLogger;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class ExamDateMenu implements PopupWindow.OnDismissListener, CalendarAdapter.OnDateSelectListener {

    @BindView(R.id.tv_previous_year)
    TextView mTvPreviousYear;//上一年
    @BindView(R.id.tv_previous_month)
    TextView mTvPreviousMonth;//上一月
    @BindView(R.id.tv_year)
    TextView mTvYear;//年份
    @BindView(R.id.tv_month)
    TextView mTvMonth;//月份
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;//下一月
    @BindView(R.id.tv_next_year)
    TextView mTvNextYear;//下一年
    /**
     * Laid out as a 7-column grid in setupCalendar, so the 42 cells form 6 week rows.
     */
    @BindView(R.id.rv_calendar)
    RecyclerView mRvCalendar;
    /**
     * Full-screen backdrop: it fades in on show, fades out in onDismiss, and tapping it closes the
     * menu.
     */
    @BindView(R.id.tv_bg)
    TextView mTvBg;
    private PopupWindow popupWindow;
    private Context context;

    /**
     * 日历表格显示总格子数
     */
    public static final int GRID_SIZE = 42;
    /**
     * Threshold buildMonthDays uses to tell a whole month from the trailing next-month block. A
     * month has at least 28 days, while the trailing block has at most 42 - 28 - 0 = 14 days (a
     * 28-day month starting on Sunday), so a count above 14 always means a whole month.
     */
    public static final int SHORT_RANGE_DAYS = 14;
    /**
     * Selection start in milliseconds. A value of 0 or less makes the calendar open on the current
     * month.
     */
    private long startTime;
    /**
     * Selection end in milliseconds: 0 right after a new start is picked, otherwise the last
     * millisecond of the chosen end day.
     */
    private long endTime;
    /**
     * Year and month currently on screen, with month 0-based as in Calendar. updateCalendar writes
     * them and the navigation buttons read them.
     */
    private int year;
    private int month;
    private CalendarAdapter adapter;
    private Unbinder unbinder;

    /**
     * One list reused for every month: updateCalendar clears and refills it, and the adapter
     * receives the same reference. refreshDayStates therefore edits the cells in place, and
     * notifyDataSetChanged is enough to show the new states.
     */
    private ArrayList<DayCell> days = new ArrayList<>();

    /**
     * One grid cell: the day it shows, whether it belongs to the previous, current or next month,
     * and its selection state.
     */
    public static class DayCell {
        /**
         * 显示日期类型
         */
        public int type;
        // 上一月
        public static final int TYPE_PREV_MONTH = 1;
        // 当月
        public static final int TYPE_CURRENT_MONTH = 2;
        // 下一月
        public static final int TYPE_NEXT_MONTH = 3;

        /**
         * 时间
         */
        public long timeInMillis;

        /**
         * 日期
         */
        public int day;

        /**
         * 年份
         */
        public int year;

        /**
         * 月份
         */
        public int month;

        /**
         * 选中状态
         */
        public int state;

        // 正常
        public static final int STATE_NORMAL = 0;
        // 开始
        public static final int STATE_START = 1;
        // 结束
        public static final int STATE_END = 2;
        // 范围内
        public static final int STATE_IN_RANGE = 3;

        /**
         * Two cells are equal when they share timeInMillis, whatever their type or state.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DayCell) {
                DayCell aDay = (DayCell) obj;
                return aDay.timeInMillis == this.timeInMillis;
            }
            return false;
        }
    }

    private OnDateRangeListener callback;

    public void setCallback(OnDateRangeListener callback) {
        this.callback = callback;
    }

    /**
     * Must run before anything else touches the views, because it binds them, creates the adapter
     * and builds the first grid. The popup is screen-wide and screen-high minus the status bar,
     * with a transparent background, focus and outside-touch dismissal. The calendar opens on the
     * month of start, or on the current month when start is 0 or less.
     */
    public void show(Context context, View anchor, long start, long end) {
        this.context = context;
        startTime = start;
        endTime = end;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.menu_exam_date_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        mTvBg = contentView.findViewById(R.id.tv_bg);
        int popupWidth = DensityUtils.getScreenWidth(this.context);
        int popupHeight = DensityUtils.getScreenHeight(this.context);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this.context);
        int height = popupHeight - statusBarHeight;
        popupWindow = new PopupWindow(contentView, popupWidth, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        Animation inAlpha = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        mTvBg.startAnimation(inAlpha);
        setupCalendar();// 日历表
        // On API 24 and above the height is reset to the display height minus the anchor's bottom
        // edge, so the popup fills exactly the space below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels;
            popupWindow.setHeight(h - rect.bottom);
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * updateCalendar must fill days before setData hands the list to the adapter.
     */
    private void setupCalendar() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        mRvCalendar.setLayoutManager(gridLayoutManager);
        adapter = new CalendarAdapter(context, this);
        if (mRvCalendar != null) {
            mRvCalendar.setAdapter(adapter);
        }
        updateCalendar(startTime);
        adapter.setData(days);
    }

    /**
     * A year of 0 or less falls back to the current year and month. Years before 2000 clamp to
     * January 2000: going back a year from March 2000 asks for March 1999 and lands on January
     * 2000. clear() zeroes the time fields, so the millis passed on is local midnight.
     */
    private void setDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        if (year <= 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
        } else if (year < 2000) {
            year = 2000;
            month = Calendar.JANUARY;
        }
        calendar.clear();
        calendar.set(year, month, day);
        updateCalendar(calendar.getTimeInMillis());
    }

    /**
     * Rebuilds days as exactly 42 cells: the tail of the previous month up to the first weekday,
     * every day of the month, then the head of the next month. Example: a 31-day month whose 1st
     * is a Wednesday (DAY_OF_WEEK 4) gets 3 leading cells, 31 month cells and 42 - 31 - 3 = 8
     * trailing cells. It also updates the year and month fields and the header texts.
     */
    private void updateCalendar(long dateInMillies) {
        Calendar calendar = Calendar.getInstance();
        if (dateInMillies > 0) {
            calendar.setTimeInMillis(dateInMillies);
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        DebugLogger.print("calendar", "y-m-d : " + year + ", " + month + ", " + day + ", " + maxday);

        int monthDay1Week = getFirstWeekday(dateInMillies);
        DebugLogger.print("calendar", "week of first day: " + monthDay1Week);

        mTvYear.setText(context.getString(R.string.format_year, year));
        // Calendar months start at 0, so 1 is added for display.
        mTvMonth.setText(context.getString(R.string.format_month, month + 1));

        days.clear();
        // 填充上一月在本月日历中的显示日期
        int prevMonth = getAdjacentMonth(month, false);
        // A negative result means the current month is January, so the leading cells come from
        // December of the previous year.
        if (prevMonth < 0) {
            days.addAll(buildPrevMonthDays(year - 1, Calendar.DECEMBER, monthDay1Week - 1));
        } else {
            days.addAll(buildPrevMonthDays(year, prevMonth, monthDay1Week - 1));
        }
        // 填充本月日历的显示日期
        days.addAll(buildMonthDays(year, month, maxday));
        // 填充下一月在本月日历中的显示日期
        int nextMonth = getAdjacentMonth(month, true);
        int nextShow = GRID_SIZE - maxday - (monthDay1Week - 1);
        // A negative result means the current month is December, so the trailing cells come from
        // January of the next year.
        if (nextMonth < 0) {
            days.addAll(buildMonthDays(year + 1, Calendar.JANUARY, nextShow));
        } else {
            days.addAll(buildMonthDays(year, nextMonth, nextShow));
        }
    }

    /**
     * Unbinding a second time throws IllegalStateException, so the call is wrapped and only
     * logged.
     */
    private void dismissMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            Logger.d("ExamDateMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Returns DAY_OF_WEEK of the 1st of the month, from Sunday = 1 to Saturday = 7. One less than
     * this is the number of leading cells in a Sunday-first grid, so a month starting on Sunday
     * gets none. A value of 0 or less uses the current month.
     */
    private int getFirstWeekday(long dateInMillies) {
        Calendar calendar = Calendar.getInstance();
        if (dateInMillies > 0) {
            calendar.setTimeInMillis(dateInMillies);
        }
        calendar.set(Calendar.DATE, 1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day;
    }

    /**
     * Returns -1 when the neighbour lies in another year (January going back, December going
     * forward), and callers then switch the year themselves. A value outside 0 to 11 is returned
     * unchanged.
     */
    private int getAdjacentMonth(int month, boolean next) {
        int adjacentMonth = -1;
        switch (month) {
            case Calendar.JANUARY:
                adjacentMonth = next ? month + 1 : -1;
                break;
            case Calendar.FEBRUARY:
            case Calendar.MARCH:
            case Calendar.APRIL:
            case Calendar.MAY:
            case Calendar.JUNE:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.SEPTEMBER:
            case Calendar.OCTOBER:
            case Calendar.NOVEMBER:
                adjacentMonth = next ? month + 1 : month - 1;
                break;
            case Calendar.DECEMBER:
                adjacentMonth = next ? -1 : month - 1;
                break;
            default:
                adjacentMonth = month;
                break;
        }
        return adjacentMonth;
    }

    /**
     * Builds the last fillDays days of the month in ascending order. For a 30-day month with
     * fillDays 3, i runs 2, 1, 0 and gives days 28, 29 and 30. fillDays 0 gives an empty list.
     */
    private ArrayList<DayCell> buildPrevMonthDays(int year, int month, int fillDays) {
        int realDays = getMaxDay(year, month);
        Calendar calendar = Calendar.getInstance();
        ArrayList<DayCell> days = new ArrayList<>();
        for (int i = fillDays - 1; i >= 0; i--) {
            // clear() zeroes every field, so each cell's millis is local midnight of its day.
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, realDays - i);
            DayCell day = new DayCell();
            day.day = realDays - i;
            day.timeInMillis = calendar.getTimeInMillis();
            day.type = DayCell.TYPE_PREV_MONTH;
            day.year = year;
            day.month = month;
            day.state = getDayState(day.timeInMillis);
            days.add(day);
        }

        return days;
    }

    /**
     * Serves both the whole month and the trailing block; the cell type follows from the count via
     * SHORT_RANGE_DAYS.
     */
    private ArrayList<DayCell> buildMonthDays(int year, int month, int days) {
        Calendar calendar = Calendar.getInstance();
        int type = days > SHORT_RANGE_DAYS ? DayCell.TYPE_CURRENT_MONTH : DayCell.TYPE_NEXT_MONTH;
        ArrayList<DayCell> cells = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            calendar.clear();
            calendar.set(year, month, i, 0, 0, 0);
            DayCell day = new DayCell();
            day.day = i;
            day.timeInMillis = calendar.getTimeInMillis();
            day.type = type;
            day.year = year;
            day.month = month;
            day.state = getDayState(day.timeInMillis);
            cells.add(day);
        }
        return cells;
    }

    /**
     * Recomputes each state in place after startTime or endTime changes.
     */
    private void refreshDayStates() {
        for (DayCell day : days) {
            day.state = getDayState(day.timeInMillis);
        }
    }

    /**
     * Days before startTime stay normal. Other days are compared by calendar day: the start day
     * wins if it is also the end day, the end day is marked next, and any remaining day strictly
     * before endTime is in range. While endTime is 0 after a fresh start, only the start day is
     * marked.
     */
    private int getDayState(long dayInMillis) {
        int state = DayCell.STATE_NORMAL;
        // 当前时间不小于开始时间
        if (dayInMillis >= startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(dayInMillis);
            int currYear = calendar.get(Calendar.YEAR);
            int currMonth = calendar.get(Calendar.MONTH);
            int currDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.clear();
            // 开始时间
            calendar.setTimeInMillis(startTime);
            int startYear = calendar.get(Calendar.YEAR);
            int startMonth = calendar.get(Calendar.MONTH);
            int startDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.clear();
            // 结束时间
            calendar.setTimeInMillis(endTime);
            int endYear = calendar.get(Calendar.YEAR);
            int endMonth = calendar.get(Calendar.MONTH);
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);

            if (currYear == startYear && currMonth == startMonth && currDay == startDay) {
                state = DayCell.STATE_START;    //开始时间同一天
            } else if (currYear == endYear && currMonth == endMonth && currDay == endDay) {
                state = DayCell.STATE_END;  //结束时间同一天
            } else if (dayInMillis < endTime) {
                state = DayCell.STATE_IN_RANGE;
            }
        }
        return state;
    }

    /**
     * Returns local midnight today and the last millisecond of today: 23:59:59 plus 999 ms, the
     * value of endDay + 1000 - 1.
     */
    private long[] getTodayRange() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        long startDay = calendar.getTimeInMillis();

        calendar.set(year, month, day, 23, 59, 59);
        long endDay = calendar.getTimeInMillis();

        return new long[]{startDay, endDay + 1000 - 1};
    }

    /**
     * clear() leaves the day of month at 1, so getActualMaximum gives that month's length, for
     * example 29 for February of a leap year.
     */
    private int getMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }

    /**
     * Picking a start begins a new selection, so the old end is dropped.
     */
    @Override
    public void onStartDateSelected(long selected) {
        // refresh all
        this.startTime = selected;
        this.endTime = 0;
        refreshDayStates();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEndDateSelected(long selected) {
        // An end that is not after the start is ignored and leaves the current selection as it is.
        if (selected <= startTime) {
            return;
        }
        // refresh all
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(selected);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Stretches the end to the last millisecond of its day (23:59:59.999), so the whole end
        // day is covered in the reported range.
        this.endTime = calendar.getTimeInMillis() + 1000 - 1;
        refreshDayStates();
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs however the popup closes: it fades out the backdrop and tells the listener.
     */
    @Override
    public void onDismiss() {
        Animation outAlpha = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        mTvBg.startAnimation(outAlpha);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * The four arrows rebuild days and give the list to the adapter again. Today reports midnight
     * to 23:59:59.999 of today, Reset reports 0 and 0, and OK reports the current startTime and
     * endTime; all three close the popup only when a callback is set. Tapping the backdrop closes
     * the popup without reporting anything.
     */
    @OnClick({R.id.tv_previous_year, R.id.tv_previous_month,
            R.id.tv_next_month, R.id.tv_next_year, R.id.btn_today, R.id.btn_reset,
            R.id.btn_ok, R.id.tv_bg})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_year:
                setDate(year - 1, month, 1);
                adapter.setData(days);
                break;
            case R.id.tv_previous_month:
                // Going back from January gives -1, which becomes December of year - 1.
                int prevMonth = getAdjacentMonth(month, false);
                int prevYear = prevMonth >= 0 ? year : year - 1;
                prevMonth = prevMonth >= 0 ? prevMonth : Calendar.DECEMBER;
                setDate(prevYear, prevMonth, 1);
                adapter.setData(days);
                break;
            case R.id.tv_next_month:
                // Going forward from December gives -1, which becomes January (0) of year + 1.
                int nextMonth = getAdjacentMonth(month, true);
                int nextYear = nextMonth >= 0 ? year : year + 1;
                nextMonth = nextMonth >= 0 ? nextMonth : 0;
                setDate(nextYear, nextMonth, 1);
                adapter.setData(days);
                break;
            case R.id.tv_next_year:
                setDate(year + 1, month, 1);
                adapter.setData(days);
                break;
            case R.id.btn_today:
                // set date to today
                long[] today = getTodayRange();
                DebugLogger.print("calendar", "today range: " + (today[1] - today[0]));
                if (callback != null) {
                    callback.onRangeSelected(today[0], today[1]);
                    dismissMenu();
                }
                break;
            case R.id.btn_reset:
                // reset
                if (callback != null) {
                    callback.onRangeSelected(0, 0);
                    dismissMenu();
                }
                break;
            case R.id.btn_ok:
                if (callback != null) {
                    callback.onRangeSelected(startTime, endTime);
                    dismissMenu();
                }
                break;
            case R.id.tv_bg:
                dismissMenu();
                break;
            default:
                break;
        }
    }

    /**
     * 日期范围选择的结果回调接口.
     */
    public interface OnDateRangeListener {
        /**
         * 返回选择日期结果.
         *
         * @param start 开始时间
         * @param end   结束时间
         */
        void onRangeSelected(long start, long end);

        /**
         * 菜单隐藏，通知关闭之前执行的动作.
         */
        void onDismiss();
    }
}
