/*
 * Contract for the list of earlier exams used to choose one to compare with. The view shows either
 * the list, an empty state, or an error.
 */
package com.belderen.teacher.exam.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.PreviousExamEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期考试列表（选择对比考试）。
 */
public interface ExamContract {

    interface View2 extends BaseView<Presenter> {
        void showExamList(List<PreviousExamEntity.ExamInfo> examInfos);

        void showEmpty(String msg);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * The arguments go, in this order, straight into PreviousExamParam.
         */
        void loadExamList(String examNo, int examType, ArrayList<Integer> subjectCodes, long groupId,
                          long beginDate, long endDate, int pageSize);
    }
}
