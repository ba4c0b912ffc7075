/*
 * Shows the status rows for a single exam and opens a correction-rate dialog for a row's task when
 * one of its child views is tapped. newInstance stores the exam number and name in the arguments;
 * initView reads them, builds the list, creates the presenter once and asks it for that exam's
 * status. The answer comes back through showStatusEntities or one of the two error callbacks. The
 * presenter is detached and dropped in onDestroy.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.ExamReportStatusContract;
import com.belderen.teacher.mvp.presenter.ExamReportStatusPresenter;
import com.belderen.teacher.report.entity.CustomExamReportStatusEntity;
import com.belderen.teacher.report.ui.adapter.CustomExamReportStatusAdapter;
import com.belderen.teacher.report.ui.dialog.CorrectionRateDialog;

import java.util.List;

public class CustomExamReportStatusFragment extends BaseFragment implements ExamReportStatusContract.View2 {

    private static final String examNoArgKey = "examNo";

    private static final String examNameArgKey = "examName";

    /**
     * Filled in by the binding class in this package, which is why these fields are not private.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in setupRecyclerView; both stay null if no arguments were set.
     */
    private String examNo, examName;

    private ExamReportStatusContract.Presenter presenter;
    private CustomExamReportStatusAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_exam_report_status, container, false);
    }

    /**
     * Loading and error overlays cover the container holding the list.
     */
    @Override
    public View getLoadingTargetView() {
        return mLlContainer;
    }

    /**
     * setupRecyclerView runs first because it also reads examNo from the arguments, which
     * loadStatus then needs.
     */
    @Override
    public void initView() {
        setupRecyclerView();
        if (presenter == null) {
            presenter = new ExamReportStatusPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadStatus(examNo);
    }

    /**
     * Reads the arguments, then sets up a vertical list with an empty adapter and a child-click
     * handler.
     */
    private void setupRecyclerView() {

        if (getArguments() != null) {
            examNo = getArguments().getString(examNoArgKey);
            examName = getArguments().getString(examNameArgKey);
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CustomExamReportStatusAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter1, View view, int i) {
                // Uses the fragment's adapter field rather than the adapter1 parameter to look up
                // the tapped row's task id.
                long taskId = adapter.getItem(i).getTaskInfoId();
                showCorrectionRateDialog(taskId);
            }
        });
    }

    @Override
    public void setPresenter(ExamReportStatusContract.Presenter presenter) {

    }

    public static CustomExamReportStatusFragment newInstance(String examNo, String examName) {
        final CustomExamReportStatusFragment fragment = new CustomExamReportStatusFragment();
        final Bundle args = new Bundle();
        args.putString(examNoArgKey, examNo);
        args.putString(examNameArgKey, examName);
        fragment.setArguments(args);
        return fragment;
    }

    private void showCorrectionRateDialog(long taskId) {
        // Uses the child fragment manager so the dialog belongs to this fragment rather than to
        // the activity.
        CorrectionRateDialog.newInstance(taskId).show(getChildFragmentManager(), "correctionRate");
    }

    @Override
    public void showStatusEntities(List<CustomExamReportStatusEntity> statusEntities) {
        hideLoading();
        adapter.setNewData(statusEntities);
    }

    @Override
    public void showError(String msg) {
        showErrorLayout(msg, null);
    }

    @Override
    public void showErrorWithRetry(String msg) {
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadStatus(examNo);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
    }

}
