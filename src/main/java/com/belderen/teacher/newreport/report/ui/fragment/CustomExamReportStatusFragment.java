/*
 * Shows the status list of one exam, identified by the exam number in the arguments, and opens a
 * correction-rate dialog for a tapped item's task. initView first reads the arguments and sets up
 * the list, then creates the presenter once and asks it for the exam's status. Results and
 * failures come back through showReportStatus, showError and showEmpty. The list and container
 * fields are assigned by CustomExamReportStatusFragment_ViewBinding.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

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
import com.belderen.teacher.report.contract.CustomExamReportStatusContract;
import com.belderen.teacher.report.presenter.CustomExamReportStatusPresenterImpl;
import com.belderen.teacher.newreport.report.entity.CustomExamReportStatusEntity;
import com.belderen.teacher.newreport.report.ui.adapter.CustomExamReportStatusAdapter;
import com.belderen.teacher.newreport.report.ui.dialog.CorrectionRateDialog;

import java.util.List;

public class CustomExamReportStatusFragment extends BaseFragment implements CustomExamReportStatusContract.CustomExamReportStatusView {

    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_EXAM_NAME = "examName";

    /**
     * Assigned from the inflated layout by the binding class and set to null again by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private CustomExamReportStatusContract.CustomExamReportStatusPresenter presenter;
    private CustomExamReportStatusAdapter adapter;

    private String examNo;
    private String examName;

    /**
     * Reads examNo and examName from the arguments. This must run before loadReportStatus, which
     * needs examNo.
     */
    private void initRecyclerView() {
        if (getArguments() != null) {
            examNo = getArguments().getString(KEY_EXAM_NO);
            examName = getArguments().getString(KEY_EXAM_NAME);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new CustomExamReportStatusAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // Any clickable child of an item opens the dialog for that item's task info id.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomExamReportStatusEntity statusEntity = CustomExamReportStatusFragment.this.adapter.getItem(position);
                long taskId = statusEntity.getTaskInfoId();
                showCorrectionRateDialog(taskId);// 修正率
            }
        });
    }

    /**
     * Stores both values in the arguments so they survive re-creation of the fragment.
     */
    public static CustomExamReportStatusFragment newInstance(String examNo, String examName) {
        CustomExamReportStatusFragment fragment = new CustomExamReportStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putString(KEY_EXAM_NAME, examName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showCorrectionRateDialog(long taskId) {
        CorrectionRateDialog dialog = CorrectionRateDialog.newInstance(taskId);
        // Uses the child fragment manager so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "correctionRate");
    }

    @Override
    public void showReportStatus(List<CustomExamReportStatusEntity> entities) {
        hideLoading();
        adapter.setNewData(entities);
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    @Override
    public void setPresenter(CustomExamReportStatusContract.CustomExamReportStatusPresenter presenter) {

    }

    @Override
    public void showError(String msg) {
        // The retry reloads the same exam; showEmpty passes no listener, so it offers no retry.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadReportStatus(examNo);
            }
        });
    }

    @Override
    public void showEmpty(String msg) {
        showEmptyView(msg, null);
    }

    @Override
    public void initView() {
        // Runs first so that examNo and the adapter are ready before the presenter is created and
        // asked to load.
        initRecyclerView();
        if (presenter == null) {
            presenter = new CustomExamReportStatusPresenterImpl();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadReportStatus(examNo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_exam_report_status, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches before dropping the reference so a late result does not reach this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
