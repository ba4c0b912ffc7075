/*
 * Shows a paged, pull-to-refresh list of custom report download tasks and lets the user view
 * details, email, share or retry each one. It is the view half of a presenter contract. It builds
 * CustomReportDownloadPresenterImpl either directly in initView (when opened with fromActivity
 * true) or in onLazyLoad, then asks it for the first, next or refreshed page. The presenter calls
 * back into the show and append methods, which flatten grouped server entities into one row per
 * download item. A child click on a row stores that row's position and share data in fields, which
 * later dialog callbacks, share actions and the retry result read; the presenter is detached and
 * cleared in onDestroy.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.reportexport.contract.CustomReportDownloadContract;
import com.belderen.teacher.reportexport.presenter.CustomReportDownloadPresenterImpl;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadEntity;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadInfo;
import com.belderen.teacher.newreport.reportexport.ui.adapter.CustomReportDownloadListAdapter;
import com.belderen.teacher.newreport.reportexport.ui.dialog.DownloadDetailDialog;
import com.belderen.teacher.newreport.reportexport.ui.dialog.SendEmailDialog;
import com.belderen.teacher.newreport.reportexport.ui.dialog.ShareDialog;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class CustomReportDownloadListFragment extends BaseFragment implements CustomReportDownloadContract
        .CustomReportDownloadView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys for the factory arguments read back in initView; ARG_FROM_ACTIVITY is written
     * only by newInstanceFromActivity, so after newInstance getBoolean returns false.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_FROM_ACTIVITY = "fromActivity";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private int reportType;
    private int gradeId;
    private long taskId;
    private String examNo;
    /**
     * Read from UserSession when the presenter is built and passed to it together with examNo.
     */
    private long schoolId;
    private boolean fromActivity;

    /**
     * Null until initView (with fromActivity) or onLazyLoad builds it, and null again after
     * onDestroy; loadData, onRefresh, onLoadMoreRequested and the click handlers dereference it,
     * so one of those paths must have run first.
     */
    private CustomReportDownloadContract.CustomReportDownloadPresenter presenter;
    private CustomReportDownloadListAdapter adapter;
    /**
     * Adapter position of the last row whose child view was tapped; showDownloadInfo writes the
     * retry result back into the row at this position.
     */
    private int clickedPosition;
    /**
     * Title, text, source path and resolved link of the last tapped row, refreshed on every child
     * click so share and copy-link callbacks act on that row.
     */
    private String shareTitle, shareContent;
    private String filePath, shareUrl;
    /**
     * Shared by both share actions; turns each platform outcome into a cancel, failure or success
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CustomReportDownloadListFragment.this.showToastRes(R.string.text_share_cancel);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CustomReportDownloadListFragment.this.showToastRes(R.string.text_share_failure);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CustomReportDownloadListFragment.this.showToastRes(R.string.text_share_success);
        }
    };

    /**
     * Builds the fragment without the fromActivity flag, so initView leaves presenter creation and
     * the first load to onLazyLoad.
     */
    public static CustomReportDownloadListFragment newInstance(int reportType, int gradeId, String examNo,
                                                               long taskId) {
        CustomReportDownloadListFragment fragment = new CustomReportDownloadListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus the flag; passing true makes initView create the
     * presenter and load at once instead of waiting for onLazyLoad.
     */
    public static CustomReportDownloadListFragment newInstanceFromActivity(boolean fromActivity, int reportType,
                                                                           int gradeId, String examNo, long taskId) {
        CustomReportDownloadListFragment fragment = new CustomReportDownloadListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putBoolean(ARG_FROM_ACTIVITY, fromActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(CustomReportDownloadContract.CustomReportDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_report_download_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching before dropping the reference stops the presenter from calling back into a
        // destroyed view; the null check covers a fragment that never built one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void initView() {
        // Arguments must be set, which both factory methods do; a missing key yields 0, false or
        // null.
        fromActivity = getArguments().getBoolean(ARG_FROM_ACTIVITY);
        reportType = getArguments().getInt(ARG_REPORT_TYPE);
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);
        taskId = getArguments().getLong(ARG_TASK_ID);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CustomReportDownloadListAdapter();
        adapter.setOnLoadMoreListener(this);
        // createFooterView returns null while the fragment has no activity, and then no footer is
        // added; otherwise a blank 16dp strip pads the end of the list.
        if (createFooterView() != null) {
            adapter.addFooterView(createFooterView());
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row state is captured before branching on the tapped view so that the dialogs
                // opened below, and their later callbacks, all see this row.
                clickedPosition = position;
                CustomReportDownloadInfo entity = CustomReportDownloadListFragment.this.adapter.getItem(position);
                shareTitle = entity.getExamName();
                filePath = entity.getFilePath();
                // Absolute links are used as they are; a relative path such as reports/a.xlsx
                // becomes ApiClient.reportDownloadUrl followed by reports/a.xlsx.
                if (CommonUtils.isHttpUrl(filePath)) {
                    shareUrl = filePath;
                } else {
                    shareUrl = ApiClient.reportDownloadUrl + filePath;
                }
                shareContent = getString(R.string.text_homework_report_share_content, shareUrl);
                int id = entity.getId();
                int viewId = view.getId();
                if (viewId == R.id.tv_detail) {
                    showDetailDialog(id);
                } else if (viewId == R.id.tv_email) {
                    String emails = entity.getEmails();
                    showEmailDialog(id, emails);
                } else if (viewId == R.id.tv_share) {
                    showShareDialog();
                } else if (viewId == R.id.tv_retry) {
                    // The progress dialog stays up until the presenter answers through
                    // showDownloadInfo or showInfoError, both of which dismiss it.
                    showProgressDialog();
                    presenter.retryDownload(id);
                }
            }

        });
        // When false, the same presenter setup and load happen in onLazyLoad; the null check in
        // both places keeps a second call from building another presenter.
        if (this.fromActivity) {
            schoolId = UserSession.getInstance().getSchoolId();
            if (presenter == null) {
                presenter = new CustomReportDownloadPresenterImpl(schoolId, examNo);
                presenter.attachView(this);
            }
            loadData();
        }
    }

    /**
     * 显示错误占位图，点击后重试
     */
    @Override
    public void showListError(String error) {
        // Tapping the error view reruns the first-page load.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * Builds a full-width blank view 16dp tall, converted to pixels for this screen; returns null
     * without an activity, since both the view and the dp conversion need one.
     */
    private View createFooterView() {
        if (getBaseActivity() == null) {
            return null;
        }
        View v = new View(getBaseActivity());
        int dp16 = ScreenUtils.dp2px(getBaseActivity(), 16.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp16);
        v.setLayoutParams(lp);
        return v;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The school id is read at load time, so the presenter is bound to the session's school as
        // it stands when the page is first loaded.
        schoolId = UserSession.getInstance().getSchoolId();
        if (presenter == null) {
            presenter = new CustomReportDownloadPresenterImpl(schoolId, examNo);
            presenter.attachView(this);
        }
        loadData();
    }

    /**
     * Shows the loading state and asks for page one; showReports hides it again. Requires a
     * non-null presenter.
     */
    private void loadData() {
        showLoading();
        presenter.loadFirstPage();
    }

    /**
     * 列表无数据时清空列表并显示空占位图，点击后重试
     *
     * @param tip 提示信息
     */
    @Override
    public void showEmptyMessage(String tip) {
        // Clearing the data first ensures no stale rows remain behind the empty view.
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // getString needs an attached fragment, so a callback arriving after detach only clears
        // the list and the spinner.
        if (isAdded()) {
            showEmptyView(getString(R.string.text_download_list_empty), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    /**
     * 显示错误信息并停止刷新
     *
     * @param showError 错误信息
     */
    @Override
    public void showLoadError(String showError) {
        showToast(showError);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 用刷新后的数据替换列表
     *
     * @param list 下载任务列表
     */
    @Override
    public void appendRefreshedReports(List<CustomReportDownloadEntity.ReportDownloadEntity> list) {
        // Removes any empty or error view left by an earlier load, replaces every row instead of
        // appending, then ends the pull-to-refresh spinner.
        hideStatusView();
        List<CustomReportDownloadInfo> infoList = convertToInfoList(list);
        adapter.setNewData(infoList);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list is scrolled to its end with load-more enabled; the
        // presenter answers through appendLoadMoreReports, showLastPageReports or
        // showLoadMoreError.
        presenter.loadNextPage();
    }

    /**
     * 加载更多失败
     */
    @Override
    public void showLoadMoreError(String showError) {
        // Puts the adapter's load-more footer into its failed state so the user can try that page
        // again.
        adapter.loadMoreFail();
    }

    /**
     * 加载更多时，列表追加数据
     *
     * @param list 下载任务列表
     */
    @Override
    public void appendLoadMoreReports(List<CustomReportDownloadEntity.ReportDownloadEntity> list) {
        List<CustomReportDownloadInfo> infoList = convertToInfoList(list);
        // Appends the page and returns the footer to its idle state so that the next scroll to the
        // end can request another page.
        adapter.addData(infoList);
        adapter.loadMoreComplete();
    }

    @Override
    public void showLastPageReports(List<CustomReportDownloadEntity.ReportDownloadEntity> list) {
        List<CustomReportDownloadInfo> infoList = convertToInfoList(list);
        // Appends the final page and marks load-more as ended so no further next-page requests are
        // made.
        adapter.addData(infoList);
        adapter.loadMoreEnd();
    }

    /**
     * 设置是否开启加载更多
     *
     * @param loadMoreEnabled true,开启加载更多功能，false，关闭
     */
    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    @Override
    public View getStatusTargetView() {
        // Returns the swipe layout as the target view for the base fragment's loading, empty and
        // error status views.
        return mSwipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for fresh data; the view methods that stop the
        // spinner are appendRefreshedReports, showEmptyMessage and showLoadError.
        presenter.refreshReports();
    }

    @Override
    public void showDownloadInfo(CustomReportDownloadInfo downloadInfo) {
        dismissProgressDialog();
        if (adapter != null) {
            // Only status code, status name, progress and file path are copied from the retry
            // result, so the row keeps its exam name, emails and other fields; notifyItemChanged
            // redraws just that row.
            CustomReportDownloadInfo info = adapter.getItem(clickedPosition);
            info.setStatusCode(downloadInfo.getStatusCode());
            info.setStatusName(downloadInfo.getStatusName());
            info.setProgress(downloadInfo.getProgress());
            info.setFilePath(downloadInfo.getFilePath());
            adapter.notifyItemChanged(clickedPosition);
        }

    }

    @Override
    public void showInfoError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void showReports(List<CustomReportDownloadEntity.ReportDownloadEntity> list) {
        // Ends the loading state started in loadData and replaces the list with the first page.
        hideLoading();
        List<CustomReportDownloadInfo> infoList = convertToInfoList(list);
        adapter.setNewData(infoList);
    }

    /**
     * Flattens grouped entities into one row per download item, copying the group's source name,
     * exam name and creation date into each row. For example, a group with three items plus a
     * group whose item list is null give three rows. The outer list must be non-null because it is
     * iterated directly.
     */
    private List<CustomReportDownloadInfo> convertToInfoList(List<CustomReportDownloadEntity
            .ReportDownloadEntity> list) {
        List<CustomReportDownloadInfo> infoList = new ArrayList<>();
        for (CustomReportDownloadEntity.ReportDownloadEntity entity : list) {
            String sourceName = entity.getSourceName();
            String examName = entity.getExamName();
            String createDate = entity.getCreateDate();
            List<CustomReportDownloadInfo> downloadItemList = entity.getDownloadItemList();
            if (downloadItemList != null) {
                for (CustomReportDownloadInfo downloadItem : downloadItemList) {
                    int id = downloadItem.getId();
                    int statusCode = downloadItem.getStatusCode();
                    String statusName = downloadItem.getStatusName();
                    String progress = downloadItem.getProgress();
                    String emails = downloadItem.getEmails();
                    String filePath = downloadItem.getFilePath();
                    int downloadType = downloadItem.getDownloadType();
                    String downloadContent = downloadItem.getDownloadContent();
                    // A new info object is built instead of reusing downloadItem so that each row
                    // also carries its group's fields.
                    CustomReportDownloadInfo info = new CustomReportDownloadInfo();
                    info.setSourceName(sourceName);
                    info.setExamName(examName);
                    info.setCreateDate(createDate);
                    info.setId(id);
                    info.setStatusCode(statusCode);
                    info.setStatusName(statusName);
                    info.setProgress(progress);
                    info.setEmails(emails);
                    info.setFilePath(filePath);
                    info.setDownloadType(downloadType);
                    info.setDownloadContent(downloadContent);
                    infoList.add(info);
                }
            }
        }
        return infoList;
    }

    private void shareToWeixin() {
        // The resolved download link is URL-encoded into the a query parameter of the share page,
        // which is the target of the shared card; the excel icon is used as its thumbnail.
        String shareWebUrl = "https://share.example/share.html?a=" + CommonUtils.urlEncode(shareUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_excel);
        UMImage thumb = new UMImage(getBaseActivity(), bitmap);

        new ShareAction(getBaseActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withTitle(shareTitle)
                .withText(shareContent)
                .withMedia(thumb)
                .withTargetUrl(shareWebUrl)
                .share();
    }

    private void shareToQq() {
        String shareWebUrl = "https://share.example/share.html?a=" + CommonUtils.urlEncode(shareUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_excel);
        UMImage thumb = new UMImage(getBaseActivity(), bitmap);
        // Builds the same card as shareToWeixin but sends it to QQ.
        new ShareAction(getBaseActivity()).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)//回调监听器
                .withTitle(shareTitle)
                .withText(shareContent)
                .withMedia(thumb)
                .withTargetUrl(shareWebUrl)
                .share();
    }

    private void showDetailDialog(int taskId) {
        // Uses the child fragment manager, tying the dialog to this fragment; the id passed is the
        // tapped row's id.
        DownloadDetailDialog downloadDetailDialog = DownloadDetailDialog.newInstance(taskId);
        downloadDetailDialog.show(getChildFragmentManager(), "downloadDetail");
    }

    private void showShareDialog() {
        ShareDialog shareDialog = ShareDialog.newInstance();
        // The share and email dialogs use the activity's fragment manager, unlike the detail
        // dialog, which uses this fragment's child manager.
        shareDialog.show(getActivityFragmentManager(), "share");
        shareDialog.setCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onWechatShare() {
                shareToWeixin();
            }

            @Override
            public void onQqShare() {
                shareToQq();
            }

            @Override
            public void onCopyLink() {
                // Copying to the clipboard needs a context and the toast needs an attached
                // fragment, so each step is guarded.
                if (getBaseActivity() != null) {
                    CommonUtils.copyToClipboard(getBaseActivity(), shareUrl);
                    if (isAdded()) {
                        showToastRes(R.string.text_copy_link_tips);
                    }
                }
            }
        });
    }

    /**
     * taskId here is the tapped row's id and shadows the taskId field read from the arguments; the
     * callback captures it for the send request.
     */
    private void showEmailDialog(int taskId, String emails) {
        SendEmailDialog sendEmailDialog = SendEmailDialog.newInstance(emails);
        sendEmailDialog.show(getActivityFragmentManager(), "sendEmail");
        sendEmailDialog.setCallback(new SendEmailDialog.EmailCallback() {
            @Override
            public void onEmailsSubmitted(List<String> emails) {
                // The progress dialog stays up until showSendEmailSuccess or showSendEmailError
                // dismisses it.
                showProgressDialog();
                presenter.sendDownloadEmail(taskId, emails);
            }
        });
    }

    @Override
    public void showSendEmailSuccess(String msg) {
        dismissProgressDialog();
        // Uses the local success text while attached, since getString needs a context, and falls
        // back to the presenter's message otherwise.
        showToast(isAdded() ? getString(R.string.text_export_report_success) : msg);
    }

    @Override
    public void showSendEmailError(String error) {
        // Closes the progress dialog opened on submit and shows the presenter's error text.
        dismissProgressDialog();
        showToast(error);
    }


}
