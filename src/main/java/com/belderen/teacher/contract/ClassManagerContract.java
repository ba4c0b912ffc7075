/*
 * Pairs the presenter's student and group requests with view callbacks that carry each outcome,
 * the sectioned student list and the letter index.
 */
package com.belderen.teacher.contract;

import android.util.SparseArray;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.StudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;

import java.util.List;

/**
 * Contract for managing one group's students: removing and renaming students, renaming, deleting
 * or leaving the group.
 */
public interface ClassManagerContract {


    interface ClassManagerPresenter extends BasePresenter<ClassManagerView> {

        void removeStudent(long studentId);

        void loadStudents();

        void exitGroup();

        void renameGroup(String newName);

        void locateGroup(String word);

        void deleteGroup();

        void renameStudent(long studentId, String newName);
    }

    interface ClassManagerView extends BaseView<ClassManagerPresenter> {
        /**
         * inactiveCount is the number of listed students whose bActive is false, as counted by the
         * presenter's section rebuild.
         */
        void showStudents(List<StudentEntity> list, SparseArray<StudentNamePinYin> pinYinGroups, int inactiveCount);

        void showExitGroupResult(boolean success, String msg);

        void showEmpty();

        void showError(String message);

        void showAccessDenied();

        void showNetworkError();

        /**
         * inactiveCount is 0 whenever the removal fails.
         */
        void showRemoveStudentResult(boolean success, String msg, int inactiveCount);

        /**
         * msg carries the requested group name, not a server message, for both outcomes.
         */
        void showRenameGroupResult(boolean success, String msg);

        /**
         * index is a header position in the list with section headers included.
         */
        void scrollToPosition(int index);

        void showGroupLetters(String[] letters);

        void showDeleteGroupResult(boolean success, String msg);

        void showRenameStudentResult(boolean success, String msg);
    }
}
