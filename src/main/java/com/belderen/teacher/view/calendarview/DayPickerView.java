/*
 * A RecyclerView that shows SimpleMonthAdapter's months and, on init, scrolls to the month of an
 * already chosen start day. The adapter reads and changes params.selectedDays directly, so the
 * picked range can be read back from the same DayParams.
 */
package com.belderen.teacher.view.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of months from which a range of days is picked: the first tap sets the start,
 * the second the end; a tap after a finished range starts a new one.
 */
public class DayPickerView extends RecyclerView {

    public DayPickerView(@NonNull Context context) {
        super(context);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(DayParams params, DayPickerListener listener) {
        // The adapter dereferences selectedDays on every bind, so an empty range replaces null.
        if (params.selectedDays == null) {
            params.selectedDays = new SimpleMonthAdapter.SelectedDays<>(null, null);
        }
        setAdapter(new SimpleMonthAdapter(params, listener));
        if (params.selectedDays.getFirst() != null) {
            java.util.Calendar first = params.selectedDays.getFirst().getCalendar();
            // Month offset from the first shown month: a start day in zero-based month 2 of the
            // year after yearStart, with monthStart 10, gives 12 + 2 - 10 = 4.
            int position = (first.get(java.util.Calendar.YEAR) - params.yearStart) * 12
                    + first.get(java.util.Calendar.MONTH) - params.monthStart;
            // A start day outside the shown months causes no scroll.
            if (position >= 0 && position < params.monthCount) {
                scrollToPosition(position);
            }
        }
    }

    public static class DayParams {
        /** First month shown: year and zero-based month. */
        public int yearStart;
        public int monthStart;
        public int monthCount;
        public String defTag;
        /** The longest range, in days, that may be picked; 0 for no limit. */
        public int mostDaysNum;
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    }
}
