/*
 * Each of the two loads answers through its own view callbacks. The student list returns with a
 * success flag and a message; the exercise list uses separate success and error calls.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.StudentEntity;

import java.util.List;

/**
 * The marking screen's lists: the students, or one student's exercises, already marked.
 */
public interface MarkingStdListContract {

    interface View2 extends BaseView<Presenter> {
        void onStudentListResult(boolean success, String msg, List<StudentEntity> students);

        void onExerciseListResult(List<MarkingStdAnswerEntity> exercises);

        void onExerciseListError(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * Takes both a single exerciseId and an array of exercise ids.
         */
        void loadStudentList(long groupId, long taskId, long exerciseId, long[] exerciseIds);

        /**
         * The argument order is taskId then groupId, the reverse of loadStudentList. Swapping them
         * still compiles, because both are long.
         */
        void loadExerciseList(long taskId, long groupId, long studentId);
    }
}
