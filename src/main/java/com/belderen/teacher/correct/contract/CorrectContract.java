/*
 * Sets out the calls between the marking screen and its presenter: one of the four loads fills the
 * pages, and submitMarking sends what was scored on them.
 */
package com.belderen.teacher.correct.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * The landscape marking screen: loads the answers to mark into MarkingDataSource and submits the
 * scores given.
 */
public interface CorrectContract {

    interface View extends BaseView<Presenter> {
        /**
         * Offered when the load request itself failed.
         */
        void showRetry(boolean show);

        void onLoadError(int errorCode, String errorMsg);

        void onDataLoaded();

        void onSubmitSuccess();

        void onSubmitFailed(int errorCode, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /** One student's answers, a page per exercise. */
        void loadByStudent(long studentId);

        /** Every student's answers to the exercises, a page per student. */
        void loadByExercises(long[] exerciseIds);

        /** One student's answers to the exercises, on the single remark page. */
        void loadRemark(long studentId, long[] exerciseIds);

        /**
         * A remark load for one student; when exerciseIds is null or empty, the load narrows to
         * exerciseId alone.
         */
        void loadRemarkByExercise(long studentId, long exerciseId, long[] exerciseIds);

        /**
         * True sends only the remark page's scores; false sends those of every loaded student
         * page.
         */
        void submitMarking(boolean remark);
    }
}
