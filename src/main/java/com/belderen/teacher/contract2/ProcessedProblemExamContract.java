/*
 * Pairs a view that shows a list of ProcessedProblemExamEntity.ExceptionQuestion, a load error or
 * a warning with a presenter that loads processed exceptions for a task, taking an int handleType.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ProcessedProblemExamEntity;

import java.util.List;

public interface ProcessedProblemExamContract {

    interface ProcessedProblemExamView extends BaseView<ProcessedProblemExamPresenter> {
        void showExceptionQuestions(List<ProcessedProblemExamEntity.ExceptionQuestion> exceptions);

        void showLoadError(String message);

        void showWarning(String message);
    }

    interface ProcessedProblemExamPresenter extends BasePresenter<ProcessedProblemExamView> {
        /**
         * Takes one int value alongside the long taskInfoId.
         */
        void loadProcessedExceptions(long taskInfoId, int handleType);
    }
}
