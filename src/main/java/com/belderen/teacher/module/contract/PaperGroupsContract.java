/*
 * Pairs a view with a presenter for choosing a paper's classes. The presenter loads groups by
 * exam, group and task, and the view receives the groups, a plain message, or an error it can
 * retry.
 */
package com.belderen.teacher.module.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.PaperGroupsEntity;

import java.util.List;

/**
 * The classes of a paper, grouped by major group, to choose from.
 */
public interface PaperGroupsContract {

    interface PaperGroupsView extends BaseView<PaperGroupsPresenter> {
        void showGroups(List<PaperGroupsEntity.MajorGroupListEntity> groups);

        /**
         * No class to show.
         */
        void showMessage(String message);

        void showErrorWithRetry(String message);
    }

    interface PaperGroupsPresenter extends BasePresenter<PaperGroupsView> {
        void loadPaperGroups(String examNo, long groupId, long taskId);

        /**
         * Ends the presenter's use of the view; call it when the screen goes away.
         */
        void release();
    }
}
