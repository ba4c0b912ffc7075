/*
 * Pairs a view that shows a list of MyProblemExamEntity, a load error or a warning with a
 * presenter whose single load method takes a long taskInfoId.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;

import java.util.List;

public interface MyProblemExamContract {
    interface MyProblemExamView extends BaseView<MyProblemExamPresenter> {
        void showProblemExams(List<MyProblemExamEntity> problemExams);

        void showLoadError(String message);

        void showWarning(String message);
    }

    interface MyProblemExamPresenter extends BasePresenter<MyProblemExamView> {
        void loadProblemExams(long taskInfoId);
    }
}
