/*
 * Defines both sides of the draft-box list screen. View2 takes requests to delete a draft and to
 * load, refresh or page through drafts, each scoped by education stage code and subject code.
 * Presenter receives the outcomes: first, refreshed or appended lists of drafts, an empty-state
 * message, a separate error message for each kind of request, and a switch that enables or
 * disables loading more.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;

import java.util.List;

/**
 * @desc 草稿箱列表
 */

public interface DraftBoxContract {

    interface View2 extends BasePresenter<Presenter> {
        void deleteDraft(int educationStageCode, int subjectCode, long draftId);

        /**
         * Unlike the other requests, this one names the page explicitly and adds a page type.
         */
        void loadDraftPage(int educationStageCode, int subjectCode, int pageNum, int pageType);

        void refreshDrafts(int educationStageCode, int subjectCode);

        void loadFirstDraftPage(int educationStageCode, int subjectCode);

        void loadMoreDrafts(int educationStageCode, int subjectCode);
    }

    interface Presenter extends BaseView<View2> {

        void showLoadError(String message);

        void appendLastDrafts(List<DraftBoxEntity.ResultBean> results);

        void appendDrafts(List<DraftBoxEntity.ResultBean> results);

        void setLoadMoreEnabled(boolean enable);

        void showRefreshError(String message);

        void showRefreshedDrafts(List<DraftBoxEntity.ResultBean> results);

        void onDraftDeleted(String message);

        void showFirstDraftPage(List<DraftBoxEntity.ResultBean> results);

        void showNoDrafts(String message);

        void showDeleteError(String message);

        void showLoadMoreError(String message);
    }
}
