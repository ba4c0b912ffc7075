/*
 * Shows an exam's custom report in a web view after asking the presenter whether the report has
 * been calculated, and drives recalculation and the filter menus around it. onCreate reads the
 * intent extras and session, prepares the web view, and calls loadReportStatus. The reply comes
 * back as onCalculated, onNotCalculated or showStatusError. The calculated path runs
 * loadReportData, which either reuses the ReportConfigHelper config for (reportType, reportUrl) or
 * fetches it through showControlDetails, then reloadReport and finally showGroupsSubjects, which
 * loads the URL. Recalculation runs onConfirmed, then onTaskKey, then pollTaskProgress, which
 * reports back through onCalcProgress, onCalcFinished or showProgressError. The menus and URL
 * builders share the filter fields (subject, group, grade group, major, student, section), and
 * reportUrl decides which cached config applies.
 */
package com.belderen.teacher.newreport.customreport.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.customreport.contract.ReportCalcContract;
import com.belderen.teacher.customreport.presenter.ReportCalcPresenterImpl;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.CustomReportProgressEntity;
import com.belderen.teacher.newreport.customreport.ui.dialog.NoPermissionTipsDialog;
import com.belderen.teacher.newreport.customreport.ui.dialog.RecalculateTipsDialog;
import com.belderen.teacher.newreport.customreport.ui.dialog.ReportProgressDialog;
import com.belderen.teacher.newreport.customreport.ui.dialog.ReportRoleStudentConfigDialog;
import com.belderen.teacher.newreport.customreport.ui.dialog.ReportRoleTeacherConfigDialog;
import com.belderen.teacher.newreport.customreport.ui.menu.ReportCatalogMenu;
import com.belderen.teacher.newreport.customreport.ui.menu.ReportGroupConfigMenu;
import com.belderen.teacher.newreport.customreport.ui.menu.ReportSearchConfigMenu;
import com.belderen.teacher.newreport.customreport.ui.menu.ReportSectionConfigMenu;
import com.belderen.teacher.newreport.customreport.ui.menu.ReportSubjectConfigMenu;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.TipsDialog;
import com.belderen.teacher.utils.AutoRotateObserver;
import com.belderen.teacher.utils.OrientationUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.belderen.teacher.view.WebProgress;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class CustomReportDetailActivity extends BaseActivity implements ReportCalcContract.ReportCalcView,
        RecalculateTipsDialog.RecalculateCallback {
    /**
     * Only onActivityResult checks this request code; a RESULT_OK under it turns the recalculate
     * button back on.
     */
    private static final int REQUEST_CODE_REFRESH = 100;
    /**
     * Scales the fractional progress from CustomReportProgressEntity to a percentage, for example
     * 0.42 * 100 = 42; a value of 100 is treated as finished when the progress dialog closes.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Intent extra keys that onCreate reads; missing numeric extras fall back to 0, or to 1 for
     * the report type.
     */
    public static final String EXTRA_TEMPLATE_ID = "templateId";
    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_URL = "url";
    /**
     * getReportUrl inserts this suffix between reportUrl and examNo. goWebBack and
     * onConfigurationChanged search history URLs for it to recognise report pages and to cut them
     * back to a bare reportUrl. It starts with "&", so it only forms a valid query when reportUrl
     * already has a "?".
     */
    public static final String HT_APP_PARAM = "&HT-app=11"+"&exam_no=";
    /**
     * Minimum gap in milliseconds between two accepted taps on the role button.
     */
    private static final long CLICK_INTERVAL = 1000L;
    /**
     * Together with reportUrl, this is the key for every ReportConfigHelper lookup; onDestroy
     * clears all cached configs for this type.
     */
    private int reportType;
    private long templateId;
    private String examNo;
    private long taskId;
    private int gradeId;
    private String gradeName;
    private String titleName;
    private long teacherId;
    private long orgId;
    private int termId;
    private String accountKey;
    /**
     * The current report page address, without HT_APP_PARAM and examNo. It is replaced by a
     * catalog selection, by goWebBack and by onCalcFinished, and each replacement changes which
     * cached config the filter buttons and menus read.
     */
    private String reportUrl;
    /**
     * Boxed so that a missing answer can be null; onNotCalculated and initReportLoad treat null
     * the same as true. It is set to false once the prompt is shown, so the recalculate prompt
     * appears only once per status answer.
     */
    private Boolean needReCalculate;
    private boolean isCalculating;
    /**
     * Key of a calculation already running, kept from the status callbacks so that initReportLoad
     * can resume polling with it.
     */
    private String taskKey;
    @BindView(R.id.iv_catalog_arrow) ImageView mIvCatalogArrow;
    @BindView(R.id.tv_catalog)TextView mTvCatalog;
    @BindView(R.id.ll_catalog) LinearLayout mLlCatalog;
    @BindView(R.id.ll_config)    LinearLayout mLlConfig;
    /**
     * Set to null in onDestroy after the web view is destroyed.
     */
    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.pb_progress) WebProgress mProgressBar;
    @BindView(R.id.tool_bar)  Toolbar mToolBar;
    @BindView(R.id.ll_top_container)    LinearLayout mLlTopContainer;
    @BindView(R.id.tv_recalculate)TextView mTvRecalculate;
    @BindView(R.id.tv_name)TextView mTvName;
    /**
     * Dim overlay behind the filter menus; each menu fades it in to 0.5 alpha over 200 ms and
     * hides it again on dismiss.
     */
    @BindView(R.id.bg_cover)  View mBgCover;
    @BindView(R.id.tv_choose_subject)TextView mTvChooseSubject;
    @BindView(R.id.tv_choose_group)TextView mTvChooseGroup;
    @BindView(R.id.tv_search)TextView mTvSearch;
    @BindView(R.id.line) View mLine;
    /**
     * Shown in place of mTvRecalculate while a calculation is queued or running;
     * setCalcIndicatorVisible keeps exactly one of the two visible.
     */
    @BindView(R.id.tv_cal_ing)TextView mTvCalIng;
    @BindView(R.id.tv_section)TextView mTvSection;
    @BindView(R.id.tv_choose_role)
    TextView mTvChooseRole;
    /**
     * Normally created in onCreate; setPresenter can supply one beforehand, and onCreate then
     * keeps it.
     */
    private ReportCalcContract.ReportCalcPresenter presenter;
    private AutoRotateObserver settingsObserver;
    /**
     * Holds a value only after a calculation progress dialog has been opened. onCalcProgress opens
     * a new one only when this is null, and onCalcFinished and showProgressError dismiss it and
     * reset it to null.
     */
    private ReportProgressDialog progressDialog;
    /**
     * Each filter menu is created on first use and reused afterwards; onConfigurationChanged
     * resizes whichever one is open.
     */
    private ReportSubjectConfigMenu subjectMenu;
    private ReportGroupConfigMenu groupMenu;
    private ReportSearchConfigMenu searchMenu;
    private ReportSectionConfigMenu sectionMenu;
    //搜索参数
    /**
     * 多选科目的学科ids
     */
    private List<Long> subjectIds;
    /**
     * 分组ids
     */
    private List<Long> groupIds;
    /**
     * 年级分组ids
     */
    private List<Long> gradeGroupIds;
    /**
     * 专业ids
     */
    private List<Long> majorIds;
    /**
     * 学生的id
     */
    private long studentId;
    /**
     * 分段的开始值
     */
    private int sectionStart;
    /**
     * 分段的结束值
     */
    private int sectionEnd;
    /**
     * 分段的分割值
     */
    private int sectionStep;
    /**
     * The trend control id that updateConfigButtons found, or 0 when there is none. It is passed
     * to the section menu, and showGroupsSubjects compares it with 61 and 60 to choose a rank URL
     * or a score URL.
     */
    private int sectionControlId;
    /**
     * 标记筛选条件是否被修改过(如果被修改过，加载进度框需要显示在中间，否则显示在全屏)
     */
    private boolean hasFilterChanged;
    /**
     * Comes from the status and task-key callbacks; a tap on recalculate opens the no-permission
     * dialog when this is false.
     */
    private boolean hasPermission;
    /**
     * False after an uncalculated status; onCalcFinished uses it to hide the loading overlay and
     * enable the catalog on the first finish only.
     */
    private boolean hasLoaded;
    private ReportCatalogMenu catalogMenu;
    /**
     * The first showGroupsSubjects goes through initReportLoad; later calls build the URL from the
     * current filters.
     */
    private boolean isFirstLoad=true;
    /**
     * Reads the current entry of a copy of the web history. Returns "" when the history is empty
     * or the entry is null.
     */
    private String getCurrentUrl(){
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        String currentUrl="";
        if (webBackForwardList == null || webBackForwardList.getSize() == 0) {
            return currentUrl;
        }
        int index = webBackForwardList.getCurrentIndex();
        WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(index);
        if(webHistoryItem != null){
            currentUrl = webHistoryItem.getUrl();
        }
        return currentUrl;
    }

    /**
     * Reads the entry one position before the current history index. Returns "" when the history
     * is empty or that entry is null.
     */
    private String getPreviousUrl(){
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        String currentUrl = "";
        if (webBackForwardList == null || webBackForwardList.getSize() == 0) {
            return currentUrl;
        }
        int index = webBackForwardList.getCurrentIndex() - 1;
        WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(index);
        if(webHistoryItem != null){
            currentUrl = webHistoryItem.getUrl();
        }
        return currentUrl;
    }

    /**
     * Formats the indicator text for a percentage between 0 and 100.
     */
    private String getCalculatingText(int progress) {
        return getString(R.string.text_calculate_progress, progress);
    }

    /**
     * Formats the indicator text with the number of tasks queued ahead.
     */
    private String getQueuingText(int aheadNum) {
        return getString(R.string.text_calculate_queuing, aheadNum);
    }

    /**
     * Must run before the first loadUrl: the cookie carrying the session token is written here,
     * and the clients set here drive the progress bar and the rotation reload.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportMultipleWindows(false);
        // Mixed-content mode exists only from API 21, so older devices keep their default
        // behaviour.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            // 禁止混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 文本缩放比例
        settings.setTextZoom(100);

        // All existing cookies are removed first, so the page receives only the token of the
        // current session as "_r".
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();     // 移除旧的
        cookieManager.removeAllCookie();
        //写cookie(域名、名称=值)
        cookieManager.setCookie("school-app.example", "_r=" + SessionManager.getInstance().getSession().getToken());
        // Below API 21 the cookies are persisted through CookieSyncManager; from 21 on,
        // CookieManager.flush does it.
        if (sdkInt < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        // Forwards page-load progress (0–100) to the thin progress bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
            }
        });

        // Shows the bar when a page starts and hides it when the page finishes. When the page was
        // reloaded by a rotation, it also removes the loading overlay and clears the flag, so
        // later page loads leave the overlay alone.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mProgressBar.hide();
                if(isReloadOnPageFinished){
                    hideLoading();
                    isReloadOnPageFinished = false;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mProgressBar.show();
            }
        });
    }

    /**
     * Shows the config bar and hides all five filter buttons, then shows each button that at least
     * one control in the cached config matches. Example: a config with one exam control and one
     * trend control ends with only the subject and section buttons visible. sectionControlId is
     * reset to 0 and takes the last matching trend control. The config must already be cached by
     * putConfig.
     */
    private void updateConfigButtons() {
        mLlTopContainer.setVisibility(View.VISIBLE);
        mLlConfig.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
        List<ConfigDetailInfo> details = ReportConfigHelper.getConfigDetails(reportType,reportUrl);

        mTvChooseSubject.setVisibility(View.GONE);
        mTvChooseGroup.setVisibility(View.GONE);
        mTvSearch.setVisibility(View.GONE);
        mTvSection.setVisibility(View.GONE);
        mTvChooseRole.setVisibility(View.GONE);
        sectionControlId = 0;
        for (ConfigDetailInfo info : details) {
            int controlId = info.getControlId();
            if (ReportUtils.isExamControl(controlId)) {
                mTvChooseSubject.setVisibility(View.VISIBLE);
            }

            if (ReportUtils.isStatControl(controlId)) {
                mTvChooseGroup.setVisibility(View.VISIBLE);
            }

            if (ReportUtils.isDistributionControl(controlId)) {
                mTvSearch.setVisibility(View.VISIBLE);
            }
            if (ReportUtils.isTrendControl(controlId)) {
                sectionControlId = controlId;
                mTvSection.setVisibility(View.VISIBLE);
            }
            if (ReportUtils.isRateControl(controlId)) {
                mTvChooseRole.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Title text is 18sp in landscape and 14sp in portrait.
     */
    private void updateTitleTextSize() {
        if (ScreenUtils.isLandscape(this)) {
            mTvName.setTextSize(18);
        } else {
            mTvName.setTextSize(14);
        }
    }

    /**
     * Besides enabling or disabling the button, this swaps its left icon: ic_warn when enabled and
     * ic_finish when disabled.
     */
    private void setRecalculateEnabled(boolean enabled) {
        mTvRecalculate.setEnabled(enabled);
        if (enabled) {
            mTvRecalculate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warn,0,0,0);
        } else {
            mTvRecalculate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_finish,0,0,0);
        }
    }

    /**
     * Does nothing while the activity is finishing, and progressDialog then stays unchanged.
     * Progress is scaled to a whole percentage, for example 0.75 gives 75.
     */
    private void showCalcProgressDialog(@NonNull CustomReportProgressEntity entity) {
        if (isFinishing()) {
            return;
        }
        final boolean isQueuing = entity.isQueuing();
        final int aheadTaskNum = entity.getAheadTaskNum();
        final int progress = (int) (entity.getProgress() * MAX_PROGRESS);

        progressDialog = ReportProgressDialog.newInstance(isQueuing, aheadTaskNum, progress,
                entity.getTeacher(), entity.getSubject(),
                entity.getApplyCalculTime(), entity.getExpectedFinishTime());
        progressDialog.setCallback(new ReportProgressDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (progressEntity != null) {
                    if (progressEntity.isQueuing()) {
                        mTvCalIng.setText(getQueuingText(aheadTaskNum));
                        setCalcIndicatorVisible(true);
                    } else {
                        int progress = (int) (progressEntity.getProgress() * MAX_PROGRESS);
                        mTvCalIng.setText(getCalculatingText(progress));
                        if (progress < MAX_PROGRESS) {
                            setCalcIndicatorVisible(true);
                        } else setCalcIndicatorVisible(false);
                    }
                }
            }
        });
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    /**
     * Exactly one of the indicator and the recalculate button is visible at any time.
     */
    private void setCalcIndicatorVisible(boolean visible) {
        mTvCalIng.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvRecalculate.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * A call while the menu is already open does nothing. Opening it rotates the arrow up and
     * dismissing it rotates the arrow back. A selection replaces reportUrl and templateId, then
     * loadReportData either reuses that page's cached config or fetches it.
     */
    private void showCatalogMenu(){
        if (catalogMenu == null) {
            catalogMenu = new ReportCatalogMenu();
        }
        if (!catalogMenu.isMenuShowing()) {
            ExamAnimationUtils.rotateArrowUp(CustomReportDetailActivity.this, mIvCatalogArrow);
            catalogMenu.show(this, mToolBar, reportType,reportUrl, new ReportCatalogMenu.CatalogCallback() {
                @Override
                public void onCatalogItemSelected(String url,long templateId) {
                    reportUrl = url;
                    // Qualified with the class name because the callback parameter shadows the
                    // field.
                    CustomReportDetailActivity.this.templateId = templateId;
                    loadReportData();
                }

                @Override
                public void onDismiss() {
                    ExamAnimationUtils.rotateArrowDown(CustomReportDetailActivity.this, mIvCatalogArrow);
                }
            });
        }
    }

    private void showNoPermissionDialog() {
        if (isFinishing()) {
            return;
        }
        NoPermissionTipsDialog.newInstance().showDialog(getSupportFragmentManager(),
                "noPermission");
    }

    /**
     * Passes empty tips, whereas the status flow passes text_recalculate_content2.
     */
    private void recalculate() {
        String tips = "";
        showRecalculateDialog(tips);
    }

    /**
     * Skipped while finishing. The callback is attached after showDialog(), so the dialog fires it
     * only on confirm. A dialog restored by the system finds this activity as its callback.
     */
    private void showRecalculateDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        RecalculateTipsDialog dialog = RecalculateTipsDialog.newInstanceWithTips(msg);
        dialog.showDialog(getSupportFragmentManager(), "recalculate");
        dialog.setCallback(this);
    }

    /**
     * Cancels outstanding presenter work before asking for a new task key. The button stays
     * disabled until onTaskKey or showKeyError turns it back on, so repeated confirms cannot send
     * overlapping requests.
     */
    @Override
    public void onConfirmed() {
        presenter.cancel();
        showProgressDialog();
        mTvRecalculate.setEnabled(false);
        presenter.loadTaskKey(examNo, reportType, teacherId, accountKey, termId);
    }

    /**
     * Full-screen hint dialog that any tap dismisses. Its dismiss listener runs however the dialog
     * closes and switches the preference off, so showGroupsSubjects will not show it again.
     */
    private void showGuideDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_custom_report_tips, null);
        //创建一个全屏的对话框
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x60000000));
        }
        //版本兼容解决状态栏问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
        // The content is set first, then the window is stretched to match_parent in both
        // directions.
        dialog.setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppConfigPrefs.getInstance().disableReportRotateTips();
            }
        });
        dialog.show();
        //点击屏幕任何地方退出
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showTips(String tips) {
        TipsDialog.newInstance(tips).show(getSupportFragmentManager(), "tips");
    }
    /**
     * Set only by onConfigurationChanged just before a reload; the web client consumes it on the
     * next page finish.
     */
    private boolean isReloadOnPageFinished;
    /**
     * The newest progress or finish entity. A tap on the indicator reopens the dialog from it, and
     * the dialog's dismiss callback reads it.
     */
    private CustomReportProgressEntity progressEntity;
    /**
     * Time of the last accepted role-menu tap; it starts at 0, so the first tap is always
     * accepted.
     */
    private long lastClickTime =0;
    @Override
    public void onCalcFinished(CustomReportProgressEntity entity) {
        isCalculating = false;
        setRecalculateEnabled(true);
        progressEntity = entity;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        mTvCalIng.setText(getCalculatingText(MAX_PROGRESS));
        showToast2(getString(R.string.text_calculate_success));
        if(!hasLoaded) {
            hasLoaded = true;
            hideLoading();
            mLlCatalog.setEnabled(true);
            mTvCatalog.setEnabled(true);
        }
        setCalcIndicatorVisible(false);
        // This later call wins over the one at the top of the method, so the button ends up
        // disabled and showing ic_finish.
        setRecalculateEnabled(false);
        reportUrl = ReportConfigHelper.getLeafAddress(reportType);
        templateId = ReportConfigHelper.getLeafEntity(reportType).getId();
        refreshFilters();
        String url = ReportUtils.buildStudentUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,0);
        mWebView.loadUrl(url);
        LogUtils.d(className,url);
    }

    @Override
    public void onCalcProgress(CustomReportProgressEntity entity) {
        setCalcIndicatorVisible(true);
        setRecalculateEnabled(false);
        progressEntity = entity;
        final boolean isQueuing = entity.isQueuing();
        final int progress = (int) (entity.getProgress() * MAX_PROGRESS);
        final int aheadTaskNum = entity.getAheadTaskNum();
        final String applyCalculTime = entity.getApplyCalculTime();
        final String expectedFinishTime = entity.getExpectedFinishTime();
        final String subject = entity.getSubject();
        final String teacher = entity.getTeacher();
        if (isQueuing) {
            mTvCalIng.setText(getQueuingText(aheadTaskNum));
        } else {
            mTvCalIng.setText(getCalculatingText(progress));
        }
        if (progressDialog == null) {
            // 对话框不显示的时候，开启对话框
            showCalcProgressDialog(entity);
        }
        if (progressDialog != null) {
            progressDialog.updateViews(isQueuing, aheadTaskNum, progress, expectedFinishTime,
                    subject, teacher, applyCalculTime);
        }
    }

    @Override
    public void onNotCalculated(boolean isCalculating, Boolean isNeedReCalculate, boolean hasPermission, String taskKey) {
        hasLoaded = false;
        this.isCalculating = isCalculating;
        needReCalculate = isNeedReCalculate;
        this.taskKey = taskKey;
        this.hasPermission = hasPermission;
        showEmptyView(getString(R.string.text_custom_report_no_cal), null);
        if (isCalculating) {//正在计算
            setRecalculateEnabled(false);
            presenter.pollTaskProgress(examNo, taskKey);
        }else{ //更新报告
            if (isNeedReCalculate== null || isNeedReCalculate) {//需要重计算
                needReCalculate = false;
                setRecalculateEnabled(true);
                String tips = getString(R.string.text_recalculate_content2);
                showRecalculateDialog(tips);
            }else { //不需要重计算(已经计算)
                setRecalculateEnabled(false);//不可点击,灰色
            }
        }
    }

    @Override
    public void showControlDetails(List<ConfigDetailInfo> data) {
        ReportConfigHelper.putConfig(reportType, reportUrl,data);
        updateConfigButtons();
        reloadReport();
    }


    @Override
    public void showStatusError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadReportStatus(examNo,teacherId,reportType);
            }
        });
    }


    /**
     * Returns true when a history step was taken, so the caller consumes the back press.
     */
    public boolean handleWebBack() {
        if (mWebView.canGoBack()) {
            goWebBack();
            return true;
        }
        return false;
    }

    /**
     * refreshFilters resets every filter to the page's config defaults, including studentId 0 and
     * section values 0, before the query. Subject ids are narrowed with intValue, so a value
     * beyond int range would wrap. Group and grade-group ids are merged, for example [3,4] and [9]
     * give [3,4,9]. The result arrives at showGroupsSubjects.
     */
    public void reloadReport(){
        if (presenter != null) {
            refreshFilters();
            List<Integer> subjects = new ArrayList<>();
            for (Long s : subjectIds) {
                subjects.add(s.intValue());
            }

            //合并分组ids和年级分组ids
            List<Long> gradeRank = new ArrayList<>();
            if (groupIds != null) {
                gradeRank.addAll(groupIds);
            }
            if(gradeGroupIds != null){
                gradeRank.addAll(gradeGroupIds);
            }
            List<Long> newGroupList= ReportConfigHelper.getGroupIds(reportType,reportUrl);

            presenter.queryGroups(newGroupList, examNo, orgId, gradeRank, subjects, studentId);
        }
    }

    /**
     * Unlike reloadReport, this keeps the filters the menus chose and calls loadGroupsAndSubjects
     * without the page's group ids. The parameter shadows the field, and callers pass the field.
     */
    public void loadStudentReport(long studentId) {
        if (presenter != null) {
            showProgressDialog();
            List<Integer> subjects = new ArrayList<>();
            for (Long s : subjectIds) {
                subjects.add(s.intValue());
            }

            //合并分组ids和年级分组ids
            List<Long> gradeRank = new ArrayList<>();
            if (groupIds != null) {
                gradeRank.addAll(groupIds);
            }
            if(gradeGroupIds!= null){
                gradeRank.addAll(gradeGroupIds);
            }

            presenter.loadGroupsAndSubjects(examNo, orgId, gradeRank, subjects, studentId);
        }
    }


    /**
     * With a cached config the report reloads immediately; otherwise the config is fetched and
     * showControlDetails continues the chain.
     */
    public void loadReportData(){
        if (ReportConfigHelper.hasConfig(reportType,reportUrl)) {
            updateConfigButtons();
            reloadReport();
        } else {
            if (presenter != null) {
                presenter.loadControlDetails(examNo, templateId,orgId,teacherId);
            }
        }
    }
    @Override
    public void showProgressError(String msg) {
        setCalcIndicatorVisible(false);
        setRecalculateEnabled(true);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        showToast2(msg);
    }
    /**
     * Example: reportUrl "p?a=1" with examNo "E7" gives "p?a=1&HT-app=11&exam_no=E7". A null
     * examNo is concatenated as the text "null".
     */
    @NonNull public String getReportUrl() {
        return reportUrl+HT_APP_PARAM+examNo;
    }

    @Override
    public void showEmpty(String msg) {
        showEmptyView(getString(R.string.text_no_config_template), null);
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        mLlTopContainer.setVisibility(View.GONE);
    }

    /**
     * 返回成绩报告指定页面
     */
    public void goWebBack() {
        mWebView.goBack();
        // After goBack, the entry before the current index is read to recover the page's bare
        // address. Example: "p?a=1&HT-app=11&exam_no=E7" becomes reportUrl "p?a=1" and the buttons
        // are refreshed. A URL without the suffix, or with it at position 0, leaves reportUrl
        // unchanged.
        String url = getPreviousUrl();
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf(HT_APP_PARAM);
            if (index > 0 && url.length() > index) {
                reportUrl = url.substring(0, index);
                updateConfigButtons();


            }
        }
    }

    @Override
    public void onTaskKey(String key, boolean hasPermission) {
        mTvRecalculate.setEnabled(true);
        dismissProgressDialog();
        this.hasPermission = hasPermission;
        if (hasPermission) {
            presenter.pollTaskProgress(examNo, key);
        } else {
            showNoPermissionDialog();
        }
    }

    @Override
    public void showGroupError(String msg) {
        if (hasFilterChanged) {
            dismissProgressDialog();
            showToast2(msg);
        } else {
            showEmptyView(msg, null);
        }
        hasFilterChanged = false;
    }
    @Override
    public void showTemplateError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    showLoading();
                    presenter.loadControlDetails(examNo, templateId,orgId,teacherId);
                }
            }
        });
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        mLlTopContainer.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) { showTips(msg); }
    @Override
    public View getStatusTargetView() { return mWebView; }

    /**
     * Runs only on the first showGroupsSubjects. It enables and opens the catalog, loads the page
     * with the current filters, then makes the same running, needs-recalculation or done decision
     * as onNotCalculated, using the fields onCalculated stored.
     */
    public void initReportLoad() {
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        showCatalogMenu();
        String url = ReportUtils.buildStudentUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,studentId);
        mWebView.loadUrl(url);
        LogUtils.d(className,url);
        if (isCalculating) {//正在计算
            setRecalculateEnabled(false);
            presenter.pollTaskProgress(examNo, taskKey);
        } else{ //更新报告
            if (needReCalculate == null || needReCalculate) {//需要重计算
                needReCalculate = false;
                setRecalculateEnabled(true);
                showRecalculateDialog(getString(R.string.text_recalculate_content2));
            } else { //不需要重计算(已经计算)
                setRecalculateEnabled(false);//不可点击,灰色
            }
        }
    }

    /**
     * Called by reloadReport and onCalcFinished, so any load through those paths discards the menu
     * selections and the chosen student and section.
     */
    public void refreshFilters(){
        //获取该模板配置模块支持的科目ids
        subjectIds = ReportConfigHelper.getFirstOptionIds(reportType,reportUrl);
        groupIds = ReportConfigHelper.getGroupedOptionIds(reportType,reportUrl);
        gradeGroupIds = ReportConfigHelper.getChildIdsByType(reportType,reportUrl);
        majorIds = ReportConfigHelper.getLeafOptionIds(reportType,reportUrl);
        studentId = 0;

        sectionStart =0;
        sectionEnd =0;
        sectionStep =0;
    }
    @Override
    public void setPresenter(ReportCalcContract.ReportCalcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REFRESH) {
            setRecalculateEnabled(true);
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_back, R.id.tv_recalculate,R.id.ll_catalog,
        R.id.tv_cal_ing,R.id.tv_choose_subject, R.id.tv_choose_group, R.id.tv_search,R.id.tv_section,R.id.tv_choose_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish: finish(); break;
            case R.id.iv_back: {
                if (mWebView.canGoBack()) {
                    goWebBack();
                } else {
                    finish();
                }
            } break;
            case R.id.tv_recalculate: {
                if (hasPermission) {
                    recalculate();
                } else {
                    showNoPermissionDialog();
                }
            } break;
            case R.id.ll_catalog: {
                showCatalogMenu();
            } break;
            // Reopens the dialog from the newest entity; the new dialog replaces the one held in
            // progressDialog.
            case R.id.tv_cal_ing:                if (progressEntity != null) {
                showCalcProgressDialog(progressEntity);
            }break;
            case R.id.tv_choose_subject: showSubjectMenu();break;
            case R.id.tv_choose_group: showGroupMenu();break;
            case R.id.tv_search: showSearchMenu();break;
            case R.id.tv_section:showSectionMenu();break;
            case R.id.tv_choose_role:
                if(System.currentTimeMillis()-lastClickTime>CLICK_INTERVAL){
                    showRoleMenu();
                    lastClickTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenUtils.isLandscape(this)) {
            String currentUrl = getCurrentUrl();
            if(currentUrl !=null && currentUrl.contains(HT_APP_PARAM)){
                isReloadOnPageFinished = true;
                if (mWebView != null) {
                    showLoading();
                    mWebView.reload();
                }
            }
        }
        updateTitleTextSize();
        if (catalogMenu != null && catalogMenu.isMenuShowing()) {
            int width = ScreenUtils.dp2px(this, 220);
            int height = ScreenUtils.getRealScreenHeight(this);
            int toolbarHeight = mToolBar.getHeight();
            catalogMenu.updateSize(width, height - toolbarHeight);
        }else if (subjectMenu != null && subjectMenu.isShowing()) {
            int width = ScreenUtils.dp2px(this, 240);
            int height = ScreenUtils.getRealScreenHeight(this);
            int toolbarHeight = mToolBar.getHeight();
            int configHeight = mLlConfig.getHeight();
            subjectMenu.updatePopupSize(width, height - toolbarHeight - configHeight);
        }else if(groupMenu!= null && groupMenu.isShowing()){
            int width = ScreenUtils.dp2px(this, 240);
            int height = ScreenUtils.getRealScreenHeight(this);
            int toolbarHeight = mToolBar.getHeight();
            int configHeight = mLlConfig.getHeight();
            groupMenu.updateSize(width, height - toolbarHeight - configHeight);
        }else if(searchMenu!= null && searchMenu.isPopupShowing()){
            int width = ScreenUtils.dp2px(this, 220);
            int height = ScreenUtils.getRealScreenHeight(this);
            int toolbarHeight = mToolBar.getHeight();
            int configHeight = mLlConfig.getHeight();
            searchMenu.updateSize(width, height - toolbarHeight - configHeight);
        }else if(sectionMenu != null && sectionMenu.isShowing()){
            int width = ScreenUtils.dp2px(this, 220);
            int height = ScreenUtils.getRealScreenHeight(this);
            int toolbarHeight = mToolBar.getHeight();
            int configHeight = mLlConfig.getHeight();
            sectionMenu.updateSize(width, height - toolbarHeight - configHeight);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_report_detail);

        OrientationUtils.applyOrientation(this, Configuration.ORIENTATION_LANDSCAPE);
        settingsObserver = new AutoRotateObserver(this, new Handler());
        settingsObserver.register();

        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 1);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        reportUrl = getIntent().getStringExtra(EXTRA_URL);
        templateId = getIntent().getLongExtra(EXTRA_TEMPLATE_ID, 0);
        accountKey = SessionManager.getInstance().getSession().getAccountKey();
        teacherId = SessionManager.getInstance().getSession().getTeacherId();
        orgId = SessionManager.getInstance().getSession().getSchoolId();

        termId = SessionManager.getInstance().getSession().getTermId();

        // The catalog and recalculation stay disabled until a status or load callback enables
        // them.
        mLlCatalog.setEnabled(false);
        mTvCatalog.setEnabled(false);
        setRecalculateEnabled(false);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mTvName.setText(titleName);
        initWebView();
        ScreenUtils.setFullScreen(this);
        updateTitleTextSize();
        if (presenter == null) {
            presenter = new ReportCalcPresenterImpl();
        }
        presenter.attachView(this);
        showLoading();
        //1.加载报告状态
        presenter.loadReportStatus(examNo,teacherId,reportType);
    }
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (settingsObserver != null) {
            settingsObserver.unregister();
        }
        ReportConfigHelper.clearConfigs(reportType);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (handleWebBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the web view's pause and resume in step with the activity lifecycle.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Highlights the button, then opens the menu seeded with the current group and major ids. A
     * confirm and a single selection have the same effect: the student is cleared, the group,
     * grade-group and major lists are replaced, the change is flagged, and the report is reloaded.
     * Section values are not reset here.
     */
    public void showGroupMenu() {
        mTvChooseGroup.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.blue));
        if (groupMenu == null) {
            groupMenu = new ReportGroupConfigMenu();
        }
        groupMenu.show(this, reportType,groupIds,majorIds,reportUrl,mLlConfig,mToolBar, new ReportGroupConfigMenu.ConfigMenuCallback() {

            @Override
            public void onConfirm(List<Long> groupList,List<Long> majorIds,List<Long> gradeGroupIds,List<String> names) {
                studentId =0;

                groupIds = groupList;
                CustomReportDetailActivity.this.gradeGroupIds = gradeGroupIds;
                CustomReportDetailActivity.this.majorIds = majorIds;
                hasFilterChanged = true;
                showProgressDialog();
                loadStudentReport(studentId);
            }

            @Override
            public void onGroupSelected(List<Long> groupList,List<Long> majorIds,List<Long> gradeGroupIds,String groupName) {
                studentId =0;
                groupIds = groupList;
                CustomReportDetailActivity.this.gradeGroupIds = gradeGroupIds;
                CustomReportDetailActivity.this.majorIds = majorIds;
                hasFilterChanged = true;
                showProgressDialog();
                loadStudentReport(studentId);
            }

            @Override
            public void onDismiss() {
                // Restores the button colour and removes the overlay when the menu closes.
                if (mTvChooseGroup != null) {
                    mTvChooseGroup.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                }
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0.0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        // The overlay fades in after the menu is shown.
        mBgCover.setAlpha(0.0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * Walks the page's controls and opens the teacher dialog for the first id 70 or the student
     * dialog for the first id 80; if neither appears, no dialog opens. The dialogs get a top
     * offset of the toolbar plus config-bar height so that they start below both.
     */
    public void showRoleMenu(){
        mTvChooseRole.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.blue));

        List<ConfigDetailInfo> details = ReportConfigHelper.getConfigDetails(reportType, reportUrl);
        for (ConfigDetailInfo info : details) {
            int configId =  info.getControlId();
            if(configId == 70){
                ReportRoleTeacherConfigDialog dialog =
                        ReportRoleTeacherConfigDialog.newInstance(
                                mToolBar.getHeight()+mLlConfig.getHeight(),examNo,gradeName);
                dialog.setListener(new ReportRoleTeacherConfigDialog.TeacherSelectListener() {
                    @Override
                    public void onSelected(List<Integer> subjects, List<Long> groups, long teacherId) {
                        // The teacher URL is built from the dialog's choices alone and loaded
                        // directly, without changing any filter field.
                        String url = ReportUtils.buildTeacherUrl(getReportUrl(),subjects,groups,teacherId);
                        mWebView.loadUrl(url);
                        LogUtils.d(className,url);
                    }

                    @Override
                    public void onDismiss() {
                        if (mTvChooseRole != null) {
                            mTvChooseRole.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                        }
                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5f);
                            mBgCover.animate().alpha(0.0f).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(),"role_teacher");
                mBgCover.setAlpha(0.0f);
                mBgCover.setVisibility(View.VISIBLE);
                mBgCover.animate().alpha(0.5f).setDuration(200).start();
                break;
            }else if(configId == 80){
                ReportRoleStudentConfigDialog dialog =
                        ReportRoleStudentConfigDialog.newInstance(
                                mToolBar.getHeight()+mLlConfig.getHeight(),examNo,gradeName);
                dialog.setListener(new ReportRoleStudentConfigDialog.StudentSelectListener() {
                    @Override
                    public void onSelected(int subjectId, long planId, long studentId) {
                        List<Long> subjects = new ArrayList<>();
                        if (subjectId >0) {
                            subjects.add((long) subjectId);
                        }
                        List<Long> clazz = new ArrayList<>();
                        clazz.add(planId);

                        String url = ReportUtils.buildStudentUrl(getReportUrl(),subjects, clazz,null,null,studentId);
                        mWebView.loadUrl(url);
                        LogUtils.d(className,url);
                    }

                    @Override
                    public void onDismiss() {
                        if (mTvChooseRole != null) {
                            mTvChooseRole.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                        }
                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5f);
                            mBgCover.animate().alpha(0.0f).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(),"role_student");
                mBgCover.setAlpha(0.0f);
                mBgCover.setVisibility(View.VISIBLE);
                mBgCover.animate().alpha(0.5f).setDuration(200).start();
                break;
            }
        }
    }
    @Override
    public void showKeyError(String msg) {
        mTvRecalculate.setEnabled(true);
        dismissProgressDialog();
        showToast2(msg);
    }

    /**
     * The search is scoped by the current subject and group ids. Choosing a student sets
     * studentId, clears the section range, flags the change and reloads. The notice and error
     * callbacks do nothing here.
     */
    public void showSearchMenu() {
        mTvSearch.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.blue));

        if (searchMenu == null) {
            searchMenu = new ReportSearchConfigMenu();
        }
        searchMenu.show(this, reportType,reportUrl,examNo,orgId,subjectIds,groupIds,mLlConfig,mToolBar, new ReportSearchConfigMenu.SearchCallback() {
            @Override
            public void onStudentSelected(long studentId,String studentName) {
                CustomReportDetailActivity.this.studentId = studentId;
                CustomReportDetailActivity.this.sectionStart =0;
                CustomReportDetailActivity.this.sectionEnd = 0;
                CustomReportDetailActivity.this.sectionStep = 0;
                hasFilterChanged = true;
                showProgressDialog();
                loadStudentReport(studentId);
            }
            @Override
            public void onNotice(String name) {
            }
            @Override
            public void onError(String schoolNo) {
            }

            @Override
            public void onDismiss() {
                if (mTvSearch != null) {
                    mTvSearch.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                }
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0.0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        mBgCover.setAlpha(0.0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    public void showSectionMenu(){
        mTvSection.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.blue));

        if (sectionMenu == null) {
            sectionMenu = new ReportSectionConfigMenu();
        }
        // The menu is seeded with the current range and the trend control id. Both range callbacks
        // parse the three strings with Integer.valueOf, so non-numeric input throws
        // NumberFormatException. Each callback clears the student and loads a score or rank URL
        // directly, without a presenter round trip. For example, "0", "100", "10" sets start 0,
        // end 100 and step 10.
        sectionMenu.show(this, sectionControlId,reportUrl,
                mLlConfig,mToolBar,sectionStart,sectionEnd,sectionStep,new ReportSectionConfigMenu.RangeCallback() {
                    @Override
                    public void onScoreRangeSet(String start, String end, String degree) {
                        studentId =0;
                        sectionStart = Integer.valueOf(start);
                        sectionEnd = Integer.valueOf(end);
                        sectionStep = Integer.valueOf(degree);
                        String url = ReportUtils.buildScoreUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,sectionStart,sectionEnd,sectionStep);
                        mWebView.loadUrl(url);
                        LogUtils.d(className,url);
                    }

                    @Override
                    public void onRankRangeSet(String start, String end, String degree) {
                        studentId=0;
                        sectionStart = Integer.valueOf(start);
                        sectionEnd = Integer.valueOf(end);
                        sectionStep = Integer.valueOf(degree);

                        String url = ReportUtils.buildRankUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,sectionStart,sectionEnd,sectionStep);
                        mWebView.loadUrl(url);
                        LogUtils.d(className,url);
                    }
                    @Override
                    public void onDismiss() {
                        if (mTvSection != null) {
                            mTvSection.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                        }
                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5f);
                            mBgCover.animate().alpha(0.0f).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });
        mBgCover.setAlpha(0.0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }
    public void showSubjectMenu() {
        mTvChooseSubject.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.blue));

        if (subjectMenu == null) {
            subjectMenu = new ReportSubjectConfigMenu();
        }
        // A single selection becomes a one-element subject list, while a confirm takes the list as
        // given. Both clear the student and the section range, flag the change and reload.
        subjectMenu.show(this, reportType,subjectIds,reportUrl,mLlConfig,mToolBar, new ReportSubjectConfigMenu.SubjectSelectListener() {
            @Override
            public void onSubjectSelected(long subject, String subjectName) {
                studentId =0;
                sectionStart =0;
                sectionEnd = 0;
                sectionStep = 0;
                List<Long> subjects = new ArrayList<>();
                subjects.add(subject);
                subjectIds = subjects;
                hasFilterChanged = true;
                showProgressDialog();
                loadStudentReport(studentId);
            }

            @Override
            public void onConfirm(List<Long> subjects,List<String> subjectNames) {
                studentId =0;
                sectionStart =0;
                sectionEnd = 0;
                sectionStep = 0;
                subjectIds = subjects;
                hasFilterChanged = true;
                showProgressDialog();
                loadStudentReport(studentId);
            }

            @Override
            public void onDismiss() {

                if (mTvChooseSubject != null) {
                    mTvChooseSubject.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                }
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0.0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        mBgCover.setAlpha(0.0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    @Override
    public void onCalculated(boolean isCalculating, Boolean isNeedReCalculate, boolean hasPermission, String taskKey) {
        hasLoaded = true;
        this.isCalculating = isCalculating;
        needReCalculate = isNeedReCalculate;
        this.taskKey = taskKey;
        this.hasPermission = hasPermission;
        loadReportData();
    }

    @Override
    public void showGroupsSubjects(List<Integer> subjects, List<Long> groups) {
        //第一次进入
        if (isFirstLoad) {
            hideLoading();
            initReportLoad();
            if (AppConfigPrefs.getInstance().isReportRotateTipsEnabled()) {
                showGuideDialog();
            }
            isFirstLoad = false;
        }else{ //筛选条件改变后加载报告
            // A menu-triggered load closes the progress dialog, while a reloadReport-triggered
            // load removes the full-screen overlay.
            if (hasFilterChanged) {
                dismissProgressDialog();
            } else {
                hideLoading();
            }
            String url;
            // Example: studentId 0 with sectionControlId 61 loads the rank URL, and 60 loads the
            // score URL. Once a student is chosen, for example 55, the student URL is used
            // whatever the section control is.
            if(studentId ==0 && sectionControlId == 61){
                url = ReportUtils.buildRankUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,sectionStart,sectionEnd,sectionStep);
            }else if(studentId ==0 && sectionControlId == 60){
                url = ReportUtils.buildScoreUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,sectionStart,sectionEnd,sectionStep);
            }else{
                url = ReportUtils.buildStudentUrl(getReportUrl(),subjectIds,groupIds,gradeGroupIds,majorIds,studentId);
            }

            mWebView.loadUrl(url);
            LogUtils.d(className,url);
            hasFilterChanged = false;
        }

    }
}
