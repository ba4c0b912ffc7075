/*
 * Declares a paged list screen and its presenter. loadData fetches page one and answers through
 * onLoadSuccess or onLoadFailed, while loadMore fetches a given page and answers through the
 * load-more pair. The unread count arrives separately through onCountUpdated.
 */
package com.belderen.teacher.tutor.contract;

import android.view.View;

import com.belderen.teacher.tutor.entity.TutorListItemEntity;

/**
 * A list of tutoring requests of one type, sorted, paged and refreshed.
 */
public interface TutorListContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        View getContentView();

        boolean isRefreshing();

        boolean isLoadingMore();

        boolean hasMoreData();

        void setRefreshEnabled(boolean enabled);

        void onLoadSuccess(TutorListItemEntity data);

        void onLoadFailed(String errorMsg);

        void onLoadMoreSuccess(TutorListItemEntity data);

        void onLoadMoreFailed(String errMsg);

        void onCountUpdated(boolean success, int count, String errMsg);
    }

    interface Presenter {
        void setView(View2 view);

        void loadData(int sortType);

        void loadMore(int sortType, int pageNum);

        void loadUnreadCount();

        void release();
    }
}
