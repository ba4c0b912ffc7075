/*
 * Contract for a list of major groups: loadMajorGroups takes a task id and a grade flag. The
 * outcome arrives either as a MajorGroupInfo list in showMajorGroups or as a message in
 * showMajorGroupListError.
 */
package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;

import java.util.List;

/**
 * 展示专业组列表
 */
public interface MajorGroupListContract {
    interface View2 {
        /**
         * 展示专业组信息
         */
        void showMajorGroups(List<MajorGroupInfo> majorGroups);

        /**
         * 显示分组列表错误
         */
        void showMajorGroupListError(String msg);

        void bindMajorGroupListPresenter(Presenter mPresenter);
    }

    /**
     * The view gets the presenter through bindMajorGroupListPresenter. attachView requires a non-null view.
     */
    interface Presenter {

        /**
         * Unlike MajorGroupContract, results come back without a subject code or name.
         */
        void loadMajorGroups(long taskId, boolean showGrade);
        void detachView();

        void attachView(@NonNull View2 view);
    }
}
