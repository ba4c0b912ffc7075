package com.belderen.teacher.contract4;

import androidx.annotation.NonNull;

public interface CourseActionContract {
    interface CourseActionPresenter {
        void startCourse(long courseId);

        void endCourse(long courseId);

        void attachView(@NonNull CourseActionView view);

        void detach();
    }

    /**
     * Start and end each report success and failure through separate callbacks that carry a
     * message.
     */
    interface CourseActionView {
        void showStartError(String msg);

        void showEndError(String msg);

        void showStartMessage(String message);

        void showEndMessage(String message);
    }
}
