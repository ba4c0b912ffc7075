/*
 * Shows a paged list of report download tasks for one exam or task, and lets the user view
 * details, email, share or retry each one. initView reads the factory arguments. The list then
 * loads either there, when opened from an activity, or each time the fragment is shown, through a
 * ReportDownloadPresenter that calls back into the View2 methods to replace, append or end the
 * list. convertToInfos flattens server entities into one row per download item, copying the
 * parent's source name, exam name and creation date onto each row. A row click stores that row's
 * position and share URL in fields that the share dialog, the share actions and updateItemStatus
 * read later.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiConfig;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.ReportDownloadContract;
import com.belderen.teacher.mvp.presenter.ReportDownloadPresenter;
import com.belderen.teacher.report.entity.CustomReportDownloadEntity;
import com.belderen.teacher.report.entity.CustomReportDownloadInfo;
import com.belderen.teacher.report.ui.adapter.CustomReportDownloadListAdapter;
import com.belderen.teacher.report.ui.dialog.DownloadDetailDialog;
import com.belderen.teacher.report.ui.dialog.SendEmailDialog;
import com.belderen.teacher.report.ui.dialog.ShareDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the adapter's load-more listener and the swipe layout's refresh
 * listener, so both paging and pull-to-refresh go straight to the presenter.
 */
public class CustomReportDownloadListFragment extends BaseFragment implements ReportDownloadContract.View2, BaseQuickAdapter
        .RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container; getRefreshView also returns it, and several callbacks stop its
     * spinner.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Bundle keys. Only newInstanceFromActivity sets KEY_FROM_ACTIVITY, so fragments built by
     * newInstance read it back as false.
     */
    private static final String KEY_FROM_ACTIVITY = "fromActivity";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_GRADE_ID = "gradeId";


    /**
     * Created lazily in onFragmentShow or initView, or injected through setPresenter, then
     * detached and cleared in onDestroy.
     */
    private ReportDownloadContract.Presenter presenter;
    private CustomReportDownloadListAdapter adapter;

    private int gradeId;//年级ID
    private String examNo;

    private int reportType;
    private long taskId;
    /**
     * Read from the session before the presenter is built, but only the first construction passes
     * it to the presenter.
     */
    private long userId;
    private String examName;
    /**
     * Both share fields are rebuilt on every row click before the action switch, so the share
     * dialog and copy link always use the last clicked row.
     */
    private String shareContent;//分享内容
    private String shareUrl;//分享路径
    private boolean fromActivity;

    private String filePath;
    /**
     * updateItemStatus writes a retry result into this row, so the value must still point at the
     * retried row when the response arrives.
     */
    private int clickedPosition;//选中的位置

    /**
     * Leaves fromActivity false, so nothing loads in initView and the first request waits for
     * onFragmentShow.
     */
    public static CustomReportDownloadListFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        CustomReportDownloadListFragment fragment = new CustomReportDownloadListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With fromActivity true, initView itself builds the presenter and starts the first load.
     */
    public static CustomReportDownloadListFragment newInstanceFromActivity(boolean fromActivity,int reportType, int gradeId, String examNo, long taskId) {
        CustomReportDownloadListFragment fragment = new CustomReportDownloadListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putBoolean(KEY_FROM_ACTIVITY, fromActivity);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The loading overlay shown here is cleared by showReportList; the empty and error paths
     * replace it with a status view instead.
     */
    private void loadData() {
        showLoading();
        presenter.loadDownloadList();
    }

    /**
     * Each time the fragment becomes visible it logs an enter event, builds the presenter once and
     * then refetches the first page. Returning to this fragment therefore always reloads the list.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        reportEnterEvent();
        userId = UserSession.getInstance().getUserId();
        if (presenter == null) {
            presenter = new ReportDownloadPresenter(userId, examNo);
            presenter.attachView(this);
        }
        loadData();
    }

    @Override
    protected void onFragmentHide() {
        // Pairs with reportEnterEvent so that every visible period is closed by a quit event.
        super.onFragmentHide();
        reportQuitEvent();
    }

    @Override
    protected void onFragmentResume() {
        // Logs another enter event on resume but does not reload, unlike onFragmentShow.
        super.onFragmentResume();
        reportEnterEvent();
    }

    @Override
    public void setPresenter(ReportDownloadContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_report_download_list, container, false);
    }

    /**
     * The arguments must be read first: examNo goes to the presenter constructor below, and
     * reportType, gradeId and taskId feed the statistics events.
     */
    @Override
    public void initView() {
        fromActivity = getArguments().getBoolean(KEY_FROM_ACTIVITY);
        reportType = getArguments().getInt(KEY_REPORT_TYPE);
        gradeId = getArguments().getInt(KEY_GRADE_ID);
        examNo = getArguments().getString(KEY_EXAM_NO);
        taskId = getArguments().getLong(KEY_TASK_ID);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CustomReportDownloadListAdapter();
        adapter.setOnLoadMoreListener(this);

        // Adds a blank 16dp footer as spacing under the last row; it is skipped when there is no
        // host activity to measure with.
        if (createFooterView() != null) {
            adapter.addFooterView(createFooterView());
        }

        mRecyclerView.setAdapter(adapter);
        // Handles clicks on child views inside a row; the view id in the switch below chooses the
        // action.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored before dispatch so that updateItemStatus can locate the row after a
                // retry.
                CustomReportDownloadListFragment.this.clickedPosition = position;
                CustomReportDownloadInfo reportInfo = CustomReportDownloadListFragment.this.adapter.getItem(position);

                //分享到QQ、微信
                examName = reportInfo.getExamName();
                filePath = reportInfo.getFilePath();
                // A full URL is used as is; any other path is prefixed with FILE_BASE_URL. For
                // example, a relative path "r/1.xls" becomes FILE_BASE_URL + "r/1.xls".
                if (ScoreUtils.isFullUrl(filePath)) {//为原始路径
                    shareUrl = filePath;
                } else {
                    shareUrl = ApiConfig.FILE_BASE_URL + filePath;
                }

                // The share text is formatted from a string resource with the resolved URL as its
                // argument.
                shareContent = getString(R.string.text_homework_report_share_content, shareUrl);

                int id = reportInfo.getId();
                switch (view.getId()) {

                    case R.id.tv_detail: {//下载明细
                        showDownloadDetail(id);
                        break;
                    }
                    case R.id.tv_email: {//发送至邮箱
                        String emails = reportInfo.getEmails();
                        showSendEmailDialog(id, emails);
                        break;
                    }
                    case R.id.tv_share: {//分享
                        showShareDialog();
                        break;
                    }
                    // The progress shown here is hidden by updateItemStatus on success, and by
                    // showActionFailed or showError on failure.
                    case R.id.tv_retry: {//重新下载
                        showProgress();
                        presenter.retryDownload(id);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Only the activity-launched case loads here. The null check keeps a later onFragmentShow
        // from building a second presenter, although that call still reloads.
        if (fromActivity) {
            userId = UserSession.getInstance().getUserId();
            if (presenter == null) {
                presenter = new ReportDownloadPresenter(userId, examNo);
                presenter.attachView(this);
            }
            loadData();
        }

    }

    /**
     * Returns null when the fragment is detached, because both the View and the dp conversion need
     * the host activity.
     */
    private View createFooterView() {
        if (getHostActivity() == null) {
            return null;
        }
        View view = new View(getHostActivity());
        view.setLayoutParams(new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getHostActivity(), 16.0F)));

        return view;
    }

    /**
     * Replaces every row with the flattened first page and clears the loading overlay.
     */
    @Override
    public void showReportList(List<CustomReportDownloadEntity.ReportDownloadEntity>
                                       reportDownloadEntityList) {
        hideLoading();
        adapter.setNewData(convertToInfos(reportDownloadEntityList));
    }


    /**
     * Clears the rows, stops the refresh spinner and shows an empty status that reloads on tap.
     * The isAdded check guards getString, which needs an attached context.
     */
    @Override
    public void showEmpty(String msg) {
        adapter.setNewData(null);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (isAdded()) {
            showStatus(getString(R.string.text_download_list_empty), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }

    }

    @Override
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    /**
     * Detaching stops presenter callbacks from reaching this view, and the null reset lets a later
     * show build a new presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreReports();
    }

    @Override
    public void showLoadFailed(String msg) {
        showToast(msg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRefresh() {
        presenter.refreshReports();
    }

    @Override
    public void refreshReportList(List<CustomReportDownloadEntity.ReportDownloadEntity>
                                          reportDownloadInfoList) {
        showContent();
        adapter.setNewData(convertToInfos(reportDownloadInfoList));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showActionFailed(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    public void loadMoreFailed(String msg) {
        adapter.loadMoreFail();
    }

    @Override
    public void appendReportList(List<CustomReportDownloadEntity.ReportDownloadEntity>
                                         reportDownloadEntityList) {
        adapter.addData(convertToInfos(reportDownloadEntityList));
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    @Override
    public void appendLastReportList(List<CustomReportDownloadEntity.ReportDownloadEntity>
                                             reportDownloadEntityList) {
        adapter.addData(convertToInfos(reportDownloadEntityList));
        adapter.loadMoreEnd();
    }

    @Override
    public void updateItemStatus(CustomReportDownloadInfo reportDownloadInfo) {
        hideProgress();
        if (adapter != null) {
            CustomReportDownloadInfo dataBean = adapter.getItem(clickedPosition);
            dataBean.setStatusCode(reportDownloadInfo.getStatusCode());
            dataBean.setStatusName(reportDownloadInfo.getStatusName());
            dataBean.setProgress(reportDownloadInfo.getProgress());
            dataBean.setFilePath(reportDownloadInfo.getFilePath());
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void showErrorRetry(String msg) {
        showStatus(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }


    @Override
    public void showExportResult(String msg) {
        hideProgress();
        showToast(isAdded() ? getString(R.string.text_export_report_success) : msg);
    }

    /**
     * Report type 1 logs by exam number with a zero task id; any other type logs by taskId with an
     * empty exam number.
     */
    public void reportEnterEvent() {
        if (reportType == 1) {
            Statistics.onEnterEvent(124, 1, 1, examNo, 0L, gradeId, pageId);
        } else {
            Statistics.onEnterEvent(124, 1, 2, "", taskId, gradeId, pageId);
        }
    }

    /**
     * Uses the same branching and values as reportEnterEvent, so each enter event has a matching
     * quit event.
     */
    public void reportQuitEvent() {
        if (reportType == 1) {
            Statistics.onQuitEvent(124, 1, 1, examNo, 0L, gradeId, pageId);
        } else {
            Statistics.onQuitEvent(124, 1, 2, "", taskId, gradeId, pageId);
        }
    }

    @Override
    public View getRefreshView() {
        return mSwipeRefreshLayout;
    }

    /**
     * Flattens each entity's item list into rows that each carry the parent's source name, exam
     * name and date. For example, entities with 3 items and with a null list yield 3 rows. A null
     * dataList throws in the for-each, so callers must pass a list.
     */
    private List<CustomReportDownloadInfo> convertToInfos(List<CustomReportDownloadEntity
            .ReportDownloadEntity> dataList) {
        List<CustomReportDownloadInfo> list = new ArrayList<>();
        for (CustomReportDownloadEntity.ReportDownloadEntity reportDownloadEntity : dataList) {
            String sourceName = reportDownloadEntity.getSourceName();
            String examName = reportDownloadEntity.getExamName();
            String createDate = reportDownloadEntity.getCreateDate();
            List<CustomReportDownloadInfo> downloadItemList = reportDownloadEntity
                    .getDownloadItemList();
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
                    // A fresh info is filled in rather than the server's downloadItem, so the
                    // parent fields are added without altering the incoming object.
                    CustomReportDownloadInfo reportInfo = new CustomReportDownloadInfo();
                    reportInfo.setSourceName(sourceName);
                    reportInfo.setExamName(examName);
                    reportInfo.setCreateDate(createDate);
                    reportInfo.setId(id);
                    reportInfo.setStatusCode(statusCode);
                    reportInfo.setStatusName(statusName);
                    reportInfo.setProgress(progress);
                    reportInfo.setEmails(emails);
                    reportInfo.setFilePath(filePath);
                    reportInfo.setDownloadType(downloadType);
                    reportInfo.setDownloadContent(downloadContent);

                    list.add(reportInfo);
                }

            }
        }
        return list;
    }


    /**
     * Passes the encoded shareUrl as the parameter of a fixed share page and attaches the ic_excel
     * icon. The title and text come from the last row click, and shareListener reports the
     * outcome.
     */
    private void shareToQq() {
        String friendUrl = "https://app.example/share.html?a=" + ScoreUtils.encodeShareParam(shareUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_excel);

        UMImage umImage = new UMImage(getHostActivity(), bitmap);
        new ShareAction(getHostActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withTitle(examName).withText(shareContent)
                .withMedia(umImage)
                .withTargetUrl(friendUrl)
                .share();
    }

    /**
     * Same as shareToQq except for the target platform, SHARE_MEDIA.WEIXIN.
     */
    private void shareToWeixin() {
        String friendUrl = "https://app.example/share.html?a=" + ScoreUtils.encodeShareParam(shareUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_excel);
        UMImage umImage = new UMImage(getHostActivity(), bitmap);
        new ShareAction(getHostActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withTitle(examName).withText(shareContent)
                .withMedia(umImage)
                .withTargetUrl(friendUrl)
                .share();
    }

    /**
     * Turns each share outcome (success, error or cancel) into a message string resource.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showShareMessage(R.string.text_share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showShareMessage(R.string.text_share_failure);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showShareMessage(R.string.text_share_cancel);
        }
    };

    private void showDownloadDetail(int id) {
        // Shown with the child fragment manager, so the dialog belongs to this fragment rather
        // than to its host.
        DownloadDetailDialog downloadDetailDialog = DownloadDetailDialog.newInstance(id);
        downloadDetailDialog.show(getChildFragmentManager(), "downloadDetail");
    }

    /*发送至邮箱*/
    private void showSendEmailDialog(final int id, String emails) {
        // The confirmed addresses are sent with the row id captured in the final parameter, not
        // with clickedPosition, so a later click cannot change which report is emailed.
        SendEmailDialog sendEmailDialog = SendEmailDialog.newInstance(emails);
        sendEmailDialog.show(getHostFragmentManager(), "sendEmail");
        sendEmailDialog.setListener(new SendEmailDialog.OnEmailsConfirmedListener() {
            @Override
            public void onEmailsConfirmed(List<String> emailList) {
                showProgress();
                presenter.sendReportEmail(id, emailList);
            }
        });
    }

    private void showShareDialog() {
        // Two options go to the share actions; copy link puts the raw shareUrl, not the share-page
        // URL, on the clipboard.
        ShareDialog shareDialog = ShareDialog.newInstance();
        shareDialog.show(getHostFragmentManager(), "share");
        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onQqShare() {
                shareToQq();
            }

            @Override
            public void onCopyLink() {
                // Without a host activity there is no context for the clipboard, and the tip needs
                // the fragment to still be added.
                if (getHostActivity() != null) {
                    ScoreUtils.copyToClipboard(getHostActivity(), shareUrl);
                    if (isAdded()) {
                        showShareMessage(R.string.text_copy_link_tips);
                    }
                }
            }

            @Override
            public void onWechatShare() {
                shareToWeixin();
            }
        });
    }
}
