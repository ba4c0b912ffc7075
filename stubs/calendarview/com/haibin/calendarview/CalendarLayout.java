// Stand-in for CalendarView 3.7 (huanghaibin, CalendarLayout): a vertical container for the
// calendar and the content below it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * There is no dragging between the month and week layouts here, unlike the library's
 * CalendarLayout.
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
