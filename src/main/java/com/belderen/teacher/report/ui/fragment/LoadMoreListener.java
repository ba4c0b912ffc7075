package com.belderen.teacher.report.ui.fragment;

import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.f.b_2;

/**
 * Advances the page, then appends it after a 300 ms delay on the fragment's handler.
 */
class LoadMoreListener implements b_2 {

    final KnowledgeScoreStatFragment fragment;
    final int totalPage;

    LoadMoreListener(final KnowledgeScoreStatFragment fragment, final int totalPage) {
        this.fragment = fragment;
        this.totalPage = totalPage;
    }

    @Override
    public void n(j_2 refreshLayout) {
        fragment.mCurrentPage++;
        fragment.mHandler.postDelayed(new LoadMoreRunnable(this), 300);
    }
}
