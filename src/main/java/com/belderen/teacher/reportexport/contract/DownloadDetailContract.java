/*
 * Contract between the download-detail screen and its presenter. The presenter fetches the detail
 * entries of one download record by id, and the view shows them as a list, an empty state or an
 * error message.
 */
package com.belderen.teacher.reportexport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.DownloadDetailEntity;

import java.util.List;

/**
 * 描述：报告下载详情接口
 */

public interface DownloadDetailContract {

    interface DownloadDetailView extends BaseView<DownloadDetailPresenter> {
        void showDownloadDetails(List<DownloadDetailEntity> data);

        void showDetailError(String msg);

        void showEmptyDetail(String msg);
    }

    interface DownloadDetailPresenter extends BasePresenter<DownloadDetailView> {
        //查询下载详情
        void loadDownloadDetail(int id);

    }
}
