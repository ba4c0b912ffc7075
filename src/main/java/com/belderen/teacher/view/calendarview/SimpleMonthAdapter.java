/*
 * Builds one view per month from DayParams, lays its days out in Sunday-first weeks and colours
 * the chosen range. Taps go to onDayTapped, which updates the shared SelectedDays in params,
 * rebinds every month and reports to the DayPickerListener. Views are rebuilt from scratch on each
 * bind, so the range state lives only in params.
 */
package com.belderen.teacher.view.calendarview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One item per month of {@link DayPickerView}: the month's title and its days in weeks.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final int COLOR_SELECTED = Color.parseColor("#4bb5ff");
    private static final int COLOR_IN_RANGE = Color.parseColor("#d6eeff");

    private final DayPickerView.DayParams params;
    private final DayPickerListener listener;

    public SimpleMonthAdapter(DayPickerView.DayParams params, DayPickerListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        LinearLayout month = (LinearLayout) holder.itemView;
        // Holders are recycled, so the previous month's rows are dropped before the new ones are
        // added.
        month.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time fields, so the month starts at midnight of the 1st; add() then
        // rolls over years: monthStart 10 plus position 3 lands on month 1 of the next year.
        calendar.clear();
        calendar.set(params.yearStart, params.monthStart, 1);
        calendar.add(Calendar.MONTH, position);
        TextView title = new TextView(month.getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 12);
        title.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        month.addView(title);

        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Number of blank cells before the 1st, as weeks start on Sunday: a month starting on a
        // Wednesday gives 3.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout week = null;
        // Example: 31 days with offset 3 make 34 cells in five rows; the last row holds 6 cells,
        // each still a seventh wide because of the weight sum of 7.
        for (int cell = 0; cell < offset + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(month.getContext());
                week.setWeightSum(7);
                month.addView(week);
            }
            TextView dayView = new TextView(month.getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, 16, 0, 16);
            week.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (cell < offset) {
                continue;
            }
            // Cloned so the month calendar stays at the 1st for the following cells.
            Calendar day = (Calendar) calendar.clone();
            day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
            // CalendarDay resets the time to midnight, so it equals the range ends stored from
            // earlier taps.
            final CalendarDay calendarDay = new CalendarDay(day.getTimeInMillis());
            dayView.setText(String.valueOf(cell - offset + 1));
            int state = stateOf(calendarDay);
            if (state == 2) {
                dayView.setBackgroundColor(COLOR_SELECTED);
                dayView.setTextColor(Color.WHITE);
            } else if (state == 1) {
                dayView.setBackgroundColor(COLOR_IN_RANGE);
            }
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayTapped(calendarDay);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return params.monthCount;
    }

    /** 2 for an end of the range, 1 for a day inside it, 0 else. */
    private int stateOf(CalendarDay day) {
        CalendarDay first = params.selectedDays.getFirst();
        CalendarDay last = params.selectedDays.getLast();
        if ((first != null && first.equals(day)) || (last != null && last.equals(day))) {
            return 2;
        }
        // Inside means strictly between the two ends, so no day is in range until both are set.
        if (first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0) {
            return 1;
        }
        return 0;
    }

    void onDayTapped(CalendarDay day) {
        SelectedDays<CalendarDay> selected = params.selectedDays;
        // A new range starts when there is none, when the last one is finished, or when the tap is
        // before the start; tapping the start day itself goes to the other branch and gives a
        // one-day range.
        if (selected.getFirst() == null || selected.getLast() != null || day.compareTo(selected.getFirst()) < 0) {
            selected.setFirst(day);
            selected.setLast(null);
        } else {
            // Days are counted inclusively: a start on the 1st and a tap on the 7th give 6 whole
            // days of millis plus 1 = 7.
            long days = (day.getCalendar().getTimeInMillis()
                    - selected.getFirst().getCalendar().getTimeInMillis()) / (24L * 60 * 60 * 1000) + 1;
            // A too-long range is refused: the selection stays, nothing is redrawn and only
            // onDayClickEvent is sent.
            if (params.mostDaysNum > 0 && days > params.mostDaysNum) {
                if (listener != null) {
                    listener.onDayClickEvent(new DayPickerListener.DayClickEvent(
                            DayPickerListener.DayClickEvent.TYPE_TOO_MANY_DAYS, day));
                }
                return;
            }
            selected.setLast(day);
        }
        // Every month is rebound, since the old and new range may span different months.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDayOfMonthSelected(day);
            // The list holds the start and, once set, the end.
            List<CalendarDay> days = new ArrayList<>();
            days.add(selected.getFirst());
            if (selected.getLast() != null) {
                days.add(selected.getLast());
            }
            listener.onSelectedDaysChanged(days);
        }
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** A day, at the start of the day (local time). */
    public static class CalendarDay implements Comparable<CalendarDay> {
        private final Calendar calendar;

        /**
         * Truncates the time to midnight in the default time zone, so any millis within one day
         * give equal CalendarDays.
         */
        public CalendarDay(long timeInMillis) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        /**
         * Returns the held Calendar, not a copy; changing it changes this day and its equality.
         */
        public Calendar getCalendar() {
            return calendar;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return Long.compare(calendar.getTimeInMillis(), other.calendar.getTimeInMillis());
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashCode both use the millis, so they agree with compareTo.
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            return Long.valueOf(calendar.getTimeInMillis()).hashCode();
        }
    }

    /** The picked range: its first and last day (either may be null). */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public SelectedDays(K first, K last) {
            this.first = first;
            this.last = last;
        }

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
