package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.CommitStatusEntity;
import com.belderen.teacher.homework.entity.HomeworkPreviewEntity;

import java.util.List;

/**
 * 作业预览的Contract接口
 */
public interface PreviewContract {
    /**
     * Every call is keyed by homework ID; updateHandOutTime also needs the push and due submit
     * times.
     */
    interface Presenter extends BasePresenter<PreviewContract.View2> {
        void loadPreview(long homeworkId);

        void loadExerciseTypes(long homeworkId);

        void updateHandOutTime(long homeworkId, long pushDateTime, long submitDateTime);

        void loadCommitStatus(long homeworkId);

        void deleteHomework(long homeworkId);
    }

    interface View2 extends BaseView<PreviewContract.Presenter> {

        void showHint(String msg);

        void showMessage(String msg);

        void showEmpty(String msg);

        /**
         * showExerciseTypes and showTypeList take the same list type, so an implementer has to
         * keep their uses apart.
         */
        void showExerciseTypes(List<HomeworkPreviewEntity.ExerciseTypeInfo> mExerciseTypeInfoList);

        /**
         * A submit result carries the student's name together with the message.
         */
        void showSubmitResult(String studentName, String msg);

        void showCommitStatus(CommitStatusEntity entity);

        void showError(String msg);

        void showWarning(String msg);

        void showDialog(String msg);

        void showToast(String msg);

        void showTip(String msg);

        void showTypeList(List<HomeworkPreviewEntity.ExerciseTypeInfo> mTypeList);

        /**
         * A commit result reports the paper and exam-student IDs along with the message.
         */
        void showCommitResult(long paperId, long examStudentId, String msg);
    }


}
