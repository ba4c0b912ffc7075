/*
 * Connects an exam paper list screen. View2 loads papers, either as a refresh or not, using
 * district, year and paper-type selections; it also loads paper attributes and saves a draft under
 * a task name. Presenter receives pages of exams with a success flag, error text and a has-more
 * flag, geography and paper-type lists, popup items, refresh progress, the draft-save result and
 * network errors.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.ExamAttributeListEntity;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;
import com.belderen.teacher.view.popupwindow.PopupItem;

import java.util.List;

/**
 * @desc 考试列表
 */

public interface ExamContract {

    interface Presenter extends BaseView<View2> {
        void showExams(boolean success, String errorMsg, List<ExamListEntity.Exam> exams, boolean hasMore);

        void showLoadError(String message);

        void onDraftSaved(boolean success, String message);

        void showNetworkError();

        void setRefreshing(boolean progressing);

        void showPopupItems(List<PopupItem> items);

        void showGeographies(List<ExamAttributeListEntity.Geography> geographies);

        void showPaperTypes(List<ExamAttributeListEntity.ExamPaperType> examPaperTypes);

        void onPaperAttributesLoaded(boolean success, String errorMsg);
    }

    interface View2 extends BasePresenter<Presenter> {
        void saveDraft(String taskName);

        void loadPapers(boolean isRefresh, int districtSelected, int yearSelected, int paperTypeSelected);

        void loadPaperAttributes();
    }

}
