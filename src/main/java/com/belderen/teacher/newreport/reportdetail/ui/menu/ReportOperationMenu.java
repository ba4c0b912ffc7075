/*
 * Shows a dropdown menu of report actions next to an anchor view and passes each tapped action to
 * an OperationCallback. showMenu stores the context and the menu type, reads the saved
 * question-number direction and inflates a fresh layout. bindMenuItems then picks the visible
 * items for that type. The menu is shown through the held popupWindow field, aligned to the
 * anchor's end edge, while the activity window is dimmed. Tapping an item dismisses the popup
 * first, and that dismissal restores brightness and reports onDismissed, so onDismissed runs
 * before the item's own callback.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.utils.ScreenUtils;

/**
 * 成绩分析报告菜单
 */

public class ReportOperationMenu extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Menu types read by bindMenuItems. Any value other than 0 to 3, TYPE_EXPORT included, takes
     * the final branch: it shows page download and hides the filter, score interval, resource,
     * all-page, grade, group, student and standard-score items.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_FILTER = 1;

    public static final int TYPE_GROUP = 2;

    public static final int TYPE_SCORE = 3;

    public static final int TYPE_EXPORT = 4;

    /**
     * Every method has an empty default body, so a caller overrides only the actions its screen
     * offers and none is required.
     */
    public static abstract class OperationCallback {
        public void onDismissed() {

        }

        public void onDirectionChanged(boolean isHorizontal) {

        }

        public void onFilter() {

        }

        public void onScoreInterval() {

        }

        public void onDownloadResource() {

        }

        public void onDownloadAll() {

        }

        public void onDownloadPage() {

        }

        public void onDownloadGrade() {

        }

        public void onDownloadGroup() {

        }

        public void onDownloadStudent() {

        }

        public void onExportReport() {

        }

        public void onDownloadScore(int type) {

        }
    }

    /**
     * The menu is displayed through this field, not through the class's own PopupWindow base. It
     * is null until the first show and again after dismissPopup, so the next show builds a new
     * window.
     */
    private PopupWindow popupWindow;

    /**
     * Saved by showMenu for dp conversion and for dimming. Dimming only happens when this is an
     * Activity.
     */
    private Context context;

    /**
     * Type from the latest showMenu call. bindMenuItems branches on it, so it must be set before
     * binding.
     */
    private int type;

    private OperationCallback callback;

    /**
     * Snapshot of the saved direction, taken on each showMenu. The direction item both labels and
     * reports the opposite of this value.
     */
    private boolean isHorizontal;

    /**
     * Sets which items are visible for the current type, labels the direction item and routes item
     * clicks to onClick. It depends on type and isHorizontal already being set by showMenu. The
     * export item is hidden in every case.
     */
    public void bindMenuItems(boolean showDirection, boolean showDownload, int orderId, View contentView) {
        TextView tvDisplayDirection = contentView.findViewById(R.id.tv_display_direction);
        TextView tvFilter = contentView.findViewById(R.id.tv_filter);
        TextView tvScoreInterval = contentView.findViewById(R.id.tv_score_interval);
        TextView tvDownloadGrade = contentView.findViewById(R.id.tv_download_grade);
        TextView tvDownloadGroup = contentView.findViewById(R.id.tv_download_group);
        TextView tvDownloadStudent = contentView.findViewById(R.id.tv_download_student);
        TextView tvDownloadResource = contentView.findViewById(R.id.tv_download_resource);
        TextView tvDownloadAllPage = contentView.findViewById(R.id.tv_download_all_page);
        TextView tvDownloadPage = contentView.findViewById(R.id.tv_download_page);
        TextView tvExportReport = contentView.findViewById(R.id.tv_export_report);
        TextView tvDownloadScoreStandard = contentView.findViewById(R.id.tv_download_score_standard);
        TextView tvDownloadScoreCompact = contentView.findViewById(R.id.tv_download_score_compact);

        tvExportReport.setVisibility(View.GONE);
        tvDisplayDirection.setVisibility(showDirection ? View.VISIBLE : View.GONE);
        // When the saved direction is horizontal the label offers vertical display, and the
        // reverse, so the text names the direction a tap switches to.
        tvDisplayDirection.setText(isHorizontal ? "题号纵向展示" : "题号横向展示");

        // Default type: only the all-page and page download items can appear, and only when
        // showDownload is true.
        if (type == TYPE_DEFAULT) {
            tvFilter.setVisibility(View.GONE);
            tvScoreInterval.setVisibility(View.GONE);
            tvDownloadResource.setVisibility(View.GONE);
            tvDownloadAllPage.setVisibility(showDownload ? View.VISIBLE : View.GONE);
            tvDownloadPage.setVisibility(showDownload ? View.VISIBLE : View.GONE);

            tvDownloadGrade.setVisibility(View.GONE);
            tvDownloadGroup.setVisibility(View.GONE);
            tvDownloadStudent.setVisibility(View.GONE);
            tvDownloadScoreStandard.setVisibility(View.GONE);
        } else if (type == TYPE_FILTER) {
            tvFilter.setVisibility(View.VISIBLE);
            tvScoreInterval.setVisibility(View.VISIBLE);
            // Resource download needs both showDownload and a positive orderId. For example,
            // orderId 0 hides it even when downloads are allowed.
            tvDownloadResource.setVisibility(showDownload ? (orderId > 0 ? View.VISIBLE : View.GONE) : View.GONE);
            tvDownloadAllPage.setVisibility(View.GONE);
            tvDownloadPage.setVisibility(showDownload ? View.VISIBLE : View.GONE);

            tvDownloadGrade.setVisibility(View.GONE);
            tvDownloadGroup.setVisibility(View.GONE);
            tvDownloadStudent.setVisibility(View.GONE);
            tvDownloadScoreStandard.setVisibility(View.GONE);
        } else if (type == TYPE_GROUP) {
            tvFilter.setVisibility(View.GONE);
            tvScoreInterval.setVisibility(View.GONE);
            tvDownloadResource.setVisibility(View.GONE);
            tvDownloadAllPage.setVisibility(View.GONE);
            tvDownloadPage.setVisibility(View.GONE);

            // Group type shows grade, group and student downloads only, and showDownload is not
            // consulted in this branch.
            tvDownloadGrade.setVisibility(View.VISIBLE);
            tvDownloadGroup.setVisibility(View.VISIBLE);
            tvDownloadStudent.setVisibility(View.VISIBLE);
            tvDownloadScoreStandard.setVisibility(View.GONE);
        } else if (type == TYPE_SCORE) {
            tvFilter.setVisibility(View.GONE);
            tvScoreInterval.setVisibility(View.GONE);
            tvDownloadResource.setVisibility(View.GONE);
            tvDownloadAllPage.setVisibility(View.GONE);
            // Score type shows page download plus both score download variants, whatever
            // showDownload says.
            tvDownloadPage.setVisibility(View.VISIBLE);

            tvDownloadGrade.setVisibility(View.GONE);
            tvDownloadGroup.setVisibility(View.GONE);
            tvDownloadStudent.setVisibility(View.GONE);
            tvDownloadScoreStandard.setVisibility(View.VISIBLE);
            tvDownloadScoreCompact.setVisibility(View.VISIBLE);
        } else {
            // Every other type, TYPE_EXPORT included, ends here.
            tvFilter.setVisibility(View.GONE);
            tvScoreInterval.setVisibility(View.GONE);
            tvDownloadResource.setVisibility(View.GONE);
            tvDownloadAllPage.setVisibility(View.GONE);
            tvDownloadPage.setVisibility(View.VISIBLE);

            tvDownloadGrade.setVisibility(View.GONE);
            tvDownloadGroup.setVisibility(View.GONE);
            tvDownloadStudent.setVisibility(View.GONE);
            tvDownloadScoreStandard.setVisibility(View.GONE);
        }


        // All items share one listener, and onClick tells them apart by view id. Items set to GONE
        // receive no taps.
        tvDisplayDirection.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvScoreInterval.setOnClickListener(this);
        tvDownloadGrade.setOnClickListener(this);
        tvDownloadGroup.setOnClickListener(this);
        tvDownloadStudent.setOnClickListener(this);
        tvDownloadResource.setOnClickListener(this);
        tvDownloadAllPage.setOnClickListener(this);
        tvDownloadPage.setOnClickListener(this);
        tvDownloadScoreStandard.setOnClickListener(this);
        tvDownloadScoreCompact.setOnClickListener(this);

        // Touches that reach the container itself, not taken by an item, close the menu. Returning
        // false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
    }

    public void setCallback(OperationCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Shortcut that leaves out the direction item and allows downloads.
     */
    public void show(Context context, int type, int orderId, View anchor) {
        this.showMenu(context, false, true, type, orderId, anchor);
    }

    /**
     * Same as above, except the caller decides whether the direction item appears.
     */
    public void show(Context context, boolean showDirection, int type, int orderId, View anchor) {
        this.showMenu(context, showDirection, true, type, orderId, anchor);
    }

    /**
     * Must run for every display: it resets context, type and direction before binding, because
     * bindMenuItems reads all three.
     */
    public void showMenu(Context context, boolean showDirection, boolean showDownload, int type, int orderId, View anchor) {
        this.context = context;
        this.type = type;
        // Read on every show so that the label and the value sent to onDirectionChanged follow the
        // latest saved setting.
        this.isHorizontal = AppConfigPrefs.getInstance().isDisplayDirectionHorizontal();
        // Menu width is fixed at 160dp, converted to pixels.
        int width = ScreenUtils.dp2px(this.context, 160.0F);
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.menu_report_more_operation_layout, null);
        bindMenuItems(showDirection, showDownload, orderId, contentView);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the layout reports its natural
        // height. That height becomes the initial window height.
        contentView.measure(0, 0);

        // An existing window is reused. The final true makes a new window focusable, so it
        // receives touches and the back key.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, width, contentView.getMeasuredHeight(), true);
        }
        // A non-null background, together with outside touchability, lets a touch outside the menu
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the whole activity window to half opacity. onDismiss sets it back to 1.0.
        setWindowAlpha(0.5f);
        // 设置popup window外部可点击
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, whether from an item, an outside touch or dismissPopup, goes through
        // onDismiss, so the dimming is undone.
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_anim);
        // Both offsets are negated when showing, which moves the menu 16dp up over the anchor and
        // 8dp to the left of its end-aligned position.
        final int verticalOffSet = ScreenUtils.dp2px(this.context, 16.0F);
        final int horizontalOffSet = ScreenUtils.dp2px(this.context, 8.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height is the space from the anchor's visible bottom edge to the bottom of the
            // display. For a 1920px-tall display and an anchor ending at 200px, this gives 1720px
            // and replaces the measured content height.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            PopupWindowCompat.showAsDropDown(popupWindow, anchor, -horizontalOffSet, -verticalOffSet, Gravity.END);
            // Pushes the window's current attributes to the popup that was just shown.
            popupWindow.update();
        } else {
            // Before API 24 the window keeps the measured content height.
            PopupWindowCompat.showAsDropDown(popupWindow, anchor, -horizontalOffSet, -verticalOffSet, Gravity.END);
            popupWindow.update();
        }
    }

    /**
     * Dismisses the window, which triggers onDismiss through the listener set in showMenu, then
     * drops it so the next show creates a new one. A second call does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Changes the alpha of the host activity's window. With a non-Activity context nothing happens
     * and the screen stays undimmed.
     */
    private void setWindowAlpha(float alpha) {
        if (this.context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) this.context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) this.context).getWindow().setAttributes(params);
        }
    }

    /**
     * With no callback set, the method returns before dismissing, so the menu stays open.
     * Otherwise each case dismisses first, which fires onDismissed, and then reports its action.
     */
    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_display_direction:
                dismissPopup();
                // Sends the opposite of the direction read at show time, that is, the direction
                // the user chose to switch to.
                callback.onDirectionChanged(!this.isHorizontal);
                break;
            case R.id.tv_filter:
                dismissPopup();
                callback.onFilter();
                break;
            case R.id.tv_score_interval:
                dismissPopup();
                callback.onScoreInterval();
                break;
            case R.id.tv_download_resource:
                dismissPopup();
                callback.onDownloadResource();
                break;
            case R.id.tv_download_all_page:
                dismissPopup();
                callback.onDownloadAll();
                break;
            case R.id.tv_download_page:
                dismissPopup();
                callback.onDownloadPage();
                break;
            case R.id.tv_download_grade:
                dismissPopup();
                callback.onDownloadGrade();
                break;
            case R.id.tv_download_group:
                dismissPopup();
                callback.onDownloadGroup();
                break;
            case R.id.tv_download_student:
                dismissPopup();
                callback.onDownloadStudent();
                break;
            case R.id.tv_download_score_standard:
                dismissPopup();
                // The standard and compact score items share onDownloadScore and differ only in
                // the code passed: 11 for standard, 13 for compact.
                callback.onDownloadScore(11);
                break;
            case R.id.tv_download_score_compact:
                dismissPopup();
                callback.onDownloadScore(13);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Restores full window opacity before notifying the callback, whichever way the popup
        // closed.
        setWindowAlpha(1.0f);
        if (callback != null)
            callback.onDismissed();
    }
}
