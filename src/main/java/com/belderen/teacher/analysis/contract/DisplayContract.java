/*
 * Declares a small presenter/view pair whose view only toggles a progress indicator and shows
 * error text. The presenter is bound with attachView, drops the view with detachView, and loads
 * with no arguments.
 */
package com.belderen.teacher.analysis.contract;

import androidx.annotation.NonNull;

public interface DisplayContract {

    interface DisplayPresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(@NonNull DisplayView view);

        /**
         * 加载数据
         */
        void loadData();

        /**
         * presenter与view层解绑
         */
        void detachView();
    }

    interface DisplayView {
        /**
         * 展示请求进度框
         *
         * @param show
         */
        void showProgress(boolean show);

        void showError(String errorMsg);
    }
}
