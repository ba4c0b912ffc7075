/*
 * Declares the two sides of an exam-list screen as nested interfaces. The view displays, appends
 * and refreshes lists of ExamEntity items and enter years; the presenter loads them with filter,
 * search and paging arguments. The view is handed its presenter through setExamPresenter, while
 * the presenter is handed a view through attachView and releases it through detachView.
 */
package com.belderen.teacher.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.examination.entity.ExamListEntity.ExamEntity;
import com.belderen.teacher.live.entity.EnterYearEntity;

import java.util.List;


public interface ExamListContract {
    interface ExamListView {
        void setExamPresenter(ExamListPresenter presenter);
        void showRefreshedExams(List<ExamEntity> entities);
        void setLoadMoreEnabled(boolean enabled);

        void showExams(List<ExamEntity> messages);
        void showError(String message);

        void showToastAndStopRefreshing(String message);

        void appendLastExams(List<ExamEntity> examList);

        void appendMoreExams(List<ExamEntity> examList);

        void showEmptyHint(String message);

        void showErrorCode(int code, String message);

        void showWarning(String message);

        void showEmpty();

        void showEnterYears(List<EnterYearEntity> years);
    }

    interface ExamListPresenter {
        void attachView(@NonNull ExamListView view);

        void detachView();

        void loadEnterYears();

        /**
         * loadExamsWithPaging takes the same filter arguments as filterExams plus currentPage and
         * type. graduated and the boxed Integer filters accept null, while examModel, currentPage
         * and type always carry a value.
         */
        void loadExamsWithPaging(Boolean graduated, int examModel, Integer grade, Integer enterYear, Integer educationStage, Integer examType, String searchDate, String keyWord, int currentPage, int type);
        /**
         * Same parameter list as filterExams and searchExams. examModel is a primitive int and
         * cannot be null.
         */
        void loadMoreExams(Boolean graduated, int examModel, Integer grade, Integer enterYear, Integer educationStage, Integer examType, String searchDate, String keyWord);
        void filterExams(Boolean graduated, int examModel, Integer grade, Integer enterYear, Integer educationStage, Integer examType, String searchDate, String keyWord);
        void searchExams(Boolean graduated, int examModel, Integer grade, Integer enterYear, Integer educationStage, Integer examType, String searchDate, String keyWord);

    }
}
