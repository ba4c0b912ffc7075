/*
 * Handles the load-more gesture of the fragment's refresh layout. It advances the fragment's page
 * counter and posts LoadMoreRunnable to append that page after 300 ms, and it keeps totalPage so
 * the runnable can decide whether more pages remain.
 */
package com.belderen.teacher.report.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final KnowledgeScoreStatFragment fragment;
    final int totalPage;

    LoadMoreListener(final KnowledgeScoreStatFragment fragment, final int totalPage) {
        this.fragment = fragment;
        this.totalPage = totalPage;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before posting, and the runnable reads it when it runs rather
        // than when it is posted.
        fragment.mCurrentPage++;
        fragment.mRefreshLayout.postDelayed(new LoadMoreRunnable(this), 300);
    }
}
