/*
 * The presenter's three requests line up with the view's three result pairs: the first page (or
 * clearList when that page is empty), further pages, and deleting one draft.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.DraftHomeworkListEntity;

/**
 * The older list of homework not handed out yet (DraftHomeworkListFragment) and its presenter.
 */
public interface DraftHomeworkContract {

    interface DraftView extends BaseView<DraftPresenter> {

        void onRefreshSuccess(DraftHomeworkListEntity homeworkListEntity);

        void onRefreshFailed(String message);

        void onLoadMoreSuccess(DraftHomeworkListEntity homeworkListEntity);

        void onLoadMoreFailed(String message);

        /**
         * The first page came back empty.
         */
        void clearList();

        /**
         * position is the value given to deleteDraft, so the view knows which row the result
         * concerns.
         */
        void onDeleteResult(boolean isSuccess, String msg, int position);
    }

    interface DraftPresenter extends BasePresenter<DraftView> {

        /**
         * The first page, handed-out times between startTime and endTime (0 and 0: all).
         */
        void loadDraftList(long startTime, long endTime);

        /**
         * Takes the same time range as the first page, so the caller must keep passing the filter
         * it started with.
         */
        void loadDraftListPage(long startTime, long endTime, int pageNum);

        void deleteDraft(long taskId, int position);
    }
}
