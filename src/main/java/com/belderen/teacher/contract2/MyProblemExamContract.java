package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;

import java.util.List;

/**
 * Contract for the list of problem exams.
 */
public interface MyProblemExamContract {
    interface MyProblemExamView extends BaseView<MyProblemExamPresenter> {
        void showProblemExams(List<MyProblemExamEntity> problemExams);

        void showEmptyMessage(String message);

        void showLoadError(String errorMessage);
    }

    interface MyProblemExamPresenter extends BasePresenter<MyProblemExamView> {
        /**
         * Loads by section id only.
         */
        void loadProblemExams(long sectionId);
    }
}
