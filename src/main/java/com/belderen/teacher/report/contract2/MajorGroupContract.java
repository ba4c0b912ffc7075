package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;

import java.util.List;

/**
 * 老师所管理的专业组
 */
public interface MajorGroupContract {
    /**
     * Each list arrives with the subject (code and name) it belongs to.
     */
    interface View2 {
        /**
         * 展示状态
         */
        void showStatus(int status);

        /**
         * 展示分组信息
         */
        void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> majorGroups);

        /**
         * 显示分组列表错误
         */
        void showMajorGroupError(String msg);

    }

    /**
     * loadMajorGroups takes a first-page flag. Its results come back through showMajorGroups
     * together with the subject.
     */
    interface Presenter {

        /**
         * 加载专业组列表
         */
        void loadMajorGroups(long taskId, boolean isShowGrade);

        void attachView(@NonNull MajorGroupContract.View2 view);

        void detachView();
    }
}
