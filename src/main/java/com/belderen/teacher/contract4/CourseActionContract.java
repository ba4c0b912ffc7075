package com.belderen.teacher.contract4;

import androidx.annotation.NonNull;

public interface CourseActionContract {
    interface CourseActionPresenter {
        void loadCourseSign(long courseId);

        void loadCourseCode(long courseId);

        void attachView(@NonNull CourseActionView view);

        void detach();
    }

    /**
     * The sign and the enter-code requests each report success and failure through separate
     * callbacks.
     */
    interface CourseActionView {
        void showCourseSign(String sign);

        void showCourseCodeError(String msg);

        void showCourseSignError(String message);

        void showCourseCode(String enterCode);
    }
}
