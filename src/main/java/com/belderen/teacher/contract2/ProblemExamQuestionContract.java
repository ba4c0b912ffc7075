package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionRecordEntity;

import java.util.List;

/**
 * Contract for reviewing one problem exam question, covering records, catalogs, scoring and
 * submit.
 */
public interface ProblemExamQuestionContract {

    interface ProblemExamQuestionView extends BaseView<ProblemExamQuestionPresenter> {
        void showRecord(ProblemExamQuestionRecordEntity entity);

        void showBackToJudgeSuccess(String message);

        void showCatalogs(List<ProblemExamQuestionCatalogEntity> catalogs);

        void showQuestionError(String message);

        void showTaskCompleted(String message);

        /**
         * maxScore is a primitive float and is shown together with the exam name.
         */
        void showScore(float maxScore, String examName);

        void setHorizontal(boolean horizontal);

        void showHint(String hint);

        void showDetailError(String message);

        void showSubmitError(String message);

        void showNotice(String message);
    }


    interface ProblemExamQuestionPresenter extends BasePresenter<ProblemExamQuestionView> {

        void loadRecords(long sectionId);

        /**
         * id is an int while section and question ids are longs.
         */
        void sendBackToJudge(int id);

        void loadQuestionDetail(long sectionId, long questionId);

        /**
         * Keyed by an int question order, not by question id.
         */
        void saveQuestionScore(int questionOrder, float submittedScore);

        void loadExceptionPaper(long taskInfoId, long questionId, long studentId);

        void cancel();
    }
}
