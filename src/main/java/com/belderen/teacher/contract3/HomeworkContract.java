package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;

import java.util.List;

/**
 * @desc 作业
 */

public interface HomeworkContract {

    /**
     * Here too, View2 extends BasePresenter and Presenter extends BaseView. Implement each by its
     * supertype.
     */
    interface View2 extends BasePresenter<Presenter> {
        void createOnlineHomework(int taskId, long appTaskObjectId, String comments, long beginDate, long endDate, int type, List<Long> classTeamIds, int isShareResult);

        void createOfflineHomework(int taskType, long taskId, String name, int status, int taskState, long deadline, List<Long> classTeamIds, int publishType);

        void loadPushTaskInfo(int code, long taskId);
    }

    interface Presenter extends BaseView<View2> {
        void showGroupTypes(List<HomeworkSimpleInfoEntity.GroupType> groupTypes);

        void showSaveError(String errorMsg);

        void showDeleteError(String errorMsg);

        void showLoadError(String errorMsg);

        void showPublishError(String errorMsg);
    }

}
