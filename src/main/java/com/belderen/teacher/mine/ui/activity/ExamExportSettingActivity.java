/*
 * Lets a teacher choose which parts of an exam Excel export are enabled, then saves that choice.
 * On create it attaches a presenter, shows a loading state and asks for the current config, which
 * arrives in showExportConfig or showLoadError. showExportConfig stores the entity and copies its
 * names and enabled flags onto two radio pairs and two rows of three checkboxes. From then on,
 * radio changes and checkbox clicks write into the shared configEntity. Save sends the ids of
 * enabled entries through the presenter, and the reply comes back in showSaveSuccess or
 * showSaveError.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;
import com.belderen.teacher.reportsetting.contract.ExamExportConfigContract;
import com.belderen.teacher.reportsetting.presenter.ExamExportConfigPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Excel导出设置界面
 */
public class ExamExportSettingActivity extends LoginBaseActivity implements ExamExportConfigContract.View {

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    /** 缺考学生单选按钮Group */
    @BindView(R.id.radio_group_absent)
    RadioGroup mRadioGroupAbsent;
    /** 缺考学生包含按钮  */
    @BindView(R.id.rb_absent_include)
    RadioButton mRbAbsentInclude;
    /** 缺考学生不包含按钮  */
    @BindView(R.id.rb_absent_not_included)
    RadioButton mRbAbsentNotIncluded;

    /**
     * Exam level range checkboxes, mirroring the first three knowledgeExams entries;
     * onExamLevelClicked keeps the checked ones as a leading run.
     */
    @BindView(R.id.ck_exam_level_one)
    CheckBox mCkExamLevelOne;
    @BindView(R.id.ck_exam_level_two)
    CheckBox mCkExamLevelTwo;
    @BindView(R.id.ck_exam_level_three)
    CheckBox mCkExamLevelThree;
    /** 作业等级区间复选框1  */
    @BindView(R.id.ck_homework_level_one)
    CheckBox mCkHomeworkLevelOne;
    @BindView(R.id.ck_homework_level_two)
    CheckBox mCkHomeworkLevelTwo;
    /** 作业等级区间复选框3  */
    @BindView(R.id.ck_homework_level_three)
    CheckBox mCkHomeworkLevelThree;

    /**
     * Score rank radio pair, mirroring the first two scoreRanks entries.
     */
    @BindView(R.id.radio_group_rank)
    RadioGroup mRadioGroupRank;
    @BindView(R.id.rb_rank_include)
    RadioButton mRbRankInclude;
    @BindView(R.id.rb_rank_not_included)
    RadioButton mRbRankNotIncluded;

    /**
     * Made visible in showExportConfig, once there is a config to save.
     */
    @BindView(R.id.btn_save)
    Button mBtnSave;

    private ExamExportConfigContract.Presenter presenter;
    /**
     * Config last delivered by showExportConfig and null until then; every handler checks for
     * null, so input before loading only changes the widgets.
     */
    private ExamExportConfigEntity configEntity;
    /**
     * These are states cached at the last sync, not live widget states: a CheckBox toggles itself
     * before its click listener runs, so the click handlers read these to learn what the box
     * showed before the click.
     */
    private boolean examLevelOneChecked;   //考试等级区间复选框是否选择
    private boolean examLevelTwoChecked;
    private boolean examLevelThreeChecked;
    private boolean homeworkLevelOneChecked; //作业等级区间复选框是否选择
    private boolean homeworkLevelTwoChecked;
    private boolean homeworkLevelThreeChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_export_setting);
        // The presenter must be attached before initialize, which calls loadExportConfig on it.
        presenter = new ExamExportConfigPresenter();
        presenter.attachView(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        // Detaches only if onCreate got far enough to create the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initialize() {
        //同步各复选框的初始状态
        syncExamLevels();
        // configEntity is still null here, so these calls only cache the layout's starting
        // checkbox states.
        syncHomeworkLevels();
        // The result arrives through showExportConfig or showLoadError.
        showLoading();
        presenter.loadExportConfig();
    }

    /**
     * 获取已选择的导出选项
     */
    private List<Integer> collectEnabledIds() {
        // Walks the four lists in a fixed order (absent, exam levels, homework levels, rank) and
        // keeps the ids of enabled entries. Entries beyond those shown on screen keep the enabled
        // flags they arrived with and are included too. Returns an empty list when no config has
        // loaded or nothing is enabled, and the Save handler turns that into a tip.
        List<Integer> excelIds = new ArrayList<>();
        if (configEntity != null) {
            List<ExamExportConfigEntity.ConfigInfo> absentStudents = configEntity.getAbsentStudents();
            List<ExamExportConfigEntity.ConfigInfo> knowledgeExams = configEntity.getKnowledgeExams();
            List<ExamExportConfigEntity.ConfigInfo> knowledgeTasks = configEntity.getKnowledgeTasks();
            List<ExamExportConfigEntity.ConfigInfo> scoreRanks = configEntity.getScoreRanks();
            // Each list may be null on its own; a null list adds no ids.
            if (absentStudents != null) {
                for (ExamExportConfigEntity.ConfigInfo configInfo : absentStudents) {
                    if (configInfo.isEnabled()) {
                        excelIds.add(configInfo.getId());
                    }
                }
            }

            if (knowledgeExams != null) {
                for (ExamExportConfigEntity.ConfigInfo configInfo : knowledgeExams) {
                    if (configInfo.isEnabled()) {
                        excelIds.add(configInfo.getId());
                    }
                }
            }

            if (knowledgeTasks != null) {
                for (ExamExportConfigEntity.ConfigInfo configInfo : knowledgeTasks) {
                    if (configInfo.isEnabled()) {
                        excelIds.add(configInfo.getId());
                    }
                }
            }

            if (scoreRanks != null) {
                for (ExamExportConfigEntity.ConfigInfo configInfo : scoreRanks) {
                    if (configInfo.isEnabled()) {
                        excelIds.add(configInfo.getId());
                    }
                }
            }
        }
        return excelIds;
    }

    /**
     * 同步考试等级区间各个复选状态到配置
     */
    private void syncExamLevels() {
        // The cache is refreshed first, so it stays current even when there is no config to write
        // into.
        examLevelOneChecked = mCkExamLevelOne.isChecked();
        examLevelTwoChecked = mCkExamLevelTwo.isChecked();
        examLevelThreeChecked = mCkExamLevelThree.isChecked();
        if (configEntity != null) {
            List<ExamExportConfigEntity.ConfigInfo> knowledgeExams = configEntity.getKnowledgeExams();
            // Indexes 0 to 2 are written, so at least three entries are required; with fewer, the
            // checkboxes change but the entity is left as it was.
            if (knowledgeExams != null && knowledgeExams.size() > 2) {
                knowledgeExams.get(0).setEnabled(examLevelOneChecked);
                knowledgeExams.get(1).setEnabled(examLevelTwoChecked);
                knowledgeExams.get(2).setEnabled(examLevelThreeChecked);
            }
        }
    }

    /**
     * 当考试等级区间复选框被点击
     */
    private void onExamLevelClicked(int id) {
        // Each branch decides from the cached pre-click state, then forces the boxes. Checking a
        // level also checks all lower levels, and unchecking one also unchecks all higher ones.
        // Example: with one and two checked, clicking three (cached false) checks all three, while
        // clicking two (cached true) leaves only one checked.
        if (id == R.id.ck_exam_level_one) {
            if (examLevelOneChecked) {
                //原先已选中，取消全部选择
                mCkExamLevelOne.setChecked(false);
                mCkExamLevelTwo.setChecked(false);
                mCkExamLevelThree.setChecked(false);
            } else {
                //选中checkbox1
                mCkExamLevelOne.setChecked(true);
            }
            // Refreshes the cache and the entity, so the next click compares against this result.
            syncExamLevels();
        } else if (id == R.id.ck_exam_level_two) {
            if (examLevelTwoChecked) {
                //取消checkbox2、3的选择
                mCkExamLevelTwo.setChecked(false);
                mCkExamLevelThree.setChecked(false);
            } else {
                //将控件1、2选中
                mCkExamLevelOne.setChecked(true);
                mCkExamLevelTwo.setChecked(true);
            }
            syncExamLevels();
        } else if (id == R.id.ck_exam_level_three) {
            // Level three has no higher level, so unchecking it changes only itself.
            if (examLevelThreeChecked) {
                mCkExamLevelThree.setChecked(false);
            } else {
                mCkExamLevelOne.setChecked(true);
                mCkExamLevelTwo.setChecked(true);
                mCkExamLevelThree.setChecked(true);
            }
            syncExamLevels();
        }
    }

    /**
     * 同步作业等级区间各个复选状态到配置
     */
    private void syncHomeworkLevels() {
        // Same steps as syncExamLevels, applied to the homework boxes and knowledgeTasks.
        homeworkLevelOneChecked = mCkHomeworkLevelOne.isChecked();
        homeworkLevelTwoChecked = mCkHomeworkLevelTwo.isChecked();
        homeworkLevelThreeChecked = mCkHomeworkLevelThree.isChecked();
        if (configEntity != null) {
            List<ExamExportConfigEntity.ConfigInfo> knowledgeTasks = configEntity.getKnowledgeTasks();
            if (knowledgeTasks != null && knowledgeTasks.size() > 2) {
                knowledgeTasks.get(0).setEnabled(homeworkLevelOneChecked);
                knowledgeTasks.get(1).setEnabled(homeworkLevelTwoChecked);
                knowledgeTasks.get(2).setEnabled(homeworkLevelThreeChecked);
            }
        }
    }

    /**
     * 当作业等级区间复选框被点击
     */
    private void onHomeworkLevelClicked(int id) {
        // Same leading-run rules as onExamLevelClicked, for the homework boxes; for example,
        // clicking level one while it was checked clears all three.
        if (id == R.id.ck_homework_level_one) {
            if (homeworkLevelOneChecked) {
                //原先已选中，取消全部选择
                mCkHomeworkLevelOne.setChecked(false);
                mCkHomeworkLevelTwo.setChecked(false);
                mCkHomeworkLevelThree.setChecked(false);
            } else {
                //选中checkbox1
                mCkHomeworkLevelOne.setChecked(true);
            }
            syncHomeworkLevels();
        } else if (id == R.id.ck_homework_level_two) {
            if (homeworkLevelTwoChecked) {
                //取消checkbox2、3的选择
                mCkHomeworkLevelTwo.setChecked(false);
                mCkHomeworkLevelThree.setChecked(false);
            } else {
                //将控件1、2选中
                mCkHomeworkLevelOne.setChecked(true);
                mCkHomeworkLevelTwo.setChecked(true);
            }
            syncHomeworkLevels();
        } else if (id == R.id.ck_homework_level_three) {
            if (homeworkLevelThreeChecked) {
                mCkHomeworkLevelThree.setChecked(false);
            } else {
                mCkHomeworkLevelOne.setChecked(true);
                mCkHomeworkLevelTwo.setChecked(true);
                mCkHomeworkLevelThree.setChecked(true);
            }
            syncHomeworkLevels();
        }
    }

    @Override
    public void setPresenter(ExamExportConfigContract.Presenter presenter) {

    }

    @Override
    public void showSaveSuccess(String msg) {
        // Closes the dialog opened by the Save handler and leaves the screen once the save is
        // confirmed.
        dismissProgressDialog();
        showToast(msg);
        finish();
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {

    }

    @Override
    public void showSaveError(String msg) {
        // The screen stays open with the user's selections intact, so Save can be pressed again.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void showLoadError(String msg) {
        // Shows the empty state with a retry that repeats the loading call from initialize; a
        // later success again arrives in showExportConfig.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExportConfig();
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mNestedScrollView;
    }

    @Override
    public void showExportConfig(ExamExportConfigEntity configEntity) {
        hideLoading();
        mBtnSave.setVisibility(View.VISIBLE);
        // Stored before the widgets are filled, so the sync calls below write into this entity.
        this.configEntity = configEntity;
        List<ExamExportConfigEntity.ConfigInfo> absentStudents = configEntity.getAbsentStudents();
        List<ExamExportConfigEntity.ConfigInfo> knowledgeExams = configEntity.getKnowledgeExams();
        List<ExamExportConfigEntity.ConfigInfo> knowledgeTasks = configEntity.getKnowledgeTasks();
        List<ExamExportConfigEntity.ConfigInfo> scoreRanks = configEntity.getScoreRanks();
        //缺考学生
        if (absentStudents != null && absentStudents.size() > 1) {
            // Radio pairs need at least two entries and checkbox rows need three; a shorter list
            // leaves those widgets with their previous text and state.
            mRbAbsentInclude.setText(absentStudents.get(0).getName());
            mRbAbsentInclude.setChecked(absentStudents.get(0).isEnabled());
            mRbAbsentNotIncluded.setText(absentStudents.get(1).getName());
            mRbAbsentNotIncluded.setChecked(absentStudents.get(1).isEnabled());
        }
        //各等级区间
        if (knowledgeExams != null && knowledgeExams.size() > 2) {
            mCkExamLevelOne.setText(knowledgeExams.get(0).getName());
            mCkExamLevelOne.setChecked(knowledgeExams.get(0).isEnabled());
            mCkExamLevelTwo.setText(knowledgeExams.get(1).getName());
            mCkExamLevelTwo.setChecked(knowledgeExams.get(1).isEnabled());
            mCkExamLevelThree.setText(knowledgeExams.get(2).getName());
            mCkExamLevelThree.setChecked(knowledgeExams.get(2).isEnabled());
        }
        //作业等级区间
        if (knowledgeTasks != null && knowledgeTasks.size() > 2) {
            mCkHomeworkLevelOne.setText(knowledgeTasks.get(0).getName());
            mCkHomeworkLevelOne.setChecked(knowledgeTasks.get(0).isEnabled());
            mCkHomeworkLevelTwo.setText(knowledgeTasks.get(1).getName());
            mCkHomeworkLevelTwo.setChecked(knowledgeTasks.get(1).isEnabled());
            mCkHomeworkLevelThree.setText(knowledgeTasks.get(2).getName());
            mCkHomeworkLevelThree.setChecked(knowledgeTasks.get(2).isEnabled());
        }
        // Reads the states just loaded back into the caches, so the first click compares against
        // server values rather than layout defaults; the write-back to the entity repeats the same
        // flags.
        syncExamLevels();
        syncHomeworkLevels();
        //排名
        if (scoreRanks != null && scoreRanks.size() > 1) {
            mRbRankInclude.setText(scoreRanks.get(0).getName());
            mRbRankInclude.setChecked(scoreRanks.get(0).isEnabled());
            mRbRankNotIncluded.setText(scoreRanks.get(1).getName());
            mRbRankNotIncluded.setChecked(scoreRanks.get(1).isEnabled());
        }

        // Listeners are attached only after the radio buttons are filled from the entity, so
        // filling them does not run the handler. Each later change enables one entry of the pair
        // and disables the other.
        mRadioGroupAbsent.setOnCheckedChangeListener(new RadioCheckedListener());
        mRadioGroupRank.setOnCheckedChangeListener(new RadioCheckedListener());

    }

    @OnClick({R.id.btn_save, R.id.ck_exam_level_one, R.id.ck_exam_level_two,
            R.id.ck_exam_level_three, R.id.ck_homework_level_one, R.id.ck_homework_level_two,
            R.id.ck_homework_level_three})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            // With nothing selected a tip is shown instead of saving; the dialog opened here is
            // closed in showSaveSuccess or showSaveError.
            if (collectEnabledIds().size() > 0) {
                showProgressDialog();
                presenter.saveEnabledConfigs(collectEnabledIds());
            } else {
                showToastRes(R.string.text_export_setting_tips);
            }
        } else if (id == R.id.ck_exam_level_one || id == R.id.ck_exam_level_two || id == R.id.ck_exam_level_three) {
            onExamLevelClicked(id);
        } else if (id == R.id.ck_homework_level_one || id == R.id.ck_homework_level_two || id == R.id.ck_homework_level_three) {
            onHomeworkLevelClicked(id);
        }
    }

    /**
     * The include button enables entry 0 and disables entry 1, and the not-included button does
     * the reverse, so the entity keeps one of the pair enabled. A separate instance is set on each
     * group, and each instance compares checkedId against all four buttons.
     */
    private class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == mRbAbsentInclude.getId()) {
                if (configEntity != null) {
                    List<ExamExportConfigEntity.ConfigInfo> absentStudents = configEntity.getAbsentStudents();
                    if (absentStudents != null && absentStudents.size() > 1) {
                        absentStudents.get(0).setEnabled(true);
                        absentStudents.get(1).setEnabled(false);
                    }
                }

            } else if (checkedId == mRbAbsentNotIncluded.getId()) {
                if (configEntity != null) {
                    List<ExamExportConfigEntity.ConfigInfo> absentStudents = configEntity.getAbsentStudents();
                    if (absentStudents != null && absentStudents.size() > 1) {
                        absentStudents.get(0).setEnabled(false);
                        absentStudents.get(1).setEnabled(true);
                    }
                }

            } else if (checkedId == mRbRankInclude.getId()) {
                if (configEntity != null) {
                    List<ExamExportConfigEntity.ConfigInfo> scoreRanks = configEntity.getScoreRanks();
                    if (scoreRanks != null && scoreRanks.size() > 1) {
                        scoreRanks.get(0).setEnabled(true);
                        scoreRanks.get(1).setEnabled(false);
                    }
                }
            } else if (checkedId == mRbRankNotIncluded.getId()) {
                if (configEntity != null) {
                    List<ExamExportConfigEntity.ConfigInfo> scoreRanks = configEntity.getScoreRanks();
                    if (scoreRanks != null && scoreRanks.size() > 1) {
                        scoreRanks.get(0).setEnabled(false);
                        scoreRanks.get(1).setEnabled(true);
                    }
                }
            }
        }
    }
}
