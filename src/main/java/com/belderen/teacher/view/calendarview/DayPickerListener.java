/*
 * Declares the callbacks that DayPickerView's adapter makes on taps: a refused tap, an accepted
 * day, and the new range.
 */
package com.belderen.teacher.view.calendarview;

import java.util.List;

/**
 * Callbacks of {@link DayPickerView}: a day was tapped, and the chosen range changed.
 */
public interface DayPickerListener {

    /**
     * A tap that the picker did not take, e.g. one that would make the range longer than
     * {@link DayPickerView.DayParams#mostDaysNum}.
     */
    void onDayClickEvent(DayClickEvent dayClickEvent);

    /**
     * Called with the tapped day after the range took it, before onSelectedDaysChanged.
     */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /**
     * Receives the start day, plus the end day once it is set.
     */
    void onSelectedDaysChanged(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    class DayClickEvent {
        public static final int TYPE_TOO_MANY_DAYS = 1;

        public final int type;
        public final SimpleMonthAdapter.CalendarDay day;

        public DayClickEvent(int type, SimpleMonthAdapter.CalendarDay day) {
            this.type = type;
            this.day = day;
        }
    }
}
