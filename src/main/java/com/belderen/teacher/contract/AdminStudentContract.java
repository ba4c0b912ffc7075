/*
 * Pairs a presenter that loads, filters and removes a group's students and maps index letters to
 * list positions with a view that receives the list and its pinyin sections, the letter index,
 * scroll targets, loading state and messages.
 */
package com.belderen.teacher.contract;

import android.util.SparseArray;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.AdminStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;

import java.util.List;

public interface AdminStudentContract {


    interface AdminStudentPresenter extends BasePresenter<AdminStudentView> {

        void removeStudents(List<Long> studentIdList);

        void filterStudents(String literal);

        void loadStudents();

        void locateGroup(String word);
    }

    interface AdminStudentView extends BaseView<AdminStudentPresenter> {

        void showOperateResult(boolean success, String msg);

        void showLoading(boolean isLoading);

        /**
         * Receives null sections when showing filtered results, so it must handle a list without
         * headers.
         */
        void showStudentList(List<AdminStudentEntity> students, SparseArray<StudentNamePinYin> pinYinGroups);

        void scrollToPosition(int index);

        void showGroupLetters(String[] letters);

        void showMessage(String msg);

        void showNetworkError();

        void showInitialStudents(List<AdminStudentEntity> students, SparseArray<StudentNamePinYin> pinYinGroups);
    }
}
