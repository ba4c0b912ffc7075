package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * Loads homework analysis for a group, task and page, and reports either success with an error
 * message or a network error.
 */
public interface ExerciseOperationContract {

    interface Presenter extends BaseView<View2> {

       void showNetworkError();

       void onAnalysisLoaded(boolean success, String errorMsg);
    }

    interface View2 extends BasePresenter<Presenter> {
        void loadHomeworkAnalysis(long groupId, long taskId, int page);
    }

}
