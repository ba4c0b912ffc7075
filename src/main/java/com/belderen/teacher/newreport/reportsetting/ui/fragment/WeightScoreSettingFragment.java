/*
 * Lets a teacher view and save report weight factors, either per question (custom mode) or per
 * subject, depending on the isCustom argument that newInstance stores and setupViews reads back.
 * initView builds the list for the active mode, attaches a WeightScoreSettingPresenter once, and
 * asks it to load. The presenter answers through showQuestionWeightScores or
 * showSubjectWeightScores, which hand the list to the matching adapter. The questions or subjects
 * field and its adapter hold the same list, so checks and weights edited through either are what
 * the save requests later build their parameters from. Every edit action first checks
 * ownEditPermission, which setEditPermission sets.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentReportWeightScoreSettingBinding;
import com.belderen.teacher.reportsetting.contract.ReportWeightScoreSettingContract;
import com.belderen.teacher.reportsetting.presenter.WeightScoreSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.SubjectWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportWeightScoreSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.SubjectWeightScoreSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchWeightScoreDialog;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.TipsDialog;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WeightScoreSettingFragment extends BaseFragment
        implements ReportWeightScoreSettingContract.View, ReportWeightScoreSettingAdapter.ScoreChangeListener {

    private static final String REPORT_TYPE_ARG = "reportType";
    private static final String GRADE_ID_ARG = "gradeId";
    private static final String EXAM_NO_ARG = "examNo";
    private static final String IS_CUSTOM_ARG = "isCustom";
    private FragmentReportWeightScoreSettingBinding binding;
    /**
     * Only one of reportAdapter and subjectAdapter is created, chosen by isCustom, so methods that
     * touch one assume the matching mode.
     */
    private ReportWeightScoreSettingAdapter reportAdapter;
    private SubjectWeightScoreSettingAdapter subjectAdapter;
    /**
     * After showQuestionWeightScores this is the same list reportAdapter holds. It stays null
     * until the first load arrives, which the null checks below guard against.
     */
    private List<ReportWeightScoreSettingEntity.QuestionEntity> questions;
    private List<SubjectWeightScoreSettingEntity.SubjectEntity> subjects;
    private long schoolId;
    private int reportType;
    private int gradeId;
    private String examNo;
    private boolean isCustom;
    /**
     * Defaults to false, so every edit action shows the authority toast until
     * setEditPermission(true) is called.
     */
    private boolean ownEditPermission;
    private ReportWeightScoreSettingContract.Presenter presenter;

    /**
     * The arguments go through the Bundle so they survive the fragment being recreated; setupViews
     * reads them back.
     */
    public static WeightScoreSettingFragment newInstance(int reportType, int gradeId, String examNo, boolean isCustom) {
        WeightScoreSettingFragment fragment = new WeightScoreSettingFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_ARG, reportType);
        args.putInt(GRADE_ID_ARG, gradeId);
        args.putString(EXAM_NO_ARG, examNo);
        args.putBoolean(IS_CUSTOM_ARG, isCustom);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentReportWeightScoreSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setPresenter(ReportWeightScoreSettingContract.Presenter presenter) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view. onDestroyView only drops the binding, and initView
        // reuses an existing presenter instead of attaching a second one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late presenter callbacks can tell the view is gone; the show methods
        // return early on null.
        binding = null;
    }

    @Override
    public void initView() {
        // setupViews must run first, because it reads isCustom and the ids the load calls use, and
        // it creates the adapter that the result callback fills.
        setupViews();
        if (presenter == null) {
            presenter = new WeightScoreSettingPresenter();
            presenter.attachView(this);
        }
        showLoading();
        if (isCustom) {
            presenter.loadWeightScoreSetting(schoolId, gradeId, examNo);
        } else {
            presenter.loadSubjectWeightScore(schoolId, gradeId, examNo, false);
        }
    }

    @Override
    public void showQuestionWeightScores(List<ReportWeightScoreSettingEntity.QuestionEntity> questions) {
        // A load can finish after onDestroyView; returning here keeps the callback from touching a
        // released view.
        if (binding == null) {
            return;
        }
        hideLoading();
        // The header starts hidden in setupViews and only appears once data arrives.
        binding.header.getRoot().setVisibility(View.VISIBLE);
        this.questions = questions;
        reportAdapter.setNewData(this.questions);
        // Recomputes the header totals for the newly loaded list.
        updateScoreTips();
    }

    @Override
    public void showSubjectWeightScores(List<SubjectWeightScoreSettingEntity.SubjectEntity> subjects) {
        if (binding == null) {
            return;
        }
        hideLoading();
        binding.subjectHeader.getRoot().setVisibility(View.VISIBLE);
        this.subjects = subjects;
        subjectAdapter.setNewData(this.subjects);
    }

    @Override
    public View getStatusTargetView() {
        return binding.recycler;
    }

    @Override
    public void showLoadError(String message) {
        // The empty view's retry repeats the same load that initView made for the current mode, so
        // a failed first load can be tried again.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (isCustom) {
                    presenter.loadWeightScoreSetting(schoolId, gradeId, examNo);
                } else {
                    presenter.loadSubjectWeightScore(schoolId, gradeId, examNo, false);
                }
            }
        });
    }

    @Override
    public void showSaveError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showSaveSuccess(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    /**
     * Called by reportAdapter when a weight is edited, which keeps the header totals in step with
     * the list.
     */
    @Override
    public void onWeightEdited() {
        updateScoreTips();
    }

    /**
     * Only acts in custom mode; for subject weights it returns silently. The dialog is keyed by
     * the first checked question's subject code, which isSameSubject has confirmed all checked
     * questions share.
     */
    public void showBatchWeightDialog() {
        if (ownEditPermission) {
            if (isCustom) {
                if (hasCheckedQuestion()) {
                    if (questions != null && questions.size() > 0) {
                        int subjectCode = checkedSubjectCode();
                        if (isSameSubject()) {
                            // The callback is set after show(); the weight the user confirms is
                            // written to every checked question by applyWeightToChecked.
                            BatchWeightScoreDialog batchWeightScoreDialog = BatchWeightScoreDialog.newInstance(reportType, schoolId, gradeId, subjectCode);
                            batchWeightScoreDialog.show(getActivityFragmentManager(), "batch");
                            batchWeightScoreDialog.setCallback(new BatchWeightScoreDialog.ScoreCallback() {
                                @Override
                                public void onScoreConfirmed(double score) {
                                    applyWeightToChecked(score);
                                }
                            });
                        } else {
                            showToastRes(R.string.text_batch_weight_same_subject_tips);
                        }
                    }
                } else {
                    showToastRes(R.string.text_batch_weight_score_setting_tips);
                }
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @OnClick({R.id.btn_save, R.id.cb_icon, R.id.tv_reset_default})
    public void onClick(View view) {
        // Checked once for all three buttons, so without permission none of them act.
        if (ownEditPermission) {
            switch (view.getId()) {
                case R.id.btn_save:
                    if (isCustom) {
                        // In custom mode, saving needs at least one checked question and goes
                        // through a confirmation dialog first; subject mode saves at once.
                        if (questions != null && hasCheckedQuestion()) {
                            showSubmitTips();
                        } else {
                            showToastRes(R.string.text_batch_weight_score_setting_tips);
                        }
                    } else {
                        if (subjects != null) {
                            submitSubjectWeights();
                        }
                    }
                    break;
                case R.id.cb_icon:
                    // Copies the header checkbox's current state to every question.
                    boolean checked = binding.header.checkBox.isChecked();
                    setAllChecked(checked);
                    break;
                case R.id.tv_reset_default:
                    // Same call as the subject-mode initial load, but with the last argument true.
                    // setupViews hides this view in custom mode.
                    showLoading();
                    presenter.loadSubjectWeightScore(schoolId, gradeId, examNo, true);
                    break;
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only custom mode fills the totals header, so only it needs a refresh.
        if (isCustom) {
            updateScoreTips();
        }
    }

    private void setupViews() {
        // Without arguments the fields keep their defaults: zero ids, a null examNo and subject
        // mode.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_ARG);
            gradeId = getArguments().getInt(GRADE_ID_ARG);
            examNo = getArguments().getString(EXAM_NO_ARG);
            isCustom = getArguments().getBoolean(IS_CUSTOM_ARG);
        }
        // The school id comes from the session, not from the arguments.
        schoolId = UserSession.getInstance().getSchoolId();
        // Both headers stay hidden until data loads. Custom mode also hides the footer checkbox
        // and the reset text, which only the subject save and reset paths use.
        if (isCustom) {
            binding.subjectHeader.getRoot().setVisibility(View.GONE);
            binding.header.getRoot().setVisibility(View.GONE);
            binding.footer.checkBox.setVisibility(View.GONE);
            binding.footer.resetDefaultText.setVisibility(View.GONE);
        } else {
            binding.subjectHeader.getRoot().setVisibility(View.GONE);
            binding.header.getRoot().setVisibility(View.GONE);
        }
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getHostContext()));
        if (isCustom) {
            reportAdapter = new ReportWeightScoreSettingAdapter(null);
            reportAdapter.setScoreChangeListener(this);
            binding.recycler.setAdapter(reportAdapter);
            // A click on any child of a row toggles that question's check, then syncs the header
            // checkbox, which is ticked only while every question is checked.
            binding.recycler.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ReportWeightScoreSettingEntity.QuestionEntity question = reportAdapter.getItem(position);
                    question.setChecked(!question.isChecked());
                    reportAdapter.notifyItemChanged(position);
                    binding.header.checkBox.setChecked(isAllQuestionsChecked());
                }
            });
        } else {
            subjectAdapter = new SubjectWeightScoreSettingAdapter(null);
            binding.recycler.setAdapter(subjectAdapter);
        }
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostContext())
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
    }

    /**
     * Does nothing until questions have loaded.
     */
    private void setAllChecked(boolean checked) {
        if (questions != null && questions.size() > 0) {
            for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
                question.setChecked(checked);
            }
            reportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Weights are written into the shared entities, so both the adapter display and a later save
     * see them.
     */
    private void applyWeightToChecked(Double weight) {
        if (questions != null && questions.size() > 0) {
            for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
                if (question.isChecked()) {
                    question.setWeightedFactor(weight);
                }
            }
            reportAdapter.notifyDataSetChanged();
        }
        // Runs even when the list is empty, so the header always shows the current totals.
        updateScoreTips();
    }

    /**
     * Sums full and weighted scores over the adapter's list, counting a factor that is null or not
     * above zero as 1. Example: totals 10 and 20 with factors 1.5 and null give 30 full and 15 +
     * 20 = 35 weighted, each shown with one decimal.
     */
    private void updateScoreTips() {
        if (reportAdapter == null) {
            return;
        }
        List<ReportWeightScoreSettingEntity.QuestionEntity> data = reportAdapter.getData();
        if (data != null) {
            double fullScore = 0.0;
            double weightScore = 0.0;
            for (ReportWeightScoreSettingEntity.QuestionEntity questionEntity : data) {
                double totalScore = questionEntity.getTotalScore();
                Double weightedFactor = questionEntity.getWeightedFactor();
                fullScore += totalScore;
                if (weightedFactor != null && weightedFactor > 0) {
                    weightScore += totalScore * weightedFactor;
                } else {
                    weightScore += totalScore;
                }
            }
            String weightScoreTips = getString(R.string.text_weight_score_tips_landscape, CommonUtils.formatOneDecimal(fullScore), CommonUtils.formatOneDecimal(weightScore));
            binding.header.scoreTips.setText(weightScoreTips);
        }
    }

    /**
     * An empty or unloaded list returns false, so the header checkbox stays unticked.
     */
    private boolean isAllQuestionsChecked() {
        if (questions != null && questions.size() > 0) {
            for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
                if (!question.isChecked()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null or empty list, as well as when no question is checked.
     */
    private boolean hasCheckedQuestion() {
        if (questions != null && questions.size() > 0) {
            for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
                if (question.isChecked()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Compares the checked questions only. An empty or null list returns true. Callers check for
     * a non-empty list with a checked question first.
     */
    private boolean isSameSubject() {
        if (questions != null && questions.size() > 0) {
            int subjectCode = checkedSubjectCode();
            for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
                if (question.isChecked() && subjectCode != question.getSubjectCode()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Falls back to the first question when none is checked. The list must be non-null and
     * non-empty, which both callers check first.
     */
    private int checkedSubjectCode() {
        for (ReportWeightScoreSettingEntity.QuestionEntity question : questions) {
            if (question.isChecked()) {
                return question.getSubjectCode();
            }
        }
        return questions.get(0).getSubjectCode();
    }

    private void showSubmitTips() {
        TipsDialog dialog = TipsDialog.newInstance();
        dialog.show(getActivityFragmentManager(), "tips");
        // The save runs only after the user confirms the dialog.
        dialog.setCallback(new TipsDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitQuestionWeights();
            }
        });
    }

    private void submitSubjectWeights() {
        // showSaveSuccess or showSaveError dismisses this progress dialog.
        showProgressDialog();
        List<SubjectWeightScoreSettingParam.SubjectParam> subjects = buildSubjectParams();
        // Passes the footer checkbox state, which is only visible in subject mode.
        presenter.saveSubjectWeightScore(schoolId, gradeId, examNo, binding.footer.checkBox.isChecked(), subjects);
    }

    private void submitQuestionWeights() {
        showProgressDialog();
        List<ReportWeightScoreSettingParam.QuestionParam> params = buildQuestionParams();
        presenter.saveWeightScoreSetting(schoolId, gradeId, examNo, params);
    }

    /**
     * Sends every question in the adapter, checked or not, with the factor read from its entity.
     */
    private List<ReportWeightScoreSettingParam.QuestionParam> buildQuestionParams() {
        List<ReportWeightScoreSettingParam.QuestionParam> params = new ArrayList<>();
        List<ReportWeightScoreSettingEntity.QuestionEntity> data = reportAdapter.getData();
        for (ReportWeightScoreSettingEntity.QuestionEntity questionEntity : data) {
            long taskQuestionId = questionEntity.getQuestionId();
            int subjectCode = questionEntity.getSubjectCode();
            Double weightedFactor = questionEntity.getWeightedFactor();
            ReportWeightScoreSettingParam.QuestionParam param = new ReportWeightScoreSettingParam.QuestionParam();
            param.setQuestionId(taskQuestionId);
            param.setSubjectCode(subjectCode);
            param.setWeightedFactor(weightedFactor);
            params.add(param);
        }
        return params;
    }

    /**
     * Sends every subject in the adapter; a null data list gives an empty parameter list.
     */
    private List<SubjectWeightScoreSettingParam.SubjectParam> buildSubjectParams() {
        List<SubjectWeightScoreSettingParam.SubjectParam> params = new ArrayList<>();
        List<SubjectWeightScoreSettingEntity.SubjectEntity> data = subjectAdapter.getData();
        if (data != null) {
            for (SubjectWeightScoreSettingEntity.SubjectEntity subjectEntity : data) {
                int subjectCode = subjectEntity.getSubjectCode();
                Double weightedFactor = subjectEntity.getWeightedFactor();
                SubjectWeightScoreSettingParam.SubjectParam param = new SubjectWeightScoreSettingParam.SubjectParam();
                param.setSubjectCode(subjectCode);
                param.setWeightedFactor(weightedFactor);
                params.add(param);
            }
        }
        return params;
    }

    /**
     * 选题权重分设置权限
     */
    @Override
    public void setEditPermission(boolean isOwn) {
        this.ownEditPermission = isOwn;
    }
}
