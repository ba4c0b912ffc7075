/*
 * Pairs a presenter that searches students by key within a group and enrollment year, and selects
 * one student for a group, with a view that receives the matches or the selection outcome along
 * with a message.
 */
package com.belderen.teacher.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.SearchStudentEntity;

import java.util.List;

public interface SearchStudentContract {

    interface SearchStudentPresenter extends BasePresenter<SearchStudentView> {

        /**
         * key must not be null.
         */
        void searchStudents(@NonNull String key, long groupId, int enrollYear);

        void selectStudent(long selectStudentId, long groupId);
    }

    interface SearchStudentView extends BaseView<SearchStudentPresenter> {
        void showSearchResults(boolean success, String msg, List<SearchStudentEntity> list);

        void showOperateResult(boolean success, String msg);
    }
}
