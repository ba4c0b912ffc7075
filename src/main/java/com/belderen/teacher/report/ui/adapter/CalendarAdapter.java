/*
 * Shows a month grid for picking an exam date range. The first seven positions are weekday labels,
 * and each later position maps to one day cell from the list given to setData. A cell's style
 * depends on its state, on whether it is today, and on its type. A tap reports either a start or
 * an end date to the listener, and startDate decides which.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.report.ui.menu.ExamDateMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0x00;
    private static final int VIEW_TYPE_DAY = 0x01;
    private static final int DAYS_IN_WEEK = 7;
    /**
     * Indexed by positions 0 to 6 for the header row, so it must hold exactly DAYS_IN_WEEK labels.
     */
    private static final String[] WEEK_DAY_LABELS = {"日", "一", "二", "三", "四", "五", "六"};

    private Context context;
    private ArrayList<ExamDateMenu.DayCell> dateItems;
    private OnDateSelectListener listener;
    /**
     * 0 means no start date has been picked yet. Only a tap in the holder changes it.
     */
    private long startDate;

    public CalendarAdapter(Context context, OnDateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.startDate = 0L;
    }

    /**
     * 判断是否为当天
     */
    private boolean isToday(long timeMillis) {
        // Today's year, month and day are read before the same Calendar is cleared and reused for
        // timeMillis. Both use the default time zone, so the comparison is by local date.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.setTimeInMillis(timeMillis);
        return currentYear == calendar.get(Calendar.YEAR)
                && currentMonth == calendar.get(Calendar.MONTH)
                && currentDay == calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemCount() {
        // Null data gives no rows at all, not even the weekday header. Otherwise the header adds
        // seven, so 35 day cells give 42 items.
        return dateItems == null ? 0 : dateItems.size() + DAYS_IN_WEEK;
    }

    public ExamDateMenu.DayCell getDateItem(int position) {
        // Positions are shifted back by seven, so position 7 maps to the first day cell. Header
        // positions and positions past the list return null.
        if (dateItems != null && position - DAYS_IN_WEEK >= 0 && position - DAYS_IN_WEEK < dateItems.size()) {
            return dateItems.get(position - DAYS_IN_WEEK);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_HEADER) {
            holder.mTvCalendarItem.setText(WEEK_DAY_LABELS[position]);
        } else {
            ExamDateMenu.DayCell dateItem = getDateItem(position);
            if (dateItem != null) {
                // States 1 and 2 draw the rounded left or right end of the range with white text.
                // State 3 fills the container with the light in-range color, and any other state
                // clears the background.
                if (dateItem.state == 1) {
                    holder.mTvCalendarItem.setText(String.format(Locale.CANADA, "%02d", dateItem.day) + "(开始)");
                    holder.mLlCalendarItem.setBackgroundResource(R.drawable.shape_blue_left_corner_rectangle);
                    holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if (dateItem.state == 2) {
                    holder.mTvCalendarItem.setText(String.format(Locale.CANADA, "%02d", dateItem.day) + "(结束)");
                    holder.mLlCalendarItem.setBackgroundResource(R.drawable.shape_blue_right_corner_rectangle);
                    holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.mTvCalendarItem.setText(String.format(Locale.CANADA, "%02d", dateItem.day));
                    // Backgrounds are cleared explicitly because a recycled holder may still carry
                    // a range end's drawable.
                    holder.mTvCalendarItem.setBackgroundDrawable(null);

                    if (dateItem.state == 3) {
                        holder.mLlCalendarItem.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_light));
                    } else {
                        holder.mLlCalendarItem.setBackgroundDrawable(null);
                    }
                    // Today takes the blue text color before the type check, so type only affects
                    // other days.
                    if (isToday(dateItem.timeInMillis)) {
                        holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    } else {
                        if (dateItem.type == 2) {
                            holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark));
                        } else {
                            holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.text_gray_normal));
                        }
                    }
                }
            } else {
                holder.mTvCalendarItem.setText("");
            }
        }
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws the whole grid. startDate is left unchanged.
     */
    public void setData(ArrayList<ExamDateMenu.DayCell> dateItems) {
        this.dateItems = dateItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < DAYS_IN_WEEK ? VIEW_TYPE_HEADER : VIEW_TYPE_DAY;
    }

    public interface OnDateSelectListener {
        void onStartDateSelected(long timeInMillis);

        void onEndDateSelected(long timeInMillis);
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_calendar_item)
        TextView mTvCalendarItem;
        @BindView(R.id.ll_calendar_item)
        LinearLayout mLlCalendarItem;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_calendar_item)
        public void OnClick(View view) {
            // getDateItem applies the seven-position offset, so a tap on a header cell finds no
            // day cell and does nothing.
            int position = getLayoutPosition();
            ExamDateMenu.DayCell dayCell = getDateItem(position);
            if (dayCell != null && listener != null) {
                long selectTime = dayCell.timeInMillis;
                // A tap sets a new start when none exists or when it is earlier than the current
                // start. A tap on the same day or a later one is reported as the end, and
                // startDate does not change. For example, with the start on the 10th, tapping the
                // 5th moves the start there and tapping the 12th reports an end.
                if (startDate == 0L || startDate > selectTime) {
                    startDate = selectTime;
                    listener.onStartDateSelected(startDate);
                }else {
                    listener.onEndDateSelected(selectTime);
                }
            }
        }

    }
}
