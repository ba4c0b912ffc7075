/*
 * Pairs a view for one problem-exam question with a presenter that loads catalog, detail and
 * exception-paper data and can save a score or send an item back to judging. The view shows
 * catalogs, a record, a score and hints, and has separate error callbacks for question, detail and
 * submit failures.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionRecordEntity;

import java.util.List;

public interface ProblemExamQuestionContract {

    interface ProblemExamQuestionView extends BaseView<ProblemExamQuestionPresenter> {
        void showRecord(ProblemExamQuestionRecordEntity entity);

        void showBackToJudgeSuccess(String message);

        void showCatalogs(List<ProblemExamQuestionCatalogEntity> catalogs);

        void showQuestionError(String message);

        void showTaskCompleted(String message);

        void showScore(float judgeScore, String message);

        void setHorizontal(boolean horizontal);

        void showHint(String hint);

        void showDetailError(String message);

        void showSubmitError(String message);

        void showNotice(String message);
    }


    interface ProblemExamQuestionPresenter extends BasePresenter<ProblemExamQuestionView> {

        void loadCatalog(long taskInfoId);

        /**
         * id is an int while task and question ids are longs.
         */
        void sendBackToJudge(int id);

        void loadQuestionDetail(long taskInfoId, long questionId);

        /**
         * saveQuestionScore shares the int id used by sendBackToJudge and adds a float total
         * score; showScore on the view likewise receives a float.
         */
        void saveQuestionScore(int id, float totalScore);

        void loadExceptionPaper(long taskInfoId, long questionId, long studentId);

        void cancel();
    }
}
