// Stand-in for CalendarView 3.7 (huanghaibin): the app only lays it out, so the framework's
// month calendar is shown in its place.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarView extends android.widget.CalendarView {
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
