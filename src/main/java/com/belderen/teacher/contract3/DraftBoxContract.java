package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;

import java.util.List;

/**
 * @desc 草稿箱列表
 */

public interface DraftBoxContract {

    /**
     * View2 is the BasePresenter side and Presenter the BaseView side. Implement each by its
     * supertype, not its name.
     */
    interface View2 extends BasePresenter<Presenter> {
        void deleteDraft(int code, int status, long assignmentId);

        void loadDraftPage(int code, int taskId, int deleteFlag, int position);

        void refreshDrafts(int page, int totalPages);

        void loadFirstDraftPage(int status, int position);

        void loadMoreDrafts(int viewCount, int position);
    }

    /**
     * The list methods below all take DraftBoxEntity.ResultBean lists.
     */
    interface Presenter extends BaseView<View2> {

        void showLoadError(String message);

        void showDrafts(List<DraftBoxEntity.ResultBean> results);

        void appendDrafts(List<DraftBoxEntity.ResultBean> results);

        void setRefreshing(boolean status);

        void showEmptyMessage(String message);

        void showFirstPage(List<DraftBoxEntity.ResultBean> results);

        void showCopyError(String message);

        void showSearchResults(List<DraftBoxEntity.ResultBean> results);

        void showSubmitError(String message);

        void showDeleteError(String message);

        void showRenameError(String message);
    }
}
