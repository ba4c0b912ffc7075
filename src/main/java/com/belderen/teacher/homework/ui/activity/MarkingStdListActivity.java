/*
 * Shows, in a four-column grid, either one student's exercises (mark type 2) or the students for
 * one exercise (any other mark type), each split into graded, reviewed and pending sections.
 * Unless the work is already marked, the answers held in the MarkingDataSource singleton are first
 * sorted into a subjective and an objective list, and these feed the reviewed and pending
 * sections. The presenter then loads the graded list, and its callback hands all three lists to
 * the adapter. Tapping an item either opens the landscape correcting screen for a re-mark or
 * returns the matching answer's index as "std_pos". The commit button returns "submit_answer" set
 * to true.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.correct.ui.activity.CorrectLandscapeActivity;
import com.belderen.teacher.homework.contract.MarkingStdListContract;
import com.belderen.teacher.homework.presenter.MarkingStdListPresenter;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.StudentEntity;
import com.belderen.teacher.homework.ui.adapter.MarkingExerciseListAdapter;
import com.belderen.teacher.homework.ui.adapter.MarkingStdListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅卷标准的习题列表和阅卷标准的学生列表
 */
public class MarkingStdListActivity extends BaseActivity2
        implements MarkingStdListContract.View2,
        MarkingExerciseListAdapter.ExerciseClickListener,
        MarkingStdListAdapter.StudentClickListener {

    /**
     * Extra keys shared with other screens; MarkingPreviewActivity reads the task id, the group id
     * and the exercise id array through them.
     */
    public static final String ARG_TASK_ID = "arg_task_id";
    public static final String ARG_GROUP_ID = "arg_group_id";
    public static final String ARG_EXERCISE_ID = "arg_exercise_id";
    public static final String ARG_MARKED = "arg_marked";
    public static final String ARG_EXERCISE_ID_SIMPLES = "arg_exerciseIdSimples";
    public static final String ARG_MARK_TYPE = "markType";
    public static final String ARG_FROM = "from";
    public static final String ARG_STUDENT_ID = "studentId";

    public static final int FROM_MARKING = 1;
    /**
     * Only MARK_TYPE_EXERCISE is tested. Every other value, including the default 0, takes the
     * student-list path.
     */
    public static final int MARK_TYPE_STUDENT = 1;
    public static final int MARK_TYPE_EXERCISE = 2;

    @BindView(R.id.rv_student_list)
    RecyclerView mRvStudentList;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.ll_bottom_bar_container)
    LinearLayout mLlBottomBarContainer;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    @BindView(R.id.ll_content_container)
    LinearLayout mLlContentContainer;

    // 任务ID
    private long taskId;

    // 小组ID
    private long groupId;

    //题目id
    private long exerciseId;

    // 判分结果
    private boolean marked;

    /**
     * Null when the extra is absent; it is passed on unchanged to the presenter and to the
     * correcting screen.
     */
    private long[] exerciseIds;

    private int markType;

    private int from;

    /**
     * In exercise mode this selects whose exercises are loaded, and it goes into every re-mark
     * bundle.
     */
    private long studentId;

    private MarkingStdListContract.Presenter presenter;

    /**
     * Built from the cached answers in refreshSubmitState: subjective ones fill the reviewed
     * section and objective ones the pending section. Both stay empty when marked is true.
     */
    private List<StudentEntity> subjectiveStudents = new ArrayList<>();
    private List<StudentEntity> objectiveStudents = new ArrayList<>();


    /**
     * Exercise-mode counterparts of the student lists above, holding the answer entities
     * themselves.
     */
    private List<MarkingStdAnswerEntity> subjectiveAnswers = new ArrayList<>();
    private List<MarkingStdAnswerEntity> objectiveAnswers = new ArrayList<>();


    /**
     * Only one of these adapters is created, chosen by markType; the other stays null, so code for
     * one mode must not touch the other adapter.
     */
    private MarkingStdListAdapter studentAdapter;
    private MarkingExerciseListAdapter exerciseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_std_list);
        taskId = getIntent().getLongExtra(ARG_TASK_ID, 0);
        groupId = getIntent().getLongExtra(ARG_GROUP_ID, 0);
        exerciseId = getIntent().getLongExtra(ARG_EXERCISE_ID, 0);
        exerciseIds = getIntent().getLongArrayExtra(ARG_EXERCISE_ID_SIMPLES);
        marked = getIntent().getBooleanExtra(ARG_MARKED, false);
        markType = getIntent().getIntExtra(ARG_MARK_TYPE, 0);
        from = getIntent().getIntExtra(ARG_FROM, 0);
        studentId = getIntent().getLongExtra(ARG_STUDENT_ID, 0);
        presenter = new MarkingStdListPresenter();
        presenter.attachView(this);
        mRvStudentList.setHasFixedSize(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvStudentList.setLayoutManager(layoutManager);
        if (markType == MARK_TYPE_EXERCISE) {
            // Header rows span the whole row; with four spans, a header returns 4 and every other
            // cell returns 1.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return exerciseAdapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
                }
            });
            // The second argument is simply the inverse of marked.
            exerciseAdapter = new MarkingExerciseListAdapter(this, marked ? false : true);
            exerciseAdapter.setClickListener(this);
            mRvStudentList.setAdapter(exerciseAdapter);
        } else {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return studentAdapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
                }
            });
            studentAdapter = new MarkingStdListAdapter(this, marked ? false : true);
            studentAdapter.setClickListener(this);
            mRvStudentList.setAdapter(studentAdapter);
        }

        // refreshSubmitState must fill the local lists before the load starts, because the result
        // callbacks read them.
        updateBottomBar();
        showLoading();
        if (!marked) {
            refreshSubmitState();
        }
        if(markType==MARK_TYPE_EXERCISE) {
            // Exercise mode loads the graded list per student, and student mode loads it per
            // exercise.
            presenter.loadExerciseList(taskId, groupId, studentId);
        }else {
            presenter.loadStudentList(groupId, taskId, exerciseId, exerciseIds);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        subjectiveStudents.clear();
        objectiveStudents.clear();
    }

    @Override
    public View getLoadingTargetView() {
        return mLlContentContainer;
    }

    /**
     * Finishes with a submit request and -1 in std_pos instead of an answer index.
     */
    @OnClick(R.id.tv_bottom_bar_left_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_left_btn:  // 返回上一页并提交
                Intent intent = new Intent();
                intent.putExtra("submit_answer", true);
                intent.putExtra("std_pos", -1);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(MarkingStdListContract.Presenter presenter) {

    }

    /**
     * With remark set, the correcting screen opens in a new task carrying the ids and a remark
     * flag. Otherwise the result is the index of that student's answer in MarkingDataSource, not
     * the adapter position. For answers of students A, B and C, tapping B returns std_pos 1.
     */
    @Override
    public void onItemClick(View view, long studentId, boolean remark) {
        if (remark) {
            Bundle bundle = new Bundle();
            bundle.putLong(MarkingStdListActivity.ARG_TASK_ID, taskId);
            bundle.putLong(MarkingStdListActivity.ARG_EXERCISE_ID, exerciseId);
            bundle.putLong(MarkingStdListActivity.ARG_GROUP_ID, groupId);
            bundle.putLongArray(MarkingStdListActivity.ARG_EXERCISE_ID_SIMPLES, exerciseIds);
            bundle.putLong("arg_student_id", studentId);
            bundle.putBoolean("arg_remark", true);
            launchActivity(CorrectLandscapeActivity.class, bundle,
                    R.anim.activity_bottom_in,
                    R.anim.activity_bottom_out,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            int size = MarkingDataSource.getInstance().getAnswerCount();
            for (int i = 0; i < size; i++) {
                MarkingStdAnswerEntity answer = MarkingDataSource.getInstance().getAnswer(i);
                if (answer != null) {
                    if (answer.getStudentId() == studentId) {
                        Intent intent = new Intent();
                        intent.putExtra("std_pos", i);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Unlike the student variant, this uses the exercise ids passed in rather than the fields and
     * tags the exercise mark type. Without remark, it matches the cached answers by exercise id.
     */
    @Override
    public void onItemClick(View view, long exerciseId, long[] exerciseIds, boolean remark) {
        if (remark) {
            Bundle bundle = new Bundle();
            bundle.putLong(MarkingStdListActivity.ARG_TASK_ID, taskId);
            bundle.putLong(MarkingStdListActivity.ARG_EXERCISE_ID, exerciseId);
            bundle.putLongArray(MarkingStdListActivity.ARG_EXERCISE_ID_SIMPLES, exerciseIds);
            bundle.putLong(MarkingStdListActivity.ARG_GROUP_ID, groupId);
            bundle.putLong("arg_student_id", studentId);
            bundle.putInt(MarkingStdListActivity.ARG_MARK_TYPE, MarkingStdListActivity.MARK_TYPE_EXERCISE);
            bundle.putBoolean("arg_remark", true);
            launchActivity(CorrectLandscapeActivity.class, bundle, R.anim.activity_bottom_in,
                    R.anim.activity_bottom_out,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            int size = MarkingDataSource.getInstance().getAnswerCount();
            for (int i = 0; i < size; i++) {
                MarkingStdAnswerEntity answer = MarkingDataSource.getInstance().getAnswer(i);
                if (answer != null) {
                    if (answer.getExerciseId() == exerciseId) {
                        Intent intent = new Intent();
                        intent.putExtra("std_pos", i);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * The empty-data status appears only when the loaded list and both local lists are all empty.
     */
    @Override
    public void onStudentListResult(boolean success, String msg, List<StudentEntity> students) {
        hideLoading();
        if (success) {
            if (AppUtils.isEmpty(students) && AppUtils.isEmpty(subjectiveStudents) && AppUtils.isEmpty(objectiveStudents)) {
                showStatusView(0, "", getString(R.string.common_data_empty), null);
            } else {
                studentAdapter.setGradedList(students);
                studentAdapter.setReviewedList(subjectiveStudents);
                studentAdapter.setPendingList(objectiveStudents);
                studentAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure the error message is shown only if both local lists are empty. Otherwise
            // the graded section is cleared and the locally sorted students stay visible.
            if (AppUtils.isEmpty(subjectiveStudents) && AppUtils.isEmpty(objectiveStudents)) {
                showStatusView(0, "", msg, null);
            } else {
                studentAdapter.setGradedList((List<StudentEntity>) null);
                studentAdapter.setReviewedList(subjectiveStudents);
                studentAdapter.setPendingList(objectiveStudents);
                studentAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onExerciseListError(String msg) {
        // Mirrors the failed student load: the error is shown only without local answers, and
        // otherwise the graded section is cleared.
        hideLoading();
        if (AppUtils.isEmpty(subjectiveAnswers) && AppUtils.isEmpty(objectiveAnswers)) {
            showStatusView(0, "", msg, null);
        } else {
            exerciseAdapter.setGradedList((List<MarkingStdAnswerEntity>) null);
            exerciseAdapter.setReviewedList(subjectiveAnswers);
            exerciseAdapter.setPendingList(objectiveAnswers);
            exerciseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExerciseListResult(List<MarkingStdAnswerEntity> exercises) {
        hideLoading();
        // The empty-data status is shown only when the loaded list and both local lists are all
        // empty. In every other case the adapter receives the loaded list as the graded section.
        if (AppUtils.isEmpty(exercises) && AppUtils.isEmpty(subjectiveAnswers) && AppUtils.isEmpty(objectiveAnswers)) {
            showStatusView(0, "", getString(R.string.common_data_empty), null);
        } else if (subjectiveAnswers != null && subjectiveAnswers.size() == 0 && objectiveAnswers != null && objectiveAnswers.size() == 0 && exercises != null && exercises.size() == 0) {
            showStatusView(0, "", getString(R.string.text_no_rejudge_exercise), null);
        } else {
            exerciseAdapter.setGradedList(exercises);
            exerciseAdapter.setReviewedList(subjectiveAnswers);
            exerciseAdapter.setPendingList(objectiveAnswers);
            exerciseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新底部按钮
     */
    private void updateBottomBar() {
        // 如果已经阅卷了，则不显示底部按钮
        if (marked) {
            // Once marked, there is nothing to submit, so the whole bar is hidden.
            mRlBottomBarContainer.setVisibility(View.GONE);
        } else {
            mRlBottomBarContainer.setVisibility(View.VISIBLE);
            mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
            // Only the left button is used, and it becomes the commit button.
            mTvBottomBarRightBtn.setVisibility(View.GONE);
            mTvBottomBarLeftBtn.setText(R.string.action_commit);
        }
    }

    /**
     * 刷新提交状态
     */
    private void refreshSubmitState() {
        // Both lists are cleared first so that repeated calls rebuild them instead of appending
        // duplicates.
        if (markType == MARK_TYPE_EXERCISE) {
            subjectiveAnswers.clear();
            objectiveAnswers.clear();
            int size = MarkingDataSource.getInstance().getAnswerCount();
            for (int i = 0; i < size; i++) {
                MarkingStdAnswerEntity answer = MarkingDataSource.getInstance().getAnswer(i);
                if (answer != null) {
                    // 如果选项为空，则跳过
                    if (answer.getOption() == null) {
                        // Answers with null options are skipped because hasSubjectiveOption loops
                        // over the list and cannot take null.
                        continue;
                    }
                    sortAnswer(answer);
                }
            }
            // Commit is enabled only when at least one subjective answer exists. With three
            // answers that are all objective, the button stays disabled.
            mTvBottomBarLeftBtn.setEnabled(subjectiveAnswers.size() <= 0 ? false : true);
        } else {

            subjectiveStudents.clear();
            objectiveStudents.clear();
            int size = MarkingDataSource.getInstance().getAnswerCount();
            for (int i = 0; i < size; i++) {
                MarkingStdAnswerEntity answer = MarkingDataSource.getInstance().getAnswer(i);
                if (answer != null) {
                    // 如果选项为空，则跳过
                    if (answer.getOption() == null) {
                        continue;
                    }
                    // Each answer yields its own StudentEntity, and nothing removes duplicates by
                    // student id.
                    addStudent(answer);
                }
            }

            // Commit is enabled only when at least one student has a subjective answer.
            mTvBottomBarLeftBtn.setEnabled(subjectiveStudents.size() <= 0 ? false : true);
        }

    }

    /**
     * 分类习题
     */
    private void sortAnswer(MarkingStdAnswerEntity answer) {
        // Answers without any scored subjective option, at any depth, land in the objective list.
        if (hasSubjectiveOption(answer.getOption())) {
            subjectiveAnswers.add(answer);
        } else {
            objectiveAnswers.add(answer);
        }
    }

    /**
     * Copies the student's name, head image key and id from the answer, then files the new entity
     * under the same subjective or objective rule as sortAnswer.
     */
    private void addStudent(MarkingStdAnswerEntity answer) {
        StudentEntity student = new StudentEntity();
        student.setStudentName(answer.getStudentName());
        student.setHeadImgKey(answer.getStudentHeadImgKey());
        student.setStudentId(answer.getStudentId());

        if (hasSubjectiveOption(answer.getOption())) {
            subjectiveStudents.add(student);
        } else {
            objectiveStudents.add(student);
        }
    }

    /**
     * 是否包含已判分的主观题
     */
    private boolean hasSubjectiveOption(List<MarkingStdAnswerEntity.QuestionOption> options) {
        // Searches depth-first and returns on the first non-objective option whose judge score is
        // set; a score equal to Integer.MIN_VALUE counts as unset. An objective parent with a
        // scored subjective child question still returns true through the recursion. Null entries
        // are skipped.
        for (MarkingStdAnswerEntity.QuestionOption option : options) {
            if (option == null) {
                continue;
            }
            if (!option.isObjective() && option.getJudgeScore() != null && option.getJudgeScore() != Integer.MIN_VALUE) {
                return true;
            }
            if (option.getQuestions() != null && option.getQuestions().size() > 0) {
                if (hasSubjectiveOption(option.getQuestions())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否包含客观题
     */
    private boolean hasObjectiveOption(List<MarkingStdAnswerEntity.QuestionOption> options) {
        // Searches the option tree depth-first and returns true on the first option flagged
        // objective at any depth, skipping null entries.
        for (MarkingStdAnswerEntity.QuestionOption option : options) {
            if (option == null) {
                continue;
            }
            if (option.isObjective()) {
                return true;
            }
            if (option.getQuestions() != null && option.getQuestions().size() > 0) {
                if (hasObjectiveOption(option.getQuestions())) {
                    return true;
                }
            }
        }
        return false;
    }
}
