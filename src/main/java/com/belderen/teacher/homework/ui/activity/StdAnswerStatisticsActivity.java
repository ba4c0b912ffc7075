/*
 * Shows how students answered one objective question of an analysed exercise, grouped by option,
 * in a four-column grid where each option's header spans a full row. onCreate reads the exercise
 * position, question index and option index from the intent and loads the exercise from
 * AnalysisExerciseCache. It keeps only options that have students and gives those to the adapter.
 * It then scrolls to the header of the requested option after a short delay.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.exercisebank.datasource.AnalysisExerciseCache;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.entity.StudentAnswerAnalysisEntity;
import com.belderen.teacher.homework.ui.adapter.StdAnswerStaticsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 客观习题的学生答案分布情况Activity
 */
public class StdAnswerStatisticsActivity extends BaseActivity2 {
    public static final String EXTRA_EXERCISE_POS = "arg_exercise_pos";
    public static final String EXTRA_QUESTION_INDEX = "arg_question_index";
    public static final String EXTRA_OPTION_INDEX = "arg_option_index";
    private StdAnswerStaticsAdapter adapter;
    private GridLayoutManager layoutManager;

    @BindView(R.id.rv_student_list)
    RecyclerView mRvStudentList;

    private int exercisePos;
    private int questionIndex;
    private int optionIndex;

    /**
     * Options that have at least one student, in their original order; this list is what the
     * adapter shows.
     */
    private List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> termInfos = new ArrayList<>(6);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_homework_submit_status);
        // -1 marks a missing extra, and a missing exercise position skips loading, leaving the
        // list empty.
        exercisePos = getIntent().getIntExtra(EXTRA_EXERCISE_POS, -1);
        questionIndex = getIntent().getIntExtra(EXTRA_QUESTION_INDEX, -1);
        // the requested option index, kept unchanged while optionIndex is shifted below
        int requestedOptionIndex = optionIndex = getIntent().getIntExtra(EXTRA_OPTION_INDEX, -1);
        mRvStudentList.setHasFixedSize(true);
        adapter = new StdAnswerStaticsAdapter(this);
        layoutManager = new GridLayoutManager(this, 4);
        mRvStudentList.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header fills all 4 columns so each option starts on its own row, while each
                // student takes 1 column, giving 4 students per row.
                return adapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        mRvStudentList.setAdapter(adapter);
        if (exercisePos > -1) {
            AnalysisExerciseEntity analysis = AnalysisExerciseCache.getInstance().getAnalysisExercise(exercisePos);
            if (analysis != null) {
                termInfos.clear();
                List<StudentAnswerAnalysisEntity> answerAnalysis = analysis.getQuestionAnalysis();
                StudentAnswerAnalysisEntity studentAnswerAnalysisEntity = answerAnalysis.get(questionIndex);
                List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> list = studentAnswerAnalysisEntity
                        .getAnalysisTermInfos();
                // options without students are skipped, so the target index moves up for each one before it
                for (int i = 0; i < list.size(); i++) {
                    StudentAnswerAnalysisEntity.AnalysisTermInfosEntity entity = list.get(i);
                    // Example: requested index 2, option 0 empty, options 1 to 3 non-empty;
                    // termInfos holds options 1, 2 and 3 and optionIndex becomes 1, which is
                    // option 2's place in the list. If option 2 itself were empty, the index would
                    // stay 2 and point at option 3 instead.
                    if (entity.getStudentAnalysisInfos().size() > 0) {
                        termInfos.add(entity);
                    } else if (i < requestedOptionIndex) {
                        optionIndex--;
                    }
                }
                adapter.setTermInfos(termInfos);
                // The adapter converts the option's index among the kept options into its header's
                // position in the grid.
                final int scrollPosition = adapter.getHeaderPosition(optionIndex);
                Logger.debug("student answer fix to option index: " + optionIndex);
                Logger.debug("student answer fix to option position: " + scrollPosition);
                // The scroll waits 200 ms on the activity's handler instead of running at once;
                // offset 0 puts the option header at the top of the list.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                    }
                }, 200);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }
}
