/*
 * Lets a teacher set, for each subject of an exam, the excellent, good and pass rates, choose
 * which of the three levels are shown, and save the result through a presenter. onCreate reads the
 * intent extras and session ids, then asks the presenter to load. showBestPassRate checks the
 * grade nouns by name, fills the adapter and builds a header of noun checkboxes. Loading the
 * header and toggling a checkbox both run adjustRatesForNoun, which nudges each row so checked
 * levels keep pass below good below excellent in whole percents. The batch dialog overwrites the
 * checked rates of all rows, and save validates the rows, reads the three flags by position and
 * sends every row.
 */
package com.belderen.teacher.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.mvp.contract.CustomBestPassRateContract;
import com.belderen.teacher.mvp.presenter.CustomBestPassRatePresenter;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.report.entity.BestPassRateEntity.SubjectExcellentPassRatesEntity;
import com.belderen.teacher.newreport.reportsetting.entity.GradeNounEntity;
import com.belderen.teacher.report.request.SaveBestPassRateParam;
import com.belderen.teacher.report.ui.adapter.CustomBestPassRateAdapter;
import com.belderen.teacher.report.ui.dialog.BatchCustomBestPassRateDialog;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义优秀率、良好率、及格率
 */
public class CustomBestAndPassRateActivity extends LoginBaseActivity implements CustomBestPassRateContract.ContractView {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;

    /**
     * Intent extra keys: the caller passes examNo as a String, taskID as a long, and
     * configPlatform and subject as ints, matching the getters used in init.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_SUBJECT = "subject";
    public static final String EXTRA_TASK_ID = "taskID";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";

    private CustomBestPassRateContract.ContractPresenter presenter;
    private CustomBestPassRateAdapter rateAdapter;

    private String examNo;
    private long schoolId;
    private long teacherId;
    private int subject;
    /**
     * Boxed, but filled from getLongExtra with a default of 0, so it is not null once init has
     * run.
     */
    private Long taskId;
    /**
     * A value of 1 hides both the tips text and the batch setting action; any other value shows
     * them.
     */
    private int configPlatform;

    /**
     * Row of noun checkboxes inside the list header, assigned in initNounHeader.
     */
    AutoNextLineLinearLayout nounListLayout;

    @Override
    public View getLoadingTargetView() {
        return mRecyclerView;
    }

    /**
     * Left empty: the presenter is created and attached in onCreate, so a presenter passed in here
     * is not kept.
     */
    @Override
    public void setPresenter(CustomBestPassRateContract.ContractPresenter presenter) {

    }

    private void init() {
        // 高亮提示信息
        String tips = getString(R.string.text_best_and_pass_rate_tips);
        int color = ContextCompat.getColor(this, R.color.gray_dark_text);
        int size = DensityUtils.dp2px(this, 12.0F);
        // Styles the character span from index 7 to 11 of the tips string with the dark gray color
        // and a 12dp size.
        ScoreUtils.highlightText(mTvTips, tips, color, size, 7, 11);

        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        // Missing extras give a task id of 0, a platform of 0 and a subject of -1.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        subject = getIntent().getIntExtra(EXTRA_SUBJECT, -1);

        schoolId = UserSession.getInstance().getSchoolId();
        teacherId = UserSession.getInstance().getTeacherId();

        // 初始化列表的视图
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no rows; they arrive in showBestPassRate. From then on, the adapter's
        // gradeNouns list is read by position, with index 0 as pass, 1 as good and 2 as excellent.
        rateAdapter = new CustomBestPassRateAdapter(null);
        mRecyclerView.setAdapter(rateAdapter);

        if (configPlatform == 1) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 校验输入框的内容
     *
     * @return true 输入框已经全部被填写，否则不能被提交
     */
    private boolean isAllRatesFilled() {
        boolean allFilled = true;
        List<SubjectExcellentPassRatesEntity> list = rateAdapter.getData();
        outer:
        for (SubjectExcellentPassRatesEntity entity : list) {
            Double excellentRate = entity.getExcellentRate();
            Double passRate = entity.getPassRate();
            // Stops at the first row whose excellent or pass rate is null or zero and shows one
            // toast. The good rate is not checked, and an empty list passes.
            if (excellentRate == null || excellentRate == 0 || passRate == null || passRate == 0) {
                allFilled = false;
                showToast(R.string.text_input_number);
                break outer;
            }
        }
        return allFilled;
    }

    private List<SaveBestPassRateParam.ExcellentPassRate> buildRateParams() {
        List<SaveBestPassRateParam.ExcellentPassRate> rates = new ArrayList<>();
        List<SubjectExcellentPassRatesEntity> list = rateAdapter.getData();
        for (SubjectExcellentPassRatesEntity entity : list) {
            SaveBestPassRateParam.ExcellentPassRate rate = new SaveBestPassRateParam.ExcellentPassRate();
            Double excellentRate = entity.getExcellentRate();
            Double goodRate = entity.getGoodRate();
            Double passRate = entity.getPassRate();
            rate.setId(entity.getId());
            rate.setSubject(entity.getSubject());
            // Null rates are sent as 0 rather than dropped, so each row yields exactly one
            // parameter, with its id and subject copied.
            rate.setExcellentRate(excellentRate == null ? 0 : excellentRate);
            rate.setGoodRate(goodRate == null ? 0 : goodRate);
            rate.setPassRate(passRate == null ? 0 : passRate);
            rates.add(rate);
        }
        return rates;
    }

    /**
     * 初始化头部的年级术语选项
     */
    private void initNounHeader() {
        View headerView = View.inflate(this, R.layout.header_grade_noun, null);
        nounListLayout = (AutoNextLineLinearLayout) headerView.findViewById(R.id.ll_noun_list);
        // 添加的内容名词
        for (GradeNounEntity ent : rateAdapter.gradeNouns) {
            View itemView = View.inflate(this, R.layout.item_grade_noun, null);
            ImageView checkBox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
            TextView tvNoun = (TextView) itemView.findViewById(R.id.tv_noun_name);
            CollectionUtils.setCheckState(checkBox, ent.isIs_check());
            tvNoun.setText(ent.getName());
            // 调整所有的数据
            for (GradeNounEntity e : rateAdapter.gradeNouns) {
                if (ent.getName().equals(e.getName())) {
                    adjustRatesForNoun(e);
                }
            }
            itemView.setTag(ent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the same GradeNounEntity instance that the list holds, so
                    // flipping it here changes the adapter's state directly. The loop then copies
                    // the new state onto same-name nouns and re-adjusts the rows.
                    if (itemView.getTag() != null && itemView.getTag() instanceof GradeNounEntity) {
                        GradeNounEntity temp = (GradeNounEntity) itemView.getTag();
                        ImageView check = (ImageView) itemView.findViewById(R.id.iv_checkbox);
                        CollectionUtils.setCheckState(check, !temp.isIs_check());
                        temp.setIs_check(!temp.isIs_check());
                        // 当前勾选中的是同一个名称的时候
                        for (GradeNounEntity e : rateAdapter.gradeNouns) {
                            if (temp.getName().equals(e.getName())) {
                                e.setIs_check(temp.isIs_check());
                                // 调整所有的数据
                                adjustRatesForNoun(e);
                            }
                        }
                        // 调整页面的显示
                        rateAdapter.notifyDataSetChanged();
                    }
                }
            });

            nounListLayout.addView(itemView);
        }

        if (nounListLayout.getChildCount() > 0) {
            rateAdapter.setHeaderView(headerView);
        }
    }

    private void initToolbar() {
        if (mToolbar != null) {
            // Turns the toolbar's operation text into a small blue batch setting action.
            mTvOperation.setText(R.string.text_batch_setting);
            mTvOperation.setTextColor(ContextCompat.getColor(this, R.color.blue));
            mTvOperation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setSupportActionBar(mToolbar);
        }
    }

    @OnClick({R.id.tv_operation, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                showBatchSettingDialog();
                break;
            case R.id.btn_save:
                // On failure, validation has already shown its own toast, so save does nothing
                // more.
                if (isAllRatesFilled()) {
                    // 显示加载中的样式
                    showProgressDialog();
                    // The three flags stay false unless gradeNouns has at least three entries.
                    // When it does, they are read by position (0 pass, 1 good, 2 excellent),
                    // matching adjustRatesForNoun.
                    boolean showExcellent = false;
                    boolean showGood = false;
                    boolean showPass = false;
                    if (rateAdapter != null && !CollectionUtils.isEmpty(rateAdapter.gradeNouns) && rateAdapter.gradeNouns.size() >= 3) {
                        showPass = rateAdapter.gradeNouns.get(0).isIs_check();
                        showGood = rateAdapter.gradeNouns.get(1).isIs_check();
                        showExcellent = rateAdapter.gradeNouns.get(2).isIs_check();
                    }
                    // The progress dialog shown above is dismissed by onSaveSuccess or showError.
                    presenter.saveBestPassRate(schoolId, teacherId, examNo, taskId, showExcellent, showGood, showPass, configPlatform, buildRateParams());
                }
                break;
        }
    }

    private void showBatchSettingDialog() {
        // The dialog gets the same gradeNouns list that the header checkboxes edit.
        BatchCustomBestPassRateDialog dialog = BatchCustomBestPassRateDialog.newInstance(rateAdapter.gradeNouns);
        dialog.show(getSupportFragmentManager(), "batch");
        dialog.setCallback(new BatchCustomBestPassRateDialog.OnPassRateConfirmListener() {
            @Override
            public void onConfirm(int bestRate, int wellRate, int passRate) {
                // Dialog values are whole percents stored as fractions, so 85 becomes 0.85. Only
                // checked levels are overwritten, and the rows are not run through
                // adjustRatesForNoun, so batch values stay as entered.
                List<SubjectExcellentPassRatesEntity> data = rateAdapter.getData();
                for (SubjectExcellentPassRatesEntity entity : data) {
                    if (rateAdapter.gradeNouns.get(0).isIs_check()) {
                        // 及格率
                        entity.setPassRate(passRate / 100.0d);
                    }
                    if (rateAdapter.gradeNouns.get(1).isIs_check()) {
                        // 良好率
                        entity.setGoodRate(wellRate / 100.0d);
                    }
                    if (rateAdapter.gradeNouns.get(2).isIs_check()) {
                        // 优秀率
                        entity.setExcellentRate(bestRate / 100.0d);
                    }
                }
                rateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 调整优秀率、良好率和及格率之间的关系
     *
     * @param gradeNoun 当前所更改的等级
     */
    private void adjustRatesForNoun(GradeNounEntity gradeNoun) {
        // 重新按优秀率、良好率、及格率进行计算
        if (rateAdapter != null && !CollectionUtils.isEmpty(rateAdapter.getData()) && !CollectionUtils.isEmpty(rateAdapter.gradeNouns)) {
            // For each row, turns the three stored fractions into whole percents, so 0.6 becomes
            // 60. A null rate counts as 0; only a negative stored rate falls back to that noun's
            // default score.
            for (SubjectExcellentPassRatesEntity entity : rateAdapter.getData()) {
                // 及格率
                GradeNounEntity passGradeEntity = rateAdapter.gradeNouns.get(0);
                int passScore;
                Double passRate = entity.getPassRate();
                passRate = passRate == null ? 0 : passRate;
                if (passRate >= 0) {
                    passScore = (int) Math.round(passRate.doubleValue() * 100);
                } else {
                    passScore = passGradeEntity.getDefault_score();
                }
                // 良好率
                GradeNounEntity goodGradeEntity = rateAdapter.gradeNouns.get(1);
                int goodScore;
                Double goodRate = entity.getGoodRate();
                goodRate = goodRate == null ? 0 : goodRate;
                if (goodRate >= 0) {
                    goodScore = (int) Math.round(goodRate.doubleValue() * 100);
                } else {
                    goodScore = goodGradeEntity.getDefault_score();
                }
                // 优秀率
                GradeNounEntity excellentGradeEntity = rateAdapter.gradeNouns.get(2);
                int excellentScore;
                Double excellentRate = entity.getExcellentRate();
                excellentRate = excellentRate == null ? 0 : excellentRate;
                if (excellentRate >= 0) {
                    excellentScore = (int) Math.round(excellentRate.doubleValue() * 100);
                } else {
                    excellentScore = excellentGradeEntity.getDefault_score();
                }

                // Only the branch for the passed noun runs, and only if that noun is checked.
                // Nouns are compared by identity, so the argument must come from gradeNouns. Pass
                // branch: if good is checked and pass is not below it, pass becomes good minus 1
                // (pass 60 and good 50 gives 49); a good of 0 or less is first raised by 1, and
                // excellent follows if it then ties. Otherwise, against a checked excellent, pass
                // becomes excellent minus 1, after a zero excellent is raised to 1.
                if (passGradeEntity == gradeNoun && passGradeEntity.isIs_check()) {
                    // 当前更改的是及格率的选项
                    if (goodGradeEntity.isIs_check() && passScore >= goodScore) {
                        // 及格率不小于良好率时，及格率调整为比良好率小1
                        if (goodScore <= 0) {
                            goodScore = goodScore + 1;
                            // 重新给良好率赋值
                            entity.setGoodRate(goodScore / 100.0d);
                            // 良好率与优秀率相同时，优秀率也需要调高
                            if (excellentGradeEntity.isIs_check() && goodScore == excellentScore) {
                                excellentScore = excellentScore + 1;
                                entity.setExcellentRate(excellentScore / 100.0d);
                            }
                        }
                        passScore = goodScore - 1;
                    } else if (excellentGradeEntity.isIs_check() && passScore >= excellentScore) {
                        if (excellentScore == 0) {
                            excellentScore = excellentScore + 1;
                            // 重新给优秀率赋值
                            entity.setExcellentRate(excellentScore / 100.0d);
                        }
                        passScore = excellentScore - 1;
                    }
                    entity.setPassRate(passScore / 100.0d);
                }
                // Good branch: when all three are checked and excellent is within 1 of pass, an
                // excellent of 100 lowers the stored pass by one and sets good to the old pass.
                // Otherwise excellent rises by one and good sits just below it (pass 80 and
                // excellent 80 gives excellent 81 and good 80). In all other cases good is raised
                // to pass plus 1 or lowered to excellent minus 1. Afterwards passScore takes
                // tempPassScore, which is the lowered pass when excellent was 100 and the read
                // value otherwise.
                if (goodGradeEntity == gradeNoun && goodGradeEntity.isIs_check()) {
                    // 当前更改的是良好率
                    int tempPassScore = passScore; // 暂时保留及格率
                    // 更改的是三个都勾选的情况
                    if (passGradeEntity.isIs_check() && excellentGradeEntity.isIs_check() &&
                            Math.abs(excellentScore - passScore) <= 1) {
                        // 优秀率与及格率相差不超过1%时
                        // 当优秀率是100的时候，及格率需要被修改
                        if (excellentScore == 100) {
                            tempPassScore = passScore - 1;
                            entity.setPassRate(tempPassScore / 100.0d);
                            goodScore = passScore;
                        } else {
                            excellentScore = excellentScore + 1;
                            entity.setExcellentRate(excellentScore / 100.0d);
                            goodScore = excellentScore - 1;
                        }
                    } else {
                        // 良好率不大于及格率时，调高良好率
                        if (passGradeEntity.isIs_check() && goodScore <= passScore) {
                            goodScore = passScore + 1;
                        }
                        // 良好率不小于优秀率时，调低良好率
                        else if (excellentGradeEntity.isIs_check() && goodScore >= excellentScore) {
                            if (excellentScore == 0) {
                                excellentScore = excellentScore + 1;
                                // 重新给优秀率赋值
                                entity.setExcellentRate(excellentScore / 100.0d);
                            }
                            goodScore = excellentScore - 1;
                        }
                    }
                    entity.setGoodRate(goodScore / 100.0d);
                    passScore = tempPassScore;
                }
                // Excellent branch: against a checked good that is not below it, excellent becomes
                // good plus 1 (good 70 and excellent 60 gives 71); a good of 100 is first stored
                // as 99, so excellent ends at 100. Otherwise, against a checked pass, excellent
                // becomes pass plus 1 (pass 60 gives 61); a pass of 100 is first stored as 99. The
                // increment of passScore here is local only and is not stored.
                if (excellentGradeEntity == gradeNoun && excellentGradeEntity.isIs_check()) {
                    // 当前更改的是优秀率的选项
                    if (goodGradeEntity.isIs_check() && excellentScore <= goodScore) {
                        // 良好率和优秀率的选项都有的时候，优秀率需要大于良好率
                        if (goodScore == 100) {
                            // 良好率为100时，良好率需要调低
                            goodScore = goodScore - 1;
                            entity.setGoodRate(goodScore / 100.0d);
                        }
                        excellentScore = goodScore + 1;
                    } else if (passGradeEntity.isIs_check() && excellentScore <= passScore) {
                        // 及格率为100时，及格率需要调低
                        if (passScore == 100) {
                            passScore = passScore - 1;
                            entity.setPassRate(passScore / 100.0d);
                        }
                        passScore = passScore + 1;
                        excellentScore = passScore;
                    }
                    entity.setExcellentRate(excellentScore / 100.0d);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_best_and_pass_rate);
        initToolbar();
        // init must run before the load call, because it sets the ids and extras that the request
        // uses and creates the adapter that showBestPassRate fills.
        init();
        // The presenter is created here, not taken from setPresenter, and is then attached to this
        // view.
        if (presenter == null) {
            presenter = new CustomBestPassRatePresenter();
        }
        presenter.attachView(this);
        // 显示加载中
        showLoading();
        // 加载优秀率、良好率和及格率的设置
        presenter.loadBestPassRate(schoolId, teacherId, subject, examNo, taskId, configPlatform);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onSaveSuccess(String successMsg) {
        // 取消加载中的样式
        dismissProgressDialog();
        // Shows a fixed success string rather than successMsg, and returns RESULT_OK with an empty
        // intent before closing.
        showToast(getString(R.string.common_setting_suc));
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // 取消加载中的样式
        dismissProgressDialog();
        // Also reached on save failure, so it dismisses the progress dialog before showing the
        // message.
        showToast(errorMsg);
    }

    @Override
    public void showBestPassRate(BestPassRateEntity entities) {
        // 取消显示加载中的样式
        hideLoading();
        // 根据设置勾选对应的等级
        for (GradeNounEntity entity : rateAdapter.gradeNouns) {
            // Matches levels by their Chinese names, and a null flag counts as unchecked. This has
            // to happen before initNounHeader, which reads the flags to draw the checkboxes and to
            // adjust the new rows.
            if ("优秀率".equals(entity.getName())) {
                entity.setIs_check(entities.getShowExcellentRate() != null && entities.getShowExcellentRate());
            } else if ("良好率".equals(entity.getName())) {
                entity.setIs_check(entities.getShowGoodRate() != null && entities.getShowGoodRate());
            } else if ("及格率".equals(entity.getName())) {
                entity.setIs_check(entities.getShowPassRate() != null && entities.getShowPassRate());
            }
        }

        // The new rows replace the old list, and the noun header is then built from gradeNouns.
        rateAdapter.setNewData(entities.getSubjectExcellentPassRates());
        if (configPlatform == 1) {
            mTvOperation.setVisibility(View.GONE);
        } else {
            mTvOperation.setVisibility(View.VISIBLE);
        }
        // 初始化通用术语的显示
        initNounHeader();
    }

    @Override
    public void showRetry(String errorMsg) {
        // 显示加载失败的样式
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示加载中的样式
                showLoading();
                // Retry repeats the same load, using the fields set in init.
                presenter.loadBestPassRate(schoolId, teacherId, subject, examNo, taskId, configPlatform);
            }
        });
    }
}
