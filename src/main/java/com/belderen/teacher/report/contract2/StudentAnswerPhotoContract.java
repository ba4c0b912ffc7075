/*
 * Answer-photo contract for one question: given task, question and student ids, the presenter
 * loads either the answer list or the answer detail. The view shows a StudentAnswerPhotoEntity or
 * an error message.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentAnswerPhotoEntity;

/**
 * 试题的作答
 */
public interface StudentAnswerPhotoContract {

    interface View2 extends BaseView<Presenter> {
        void showAnswerPhotos(StudentAnswerPhotoEntity data);

        /**
         * 试题作答
         */
        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * 作答列表
         */
        void loadAnswerPhotos(long taskId, long questionId, long studentId);

        /**
         * 作答详情
         */
        void loadPhotoDetail(long taskId, long questionId, long studentId);
    }
}
