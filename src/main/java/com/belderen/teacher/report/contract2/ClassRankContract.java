/*
 * Pairs a class-rank view with its presenter. loadClassRanks asks for a student's ranks in a task,
 * and loadRankDetail narrows this to one group. The view receives the ranks as plain strings, or
 * an error or a warning message.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

import java.util.List;

public interface ClassRankContract {
    interface View2 extends BaseView<Presenter> {
        void showClassRanks(List<String> data);
        void showError(String msg);
        void showWarning(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadClassRanks(long taskId, long studentId);
        void loadRankDetail(long taskId, long groupId, long studentId);
    }
}
