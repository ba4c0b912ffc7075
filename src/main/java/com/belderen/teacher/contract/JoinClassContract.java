/*
 * Pairs a presenter that loads grades and joins a class by id with a view that receives the grades
 * in a SparseArray, the class list, and each outcome with its message.
 */
package com.belderen.teacher.contract;

import android.util.SparseArray;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.Grade;
import com.belderen.teacher.classes.entity.JoinClassEntity;

import java.util.List;

public interface JoinClassContract {


    interface JoinClassPresenter extends BasePresenter<JoinClassView> {
        void loadGrades();

        void joinClass(long classId);
    }

    interface JoinClassView extends BaseView<JoinClassPresenter> {

        void showGradesAndClasses(boolean success, String msg, SparseArray<Grade> gradeSparseArray, List<JoinClassEntity.ClassInfoListEntity> classInfoListEntities);

        void showJoinResult(boolean isSuccess, String msg);
    }

}
