package com.belderen.teacher.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.examination.entity.ExamListEntity.ExamEntity;
import com.belderen.teacher.live.entity.EnterYearEntity;

import java.util.List;


/**
 * Contract for the exam list with grade, year, subject and type filters.
 */
public interface ExamListContract {
    interface ExamListView {
        void setExamPresenter(ExamListPresenter presenter);
        void appendExams(List<ExamEntity> entities);
        void setRefreshing(boolean isShow);

        void showExams(List<ExamEntity> messages);
        void showError(String message);

        void showToastAndStopRefreshing(String message);

        void showPendingExams(List<ExamEntity> examList);

        void showFinishedExams(List<ExamEntity> examList);

        void showEmptyHint(String message);

        void showErrorCode(int code, String message);

        void showWarning(String message);

        void showEmpty();

        /**
         * Years arrive as a separate list from the exams.
         */
        void showEnterYears(List<EnterYearEntity> years);
    }

    interface ExamListPresenter {
        void attachView(@NonNull ExamListView view);

        void detachView();

        void loadFirstPage();

        /**
         * refresh and the filter ids are boxed, so any of them may be null. currentPage, pageCount
         * and currentCount are primitives and always hold a value.
         */
        void loadExamsWithPaging(Boolean refresh, int currentPage, Integer grade, Integer enterYearId, Integer subjectCode, Integer questionTypeId, String label, String key, int pageCount, int currentCount);
        /**
         * Same parameter list as filterExams and searchExams. category is a primitive int and
         * cannot be null.
         */
        void reloadExams(Boolean refresh, int category, Integer grade, Integer enterYearId, Integer subjectId, Integer type, String label, String key);
        void filterExams(Boolean refresh, int category, Integer grade, Integer enterYearId, Integer subjectId, Integer type, String label, String key);
        void searchExams(Boolean refresh, int category, Integer grade, Integer enterYearId, Integer subjectId, Integer type, String label, String key);

    }
}
