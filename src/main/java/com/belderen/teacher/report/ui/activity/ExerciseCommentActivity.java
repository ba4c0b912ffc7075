/*
 * Shows a homework report screen: it reads exam and class identifiers from the launching intent,
 * hosts an ExerciseCommentFragment with them, and keeps a badge with the teacher's download count.
 * A presenter runs report exports and single-student downloads and answers through the View2
 * callbacks, while DownloadCountViewModel loads the count that the observer writes into the badge.
 * onCreate must create the view model before observing it and run initView so examNo and teacherId
 * are set before onResume first refreshes the count.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentTransactions;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.mvp.contract.ExerciseCommentContract;
import com.belderen.teacher.mvp.presenter.ExerciseCommentPresenter;
import com.belderen.teacher.report.entity.DownloadResourceStatusEntity;
import com.belderen.teacher.report.ui.fragment.ExerciseCommentFragment;
import com.belderen.teacher.report.viewmodel.DownloadCountViewModel;
import com.belderen.teacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业报告界面.
 */
public class ExerciseCommentActivity extends BaseActivity implements ExerciseCommentContract.View2 {

    /**
     * Intent extra keys read by initView; missing numeric extras fall back to 0 and missing
     * strings become null.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EXAM_NAME = "examName";
    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_SUBJECT = "subject";
    public static final String EXTRA_GRADE_ID = "gradeId";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    private ExerciseCommentContract.Presenter presenter;
    private DownloadCountViewModel viewModel;
    private int downloadCount;
    /**
     * Set by refreshDownloadCount so the observer knows whether the incoming count follows a
     * failed download and should also show the export tip; onResume resets it to false.
     */
    private boolean exporting;

    private String examNo;
    private int subject;
    private long taskInfoId;
    private long groupId;
    private int gradeId;
    private String examName;
    private long teacherId;
    private int reportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_comment);
        if (presenter == null) {
            // The presenter is bound to the logged-in user's id and attached so its results reach
            // the callbacks below.
            long teacherId = PrefsManager.getInstance().getUserInfo().getUserId();
            presenter = new ExerciseCommentPresenter(teacherId);
            presenter.attachView(this);
        }

        // observeDownloadCount dereferences viewModel, so it must come after initViewModel.
        initViewModel();
        observeDownloadCount();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (viewModel != null) {
            viewModel.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, after onCreate has set teacherId and examNo, so the
        // badge picks up downloads finished elsewhere.
        refreshDownloadCount(false);
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitle(examName);
            setSupportActionBar(mToolbar);
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DownloadCountViewModel.class);
    }

    private void observeDownloadCount() {
        viewModel.getDownloadCount().observe(this, integer -> {
            // Null values are ignored, so the badge keeps its last count.
            if (integer != null) {
                downloadCount = integer;
                updateCountView();
                if (exporting) {
                    String tips = getString(R.string.text_export_tips);
                    showToast(tips);
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess(String url) {
        // Closes the loading dialog opened by downloadSelected or downloadSingle.
        dismissLoading();
        showToast(url);
    }

    @Override
    public void onDownloadError(String msg) {
        dismissLoading();
        // A non-empty message is shown directly; an empty one reloads the count with exporting
        // set, so the observer shows the export tip once the new count arrives.
        if (!msg.isEmpty()) {
            ImageLoader.showMessage(this, msg);
        } else {
            refreshDownloadCount(true);
        }
    }

    @Override
    public void onResourceStatusChanged(DownloadResourceStatusEntity downloadResourceStatusEntity) {
    }

    @Override
    public void onExportSucceeded(String msg) {
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    public void downloadSelected(List<Long> studentIds) {
        showLoading();
        // The exporter takes lists, so the single subject and the report kind are each wrapped in
        // a one-element list.
        List<Integer> subjectList = new ArrayList<>();
        subjectList.add(subject);
        List<Integer> reportList = new ArrayList<>();
        reportList.add(50);
        presenter.exportReport(reportType, examNo, studentIds, subjectList, true, reportList, null, null);
    }

    public void downloadSingle(long studentId) {
        showLoading();
        // The one id is wrapped in a list because downloadStudentReport takes a list of students.
        List<Long> studentIds = new ArrayList<>();
        studentIds.add(studentId);
        presenter.downloadStudentReport(examNo, subject, studentIds);
    }

    public void refreshDownloadCount(boolean exporting) {
        // Stored before the load so the observer sees the flag that matches this request.
        this.exporting = exporting;
        viewModel.loadDownloadCount(teacherId, examNo);
    }

    public void updateCountView() {
        // Example: a count of 3 shows the badge with "3"; 0 or less hides it with GONE so it takes
        // no layout space.
        if (downloadCount > 0) {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(downloadCount));
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    public void initView() {
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        examName = getIntent().getStringExtra(EXTRA_EXAM_NAME);
        taskInfoId = getIntent().getLongExtra(EXTRA_TASK_INFO_ID, 0);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        subject = getIntent().getIntExtra(EXTRA_SUBJECT, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);

        // Fills the field used by refreshDownloadCount; the id fetched in onCreate went only to
        // the presenter.
        teacherId = PrefsManager.getInstance().getUserInfo().getUserId();

        setupToolbar();

        reportType = 2;
        boolean actualTime = true;
        // After recreation the fragment manager restores the existing fragment into R.id.content,
        // so a new one is added only when the container is empty, avoiding a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            ExerciseCommentFragment exerciseCommentFragment = ExerciseCommentFragment.newInstance(reportType, actualTime,
                    groupId, examNo, taskInfoId, subject, gradeId);
            FragmentTransactions.addFragment(getSupportFragmentManager(), exerciseCommentFragment, R.id.content, true);
        }
    }

    @OnClick(R.id.fl_download)
    public void onClick(View view) {
        // Passes the report context to ReportDownloadListActivity under its own keys, which differ
        // from this screen's extras, with taskInfoId sent as "taskId".
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", reportType);
        bundle.putInt("gradeId", gradeId);
        bundle.putLong("taskId", taskInfoId);
        bundle.putString("examName", examName);
        bundle.putString("examNo", examNo);
        launchActivity(ReportDownloadListActivity.class, bundle);
    }
}
