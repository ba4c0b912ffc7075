/*
 * Publishes a draft as homework. View2 loads push-task info for a stage and draft, and creates
 * homework for a list of group ids. Online homework uses timed-task, due-submit and analysis-view
 * settings; offline homework uses answer-card and paper formats and a last-receive date. Presenter
 * shows group types, a no-groups message, a success message or load and publish errors.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;

import java.util.List;

/**
 * @desc 作业
 */

public interface HomeworkContract {

    interface View2 extends BasePresenter<Presenter> {
        void createOnlineHomework(int eduStageId, long draftId, String taskName, long timedTaskDate, long duSubmitDate, int viewAnalysisType, List<Long> groupIds, int synTaskMajorId);

        void createOfflineHomework(int eduStageId, long draftId, String taskName, int answerCartFormatId, int paperFormatId, long lastReceiveDate, List<Long> groupIds, int synTaskMajorId);

        void loadPushTaskInfo(int eduStageId, long draftId);
    }

    interface Presenter extends BaseView<View2> {
        void showGroupTypes(List<HomeworkSimpleInfoEntity.GroupType> groupTypes);

        void showPushTaskInfoError(String errorMsg);

        void showNoPushGroups(String msg);

        void onHomeworkCreated(String msg);

        void showPublishError(String errorMsg);
    }

}
