/*
 * Bottom-anchored dialog for picking a date range. It takes an initial start and end in
 * milliseconds and shows a scrolling month list covering either a short span around now or a long
 * default span. The factory methods store the inputs as arguments. onCreate captures the activity
 * as the context, and onCreateDialog reads the arguments and builds the content. createContentView
 * configures the DayPickerView with a DayParams object that also holds the selection. On confirm,
 * the selection is read back from that object and sent as milliseconds to the target fragment, or
 * to the host activity when no target is set, through OnDateRangeSelectedListener.
 */
package com.belderen.teacher.newreport.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.utils.CalendarUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.calendarview.DayPickerListener;
import com.belderen.teacher.view.calendarview.DayPickerView;
import com.belderen.teacher.view.calendarview.SimpleMonthAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * 日历弹框
 */

public class CalendarPickerDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * This key is absent when the dialog is created by newInstance, so getBoolean reads false and
     * the long default range is used.
     */
    private static final String KEY_CALENDAR_RANGE = "calendarRange";
    private static final String KEY_START_TIME_IN_MILLIS = "startTimeInMillis";
    private static final String KEY_END_TIME_IN_MILLIS = "endTimeInMillis";
    private Context context;
    /**
     * Shared between the picker and onClick: the picker receives this object in init, and confirm
     * reads the chosen days back from its selectedDays.
     */
    private DayPickerView.DayParams calendarParams;
    private boolean isCustomRange;
    private long startTimeInMillis;
    private long endTimeInMillis;

    /**
     * The target fragment takes priority over the activity. Whichever is used must implement
     * OnDateRangeSelectedListener, because the cast is unchecked and a host that does not
     * implement it fails with ClassCastException.
     */
    private OnDateRangeSelectedListener getRangeListener() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            return (OnDateRangeSelectedListener) targetFragment;
        }
        return (OnDateRangeSelectedListener) getActivity();
    }

    private View createContentView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calendar_layout, null);
        // 取消按钮
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        // 确定按钮
        TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_sure);
        tvConfirm.setOnClickListener(this);
        DayPickerView dayPickerView = (DayPickerView) rootView.findViewById(R.id.calendar);
        calendarParams = new DayPickerView.DayParams();
        Calendar calendarLeft;
        Calendar calendarRight;
        // Custom mode spans calendars from offset -1 to offset 1 around now. Otherwise the span
        // runs from a fixed starting calendar to offset 6, giving a much longer scroll.
        if (isCustomRange) {
            calendarLeft = CalendarUtils.getCalendarByOffset(-1);
            calendarRight = CalendarUtils.getCalendarByOffset(1);
        } else {
            calendarLeft = CalendarUtils.getCalendar(2015, 1, 1);
            calendarRight = CalendarUtils.getCalendarByOffset(6);
        }
        int yearStart = calendarLeft.get(Calendar.YEAR);
        int monthStart = calendarLeft.get(Calendar.MONTH);
        int yearEnd = calendarRight.get(Calendar.YEAR);
        int monthEnd = calendarRight.get(Calendar.MONTH);
        calendarParams.yearStart = yearStart;
        calendarParams.monthStart = monthStart;
        // The count includes both end months across a year boundary. Example: monthStart 10 in one
        // year and monthEnd 1 in the next gives 1 - 10 + 1 + 12 = 4 months.
        calendarParams.monthCount = monthEnd - monthStart + 1 + (yearEnd - yearStart) * 12;
        calendarParams.defTag = "";
        // The total day span between the two boundary calendars is handed to the picker along with
        // the month layout.
        calendarParams.mostDaysNum = CalendarUtils.getDaysBetween(calendarLeft, calendarRight);

        // Both ends of the initial selection come from the stored millis, which stay 0 when no
        // arguments were set.
        SimpleMonthAdapter.CalendarDay firstCalendarDay = new SimpleMonthAdapter.CalendarDay(startTimeInMillis);
        SimpleMonthAdapter.CalendarDay endCalendarDay = new SimpleMonthAdapter.CalendarDay(endTimeInMillis);

        SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays =
                new SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>(firstCalendarDay, endCalendarDay);
        calendarParams.selectedDays = selectedDays;
        dayPickerView.setLayoutManager(new LinearLayoutManager(context));
        dayPickerView.setHasFixedSize(true);
        // Of the three callbacks, only a single day selection is acted on; the range itself is
        // read from calendarParams at confirm time.
        dayPickerView.init(calendarParams, new DayPickerListener() {
            @Override
            public void onDayClickEvent(DayPickerListener.DayClickEvent dayClickEvent) {
            }

            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                // When a tapped day leaves the selection without an end, a short toast prompts for
                // the end date. This happens after the first tap of a range.
                SimpleMonthAdapter.SelectedDays lastSelectedDays = calendarParams.selectedDays;
                SimpleMonthAdapter.CalendarDay last = (SimpleMonthAdapter.CalendarDay) lastSelectedDays.getLast();
                if (last == null) {
                    Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSelectedDaysChanged(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
            }
        });
        return rootView;
    }

    /**
     * No range flag is stored, so the dialog uses the long default span. A target fragment is set
     * with request code 0 only when one is given; otherwise the host activity receives the result.
     */
    public static CalendarPickerDialog newInstance(long startTimeInMillis, long endTimeInMillis, Fragment targetFragment) {
        CalendarPickerDialog dialog = new CalendarPickerDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_START_TIME_IN_MILLIS, startTimeInMillis);
        args.putLong(KEY_END_TIME_IN_MILLIS, endTimeInMillis);
        dialog.setArguments(args);
        if (targetFragment != null) {
            dialog.setTargetFragment(targetFragment, 0);
        }
        return dialog;
    }

    /**
     * Same as newInstance, but also stores customRange, which picks between the short span and the
     * long default span.
     */
    public static CalendarPickerDialog newCustomRangeInstance(boolean customRange, long startTimeInMillis, long endTimeInMillis, Fragment targetFragment) {
        CalendarPickerDialog dialog = new CalendarPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_CALENDAR_RANGE, customRange);
        args.putLong(KEY_START_TIME_IN_MILLIS, startTimeInMillis);
        args.putLong(KEY_END_TIME_IN_MILLIS, endTimeInMillis);
        dialog.setArguments(args);
        if (targetFragment != null) {
            dialog.setTargetFragment(targetFragment, 0);
        }
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                OnDateRangeSelectedListener listener = getRangeListener();
                // Without a listener, nothing is sent and the dialog stays open.
                if (listener == null) {
                    return;
                }
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = calendarParams.selectedDays;
                // Confirm does nothing until both the first and last day are selected, so the
                // dialog stays open on a half-chosen range.
                if (selectedDays == null || selectedDays.getFirst() == null || calendarParams.selectedDays.getLast() == null) {
                    return;
                }
                // The result is the millis of the first and last selected days' calendars, passed
                // to the listener in that order.
                long start = calendarParams.selectedDays.getFirst().getCalendar().getTimeInMillis();
                long end = calendarParams.selectedDays.getLast().getCalendar().getTimeInMillis();
                getRangeListener().onDateRangeSelected(start, end);
                dismiss();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured here because onCreateDialog builds the Dialog with it, and the
        // fragment lifecycle runs onCreate first.
        context = getActivity();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must be read before createContentView, which depends on isCustomRange and
        // both times.
        if (getArguments() != null) {
            isCustomRange = getArguments().getBoolean(KEY_CALENDAR_RANGE);
            startTimeInMillis = getArguments().getLong(KEY_START_TIME_IN_MILLIS);
            endTimeInMillis = getArguments().getLong(KEY_END_TIME_IN_MILLIS);
        }
        Dialog dialog = new Dialog(context, R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close the dialog, so only the cancel button or a
        // completed confirm dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createContentView());

        // Full width, three quarters of the screen height, anchored at the bottom. Example: a
        // 1920-pixel screen gives 1440.
        int height = ScreenUtils.getScreenHeight(context) * 3 / 4;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    public interface OnDateRangeSelectedListener {
        /**
         * 日期选择
         *
         * @param startDate 开始时间
         * @param endDate   结束时间
         */
        void onDateRangeSelected(long startDate, long endDate);
    }
}
