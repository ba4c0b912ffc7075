/*
 * Shows, for one exam, which report contents can be exported per class and subject, then submits
 * the export request for the given email. onCreate sets up the list with the submit button hidden,
 * reads the exam number, email, class ids, subject ids and report types from the intent, attaches
 * the presenter and asks it to load the content. A successful load fills the adapter and reveals
 * the submit button; a failure offers a retry with the same parameters. On submit, buildGroupInfos
 * turns the loaded data into request groups, and success returns RESULT_OK and closes the screen.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.mvp.contract.ExportReportContentContract;
import com.belderen.teacher.mvp.presenter.ExportReportContentPresenterImpl;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.report.request.ExportReportParam;
import com.belderen.teacher.report.ui.adapter.ExportReportContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：导出报告内容页面
 *
 */
public class ExportReportContentActivity extends LoginBaseActivity implements ExportReportContentContract.ExportReportContentView {

    /**
     * Intent extra keys; groups is a long array, while subjects and types are integer array lists.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GROUPS = "groups";
    public static final String EXTRA_SUBJECTS = "subjects";
    public static final String EXTRA_TYPES = "types";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private ExportReportContentAdapter adapter;
    private ExportReportContentContract.ExportReportContentPresenter presenter;
    private String examNo;
    private String email;
    /**
     * Filled from the intent in onCreate; typeIds also filters what buildGroupInfos exports.
     */
    private List<Long> groupIds = new ArrayList<>();
    private List<Integer> subjectIds = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_report_content);
        // Runs before the intent is read and the load starts, so the adapter exists and the submit
        // button is already hidden when results arrive.
        init();
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        long[] groupArray = getIntent().getLongArrayExtra(EXTRA_GROUPS);
        // Copies the array into the Long list the presenter takes.
        for (long groupId : groupArray) {
            groupIds.add(groupId);
        }
        subjectIds = getIntent().getIntegerArrayListExtra(EXTRA_SUBJECTS);
        typeIds = getIntent().getIntegerArrayListExtra(EXTRA_TYPES);
        if (presenter == null) {
            presenter = new ExportReportContentPresenterImpl();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadExportContent(examNo, groupIds, subjectIds, typeIds);
    }

    private void init() {
        mBtnSubmit.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExportReportContentAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds one GroupInfo per loaded class, with one SubjectInfo per subject report. Type code 1
     * (overview), 2 (comments) or 3 (rankings) is added only when the report's matching counter is
     * above 1 and the code appears in typeIds, always in the order 1, 2, 3. Example: overview 2,
     * comments 1 and rankings 3 with typeIds [3, 1] give [1, 3].
     */
    private List<ExportReportParam.GroupInfo> buildGroupInfos() {
        List<ExportReportParam.GroupInfo> groupInfos = new ArrayList<>();
        List<ExportReportContentEntity.ExportGroup> expGroups = adapter.getData();
        for (ExportReportContentEntity.ExportGroup expGroup : expGroups) {
            ExportReportParam.GroupInfo groupInfo = new ExportReportParam.GroupInfo();
            groupInfo.setGroupId(expGroup.getGroupId());
            List<ExportReportParam.GroupInfo.SubjectInfo> subjectInfos = new ArrayList<>();
            for (ExportReportContentEntity.ExportGroup.SubjectReportEntity report : expGroup.getSubjectReports()) {
                ExportReportParam.GroupInfo.SubjectInfo subjectInfo = new ExportReportParam.GroupInfo.SubjectInfo();
                subjectInfo.setSubject(report.getSubject());
                long taskId = report.getTaskId();
                // taskId is set only when positive; otherwise the SubjectInfo leaves it unset.
                if (taskId > 0) {
                    subjectInfo.setTaskId(taskId);
                }
                List<Integer> exportInfos = new ArrayList<>();
                int overview = report.getOverview();
                int comments = report.getComments();
                int rankings = report.getRankings();
                if (overview > 1) {
                    // The loop only checks membership, and break stops at the first match, so a
                    // duplicate code in typeIds is added once.
                    for (int exp : typeIds) {
                        if (exp == 1) {
                            exportInfos.add(exp);
                            break;
                        }
                    }
                }
                if (comments > 1) {
                    for (int exp : typeIds) {
                        if (exp == 2) {
                            exportInfos.add(exp);
                            break;
                        }
                    }
                }
                if (rankings > 1) {
                    for (int exp : typeIds) {
                        if (exp == 3) {
                            exportInfos.add(exp);
                            break;
                        }
                    }
                }
                subjectInfo.setExportInfos(exportInfos);
                subjectInfos.add(subjectInfo);
            }
            groupInfo.setSubjectInfos(subjectInfos);
            groupInfos.add(groupInfo);
        }
        return groupInfos;
    }

    @Override
    public View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    public void setPresenter(ExportReportContentContract.ExportReportContentPresenter presenter) {

    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Reads the user and organisation ids from the session at submit time and sends them with
        // the exam number, email and built groups.
        if (view.getId() == R.id.btn_submit) {
            showProgressDialog();
            long userId = UserSession.getInstance().getUserId();
            long orgId = UserSession.getInstance().getOrgId();
            presenter.exportReport(userId, orgId, examNo, email, buildGroupInfos());
        }
    }

    @Override
    public void onLoadContentEmpty(String msg) {
        // Empty content shows an error with no retry action.
        showError(msg, null);
    }

    @Override
    public void onLoadContentSuccess(List<ExportReportContentEntity.ExportGroup> expGroups) {
        showContentView();
        mBtnSubmit.setVisibility(View.VISIBLE);
        // Replaces the list that buildGroupInfos reads on submit.
        adapter.setNewData(expGroups);
    }

    @Override
    public void onLoadContentFailed(String msg) {
        // The retry reloads with the same exam, classes, subjects and types read in onCreate.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadExportContent(examNo, groupIds, subjectIds, typeIds);
            }
        });
    }

    @Override
    public void onExportReportFailed(String msg) {
        dismissProgressDialog();
        // The screen stays open so the user can submit again.
        showToast(msg);
    }

    @Override
    public void onExportReportSuccess(String msg) {
        dismissProgressDialog();
        showToast(getString(R.string.text_export_report_success));
        // RESULT_OK tells the calling screen the export was requested; the server message is not
        // shown.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
