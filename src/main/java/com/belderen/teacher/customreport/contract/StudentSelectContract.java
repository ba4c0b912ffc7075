package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;

import java.util.List;

/**
 * 学生选择契约
 */

public interface StudentSelectContract {
    /**
     * Load and load-more failures and empty results each have their own callback, so the view
     * can report them apart.
     */
    interface StudentSelectView extends BaseView<StudentSelectPresenter> {
        void showStudentsForSelect(List<StudentInfo> students);

        void showLoadError(String msg);

        void showNoResults(String msg);

        void showLoadMoreError(String msg);

        void showLoadedStudents(List<StudentInfo> selectedStudents);

        void setLoading(boolean isLoading);

        void showSelectedStudents(List<StudentInfo> selectedStudents);

        void showNotice(String msg);

        void showAllStudents(List<StudentInfo> students);
    }

    interface StudentSelectPresenter extends BasePresenter<StudentSelectView> {

        void queryStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName);

        void loadMoreStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName);

        void refreshStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName);

        void loadMoreStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end);

        void refreshStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end);

        void pageStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName, int pageNum, int loadType);

        /**
         * Like pageStudentsByName, and unlike the other searches, this one is given the page to
         * ask for and the load type.
         */
        void pageStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end, int pageNum, int loadType);

        /**
         * Takes the same filters as refreshStudentsByRank but has no paging.
         */
        void queryStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end);
    }
}
