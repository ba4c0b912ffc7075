/*
 * Turns RecyclerView scroll callbacks into load-more requests. The constructor builds one scroll
 * listener, which attach and detach add to or remove from a RecyclerView. On each scroll the
 * listener reads the first and last visible positions and sets the loading flag from whether the
 * list sits at its top. It then calls onLoadMore when the last item is visible, scrolling moves
 * forward, and the listener reports not loading, not on its last page and able to load. The second
 * constructor adapts a bare callback by always answering not loading, not last page and can load;
 * setLoading does nothing there.
 */
package com.belderen.teacher.component;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 适配 RecyclerView 加载更多
 */
public class RecyclerViewLoadMoreHelper {


    private LoadMoreListener listener;

    /**
     * A single instance is kept so that detach removes exactly the listener that attach added.
     */
    private RecyclerViewOnScroll scrollListener;

    public RecyclerViewLoadMoreHelper(LoadMoreListener listener) {
        this.listener = listener;
        scrollListener = new RecyclerViewOnScroll();
    }

    /**
     * For a listener that checks its own paging state in onLoadMore: asked at every scroll to the end.
     */
    public RecyclerViewLoadMoreHelper(final OnLoadMoreListener onLoadMoreListener) {
        this(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public void setLoading(boolean loading) {
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean canLoadMore() {
                return true;
            }

            @Override
            public void onLoadMore() {
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (rv != null) {
            rv.addOnScrollListener(scrollListener);
        }
    }

    public void detachFromRecyclerView(RecyclerView rv) {
        if (rv != null) {
            rv.removeOnScrollListener(scrollListener);
        }
    }

    public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

        /**
         * Expects at least one element, because in[0] is read first; for example, spans ending at
         * [4, 7, 5] give 7.
         */
        private int findMaxPosition(int[] in) {
            int max = in[0];
            for (int p : in) {
                if (p > max) {
                    max = p;
                }
            }
            return max;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = 0;
            int firstVisibleItemPosition = 0;
            // If the layout manager is none of these types, both positions stay 0: the list counts
            // as being at its top, and loading fires only when there are at most one item.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager linearLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // One slot per span; each span reports its own last visible position, and the
                // largest of them is the true bottom of the list.
                int[] lastPositions = new int[staggeredLayoutManager.getSpanCount()];
                staggeredLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMaxPosition(lastPositions);
                int[] firstPositions = staggeredLayoutManager.findFirstVisibleItemPositions(lastPositions);
                firstVisibleItemPosition = firstPositions[0];
            }

            /**
             * 滑动到顶部
             */
            if (firstVisibleItemPosition == 0) {
                if (listener != null && !listener.isLoading()) {
                    listener.setLoading(true);
                }
            } else {
                if (listener != null) {
                    listener.setLoading(false);
                }
            }

            /**
             * 是否到底部，加载下一页数据
             */
            if (listener != null && !listener.isLastPage() && listener.canLoadMore()) {
                // Example: with 20 items and the last visible position at 19, 19 >= 19 holds. The
                // dx > 0 || dy > 0 check means scrolling back up or left never triggers a load.
                if (lastVisibleItemPosition >= totalItemCount - 1 && !listener.isLoading() && (dx > 0 || dy > 0)) {
                    listener.onLoadMore();
                }
            }
        }
    }

    public interface LoadMoreListener {

        boolean isLoading();

        void setLoading(boolean loading);

        boolean isLastPage();

        boolean canLoadMore();

        void onLoadMore();
    }

    public interface OnLoadMoreListener {

        void onLoadMore();
    }
}
