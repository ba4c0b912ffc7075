/*
 * Shows a full-width sort and date-range filter below an anchor view, loads the current values
 * from DateRangeConfig and saves them back only when the user confirms. show keeps one of two
 * value sets, one for school tasks and one for other homework, and copies it into draft fields.
 * Clicks on the sort options and the date pickers change only those drafts. The save button checks
 * the range, writes the drafts into the same set, closes the popup and passes the values to the
 * listener. Any close runs onDismiss, which fades the backdrop out and notifies the listener.
 */
package com.belderen.teacher.link;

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

import com.belderen.teacher.R;
import com.belderen.teacher.homework.store.DateRangeConfig;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.DatePickerDialog;

/**
 * 作业排序条件
 *
 */
public class HomeworkFilterPopup implements PopupWindow.OnDismissListener,
        View.OnClickListener {
    /**
     * Set by show; the date pickers, the toast and onDismiss all use it, so show must run before
     * any click or dismiss reaches this object.
     */
    private Context context;

    /**
     * Non-null only while the popup is shown; dismissPopup clears it, so a second close request
     * does nothing.
     */
    private PopupWindow popupWindow;

    private TextView scanTypeView;
    private TextView publishTypeView;
    private TextView startDateView;
    private TextView endDateView;

    /**
     * Backdrop filling the rest of the popup: a tap on it closes the popup, and it fades in on
     * show and out on dismiss.
     */
    private TextView backgroundView;
    /**
     * Holds the saved values for both task kinds; schoolTask decides which set show reads and save
     * writes.
     */
    private DateRangeConfig filterConfig;
    // 排序方式：2=发布日期 6=扫描日期
    private int selectedType;

    /**
     * Draft range start, edited by the start picker and saved only if the save check passes.
     */
    private long startDate;
    private long endDate;

    /**
     * Picks the value set used by both show and save, so a popup opened for one kind never changes
     * the other kind's values.
     */
    private boolean schoolTask;

    private FilterListener listener;

    public interface FilterListener {
        void onFilterConfirmed(int filterType, long startTime, long endTime);

        void onDismiss();
    }

    public HomeworkFilterPopup() {
    }

    /**
     * 隐藏弹出菜单
     */
    private void dismissPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Formats both drafts as year/month/day, so a range from the 1st to the 15th of March 2024
     * displays 2024/03/01 and 2024/03/15.
     */
    private void updateDateText() {
        String from = CommonUtils.formatTimestamp(startDate, "yyyy/MM/dd");
        String to = CommonUtils.formatTimestamp(endDate, "yyyy/MM/dd");
        startDateView.setText(from);
        endDateView.setText(to);
    }

    /**
     * 更新图标
     */
    private void updateTypeIcons() {
        // Any value other than 6 highlights the publish-date option, including an unexpected
        // stored value.
        if (selectedType == 6) {
            scanTypeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            publishTypeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            scanTypeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            publishTypeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
        }
    }

    /**
     * The picker opens on the current draft and only updates the draft and its label, so an end
     * before the start is caught at save time, not here.
     */
    private void showStartDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, startDate);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long datetime) {
                startDate = datetime;
                updateDateText();
            }
        });
        datePickerDialog.show();
    }

    private void showEndDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, endDate);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long datetime) {
                endDate = datetime;
                updateDateText();
            }
        });
        datePickerDialog.show();
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnFilterListener(FilterListener callBack) {
        listener = callBack;
    }

    /**
     * 显示菜单
     */
    public void show(Context context, View view, boolean schoolTask) {
        // Keep schoolTask before reading filterConfig below; save later writes to the set chosen
        // here.
        this.context = context;
        this.schoolTask = schoolTask;
        filterConfig = DateRangeConfig.getInstance();
        //加载布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_homework_filter_layout, null);
        scanTypeView = (TextView) contentView.findViewById(R.id.tv_sort_scan_type);
        publishTypeView = (TextView) contentView.findViewById(R.id.tv_sort_publish_type);
        startDateView = (TextView) contentView.findViewById(R.id.tv_start_date);
        endDateView = (TextView) contentView.findViewById(R.id.tv_end_date);
        backgroundView = (TextView) contentView.findViewById(R.id.tv_bg);
        View saveButton = contentView.findViewById(R.id.btn_save);

        saveButton.setOnClickListener(this);
        scanTypeView.setOnClickListener(this);
        publishTypeView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        //宽度和高度
        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        // Full screen height minus the status bar; devices below N keep this height.
        height = height - statusBarHeight;
        //设置弹出窗体
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        // Draft values come from the chosen set each time show runs, so edits left unsaved are
        // lost when the popup closes.
        if (schoolTask) {
            selectedType = filterConfig.getSchoolSortRuleType();
            startDate = filterConfig.getSchoolStartDate();
            endDate = filterConfig.getSchoolEndDate();
        } else {
            selectedType = filterConfig.getSortRuleType();
            startDate = filterConfig.getStartDate();
            endDate = filterConfig.getEndDate();
        }
        updateTypeIcons();
        updateDateText();
        // On N and later, the height becomes the space below the anchor: a display 1920 px high
        // with the anchor's bottom at 300 px gives 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //高度设为View下方的屏幕剩余高度
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int popHeight = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(popHeight);
            popupWindow.showAsDropDown(view);
        } else {
            //在View的正下方
            popupWindow.showAsDropDown(view);
        }
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        backgroundView.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Without a listener, save does nothing and the popup stays open.
                if (null != listener) {
                    // Equal start and end dates pass; an end before the start shows a toast and
                    // leaves the popup open with its drafts.
                    if (startDate > endDate) {
                        ToastUtils.showMessage(context, context.getString(R.string.text_homework_handout_time_tips));
                        return;
                    }
                    // Closing here also runs onDismiss, so the backdrop fades out and
                    // listener.onDismiss is called on this path too.
                    dismissPopup();
                    if (schoolTask) {
                        filterConfig.setSchoolSortRuleType(selectedType);
                        filterConfig.setSchoolStartDate(startDate);
                        filterConfig.setSchoolEndDate(endDate);
                    } else {
                        filterConfig.setSortRuleType(selectedType);
                        filterConfig.setStartDate(startDate);
                        filterConfig.setEndDate(endDate);
                    }
                    listener.onFilterConfirmed(selectedType, startDate, endDate);
                }
                break;
            case R.id.tv_sort_scan_type:
                // The sort options only change the draft and its icon; nothing is stored until
                // save.
                selectedType = 6;
                updateTypeIcons();
                break;
            case R.id.tv_sort_publish_type:
                selectedType = 2;
                updateTypeIcons();
                break;
            case R.id.tv_start_date:
                showStartDatePicker();
                break;
            case R.id.tv_end_date:
                showEndDatePicker();
                break;
            case R.id.tv_bg:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Runs however the popup closes, from save, a backdrop tap or an outside touch.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        backgroundView.startAnimation(animation);
        if (null != listener) {
            listener.onDismiss();
        }
    }

}
