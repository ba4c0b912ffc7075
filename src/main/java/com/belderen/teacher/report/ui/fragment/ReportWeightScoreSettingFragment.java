/*
 * Lists questions with their weighting factors and lets the user select questions, apply one
 * weight to the selection through a batch dialog, and save all weights after a confirmation
 * dialog. A presenter created on first visibility loads the data. onQuestionsLoaded stores the
 * list in questions and gives that same list to the adapter, so checks and weight edits made
 * through either one are seen by both. updateScoreTips recomputes the total and weighted scores
 * after a load, a weight edit, a batch apply and a configuration change. Every edit action first
 * checks ownEditPermission, which is false until setOwnEditPermission sets it.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.WeightScoreSettingContract;
import com.belderen.teacher.mvp.presenter.WeightScoreSettingPresenterImpl;
import com.belderen.teacher.report.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.report.request.ReportWeightScoreSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportWeightScoreSettingAdapter;
import com.belderen.teacher.report.ui.dialog.BatchWeightScoreDialog;
import com.belderen.teacher.report.ui.dialog.TipsDialog;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加权得分设置页面
 */
public class ReportWeightScoreSettingFragment extends BaseFragment implements WeightScoreSettingContract.WeightScoreSettingView,
        ReportWeightScoreSettingAdapter.OnWeightChangeListener {

    /**
     * 报告类型
     */
    private static final String REPORT_TYPE = "reportType";
    /**
     * 年级标识
     */
    private static final String GRADE_ID = "gradeId";
    /**
     * 考试号
     */
    private static final String EXAM_NO = "examNo";
    /**
     * 任务ID
     */
    private static final String TASK_ID = "taskId";

    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    @BindView(R.id.cb_icon)
    CheckBox mCbIcon;

    @BindView(R.id.tv_reset_default)
    TextView mTvResetDefault;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_score_tips)
    TextView mTvScoreTips;

    /**
     * Hidden while the view is set up and shown again once the questions have loaded.
     */
    @BindView(R.id.rl_top_container)
    RelativeLayout mRlTopContainer;

    /**
     * 适配器
     */
    private ReportWeightScoreSettingAdapter adapter;

    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    /**
     * Read from UserManager during view setup and sent with both the load and the save requests.
     */
    private long teacherId;
    /**
     * 是否有编辑权限
     */
    private boolean ownEditPermission;

    /**
     * 题目列表
     */
    private List<ReportWeightScoreSettingEntity.QuestionEntity> questions;
    /**
     * 内容处理类
     */
    private WeightScoreSettingContract.WeightScoreSettingPresenter presenter;

    /**
     * 是否有选中的项
     *
     * @return 是否有选中的项
     */
    private boolean hasCheckedQuestion() {
        // A missing or empty list counts as no selection.
        if (questions == null || questions.size() <= 0) {
            return false;
        }
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : questions) {
            if (entity.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化 recyclerView
     */
    private void initRecyclerView() {
        // Without arguments the ids stay zero and examNo stays null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE);
            gradeId = getArguments().getInt(GRADE_ID);
            examNo = getArguments().getString(EXAM_NO);
            taskId = getArguments().getLong(TASK_ID);
        }
        teacherId = UserManager.getInstance().getTeacherId();
        // Three views are hidden here; only the top container is made visible again, in
        // onQuestionsLoaded.
        mRlTopContainer.setVisibility(View.GONE);
        mCbDefault.setVisibility(View.GONE);
        mTvResetDefault.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter starts with no data; onQuestionsLoaded supplies the list.
        adapter = new ReportWeightScoreSettingAdapter(null);
        adapter.setWeightChangeListener(this);
        mRecyclerView.setAdapter(adapter);
        //处理选中事件
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips that row's checked flag, redraws only that row and syncs the
                // select-all icon. For example, checking the last unchecked row out of three turns
                // the icon on.
                ReportWeightScoreSettingEntity.QuestionEntity entity = ReportWeightScoreSettingFragment.this.adapter.getItem(position);
                entity.setChecked(!entity.isChecked());
                ReportWeightScoreSettingFragment.this.adapter.notifyItemChanged(position);
                mCbIcon.setChecked(ReportWeightScoreSettingFragment.this.isAllChecked());
            }
        });
    }

    /**
     * 是否是同一个科目
     *
     * @return 是否是同一个科目
     */
    private boolean isSameSubject() {
        // The check runs over the checked questions only. An empty list counts as
        // one subject.
        if (questions == null || questions.size() <= 0) {
            return true;
        }
        Integer subjectCode = null;
        for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
            if (!question.isChecked()) {
                continue;
            }
            // The first checked question sets the code that the others must match. Checked codes
            // 5, 5 and 7 give false at the third; with 5 checked and 7 unchecked the result is
            // true, because unchecked rows are skipped.
            if (subjectCode == null) {
                subjectCode = question.getSubjectCode();
            } else if (subjectCode != question.getSubjectCode()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values go into the argument Bundle and are read back in initRecyclerView with the same keys.
     */
    public static ReportWeightScoreSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportWeightScoreSettingFragment fragment = new ReportWeightScoreSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE, reportType);
        bundle.putInt(GRADE_ID, gradeId);
        bundle.putString(EXAM_NO, examNo);
        bundle.putLong(TASK_ID, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 应用权重信息
     *
     * @param weightValue 权重值
     */
    private void applyWeightToChecked(Double weightValue) {
        // Only checked rows get the new factor. With no list nothing changes, but the tips are
        // still refreshed.
        if (questions != null && questions.size() > 0) {
            for (ReportWeightScoreSettingEntity.QuestionEntity entity : questions) {
                if (entity.isChecked()) {
                    entity.setWeightedFactor(weightValue);
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateScoreTips();
    }

    /**
     * 设置所有项的选中状态
     *
     * @param isChecked 是否全选
     */
    private void setAllChecked(boolean isChecked) {
        if (questions == null || questions.size() <= 0) {
            return;
        }
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : questions) {
            entity.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新加权后得分提示信息
     */
    private void updateScoreTips() {
        if (adapter == null) {
            return;
        }
        // These are the adapter's rows, the same list as questions once data has loaded.
        List<ReportWeightScoreSettingEntity.QuestionEntity> list = adapter.getData();
        if (list == null) {
            return;
        }
        double totalScore = 0;
        double weightedScore = 0;
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : list) {
            double score = entity.getTotalScore();
            Double weightedValue = entity.getWeightedFactor();
            totalScore += score;
            // A null, zero or negative factor leaves a row's score unweighted. Scores 10 and 20
            // with factors 1.5 and null give a total of 30 and a weighted score of 15 + 20 = 35.
            if (weightedValue != null && weightedValue > 0) {
                score *= weightedValue;
            }
            weightedScore += score;
        }
        // Both sums are formatted with ScoreUtils.formatScore before they are put into the string
        // resource.
        String tips = getString(R.string.text_weight_score_tips_landscape, ScoreUtils.formatScore(totalScore), ScoreUtils.formatScore(weightedScore));
        mTvScoreTips.setText(tips);
    }

    /**
     * 保存权重变化
     */
    private void submitWeights() {
        // The progress dialog stays up until a callback dismisses it; both failure callbacks shown
        // here do so.
        showProgressDialog();
        // Every row is sent, not only the checked ones.
        List<ReportWeightScoreSettingParam.QuestionParam> params = buildParams();
        presenter.saveWeightScoreSetting(teacherId, gradeId, examNo, params);
    }

    /**
     * 显示保存确认提示
     */
    private void showSaveTips() {
        TipsDialog tipsDialog = TipsDialog.newInstance();
        tipsDialog.show(getHostFragmentManager(), "tips");
        // The callback is set after show, and saving starts only when the user confirms.
        tipsDialog.setCallback(new TipsDialog.TipsCallback() {
            @Override
            public void onConfirm() {
                submitWeights();
            }
        });
    }

    /**
     * 构造参数
     *
     * @return 参数
     */
    private List<ReportWeightScoreSettingParam.QuestionParam> buildParams() {
        List<ReportWeightScoreSettingParam.QuestionParam> params = new ArrayList<>();
        List<ReportWeightScoreSettingEntity.QuestionEntity> data = adapter.getData();
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : data) {
            long questionId = entity.getQuestionId();
            int subjectCode = entity.getSubjectCode();
            // The factor is sent as it is, including null for rows that were never weighted.
            Double weightFactor = entity.getWeightedFactor();
            ReportWeightScoreSettingParam.QuestionParam param = new ReportWeightScoreSettingParam.QuestionParam();
            param.setQuestionId(questionId);
            param.setSubjectCode(subjectCode);
            param.setWeightedFactor(weightFactor);
            params.add(param);
        }
        return params;
    }

    /**
     * 是否所有项都选中
     *
     * @return 是否所有项都选中
     */
    private boolean isAllChecked() {
        // An empty list is not all checked, so the select-all icon stays off when there are no
        // questions.
        if (questions == null || questions.size() <= 0) {
            return false;
        }
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : questions) {
            if (!entity.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 退出页面统计
     */
    public void reportQuitStatistics() {
        // reportType 1 sends the exam number with a zero id; any other type sends an empty string
        // with the task id.
        if (reportType == 1) {
            Statistics.onQuitEvent(125, 1, 1, examNo, 0L, gradeId, mStatisticsTag);
        } else {
            Statistics.onQuitEvent(125, 1, 2, "", taskId, gradeId, mStatisticsTag);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void onBatchSetting() {
        // The checks run in order: permission, then a selection, then a single subject. Each
        // failure shows its own toast and stops.
        if (!ownEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        if (!hasCheckedQuestion()) {
            showToastRes(R.string.text_batch_weight_score_setting_tips);
            return;
        }
        if (questions == null || questions.size() <= 0) {
            return;
        }
        // This subject code is used only after isSameSubject confirms that every checked question
        // shares it.
        int subjectCode = questions.get(0).getSubjectCode();
        for (ReportWeightScoreSettingEntity.QuestionEntity entity : questions) {
            if (entity.isChecked()) {
                subjectCode = entity.getSubjectCode();
                break;
            }
        }
        //题目不属于同一科目时提示
        if (!isSameSubject()) {
            showToastRes(R.string.text_batch_weight_same_subject_tips);
            return;
        }
        // The dialog is opened for the subject of the first checked question.
        BatchWeightScoreDialog dialog = BatchWeightScoreDialog.newInstance(reportType, teacherId, gradeId, subjectCode);
        dialog.show(getHostFragmentManager(), "batch");
        //批量设置回调
        dialog.setOnWeightValueListener(new BatchWeightScoreDialog.OnWeightValueListener() {
            @Override
            public void onConfirm(double weightValue) {
                applyWeightToChecked(weightValue);
            }
        });
    }

    @Override
    public void onQuestionsLoaded(List<ReportWeightScoreSettingEntity.QuestionEntity> entityList) {
        // The same list instance goes to both the field and the adapter, so a toggle made through
        // the adapter is seen by hasCheckedQuestion and isAllChecked.
        showContentView();
        mRlTopContainer.setVisibility(View.VISIBLE);
        this.questions = entityList;
        adapter.setNewData(entityList);
        updateScoreTips();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        reportEnterStatistics();
        // A presenter is created only when none exists; the load request then runs with the
        // loading view shown.
        if (presenter == null) {
            presenter = new WeightScoreSettingPresenterImpl();
            presenter.attachView(this);
        }
        showLoadingView();
        presenter.getWeightScoreSetting(teacherId, gradeId, examNo);
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        reportQuitStatistics();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        reportEnterStatistics();
    }

    @Override
    public void onSubmitFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onLoadFailed(String msg) {
        // The retry action shows the loading view again and repeats the same request.
        showErrorView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.getWeightScoreSetting(teacherId, gradeId, examNo);
            }
        });
    }

    @Override
    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @OnClick({R.id.cb_icon, R.id.btn_save})
    public void onClick(View view) {
        // Without permission neither select-all nor save does anything beyond showing the toast.
        if (!ownEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            //全选处理
            case R.id.cb_icon:
                // The icon's state after the tap is used, so tapping an icon that was off checks
                // every question.
                setAllChecked(mCbIcon.isChecked());
                break;
            case R.id.btn_save:
                // Saving needs a loaded list with at least one checked row, even though
                // buildParams sends every row.
                if (questions == null || !hasCheckedQuestion()) {
                    showToastRes(R.string.text_batch_weight_score_setting_tips);
                    return;
                }
                showSaveTips();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes and rewrites the tips text after a configuration change such as rotation.
        updateScoreTips();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_report_weight_score_setting, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and dropped; onFirstVisible creates a new one only if it runs
        // again.
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = null;
    }

    @Override
    public void onWeightChanged() {
        // The adapter calls this after each weight edit, and the tips are recomputed from all
        // rows.
        updateScoreTips();
    }

    @Override
    public void onSaveFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setPresenter(WeightScoreSettingContract.WeightScoreSettingPresenter presenter) {

    }

    /**
     * 进入页面统计
     */
    public void reportEnterStatistics() {
        // reportType 1 sends the exam number with a zero id; any other type sends an empty string
        // with the task id, as reportQuitStatistics does.
        if (reportType == 1) {
            Statistics.onEnterEvent(125, 1, 1, examNo, 0L, gradeId, mStatisticsTag);

        } else {
            Statistics.onEnterEvent(125, 1, 2, "", taskId, gradeId, mStatisticsTag);

        }
    }
}
