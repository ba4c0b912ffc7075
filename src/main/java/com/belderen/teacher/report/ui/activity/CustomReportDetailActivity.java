/*
 * Hosts a custom score report in a WebView and drives it through a presenter whose callbacks this
 * class implements. Startup runs checkReportStatus, and onStatusLoaded leads to loadReport.
 * loadReport either reads the template configuration cached under reportType and reportUrl or asks
 * the presenter for it, which arrives in onConfigSaved. It then calls loadReportData, and the
 * first onDataLoaded finally loads the web page. Filter menus and role dialogs write shared
 * selection fields (subject, class, grade-group and major ids, student id, section range), which
 * MenuAnimHelper builders fold into the page URL. A parallel recalculation flow shows queue or
 * progress text and a dialog from onProgressUpdate until onCalculateSuccess or onCalculateFailed.
 */
package com.belderen.teacher.report.ui.activity;

import android.annotation.SuppressLint;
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

import com.belderen.statistics.Statistics;
import com.belderen.statistics.model.Extend;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppPrefs;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.examination.utils.ArrowAnimator;
import com.belderen.teacher.mvp.contract.ReportContract;
import com.belderen.teacher.mvp.presenter.ReportPresenterImpl;
import com.belderen.teacher.mvp.utils.MenuAnimHelper;
import com.belderen.teacher.report.datasource.ReportTemplateCache;
import com.belderen.teacher.report.entity.ConfigDetailInfo;
import com.belderen.teacher.report.entity.CustomReportProgressEntity;
import com.belderen.teacher.report.ui.dialog.NoPermissionTipsDialog;
import com.belderen.teacher.report.ui.dialog.RecalculateTipsDialog;
import com.belderen.teacher.report.ui.dialog.ReportProgressDialog;
import com.belderen.teacher.report.ui.dialog.ReportRoleStudentConfigDialog;
import com.belderen.teacher.report.ui.dialog.ReportRoleTeacherConfigDialog;
import com.belderen.teacher.report.ui.dialog.TipsDialog;
import com.belderen.teacher.report.ui.menu.ReportCatalogMenu;
import com.belderen.teacher.report.ui.menu.ReportGroupConfigMenu;
import com.belderen.teacher.report.ui.menu.ReportSearchConfigMenu;
import com.belderen.teacher.report.ui.menu.ReportSectionConfigMenu;
import com.belderen.teacher.report.ui.menu.ReportSubjectConfigMenu;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScreenshotObserver;
import com.belderen.teacher.utils.StatusBarHelper;
import com.belderen.teacher.utils.log.Logger;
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

/**
 * 类描述：自定义成绩单详情
 */
public class CustomReportDetailActivity extends BaseActivity implements ReportContract.ReportView {

    /**
     * Intent extra keys read once in onCreate. A missing report type defaults to 1, which also
     * selects the exam-number branch of every statistics call; any other type reports taskId
     * instead.
     */
    public static final String EXTRA_REPORT_TYPE = "reportType";//报告类型
    public static final String EXTRA_EXAM_NO = "examNo";//考试编号
    public static final String EXTRA_TASK_ID = "taskId";//任务ID
    public static final String EXTRA_GRADE_ID = "gradeId";//年级ID
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_TITLE_NAME = "titleName";//配置名称
    public static final String EXTRA_URL = "url";//报告地址
    public static final String EXTRA_TEMPLATE_ID = "templateId";//配置模板ID
    /**
     * Marker appended by getReportUrl between the template URL and the exam number, e.g. template
     * r?id=5 and exam E1 give r?id=5&HT-app=11&exam_no=E1. goWebBack strips everything from this
     * marker onward to recover the cache key, and onConfigurationChanged uses its presence to
     * recognise report pages.
     */
    public static final String URL_APP_SUFFIX = "&HT-app=11&exam_no=";
    /** 最大进度 */
    private static final int MAX_PROGRESS = 100;
    /** 间隔 */
    private static final long CLICK_INTERVAL_MS = 1000;

    /**
     * Views injected through ButterKnife annotations; onCreate touches them right after
     * setContentView, so the binding has to be in place by then.
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_catalog)
    LinearLayout mLlCatalog;
    @BindView(R.id.tv_catalog)
    TextView mTvCatalog;
    @BindView(R.id.iv_catalog_arrow)
    ImageView mIvCatalogArrow;
    /**
     * Shown from onPageStarted, fed by onProgressChanged and hidden in onPageFinished.
     */
    @BindView(R.id.pb_progress)
    WebProgress mProgressBar;
    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    /**
     * Destroyed and set to null in onDestroy, after the presenter has been detached and the page
     * clients removed.
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * mTvRecalculate and mTvCalIng share one slot: setCalIngVisible always shows exactly one of
     * them and hides the other.
     */
    @BindView(R.id.tv_recalculate)
    TextView mTvRecalculate;
    @BindView(R.id.tv_cal_ing)
    TextView mTvCalIng;
    /**
     * Dim overlay behind the filter menus and role dialogs; each opener fades it from 0 to 0.5
     * alpha in 200 ms, and each dismiss listener hides it again.
     */
    @BindView(R.id.bg_cover)
    View mBgCover;
    @BindView(R.id.tv_choose_subject)
    TextView mTvChooseSubject;
    @BindView(R.id.tv_choose_group)
    TextView mTvChooseGroup;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_section)
    TextView mTvSection;
    @BindView(R.id.tv_choose_role)
    TextView mTvChooseRole;
    /**
     * Bar holding the five filter buttons; its height is subtracted when sizing menus that open
     * below it and is added to the role dialogs' top offset.
     */
    @BindView(R.id.ll_config)
    LinearLayout mLlConfig;
    @BindView(R.id.line)
    View mLine;

    /**
     * True until the first onDataLoaded, which shows content, loads the page through loadWebReport
     * and may show the guide; later data loads rebuild the URL from the current filters instead.
     */
    private boolean firstLoad = true;

    /**
     * Non-null while a progress dialog created here is considered open. onProgressUpdate only
     * creates one when this is null, and success or failure dismisses it and clears the field.
     */
    private ReportProgressDialog progressDialog;
    /**
     * Latest progress snapshot; read when mTvCalIng is tapped to reopen the dialog, and by the
     * dialog's dismiss listener to choose the status text.
     */
    private CustomReportProgressEntity progressEntity;

    private int reportType;//报告类型
    private String examNo;//报告考试编号
    private long taskId;//任务ID
    private int gradeId;//年级ID
    private String gradeName;
    private String titleName;//标题
    private String reportUrl;//报告地址
    private long templateId;//配置ID
    /**
     * teacherId, schoolId, accountKey and roleType come from the stored user info in onCreate and
     * are passed to presenter calls.
     */
    private long teacherId;//老师ID
    private long schoolId;//学校ID
    private String accountKey;//账号Key
    private int roleType;//用户身份

    /**
     * Set by both status callbacks; loadWebReport uses it to choose between polling progress and
     * offering recalculation, and onCalculateSuccess clears it.
     */
    private boolean isCalculating;//是否正在计算
    /**
     * Tri-state: null is treated like true, so recalculation is offered. Once offered, the field
     * is set to false so the prompt does not appear again from loadWebReport.
     */
    private Boolean needReCalculate;//是否需要重新计算
    /**
     * Gates the recalculate button: without permission a click shows the no-permission dialog
     * instead of the recalculate tips.
     */
    private boolean hasPermission;//是否有权限
    /**
     * False after onReportStatus (no finished result) and true after onStatusLoaded.
     * onCalculateSuccess checks it so that content and the catalog are enabled only the first time
     * a result arrives.
     */
    private boolean reportCalculated;//报告是否已经计算完毕,并加载
    /**
     * Set by filter selections before a data reload. onDataLoaded and onDataError then only
     * dismiss the loading dialog (and toast errors) instead of switching the whole screen; both
     * clear it.
     */
    private boolean needReload;//是否需要刷新
    /**
     * Set when a landscape rotation reloads a report page; onPageFinished then calls showContent
     * once and clears it.
     */
    private boolean reloadOnPageFinish;//页面加载完毕是否应该刷新

    /**
     * Task key from the last status callback, passed to queryProgress to poll a running
     * calculation.
     */
    private String taskKey;

    /**
     * Menus are created lazily on first use and reused afterwards; onConfigurationChanged resizes
     * whichever one is showing.
     */
    private ReportCatalogMenu catalogMenu;
    private ReportSubjectConfigMenu subjectConfigMenu;
    private ReportGroupConfigMenu groupConfigMenu;
    private ReportSearchConfigMenu searchConfigMenu;
    private ReportSectionConfigMenu sectionConfigMenu;
    private ReportContract.ReportPresenter reportPresenter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private ScreenshotObserver settingsObserver;

    /**
     * Current filter selection. loadReportData and onCalculateSuccess reset these from the cached
     * template defaults through resetReportParams, menu callbacks overwrite parts of them, and
     * every URL builder reads them.
     */
    private List<Long> subjectIds;
    private List<Long> groupIds;
    private List<Long> gradeGroupIds;
    private List<Long> majorIds;
    /**
     * Zero means no single student is selected; onDataLoaded only builds section URLs while this
     * is zero.
     */
    private long studentId;
    /**
     * Section range chosen in the section menu, with zero in all three meaning none.
     * resetReportParams and the subject and student selections put them back to zero.
     */
    private int sectionStart;
    private int sectionEnd;
    private int sectionStep;
    /**
     * Time of the last accepted role-button click, used to ignore repeated clicks within
     * CLICK_INTERVAL_MS.
     */
    private long lastRoleClickTime = 0L;

    /**
     * Control id of the section control found by refreshConfigVisibility. It decides which section
     * URL builder onDataLoaded uses and is handed to the section menu. It keeps its previous value
     * when the current template has no section control.
     */
    private int sectionControlId;

    /**
     * 获取当前地址
     */
    private String getCurrentUrl() {
        // Reads the entry at the current history index. Returns an empty string when the history
        // is empty or the item is missing, so callers get "" rather than null.
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
            WebHistoryItem item = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex());
            if (item != null) {
                return item.getUrl();
            }
        }
        return "";
    }

    /**
     * 获取历史地址
     */
    private String getPreviousUrl() {
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
            // Reads the entry one before the current index, which is the page goBack returns to;
            // returns an empty string when no entry is found.
            WebHistoryItem item = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
            if (item != null) {
                return item.getUrl();
            }
        }
        return "";
    }

    /**
     * Both format a single number into string resources: the percentage while calculating, and the
     * number of tasks ahead while queuing.
     */
    private String getCalculateProgressText(int progress) {
        return getString(R.string.text_calculate_progress, progress);
    }

    private String getQueuingText(int aheadNum) {
        return getString(R.string.text_calculate_queuing, aheadNum);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Configures zoomable, wide-viewport rendering with JavaScript and DOM storage, then
        // installs the login cookie and the progress and page callbacks. It must run before the
        // first loadUrl so the cookie and clients are in place.
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(-1);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容
            settings.setMixedContentMode(0);
        }
        // Fixes page text at 100% so the system font scale does not enlarge the report.
        settings.setTextZoom(100);
        //cookie问题
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        String cookieValue = "_r=" + PrefsManager.getInstance().getUserInfo().getToken();
        cookieManager.setCookie("school.example", cookieValue);
        // Persists the cookie immediately: older API levels sync through CookieSyncManager, while
        // Lollipop and later flush the CookieManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
            }
        });

        // onPageFinished hides the bar. When a rotation reload is pending, it also calls
        // showContent once, so the loading state shown before the reload is cleared.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                mProgressBar.hide();
                if (reloadOnPageFinish) {
                    showContent();
                    reloadOnPageFinish = false;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                mProgressBar.show();
            }
        });
    }

    /**
     * Shows the top container, config bar and divider, hides all five filter buttons, then reveals
     * each button whose control appears in the cached template configuration. For example, a
     * template with a subject control and a section control ends with only those two buttons
     * visible and sectionControlId holding the section control's id. An empty configuration leaves
     * the bar with no buttons.
     */
    private void refreshConfigVisibility() {
        mLlTopContainer.setVisibility(View.VISIBLE);
        mLlConfig.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
        List<ConfigDetailInfo> entities = ReportTemplateCache.getConfigDetails(reportType, reportUrl);
        mTvChooseSubject.setVisibility(View.GONE);
        mTvChooseGroup.setVisibility(View.GONE);
        mTvSearch.setVisibility(View.GONE);
        mTvSection.setVisibility(View.GONE);
        mTvChooseRole.setVisibility(View.GONE);
        for (ConfigDetailInfo config : entities) {
            int controlId = config.getControlId();
            if (MenuAnimHelper.isSubjectControl(controlId)) {
                mTvChooseSubject.setVisibility(View.VISIBLE);
            }
            if (MenuAnimHelper.isGroupControl(controlId)) {
                mTvChooseGroup.setVisibility(View.VISIBLE);
            }
            if (MenuAnimHelper.isSearchControl(controlId)) {
                mTvSearch.setVisibility(View.VISIBLE);
            }
            if (MenuAnimHelper.isSectionControl(controlId)) {
                // With several section controls in the list, the last one wins.
                sectionControlId = controlId;
                mTvSection.setVisibility(View.VISIBLE);
            }
            if (MenuAnimHelper.isRoleControl(controlId)) {
                mTvChooseRole.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The title is 18sp in landscape and 14sp in portrait; called on create and on every
     * configuration change.
     */
    private void updateTitleSize() {
        if (DensityUtils.isLandscape(this)) {
            mTvName.setTextSize(18);
        } else {
            mTvName.setTextSize(14);
        }
    }

    /**
     * Enabled shows the warning icon and disabled the finish icon, so the icon mirrors whether a
     * recalculation can be requested.
     */
    private void setRecalculateEnabled(boolean enabled) {
        mTvRecalculate.setEnabled(enabled);
        if (enabled) {
            mTvRecalculate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warn, 0, 0, 0);
        } else {
            mTvRecalculate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_finish, 0, 0, 0);
        }
    }

    /**
     * Builds a new progress dialog from the entity and stores it in progressDialog. Skipped while
     * the activity is finishing, so no fragment is shown on a closing screen.
     */
    private void showProgressDialog(CustomReportProgressEntity progressEntity) {
        if (this.isFinishing()) {
            return;
        }
        boolean queuing = progressEntity.isQueuing();
        final int aheadNum = progressEntity.getAheadTaskNum();
        // Progress arrives as a fraction and is truncated to a whole percent, e.g. 0.456 becomes
        // 45.
        int progress = (int) (progressEntity.getProgress() * 100);
        String expectTime = progressEntity.getExpectedFinishTime();
        String teacherName = progressEntity.getTeacher();
        String subjectName = progressEntity.getSubject();
        String applyTime = progressEntity.getApplyCalculTime();
        progressDialog = ReportProgressDialog.newInstance(queuing, aheadNum, progress, teacherName, subjectName, applyTime, expectTime);
        progressDialog.setDismissListener(new ReportProgressDialog.ProgressDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the field, not the parameter, so the label reflects the newest progress
                // when the dialog closes. The aheadNum in the queuing text is still the value
                // captured when this dialog was created.
                CustomReportProgressEntity entity = CustomReportDetailActivity.this.progressEntity;
                if (entity != null) {
                    if (entity.isQueuing()) {
                        mTvCalIng.setText(getQueuingText(aheadNum));
                        setCalIngVisible(true);
                    } else {
                        int progress = (int) (entity.getProgress() * 100);
                        mTvCalIng.setText(getCalculateProgressText(progress));
                        // Below 100 the status label stays visible; at 100 or above the
                        // recalculate button replaces it.
                        if (progress < MAX_PROGRESS) {
                            setCalIngVisible(true);
                        } else {
                            setCalIngVisible(false);
                        }
                    }
                }
            }
        });
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    private void setCalIngVisible(boolean visible) {
        mTvCalIng.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvRecalculate.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the catalog menu on first use and opens it under the toolbar unless it is already
     * showing. The arrow expands on open and collapses in onDismiss.
     */
    private void showCatalogMenu() {
        if (catalogMenu == null) {
            catalogMenu = new ReportCatalogMenu();
        }
        if (!catalogMenu.isShowing()) {
            
            // 展开的动画
            ArrowAnimator.startExpand(this, mIvCatalogArrow);
            catalogMenu.show(this, mToolBar, reportType, reportUrl, new ReportCatalogMenu.CatalogSelectListener() {
                @Override
                public void onCatalogSelected(String url, long templateId) {
                    reportUrl = url;
                    CustomReportDetailActivity.this.templateId = templateId;
                    Extend extend = new Extend();
                    extend.setFmc(String.valueOf(templateId));
                    recordClickWithExtend(33, extend);
                    loadReport();
                }
                
                @Override
                public void onDismiss() {
                    ArrowAnimator.startCollapse(CustomReportDetailActivity.this, mIvCatalogArrow);
                }
            });
        }
    }

    private void showNoPermissionDialog() {
        if (isFinishing()) {
            return;
        }
        NoPermissionTipsDialog dialog = NoPermissionTipsDialog.newInstance();
        dialog.showDialog(getSupportFragmentManager(), "noPermission");
    }

    private void showDefaultRecalculateTips() {
        showRecalculateTips("");
    }

    /**
     * Shows the recalculate confirmation with optional content; showDefaultRecalculateTips passes
     * an empty string.
     */
    private void showRecalculateTips(String content) {
        if (isFinishing()) {
            return;
        }
        RecalculateTipsDialog dialog = RecalculateTipsDialog.newInstance(content);
        dialog.showDialog(getSupportFragmentManager(), "recalculate");
        dialog.setRecalculateListener(new RecalculateTipsDialog.RecalculateListener() {
            @Override
            public void onRecalculate() {
                recordClick(30);
                reportPresenter.cancel();
                showLoadingDialog();
                mTvRecalculate.setEnabled(false);
                reportPresenter.recalculate(examNo, reportType, teacherId, accountKey, roleType);
            }
        });
    }

    /**
     * Full-screen guide overlay: the window is stretched to fill the parent both ways, with a
     * translucent status bar on KitKat and later. Tapping anywhere on the content dismisses it.
     */
    private void showCustomReportGuide() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_custom_report_tips, null, false);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x60000000));
        }
        // 透明状态栏并铺满屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        dialog.setContentView(inflate);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Dismissal marks the guide as shown; the isShowCustomReportGuide check in onDataLoaded
        // reads this flag on later first loads.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 不再显示自定成绩单计算引导
                AppPrefs.getInstance().setCustomReportGuideShown();
            }
        });
        dialog.show();
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showTipsDialog(String reason) {
        TipsDialog.newInstance(reason).show(getSupportFragmentManager(), "tips");
    }


    /**
     * No template: shows an error without a retry action, enables the catalog so another template
     * can be chosen, and hides the top container.
     */
    @Override
    public void onNoConfigTemplate(String reason) {
        showError(getString(R.string.text_no_config_template), null);
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        mLlTopContainer.setVisibility(View.GONE);
    }

    /**
     * Status for a report without a finished result. Stores the flags and shows the not-calculated
     * message. It then polls progress if a calculation is running; otherwise, when needReCalculate
     * is null or true, it enables recalculation and prompts for it.
     */
    @Override
    public void onReportStatus(boolean isCalculating, Boolean isNeedReCalculate, boolean hasPermission, String taskKey) {
        this.reportCalculated = false;
        this.isCalculating = isCalculating;
        this.needReCalculate = isNeedReCalculate;
        this.taskKey = taskKey;
        this.hasPermission = hasPermission;
        showError(getString(R.string.text_custom_report_no_cal), null);
        if (isCalculating) {
            setRecalculateEnabled(false);
            reportPresenter.queryProgress(examNo, taskKey);
        } else {
            if (isNeedReCalculate == null || isNeedReCalculate) {
                // 可操作
                this.needReCalculate = false;
                setRecalculateEnabled(true);
                showRecalculateTips(getString(R.string.text_recalculate_content2));
            } else {
                // 不可操作
                setRecalculateEnabled(false);
            }
        }
    }

    /**
     * Configuration load failed. While a presenter exists, tapping the error view retries
     * loadTemplateConfig with the same exam, template, school and teacher. Meanwhile the catalog
     * stays usable and the top bar is hidden.
     */
    @Override
    public void onLoadError(String reason) {
        // 加载配置失败，点击重新加载之配置
        showError(reason, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportPresenter != null) {
                    showLoading();
                    reportPresenter.loadTemplateConfig(examNo, templateId, schoolId, teacherId);
                }
            }
        });
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        mLlTopContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTips(String reason) {
        // 显示提示窗口
        showTipsDialog(reason);
    }
    
    /**
     * Reply to a recalculation request: re-enables the button and closes the loading dialog. It
     * polls progress with the returned task key when permitted, otherwise it shows the
     * no-permission dialog. The stored taskKey field is not updated here.
     */
    @Override
    public void onRecalculatePermission(String taskKey, boolean hasPermission) {
        mTvRecalculate.setEnabled(true);
        dismissLoadingDialog();
        this.hasPermission = hasPermission;
        if (hasPermission) {
            reportPresenter.queryProgress(examNo, taskKey);
        } else {
            showNoPermissionDialog();
        }
    }

    /**
     * Ends a calculation with failure: the recalculate button comes back enabled and the reason is
     * toasted. Any open progress dialog is dismissed and forgotten, so the next update creates a
     * fresh one.
     */
    @Override
    public void onCalculateFailed(String reason) {
        setCalIngVisible(false);
        setRecalculateEnabled(true);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        showToast(reason);
    }

    /**
     * Status for a report that already has a result. Stores the flags and starts loadReport, whose
     * configuration and data callbacks lead to the first page load.
     */
    @Override
    public void onStatusLoaded(boolean isCalculating, Boolean isNeedReCalculate, boolean hasPermission, String taskKey) {
        this.reportCalculated = true;
        this.isCalculating = isCalculating;
        this.needReCalculate = isNeedReCalculate;
        this.taskKey = taskKey;
        this.hasPermission = hasPermission;
        // 加载报告
        loadReport();
    }

    /**
     * Steps back in web history when possible and returns true when the back action was consumed;
     * onKeyDown relies on this result.
     */
    public boolean handleWebBack() {
        if (mWebView.canGoBack()) {
            goWebBack();
            return true;
        }
        return false;
    }

    /**
     * Resets all filters to the template defaults before loading, so earlier menu choices are
     * discarded. Subject ids are narrowed to int by a plain cast. Class and grade-group ids are
     * merged into one list, e.g. groups [11, 12] and grade groups [3] give [11, 12, 3]. The answer
     * arrives in onDataLoaded or onDataError.
     */
    public void loadReportData() {
        if (reportPresenter != null) {
            resetReportParams();
            List<Integer> subjectIdList = new ArrayList<>();
            for (long subjectId : subjectIds) {
                subjectIdList.add((int) subjectId);
            }
            List<Long> groupGradeIds = new ArrayList<>();
            if (groupIds != null) {
                groupGradeIds.addAll(groupIds);
            }
            if (gradeGroupIds != null) {
                groupGradeIds.addAll(gradeGroupIds);
            }
            List<Long> reportConfigIds = ReportTemplateCache.getConfigIds(reportType, reportUrl);
            reportPresenter.loadReportData(reportConfigIds, examNo, schoolId, groupGradeIds, subjectIdList, studentId);
        }
    }

    @Override
    public void onRecalculateError(String reason) {
        mTvRecalculate.setEnabled(true);
        dismissLoadingDialog();
        showToast(reason);
    }

    /**
     * Loads data for the current filters without resetting them, passing the given student id.
     * Menu selections use it after setting needReload, so the callbacks only dismiss the loading
     * dialog.
     */
    public void loadReportDataByStudent(long studentId) {
        if (reportPresenter != null) {
            showLoadingDialog();
            List<Integer> subjectIdList = new ArrayList<>();
            for (long subjectId : subjectIds) {
                subjectIdList.add((int) subjectId);
            }
            List<Long> groupGradeIds = new ArrayList<>();
            if (groupIds != null) {
                groupGradeIds.addAll(groupIds);
            }
            if (gradeGroupIds != null) {
                groupGradeIds.addAll(gradeGroupIds);
            }
            reportPresenter.loadStudentReportData(examNo, schoolId, groupGradeIds, subjectIdList, studentId);
        }
    }

    /**
     * Each poll result switches to the status label, disables recalculation, stores the entity,
     * and writes either the queue count or the percentage. The dialog is created on the first
     * update, and every update, the first included, pushes the new values into it.
     */
    @Override
    public void onProgressUpdate(CustomReportProgressEntity progressEntity) {
        setCalIngVisible(true);
        setRecalculateEnabled(false);
        this.progressEntity = progressEntity;
        boolean queuing = progressEntity.isQueuing();
        int progress = (int) (progressEntity.getProgress() * 100);
        final int aheadNum = progressEntity.getAheadTaskNum();
        String expectTime = progressEntity.getExpectedFinishTime();
        String subjectName = progressEntity.getSubject();
        String teacherName = progressEntity.getTeacher();
        String applyTime = progressEntity.getApplyCalculTime();
        if (queuing) {
            mTvCalIng.setText(getQueuingText(aheadNum));
        } else {
            mTvCalIng.setText(getCalculateProgressText(progress));
        }
        if (progressDialog == null) {
            showProgressDialog(progressEntity);
        }
        if (progressDialog != null) {
            progressDialog.updateProgress(queuing, aheadNum, progress, expectTime, subjectName, teacherName, applyTime);
        }
    }

    /**
     * Task error: tapping the error view shows loading and restarts from checkReportStatus, the
     * same call onCreate makes.
     */
    @Override
    public void onTaskError(String reason) {
        showError(reason, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.checkReportStatus(examNo, teacherId, reportType);
            }
        });
    }

    /**
     * Goes back, then reads the previous history entry as the page being returned to. If that URL
     * contains URL_APP_SUFFIX after position 0, the part before the marker becomes reportUrl and
     * the filter buttons are refreshed for that template. For example, r?id=5&HT-app=11&exam_no=E1
     * yields r?id=5. Other URLs leave reportUrl unchanged.
     */
    public void goWebBack() {
        // 配置栏也应该自动适时切换
        mWebView.goBack();
        String url = getPreviousUrl();
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf(URL_APP_SUFFIX);
            if (index > 0 && url.length() > index) {
                url = url.substring(0, index);
                reportUrl = url;
                refreshConfigVisibility();
            }
        }
    }


    public void recordClick(int actionEvent) {
        recordClickWithExtend(actionEvent, null);
    }

    /**
     * Type 1 reports the exam number with task id 0; other types report an empty exam number and
     * taskId. extend may be null.
     */
    public void recordClickWithExtend(int actionEvent, Extend extend) {
        if (reportType == 1) {
            Statistics.onClickEvent(actionEvent, 133, 1, 1, examNo, 0L, gradeId, mStatisticsSource, extend);
        } else {
            Statistics.onClickEvent(actionEvent, 133, 1, 2, "", taskId, gradeId, mStatisticsSource, extend);
        }
    }

    /**
     * Paired with recordQuit: onResume records entry and onPause records quit, with the same
     * arguments.
     */
    public void recordEnter() {
        if (reportType == 1) {
            Statistics.onEnterEvent(133, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onEnterEvent(133, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    /**
     * With a cached configuration for reportType and reportUrl, the buttons are refreshed and data
     * is loaded at once. Otherwise the presenter fetches the configuration and onConfigSaved
     * continues the same path. Without a presenter nothing happens.
     */
    public void loadReport() {
        // 加载当前Report对应的模板配置
        if (ReportTemplateCache.hasConfig(reportType, reportUrl)) {
            // 刷新配置显示状态
            refreshConfigVisibility();
            loadReportData();
        } else {
            // 没有缓存 需要重新加载
            if (reportPresenter != null) {
                reportPresenter.loadTemplateConfig(examNo, templateId, schoolId, teacherId);
            }
        }
    }

    /**
     * Runs on the first data load. Enables and opens the catalog menu and loads the report URL
     * with the current filters. It then either polls a running calculation or offers
     * recalculation, the same choice onReportStatus makes.
     */
    public void loadWebReport() {
        // 加载Web
        mLlCatalog.setEnabled(true);
        mTvCatalog.setEnabled(true);
        showCatalogMenu();
        String reportUrl = getReportUrl();
        String url = MenuAnimHelper.buildReportUrl(reportUrl, subjectIds, groupIds, gradeGroupIds, majorIds, studentId);
        mWebView.loadUrl(url);
        Logger.d(mTag, url);
        if (isCalculating) {
            setRecalculateEnabled(false);
            reportPresenter.queryProgress(examNo, taskKey);
        } else {
            if (needReCalculate == null || needReCalculate) {
                // 可操作
                needReCalculate = false;
                setRecalculateEnabled(true);
                showRecalculateTips(getString(R.string.text_recalculate_content2));
            } else {
                // 不可操作
                setRecalculateEnabled(false);
            }
        }
    }

    @NonNull
    public String getReportUrl() {
        return reportUrl + URL_APP_SUFFIX + examNo;
    }

    /**
     * Loads default subject, class, grade-group and major ids for the current template from the
     * cache, and clears the student and section selection.
     */
    public void resetReportParams() {
        subjectIds = ReportTemplateCache.getSubjectIds(reportType, reportUrl);
        groupIds = ReportTemplateCache.getGroupIds(reportType, reportUrl);
        gradeGroupIds = ReportTemplateCache.getGradeGroupIds(reportType, reportUrl);
        majorIds = ReportTemplateCache.getMajorIds(reportType, reportUrl);
        studentId = 0;
        sectionStart = 0;
        sectionEnd = 0;
        sectionStep = 0;
    }

    /**
     * Lets the presenter inject itself; onCreate only creates a ReportPresenterImpl when none has
     * been set.
     */
    @Override
    public void setPresenter(ReportContract.ReportPresenter presenter) {
        reportPresenter = presenter;
    }

    /**
     * The first call shows the page through loadWebReport and may show the guide. Later calls
     * follow filter changes and close the loading dialog when needReload is set. They then pick a
     * URL builder: with no student selected, section control 61 uses the class section URL and 60
     * the grade section URL. Any other case uses the plain report URL with studentId.
     */
    @Override
    public void onDataLoaded(List<Integer> subjectIds, List<Long> clazzIds) {
        if (firstLoad) {
            showContent();
            loadWebReport();
            if (AppPrefs.getInstance().isShowCustomReportGuide()) {
                showCustomReportGuide();
            }
            firstLoad = false;
        } else {
            if (needReload) {
                dismissLoadingDialog();
            } else {
                showContent();
            }
            String url;
            if (studentId == 0 && sectionControlId == 61){
                url =MenuAnimHelper.buildClassSectionUrl(getReportUrl(), this.subjectIds, groupIds, gradeGroupIds, majorIds,sectionStart,sectionEnd,sectionStep);
            } else if(studentId == 0 && sectionControlId == 60){
                url =MenuAnimHelper.buildGradeSectionUrl(getReportUrl(), this.subjectIds, groupIds, gradeGroupIds, majorIds,sectionStart,sectionEnd,sectionStep);
            } else {
                url =MenuAnimHelper.buildReportUrl(getReportUrl(), this.subjectIds, groupIds, gradeGroupIds, majorIds, studentId);
            }
            mWebView.loadUrl(url);
            Logger.d(mTag, url);
            needReload = false;
        }
    }

    @Override
    public View getReportView() {
        return mWebView;
    }

    /**
     * Filter reloads keep the current page and only toast the message; other loads replace the
     * screen with the error view. needReload is cleared in both cases.
     */
    @Override
    public void onDataError(String message) {
        if (needReload) {
            dismissLoadingDialog();
            showToast(message);
        } else {
            showError(message, null);
        }
        needReload = false;
    }

    /**
     * A successful result for REQUEST_CODE_CONFIG re-enables the recalculate button; other results
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONFIG) {
                // 计算配置状态 可可操作
                setRecalculateEnabled(true);
            }
        }
    }

    private static final int REQUEST_CODE_CONFIG = 100;

    /**
     * Single click handler for toolbar and filter buttons. The click time is read once at the top
     * and only the role debounce uses it.
     */
    @OnClick({R.id.iv_finish, R.id.iv_back, R.id.tv_recalculate,
            R.id.ll_catalog, R.id.tv_cal_ing, R.id.tv_choose_group,
            R.id.tv_choose_subject, R.id.tv_section, R.id.tv_search, R.id.tv_choose_role})
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // The back icon steps back in web history first and closes the activity only when
            // there is no history.
            case R.id.iv_back:
                if (mWebView.canGoBack()) {
                    goWebBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_recalculate:
                recordClick(30);// 重新计算
                // Permission comes from the last status or recalculate-permission callback.
                if (hasPermission) {
                    showDefaultRecalculateTips();
                } else {
                    showNoPermissionDialog();
                }
                break;
            case R.id.ll_catalog:
                showCatalogMenu();
                break;
            // Reopens the progress dialog from the stored entity; nothing happens before the first
            // progress update.
            case R.id.tv_cal_ing:
                if (progressEntity != null) {
                    showProgressDialog(progressEntity);
                }
                break;
            case R.id.tv_choose_subject:
                showSubjectConfigMenu();
                break;
            case R.id.tv_choose_group:
                showGroupConfigMenu();
                break;
            case R.id.tv_search:
                showSearchConfigMenu();
                break;
            case R.id.tv_section:
                showSectionConfigMenu();
                break;
            case R.id.tv_choose_role:
                // Debounce: a click is accepted only when more than 1000 ms have passed since the
                // last accepted one, e.g. clicks at 4500 and 5000 ms open the dialog once. The
                // first click always passes, since the stored time starts at 0.
                if (currentClickTime - lastRoleClickTime > CLICK_INTERVAL_MS) {
                    showRoleConfigDialog();
                    lastRoleClickTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rotating to landscape reloads a page whose URL contains URL_APP_SUFFIX behind the loading
     * view, and onPageFinished restores the content. The title size is then updated. Only the
     * first open menu is resized, checked in catalog, subject, group, search, section order.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DensityUtils.isLandscape(this)) {
            //横屏
            String currentUrl = getCurrentUrl();
            if (currentUrl != null && currentUrl.contains(URL_APP_SUFFIX)) {
                //自定义web页面,且切换了横屏转换
                reloadOnPageFinish = true;
                if (mWebView != null) {
                    showLoading();
                    mWebView.reload();
                }
            }
        }
        updateTitleSize();
        // 先判断是否有展开的菜单
        if (catalogMenu != null && catalogMenu.isShowing()) {
            // 考试目录菜单
            int width = DensityUtils.dp2px(this, 220);
            // Catalog height is capped at the screen height below the toolbar; its width is 220dp.
            int maxHeight = DensityUtils.getScreenHeight(this) - mToolBar.getHeight();
            catalogMenu.updateSize(width, maxHeight);
            return;
        }
        if (subjectConfigMenu != null && subjectConfigMenu.isShowing()) {
            // 选择分析科目菜单
            int width = DensityUtils.dp2px(this, 240);
            // These menus open below the config bar, so its height is subtracted as well. For
            // example, a 1080px screen with a 150px toolbar and a 120px bar caps the menu at
            // 810px.
            int maxHeight = DensityUtils.getScreenHeight(this) - mToolBar.getHeight() - mLlConfig.getHeight();
            subjectConfigMenu.updateSize(width, maxHeight);
            return;
        }
        if (groupConfigMenu != null && groupConfigMenu.isShowing()) {
            // 选择行政班/教学班菜单
            int width = DensityUtils.dp2px(this, 240);
            int maxHeight = DensityUtils.getScreenHeight(this) - mToolBar.getHeight() - mLlConfig.getHeight();
            groupConfigMenu.updateSize(width, maxHeight);
            return;
        }
        if (searchConfigMenu != null && searchConfigMenu.isShowing()) {
            // 学生搜索菜单
            int width = DensityUtils.dp2px(this, 220);
            int maxHeight = DensityUtils.getScreenHeight(this) - mToolBar.getHeight() - mLlConfig.getHeight();
            searchConfigMenu.updateSize(width, maxHeight);
            return;
        }
        if (sectionConfigMenu != null && sectionConfigMenu.isShowing()) {
            // 分段配置菜单
            int width = DensityUtils.dp2px(this, 220);
            int maxHeight = DensityUtils.getScreenHeight(this) - mToolBar.getHeight() - mLlConfig.getHeight();
            sectionConfigMenu.updateSize(width, maxHeight);
        }
    }

    /**
     * Reads the extras and user info, sets up the toolbar and WebView, then attaches the presenter
     * and starts with checkReportStatus. The catalog and recalculate controls start disabled until
     * status and data callbacks enable them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_report_detail);
        StatusBarHelper.setStatusBarStyle(this, 2);
        settingsObserver = new ScreenshotObserver(this, new Handler());
        settingsObserver.register();

        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 1);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        reportUrl = getIntent().getStringExtra(EXTRA_URL);
        templateId = getIntent().getLongExtra(EXTRA_TEMPLATE_ID, 0);
        accountKey = PrefsManager.getInstance().getUserInfo().getAccountKey();
        teacherId = PrefsManager.getInstance().getUserInfo().getTeacherId();
        schoolId = PrefsManager.getInstance().getUserInfo().getSchoolId();
        roleType = PrefsManager.getInstance().getUserInfo().getRoleType();

        // 初始化View
        mLlCatalog.setEnabled(false);
        mTvCatalog.setEnabled(false);
        setRecalculateEnabled(false);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mTvName.setText(titleName);

        initWebView();

        DensityUtils.setupActivityWindow(this);
        updateTitleSize();

        if (reportPresenter == null) {
            reportPresenter = new ReportPresenterImpl();
        }
        // attachView comes before the first presenter call so its callbacks have a view to reach.
        reportPresenter.attachView(this);
        showLoading();
        reportPresenter.checkReportStatus(examNo, teacherId, reportType);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter first, so late callbacks do not arrive while the WebView is torn
        // down. It then stops loading, removes the clients and destroys the WebView.
        if (reportPresenter != null) {
            reportPresenter.detachView();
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
        ReportTemplateCache.clear(reportType);
        super.onDestroy();
    }

    /**
     * The back key goes through web history first; only when there is none does the default
     * handling close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //是否捕获返回键处理
            if (handleWebBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the WebView together with the activity and records a quit event; onResume mirrors
     * both steps.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        recordQuit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        recordEnter();
    }

    public void recordQuit() {
        if (reportType == 1) {
            Statistics.onQuitEvent(133, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onQuitEvent(133, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    /**
     * A configuration fetched by loadTemplateConfig is cached under reportType and reportUrl
     * before use, so later loadReport calls for the same template can take the cached branch. The
     * buttons are then refreshed and data is loaded.
     */
    @Override
    public void onConfigSaved(List<ConfigDetailInfo> entities) {
        ReportTemplateCache.putConfig(reportType, reportUrl, entities);
        refreshConfigVisibility();
        loadReportData();
    }

    /**
     * 显示分析科目配置菜单
     */
    public void showSubjectConfigMenu() {
        // Highlights the subject button and opens the subject menu with the current subject ids.
        // The cover fades in while the menu is open, and the dismiss listener restores the text
        // color and hides the cover.
        mTvChooseSubject.setTextColor(ContextCompat.getColor(this, R.color.blue));
        if (subjectConfigMenu == null) {
            subjectConfigMenu = new ReportSubjectConfigMenu();
        }
        subjectConfigMenu.show(this, reportType, subjectIds, reportUrl,mLlConfig,mToolBar, new ReportSubjectConfigMenu.SubjectSelectListener() {
            @Override
            public void onSubjectsSelected(List<Long> subjectIds, List<String> subjectNames) {
                // 这个是用于自定义控件多选的科目的回传
                studentId = 0;
                // Choosing several subjects clears the student and section selections, then
                // reloads data for the new subjects while keeping the class filters.
                sectionStart = 0;
                sectionEnd = 0;
                sectionStep = 0;
                CustomReportDetailActivity.this.subjectIds = subjectIds;
                needReload = true;
                showLoadingDialog();
                loadReportDataByStudent(0);
            }

            @Override
            public void onSubjectSelected(long subjectId, String subjectName) {
                // 单个科目
                studentId = 0;
                // A single choice follows the same path as a multiple choice, using a one-element
                // list.
                sectionStart = 0;
                sectionEnd = 0;
                sectionStep = 0;
                List<Long> subjectIds = new ArrayList<>();
                subjectIds.add(subjectId);
                CustomReportDetailActivity.this.subjectIds = subjectIds;
                needReload = true;
                showLoadingDialog();
                loadReportDataByStudent(studentId);
            }

            @Override
            public void onDismiss() {
                if (mTvChooseSubject != null) {
                    mTvChooseSubject.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));

                }
                // 添加隐藏动画
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        // 添加淡入动画
        mBgCover.setAlpha(0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * 显示行政班/教学班/年级组配置菜单
     */
    public void showGroupConfigMenu() {
        // The group menu receives the current class and major ids. Both callbacks replace the
        // class, grade-group and major ids, clear the student and reload data, while the section
        // range is kept.
        mTvChooseGroup.setTextColor(ContextCompat.getColor(this, R.color.blue));
        if (groupConfigMenu == null) {
            groupConfigMenu = new ReportGroupConfigMenu();
        }
        groupConfigMenu.show(this, reportType, groupIds, majorIds, reportUrl, mLlConfig, mToolBar, new ReportGroupConfigMenu.GroupSelectListener() {
            @Override
            public void onGroupsSelected(List<Long> clazzIds, List<Long> majorIds, List<Long> grades, List<String> targetNames) {
                studentId = 0;
                CustomReportDetailActivity.this.groupIds = clazzIds;
                CustomReportDetailActivity.this.gradeGroupIds = grades;
                CustomReportDetailActivity.this.majorIds = majorIds;
                needReload = true;
                showLoadingDialog();
                loadReportDataByStudent(studentId);
            }

            @Override
            public void onGroupSelected(List<Long> clazzIds, List<Long> majorIds, List<Long> grades, String targetName) {
                studentId = 0;
                CustomReportDetailActivity.this.groupIds = clazzIds;
                CustomReportDetailActivity.this.gradeGroupIds = grades;
                CustomReportDetailActivity.this.majorIds = majorIds;
                needReload = true;
                showLoadingDialog();
                loadReportDataByStudent(studentId);
            }

            @Override
            public void onDismiss() {
                if (mTvChooseGroup != null) {
                    mTvChooseGroup.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));

                }
                // 添加隐藏动画
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        // 添加淡入动画
        mBgCover.setAlpha(0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * 显示身份切换对话框
     */
    public void showRoleConfigDialog() {
        // Searches the template configuration for a role control. The first id 70 opens the
        // teacher-role dialog and the first id 80 the student-role dialog, and the loop stops
        // after either one. If neither is present, the button is only highlighted.
        mTvChooseRole.setTextColor(ContextCompat.getColor(this, R.color.blue));
        List<ConfigDetailInfo> entities = ReportTemplateCache.getConfigDetails(reportType, reportUrl);
        for (ConfigDetailInfo config : entities) {
            if (config.getControlId() == 70) {//老师身份
                // The dialog is offset by the toolbar height plus the config bar height so it
                // opens below them.
                ReportRoleTeacherConfigDialog dialog = ReportRoleTeacherConfigDialog.newInstance(mToolBar.getHeight()+mLlConfig.getHeight(), examNo, gradeName);
                dialog.setTeacherRoleListener(new ReportRoleTeacherConfigDialog.TeacherRoleListener() {
                    @Override
                    public void onTeacherSelected(List<Integer> innerSubjectIds, List<Long> clazzIds, long teacherId) {
                        // 教师身份，老师，科目以及行政班
                        String teacherUrl = MenuAnimHelper.buildTeacherUrl(getReportUrl(), innerSubjectIds, clazzIds, teacherId);
                        // Loads the teacher-view URL directly, without the presenter and without
                        // changing the stored filters.
                        mWebView.loadUrl(teacherUrl);
                        Logger.d(mTag, teacherUrl);
                    }

                    @Override
                    public void onDismiss() {
                        if (mTvChooseRole != null) {
                            mTvChooseRole.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                        }
                        // 添加隐藏动画
                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5f);
                            mBgCover.animate().alpha(0f).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "role_teacher");
                // 添加淡入动画
                mBgCover.setAlpha(0f);
                mBgCover.setVisibility(View.VISIBLE);
                mBgCover.animate().alpha(0.5f).setDuration(200).start();
                break;
            }
            if (config.getControlId() == 80) {//学生身份
                ReportRoleStudentConfigDialog dialog = ReportRoleStudentConfigDialog.newInstance(mToolBar.getHeight()+mLlConfig.getHeight(), examNo, gradeName);
                dialog.setStudentRoleListener(new ReportRoleStudentConfigDialog.StudentRoleListener() {
                    @Override
                    public void onStudentSelected(int subjectId, long clazzId, long studentId) {
                        // 学生身份，学生，科目以及行政班
                        List<Long> subjectIds = new ArrayList<>();
                        // A subject id of 0 or less leaves the subject list empty; the class list
                        // always holds the one chosen class.
                        if (subjectId > 0) {
                            subjectIds.add((long) subjectId);
                        }
                        List<Long> clazzIdList = new ArrayList<>();
                        clazzIdList.add(clazzId);
                        // Built with the plain report builder from subject, the single class and
                        // the student; grade-group and major filters are passed as null.
                        String teacherUrl = MenuAnimHelper.buildReportUrl(getReportUrl(), subjectIds, clazzIdList, null, null, studentId);
                        mWebView.loadUrl(teacherUrl);
                        Logger.d(mTag, teacherUrl);
                    }

                    @Override
                    public void onDismiss() {
                        if (mTvChooseRole != null) {
                            mTvChooseRole.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));
                        }
                        // 添加隐藏动画
                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5f);
                            mBgCover.animate().alpha(0f).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "role_student");
                // 添加淡入动画
                mBgCover.setAlpha(0f);
                mBgCover.setVisibility(View.VISIBLE);
                mBgCover.animate().alpha(0.5f).setDuration(200).start();
                break;
            }
        }
    }

    /**
     * 显示学生搜索配置菜单
     */
    public void showSearchConfigMenu() {
        // The search menu gets the current subject and class ids. Picking a student stores the id,
        // clears the section range and reloads data for that student.
        mTvSearch.setTextColor(ContextCompat.getColor(this, R.color.blue));
        if (searchConfigMenu == null) {
            searchConfigMenu = new ReportSearchConfigMenu();
        }
        searchConfigMenu.show(this, reportType, reportUrl, examNo, schoolId, subjectIds, groupIds, mLlConfig, mToolBar, new ReportSearchConfigMenu.StudentSearchListener() {
            @Override
            public void onSearchName(String studentName) {
            }

            @Override
            public void onSearchSchoolNo(String studentNo) {
            }

            @Override
            public void onStudentSelected(long studentId, String studentName) {
                CustomReportDetailActivity.this.studentId = studentId;
                sectionStart = 0;
                sectionEnd = 0;
                sectionStep = 0;
                needReload = true;
                showLoadingDialog();
                loadReportDataByStudent(studentId);
            }

            @Override
            public void onDismiss() {
                if (mTvSearch != null) {
                    mTvSearch.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));

                }
                // 添加隐藏动画
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        // 添加淡入动画
        mBgCover.setAlpha(0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * 显示区间配置菜单
     */
    public void showSectionConfigMenu() {
        mTvSection.setTextColor(ContextCompat.getColor(this, R.color.blue));
        if (sectionConfigMenu == null) {
            sectionConfigMenu = new ReportSectionConfigMenu();
        }
        sectionConfigMenu.show(this, sectionControlId, reportUrl,mLlConfig,mToolBar,sectionStart,sectionEnd,sectionStep, new ReportSectionConfigMenu.SectionSelectListener() {
            @Override
            public void onGradeSectionSelected(String start, String end, String distance) {
                studentId = 0;
                // Range values arrive as text and are parsed with Integer.valueOf, which throws
                // NumberFormatException on non-numeric input. They are stored so a later
                // onDataLoaded can rebuild the same section URL while no student is selected.
                sectionStart = Integer.valueOf(start);
                sectionEnd = Integer.valueOf(end);
                sectionStep = Integer.valueOf(distance);
                String gradeConfig = MenuAnimHelper.buildGradeSectionUrl(getReportUrl(), subjectIds, groupIds, gradeGroupIds, majorIds,sectionStart,sectionEnd,sectionStep);
                // The section URL is loaded straight into the WebView without a presenter call,
                // and the other filters are kept.
                mWebView.loadUrl(gradeConfig);
                Logger.d(mTag, gradeConfig);
            }

            @Override
            public void onClassSectionSelected(String start, String end, String distance) {
                studentId = 0;
                sectionStart = Integer.valueOf(start);
                sectionEnd = Integer.valueOf(end);
                sectionStep = Integer.valueOf(distance);
                String classConfig = MenuAnimHelper.buildClassSectionUrl(getReportUrl(), subjectIds, groupIds, gradeGroupIds, majorIds,sectionStart,sectionEnd,sectionStep);
                mWebView.loadUrl(classConfig);
                Logger.d(mTag, classConfig);
            }

            @Override
            public void onDismiss() {
                if (mTvSection != null) {
                    mTvSection.setTextColor(ContextCompat.getColor(CustomReportDetailActivity.this, R.color.gray_dark_text));

                }
                // 添加隐藏动画
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        // 添加淡入动画
        mBgCover.setAlpha(0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * Ends a calculation: dismisses the progress dialog and toasts success. The first time a
     * result arrives, it also shows content and enables the catalog. The recalculate button ends
     * disabled and replaces the status label. The page then reloads from the default template,
     * with its default filters and no student.
     */
    @Override
    public void onCalculateSuccess(CustomReportProgressEntity progressEntity) {
        isCalculating = false;
        setRecalculateEnabled(true);
        this.progressEntity = progressEntity;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        mTvCalIng.setText(getCalculateProgressText(MAX_PROGRESS));
        showToast(getString(R.string.text_calculate_success));

        if (!reportCalculated) {
            reportCalculated = true;
            showContent();
            mLlCatalog.setEnabled(true);
            mTvCatalog.setEnabled(true);
        }

        setCalIngVisible(false);
        setRecalculateEnabled(false);
        //重新刷新加载webView
        reportUrl = ReportTemplateCache.getDefaultUrl(reportType);
        // reportUrl and templateId switch to this report type's default template before the
        // filters are reset, so resetReportParams reads that template's defaults.
        templateId = ReportTemplateCache.getDefaultTemplate(reportType).getId();
        resetReportParams();
        String reportUrl = getReportUrl();
        String url = MenuAnimHelper.buildReportUrl(reportUrl, subjectIds, groupIds, gradeGroupIds, majorIds, 0L);
        mWebView.loadUrl(url);
        Logger.d(mTag, url);
    }
}
