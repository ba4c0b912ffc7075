/*
 * Fills a calendar grid whose first seven cells are weekday names starting at Sunday and whose
 * remaining cells are the days given to setDays, offset by seven. Each day cell's background and
 * text colour follow the day's state, its type, and whether it falls on today. Tapping a day feeds
 * a two-step range pick. The first tap, or a tap on a date earlier than the current start, records
 * and reports a new start. A tap on a later or equal date reports an end and leaves the start in
 * place. All holders share the start through the adapter.
 */
package com.belderen.teacher.component.ui.calendar;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

  private static final int DAYS_PER_WEEK = 7;

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_DAY = 1;

  private static final String WEEK_HEADERS[] = {"日", "一", "二", "三", "四", "五", "六"};

  private Context context;
  private OnDateRangeListener listener;
  private ArrayList<CalendarFragment.Day> days;
  /**
   * 0 means no start is set. Once set, the start only moves earlier, because a later tap reports
   * an end without changing it.
   */
  private long rangeStart;

  public CalendarAdapter(Context context, OnDateRangeListener listener) {
    this.context = context;
    this.listener = listener;
    this.rangeStart = 0;
  }

  @Override
  public int getItemCount() {
    if (days == null) {
      return 0;
    }
    // Seven header cells plus one per day, e.g. 35 days give 42 cells. With no list, even the
    // headers are hidden.
    return DAYS_PER_WEEK + days.size();
  }

  public CalendarFragment.Day getDayAt(int position) {
    // Maps a grid position to a day index by subtracting seven, so position 7 is day 0. Header
    // positions and positions past the list give null.
    if (days == null || position - DAYS_PER_WEEK < 0 || position - DAYS_PER_WEEK >= days.size()) {
      return null;
    }
    return days.get(position - DAYS_PER_WEEK);
  }

  @Override
  public void onBindViewHolder(CalendarViewHolder holder, int position) {
    int type = getItemViewType(position);
    if (type == TYPE_HEADER) {
      // Header positions run from 0 to 6, one per name, starting at Sunday.
      holder.mTvCalendarItem.setText(WEEK_HEADERS[position]);
    } else {
      CalendarFragment.Day day = getDayAt(position);
      if (day != null) {
        // Two digits with a leading zero, e.g. day 5 shows "05".
        holder.mTvCalendarItem.setText(String.format(Locale.CANADA, "%02d", day.day));
        // State 1 gets a blue shape rounded on the left and state 2 one rounded on the right, both
        // with white text. Other states clear the text view's background, and state 3 also tints
        // the cell light blue.
        if (day.state == 1) {
          holder.mLlCalendarItem.setBackgroundResource(R.drawable.shape_blue_left_corner_rectangle);
          holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (day.state == 2) {
          holder.mLlCalendarItem.setBackgroundResource(R.drawable.shape_blue_right_corner_rectangle);
          holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
          holder.mTvCalendarItem.setBackgroundDrawable(null);
          if (day.state == 3) {
            holder.mLlCalendarItem.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_light));
          } else {
            holder.mLlCalendarItem.setBackgroundDrawable(null);
          }
          // Today's text is blue whatever the type; otherwise type 2 is dark gray and all others
          // normal gray.
          if (isToday(day.timeMillis)) {
            holder.mTvCalendarItem.setTextColor(ContextCompat.getColor(context, R.color.blue));
          } else {
            if (day.type == 2) {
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

  public void setDays(ArrayList<CalendarFragment.Day> days) {
    this.days = days;
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    if (position < DAYS_PER_WEEK) {
      return TYPE_HEADER;
    }
    return TYPE_DAY;
  }

  /**
   * 判断是否为今天
   *
   * @param milliseconds 毫秒数
   * @return true: 今天 false：非今天
   */
  private boolean isToday(long milliseconds) {
    // Reads today's date first, then reuses the same Calendar for the given time. Both are
    // compared in the default time zone by year, month and day, so the time of day is ignored.
    Calendar calendar = Calendar.getInstance();

    int todayYear = calendar.get(Calendar.YEAR);
    int todayMonth = calendar.get(Calendar.MONTH);
    int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

    calendar.clear();
    calendar.setTimeInMillis(milliseconds);

    return todayYear == calendar.get(Calendar.YEAR) && todayMonth == calendar.get(Calendar.MONTH)
        && todayDay == calendar.get(Calendar.DAY_OF_MONTH);
  }

  public interface OnDateRangeListener {
    /**
     * 起止时间的开始时间回调
     *
     * @param millis 开始时间毫秒数
     */
    void onRangeStart(long millis);

    /**
     * 起止时间的结束时间回调
     *
     * @param millis 结束时间毫秒数
     */
    void onRangeEnd(long millis);
  }

  /**
   * Non-static, so its click handler can read the adapter's days, listener and shared rangeStart.
   */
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
      // The layout position counts the header cells, which getDayAt then offsets.
      int position = this.getLayoutPosition();
      CalendarFragment.Day day = getDayAt(position);
      // Header cells and positions without a day ignore the tap; with no listener, the range state
      // is not touched either.
      if (day == null) {
        return;
      } else {
        if (listener != null) {
          long millis = day.timeMillis;
          // With the start at day 10, a tap on day 5 becomes the new start, while a tap on day 10
          // or day 12 reports an end.
          if (rangeStart == 0
              || rangeStart > millis) {
            //没有开始时间，或早于开始时间
            rangeStart = millis;
            listener.onRangeStart(rangeStart);
          } else {
            //有开始时间
            listener.onRangeEnd(millis);
          }
        }
      }
    }
  }
}
