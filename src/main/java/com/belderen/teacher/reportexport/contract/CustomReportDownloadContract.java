/*
 * Defines the view and presenter contract for the screen that lists exported custom-report
 * download records. The presenter loads the list page by page in three modes: first load, pull
 * refresh and load more. It can also retry one download and email a download to chosen addresses.
 * Each loading mode has its own success and error callbacks on the view, so the view can tell the
 * modes apart.
 */
package com.belderen.teacher.reportexport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadEntity;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadInfo;

import java.util.List;

/**
 * 描述：自定义报告下载记录提交界面的接口
 */

public interface CustomReportDownloadContract {

    interface CustomReportDownloadView extends BaseView<CustomReportDownloadPresenter> {
        //显示自定义报告list列表数据
        void showReports(List<CustomReportDownloadEntity.ReportDownloadEntity> data);

        //显示自定义报告列表加载错误
        void showListError(String msg);

        //展示自定义报告列表没有数据的界面
        void showEmptyMessage(String msg);

        //刷新下载list报告成功
        void appendRefreshedReports(List<CustomReportDownloadEntity.ReportDownloadEntity> data);

        //刷新下载list报告失败
        void showLoadError(String msg);

        //加载更多报告错误
        void showLoadMoreError(String msg);

        //加载更多报告成功
        void appendLoadMoreReports(List<CustomReportDownloadEntity.ReportDownloadEntity> data);

        //设置加载更多是否可用
        void setLoadMoreEnabled(boolean b);

        //展示最后一页数据
        void showLastPageReports(List<CustomReportDownloadEntity.ReportDownloadEntity> data);

        //展示详细的数据
        void showDownloadInfo(CustomReportDownloadInfo downloadInfo);

        //展示错误信息
        void showInfoError(String msg);

        /**
         * Receives the server message when emailing a download record succeeds. The failure
         * callback below gets either the server message or the message of a converted exception.
         */
        void showSendEmailSuccess(String msg);

        void showSendEmailError(String errorMsg);
    }

    interface CustomReportDownloadPresenter extends BasePresenter<CustomReportDownloadView> {
        //加载下载列表数据
        void loadReportPage(int pageNum, int type);

        /**
         * Asks for the page after the last one loaded. The result comes back through
         * appendLoadMoreReports, showLastPageReports or showLoadMoreError.
         */
        void loadNextPage();

        void refreshReports();

        void loadFirstPage();

        void retryDownload(int id);

        void sendDownloadEmail(int id, List<String> emails);
    }
}
