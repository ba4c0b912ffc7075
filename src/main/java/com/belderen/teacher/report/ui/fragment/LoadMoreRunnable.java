/*
 * Appends the page now named by mCurrentPage to the fragment's shared row list, then refreshes
 * both column adapters. It also ends the load-more animation and leaves load more enabled only
 * while totalPage exceeds the current page.
 */
package com.belderen.teacher.report.ui.fragment;

class LoadMoreRunnable implements Runnable {

    final LoadMoreListener listener;

    LoadMoreRunnable(final LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.mItems.addAll(listener.fragment.mPages.get(listener.fragment.mCurrentPage));
        listener.fragment.mNameAdapter.notifyDataSetChanged();
        listener.fragment.mValueAdapter.notifyDataSetChanged();
        listener.fragment.mRefreshLayout.finishLoadMore();
        // Example: with 3 pages, load more stays on after page 2 is added and turns off after page
        // 3.
        if (listener.totalPage > listener.fragment.mCurrentPage) {
            listener.fragment.mRefreshLayout.setEnableLoadMore(true);
        } else {
            listener.fragment.mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
