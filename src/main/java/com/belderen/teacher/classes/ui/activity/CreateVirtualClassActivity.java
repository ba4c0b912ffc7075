/*
 * Lets the user create a class by typing a name and picking an education stage and a grade, then
 * passes the request to a GradeContract presenter. onCreate reads the class type from the intent,
 * derives the grade type from it and asks the presenter for grades. showGrades groups the returned
 * GradeEntity items into EduStageGroup entries and preselects when only one choice exists. The two
 * selection dialogs and the save handler share selectedEduStageIndex and selectedGradeIndex, where
 * -1 means nothing is chosen. On a successful create, showCreateResult broadcasts a
 * ClassChangedEvent, opens ClassManagerActivity with the new class data and finishes.
 */
package com.belderen.teacher.classes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.entity.EduStageGroup;
import com.belderen.teacher.classes.entity.GradeEntity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.contract.GradeContract;
import com.belderen.teacher.mvp.event.ClassChangedEvent;
import com.belderen.teacher.classes.presenter.VirtualClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 虚拟班级创建
 */
public class CreateVirtualClassActivity extends LoginBaseActivity implements GradeContract.GradeView {

    /**
     * 传入创建的班级类型
     */
    public static final String ARG_CLASS_TYPE = "arg_class_type";
    /**
     * These views are assigned by the matching _ViewBinding class, which requires every id below
     * to exist in the layout.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.et_input_text)
    EditText mEtInputText;
    @BindView(R.id.tv_select_grade)
    TextView mTvSelectGrade;
    @BindView(R.id.ll_select_edu_stage)
    LinearLayout mLlSelectEduStage;
    @BindView(R.id.tv_select_edu_stage)
    TextView mTvSelectEduStage;

    /**
     * 创建班级类型
     */
    private int classType;
    /**
     * 添加到UI中的学段数据
     */
    private ArrayList<EduStageGroup> eduStageGroups;
    /**
     * 选择的学段索引和年级索引
     */
    private int selectedEduStageIndex = -1;
    /**
     * -1 means no grade is chosen. Otherwise it indexes the grade list of the group at
     * selectedEduStageIndex, so it only has meaning together with that index.
     */
    private int selectedGradeIndex = -1;
    /**
     * 要获取的年级的类型
     */
    private int gradeType;
    /**
     * Created and attached in onCreate and detached in onDestroy; setPresenter does not assign it.
     */
    private GradeContract.GradePresenter presenter;

    /**
     * Puts a grade into the group whose stage id and name both match, or appends a new group, so
     * groups keep the order in which their first grade arrived. Example: grades with stages (1,A),
     * (2,B), (1,A) yield two groups, A with two grades and B with one. eduStageGroups must already
     * exist; a null grade is ignored.
     */
    private void addGradeToGroup(GradeEntity gradeEntity) {
        if (gradeEntity == null) return;
        for (EduStageGroup eduStageGroup : eduStageGroups) {
            // Both id and name must match, so a grade with the same id but a different name starts
            // its own group.
            if (eduStageGroup.getEduStageId() == gradeEntity.eduStageId &&
                    eduStageGroup.getEduStageName().equals(gradeEntity.eduStageName)) {
                eduStageGroup.addGrade(gradeEntity);
                return;
            }
        }
        //还没有该学段，重新创建一个
        EduStageGroup eduStageGroup = new EduStageGroup();
        eduStageGroup.setEduStageId(gradeEntity.eduStageId);
        eduStageGroup.setEduStageName(gradeEntity.eduStageName);
        eduStageGroup.addGrade(gradeEntity);
        eduStageGroups.add(eduStageGroup);
    }

    /**
     * 获取已选择的学段
     */
    private int getSelectedEduStageId() {
        // Falls back to 0 when the list is missing or the index is -1 or out of range.
        if (eduStageGroups != null && selectedEduStageIndex >= 0 && selectedEduStageIndex < eduStageGroups.size()) {
            return eduStageGroups.get(selectedEduStageIndex).getEduStageId();
        }
        return 0;
    }

    /**
     * Reads enterYear of the chosen grade within the chosen stage's list, or returns 0 when either
     * index does not point into that list.
     */
    private int getSelectedEnterYear() {
        ArrayList<GradeEntity> gradeList = getGradeList();
        if (gradeList != null && selectedGradeIndex >= 0 && selectedGradeIndex < gradeList.size()) {
            return gradeList.get(selectedGradeIndex).enterYear;
        }
        return 0;
    }

    /**
     * 获取年级数据
     *
     * @return 年级集合数据
     */
    private ArrayList<GradeEntity> getGradeList() {
        // Returns null while no stage is selected; showGradeDialog checks for null or empty before
        // building its dialog.
        if (selectedEduStageIndex >= 0 && eduStageGroups.size() > selectedEduStageIndex) {
            EduStageGroup eduStageGroup = eduStageGroups.get(selectedEduStageIndex);
            if (eduStageGroup != null) {
                return eduStageGroup.getGradeList();
            }
        }
        return null;
    }

    /**
     * Takes the title from the class_action_more string array and then installs the toolbar as the
     * action bar.
     */
    private void setupToolbar() {
        String[] operateNames = getResources().getStringArray(R.array.class_action_more);
        String title;
        // Type 22 (virtual) takes the second title in class_action_more and every other type takes
        // the third, so the array needs at least three entries.
        if (classType == 22) {
            title = operateNames[1];
        } else {
            title = operateNames[2];
        }
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    /**
     * Grade selection requires a stage first. Save validates in order: a non-blank name, then a
     * stage, then a grade. The first failing check shows its toast and stops. When all checks
     * pass, the progress dialog stays up until showCreateResult dismisses it.
     */
    @OnClick({R.id.tv_save, R.id.ll_select_grade, R.id.ll_select_edu_stage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_edu_stage:
                showEduStageDialog();
                break;
            case R.id.ll_select_grade:
                if (selectedEduStageIndex == -1) {
                    showToastRes(R.string.warning_select_edu_stage_first);
                } else {
                    showGradeDialog();
                }
                break;
            case R.id.tv_save:
                // The name is trimmed both for this check and for the request, so a name made only
                // of spaces is rejected.
                if (TextUtils.isEmpty(mEtInputText.getText().toString().trim())) {
                    showToastRes(R.string.warning_virtual_class_name_no_empty);
                } else if (selectedEduStageIndex == -1) {
                    showToastRes(R.string.please_select_edu_stage);
                } else if (selectedGradeIndex == -1) {
                    showToastRes(R.string.please_select_grade);
                } else {
                    showProgressDialog();
                    presenter.createClass(classType, mEtInputText.getText().toString().trim(), getSelectedEnterYear(), getSelectedEduStageId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only restores the placeholder text; callers reset selectedGradeIndex themselves.
     */
    private void resetGradeSelection() {
        mTvSelectGrade.setText(R.string.please_select_grade);
    }

    /**
     * Does nothing until showGrades has filled eduStageGroups with at least one group.
     */
    private void showEduStageDialog() {
        if (eduStageGroups == null || eduStageGroups.size() == 0) {
            return;
        }

        new MaterialDialog.Builder(this)
                .items(eduStageGroups)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Picking the stage that is already selected keeps the current grade
                        // choice. A different stage clears the grade, unless that stage has
                        // exactly one grade, which is then selected automatically.
                        if (selectedEduStageIndex != which) {
                            mTvSelectEduStage.setText(eduStageGroups.get(which).toString());
                            selectedEduStageIndex = which;

                            ArrayList<GradeEntity> gradeList = getGradeList();
                            if (gradeList.size() == 1) {
                                selectedGradeIndex = 0;
                                mTvSelectGrade.setText(gradeList.get(0).toString());
                            } else {
                                selectedGradeIndex = -1;
                                resetGradeSelection();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The list is captured as final so the callback indexes the same list the dialog displayed.
     */
    private void showGradeDialog() {
        final ArrayList<GradeEntity> grades = getGradeList();
        if (grades == null || grades.size() == 0) {
            return;
        }

        new MaterialDialog.Builder(this)
                .items(grades)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (selectedGradeIndex != which) {
                            mTvSelectGrade.setText(grades.get(which).toString());
                            selectedGradeIndex = which;
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_virtual_class);
        // A missing extra defaults to type 22. Type 22 requests grade type 1, and any other type
        // requests grade type 2.
        classType = getIntent().getIntExtra(ARG_CLASS_TYPE, 22);
        if (22 == classType) {
            gradeType = 1;
        } else {
            gradeType = 2;
        }
        setupToolbar();

        // attachView comes before loadGradeClasses. The loading indicator shown below is hidden
        // again in showGrades.
        presenter = new VirtualClassPresenter();
        presenter.attachView(this);

        showLoading();
        presenter.loadGradeClasses(gradeType);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setPresenter(GradeContract.GradePresenter presenter) {

    }

    /**
     * Rebuilds the stage groups on each successful, non-empty result and reuses the list if it
     * exists. With one grade in total, both the stage and the grade are selected and the stage row
     * is hidden. With one stage holding several grades, only the stage is selected and the row is
     * hidden. Otherwise both selections are cleared and the row is shown. An empty success changes
     * nothing, and a failure only shows a toast when it carries a message.
     */
    @Override
    public void showGrades(boolean success, String errorMsg, List<GradeEntity> gradeList) {
        hideLoading();
        if (success && gradeList != null && gradeList.size() > 0) {
            if (eduStageGroups != null) {
                eduStageGroups.clear();
            } else {
                eduStageGroups = new ArrayList<>(2);
            }

            for (int i = 0; i < gradeList.size(); i++) {
                addGradeToGroup(gradeList.get(i));
            }

            // Example: grades (1,A,2019) and (1,A,2020) form one group, so the second branch runs,
            // with selectedEduStageIndex 0 and the grade text still the placeholder.
            if (gradeList.size() == 1) {
                mTvSelectGrade.setText(gradeList.get(0).toString());
                selectedEduStageIndex = 0;
                selectedGradeIndex = 0;
                mLlSelectEduStage.setVisibility(View.GONE);
            } else if (eduStageGroups.size() == 1) {
                //只有一个学段
                selectedEduStageIndex = 0;
                mLlSelectEduStage.setVisibility(View.GONE);
            } else {
                selectedEduStageIndex = -1;
                selectedGradeIndex = -1;
                mLlSelectEduStage.setVisibility(View.VISIBLE);
            }
        } else if (!success && !TextUtils.isEmpty(errorMsg)) {
            showToast2(errorMsg);
        }
    }

    @Override
    public void showNoGrades() {

    }

    /**
     * On success, posts ClassChangedEvent and opens ClassManagerActivity with the values returned
     * by the create call, then closes this screen. group_type is 2 when classType is 21 and 3 for
     * any other type. On failure it shows the returned message, or a generic failure string when
     * that message is empty.
     */
    @Override
    public void showCreateResult(boolean success, String msg, long groupId,
                                 String inviteCode, String className, int enterYear, int eduStageId) {
        dismissProgressDialog();
        if (success) {
            ClientHolder.getClient().post(new ClassChangedEvent());
            showToastRes(R.string.common_operate_suc);
            Bundle bundle = new Bundle();
            bundle.putLong("group_id", groupId);
            bundle.putString("group_name", className);
            bundle.putInt("group_type", this.classType == 21 ? 2 : 3);
            bundle.putInt("enter_year", enterYear);
            bundle.putBoolean("is_new_create", true);
            bundle.putString("share_code", inviteCode);
            bundle.putInt("arg_edu_stage_id", eduStageId);
            startActivityWithBundle(ClassManagerActivity.class, bundle);
            finish();
        } else if (TextUtils.isEmpty(msg)) {
            showToastRes(R.string.common_operate_fail);
        } else {
            showToast2(msg);
        }
    }

    /**
     * Hands the base activity the root container as its status target.
     */
    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }
}
