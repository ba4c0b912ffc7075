/*
 * loadStudents gives the view the students, their pinyin data and the students already chosen;
 * searchStudents has a matching showFilteredStudents. locateIndex takes a letter, and the view
 * offers setIndexLetters for the letter bar and scrollToPosition for moving the list.
 */
package com.belderen.teacher.homework.contract;

import android.util.SparseArray;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity.StudentInfo;

import java.util.List;

/**
 * The student picker of the older hand-out screen (SelectHandOutStudentActivity).
 */
public interface StudentSelectContract {

    interface StudentSelectView extends BaseView<StudentSelectPresenter> {

        /**
         * selected: the students already chosen for the hand-out.
         */
        void showStudents(List<BaseStudentEntity> students, SparseArray<StudentNamePinYin> pinyinMap, List<StudentInfo> selected);

        void showError(String message);

        /**
         * Comes with its own pinyin map for the filtered students, keyed by int as SparseArray
         * requires.
         */
        void showFilteredStudents(List<BaseStudentEntity> students, SparseArray<StudentNamePinYin> pinyinMap);

        void scrollToPosition(int position);

        void setIndexLetters(String[] pinyinArray);
    }

    interface StudentSelectPresenter extends BasePresenter<StudentSelectView> {

        void loadStudents(int eduStageId);

        void searchStudents(String text);

        void locateIndex(String letter);
    }
}
