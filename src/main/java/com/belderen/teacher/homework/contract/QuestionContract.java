/*
 * Pairs a presenter that loads questions by homework ID and question ID with a view that shows the
 * resulting list, an error or a warning; each side is typed to the other.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.QuestionInfo;

import java.util.List;

/**
 * 作业题目视图的基础接口，定义这个View界面需要做哪些处理
 */
public interface QuestionContract {
    interface View2 extends BaseView<QuestionContract.Presenter> {

        void showError(String msg);

        void showQuestions(List<QuestionInfo> resultList);

        void showWarning(String msg);
    }

    interface Presenter extends BasePresenter<QuestionContract.View2> {
        void loadQuestions(long homeworkId, long questionId);
    }
}
