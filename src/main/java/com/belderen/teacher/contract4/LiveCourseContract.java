/*
 * Declares the course list screen's presenter and view. The presenter loads normal or special
 * courses in a date range, searches them by name and reassigns a course's teacher. The view
 * receives lists, empty states or errors for each of these.
 */
package com.belderen.teacher.contract4;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.live.entity.CourseEntity;

import java.util.List;

public interface LiveCourseContract {
    interface LiveCoursePresenter extends BasePresenter<LiveCourseView> {
        void updateCourseTeacher(long courseId, long subAccountId, String subAccountName);

        /**
         * type picks the callbacks: 1 reports through showCourses and showCourseError, and any
         * other value reports through the special course callbacks.
         */
        void loadCourses(long beginTime, long endTime, int stage, int entryYear, int subject, int type);

        void loadNormalCourses(long beginTime, long endTime, int stage, int entryYear, int subject);

        void searchCourses(long beginTime, long endTime, int stage, int entryYear, int subject, String name);

        void loadSpecialCourses(long beginTime, long endTime, int stage, int entryYear, int subject);
    }

    interface LiveCourseView extends BaseView<LiveCoursePresenter> {
        void showEmptyCourses(String msg);

        void showUpdateCourseTeacherError(String msg);

        void showUpdateCourseTeacherSuccess(long subAccountId, String name);

        void showCourseError(String msg);

        void showSpecialCourseError(String msg);

        void showCourses(List<CourseEntity> courseList);

        void showSpecialCourses(List<CourseEntity> courseList);
    }
}
