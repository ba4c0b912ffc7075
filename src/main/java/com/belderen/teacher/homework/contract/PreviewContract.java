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
        void loadPreview(long taskInfoId);

        void loadExerciseTypes(long taskInfoId);

        void updateHandOutTime(long taskInfoId, long pushDateTime, long submitDateTime);

        void loadCommitStatus(long taskId);

        void deleteHomework(long taskId);
    }

    interface View2 extends BaseView<PreviewContract.Presenter> {

        void showDeleteError(String msg);

        void showMessage(String msg);

        void showRefreshError(String msg);

        /**
         * showExerciseTypes and showTypeList take the same list type, so an implementer has to
         * keep their uses apart.
         */
        void showExerciseTypes(List<HomeworkPreviewEntity.ExerciseTypeInfo> mExerciseTypeInfoList);

        /**
         * The push and due submit times arrive as "yyyy-MM-dd HH:mm" strings.
         */
        void showHandOutTimes(String pushDateTime, String dueDateTime);

        void showCommitStatus(CommitStatusEntity entity);

        void onHomeworkDeleted(String msg);

        void showWarning(String msg);

        void showExerciseIncomplete(String msg);

        void showToast(String msg);

        void showCommitStatusError(String msg);

        void showTypeList(List<HomeworkPreviewEntity.ExerciseTypeInfo> mTypeList);

        /**
         * The update reports the requested push and due submit times along with the message.
         */
        void onHandOutTimeUpdated(long pushDateTime, long submitDateTime, String msg);
    }


}
