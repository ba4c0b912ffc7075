/*
 * Drives the hand-out screen with three requests that share the singleton
 * HandOutOrderedDataSource. loadHandOutInfo reads the task id from it. loadClasses reads the draft
 * id, remembers the stage id and turns the grouped classes into ClassItem rows. handOut reads the
 * chosen groups, name, times and sync option back from the data source to build createTask.
 * Because handOut sends the stored eduStageId, loadClasses must run first, or 0 is sent. Every
 * reply reaches the view with a success flag and a message.
 */
package com.belderen.teacher.homework.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;
import com.belderen.teacher.exercisebank.request.CreateHomeworkParam;
import com.belderen.teacher.exercisebank.request.EduStageIdDraftIdParam;
import com.belderen.teacher.homework.contract.HandOutContract;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;
import com.belderen.teacher.homework.request.HandOutHomeWorkInfoParam;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the hand-out info and the teacher's classes, and hands the draft in
 * HandOutOrderedDataSource out through the live flow's createTask.
 */
public class HandOutPresenterImpl extends ReplyPresenter<HandOutContract.HandOutView> implements HandOutContract.HandOutPresenter {

    /**
     * Set by loadClasses and read by handOut. It stays 0 until loadClasses has run.
     */
    private int eduStageId;

    @Override
    public void attachView(@NonNull HandOutContract.HandOutView view) {
        super.attachView(view);
        view.setPresenter(this);
    }

    @Override
    public void loadHandOutInfo() {
        HandOutHomeWorkInfoParam param = new HandOutHomeWorkInfoParam();
        Long taskId = HandOutOrderedDataSource.getInstance().getTaskId();
        // A missing task id in the data source is sent as 0.
        param.setTaskId(taskId == null ? 0L : taskId);
        request(ApiClient.createTeacherApi(HomeworkApi.class).fetchHandOutInfo(param), new OnReply<ResponseEntity<InfoOfHandOutHomeworkEntity>>() {
            @Override
            public void onReply(ResponseEntity<InfoOfHandOutHomeworkEntity> response) {
                boolean ok = response.isSuccess() && response.getData() != null;
                view.onHandOutInfoLoaded(ok, response.getMsg(), response.getData());
            }

            @Override
            public void onFailed(String msg) {
                view.onHandOutInfoLoaded(false, msg, null);
            }
        });
    }

    @Override
    public void handOut() {
        HandOutOrderedDataSource source = HandOutOrderedDataSource.getInstance();
        List<Long> groupIds = new ArrayList<>();
        // Only the ids of the chosen groups are sent, and an empty selection sends an empty list.
        for (InfoOfHandOutHomeworkEntity.GroupInfo group : source.getGroupInfos()) {
            groupIds.add(group.getGroupId());
        }
        CreateHomeworkParam param = new CreateHomeworkParam();
        // Always created as an online task.
        param.setOnline(true);
        param.setEduStageId(eduStageId);
        // A null draft id becomes 0.
        param.setDraftId(source.getDraftId() == null ? 0L : source.getDraftId());
        param.setTaskName(source.getTaskName());
        // A timed start date is sent only when not handing out now. Otherwise the field is left
        // unset and only the due date is given.
        if (!source.isHandOutNow()) {
            param.setTimedTaskDate(source.getHwStartTime());
        }
        param.setDueSubmitDate(source.getHwEndTime());
        param.setGroupIds(groupIds);
        param.setSynTaskMajorId(source.getSyncToOtherClassType());
        request(ApiClient.createTeacherApi(HomeworkApi.class).createTask(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity response) {
                view.onHandOutFinished(response.isSuccess(), response.getMsg());
            }

            @Override
            public void onFailed(String msg) {
                view.onHandOutFinished(false, msg);
            }
        });
    }

    /**
     * The kinds of classes of the stage that hold classes, numbered as the hand-out list numbers
     * them (1 administrative, 2 teaching, 3 virtual).
     */
    @Override
    public void loadClasses(int eduStageId) {
        // Stored before the request, so handOut uses this stage even if the request then fails.
        this.eduStageId = eduStageId;
        EduStageIdDraftIdParam param = new EduStageIdDraftIdParam();
        param.setEduStageId(eduStageId);
        Long draftId = HandOutOrderedDataSource.getInstance().getDraftId();
        param.setDraftId(draftId == null ? 0L : draftId);
        request(ApiClient.createTeacherApi(HomeworkApi.class).fetchPushTaskInfo(param), new OnReply<HomeworkSimpleInfoEntity>() {
            @Override
            public void onReply(HomeworkSimpleInfoEntity response) {
                // A reply without a push group list is a failure, and the view gets a null list.
                if (!response.isSuccess() || response.getData() == null
                        || response.getData().getPushGroupInfoList() == null) {
                    view.onClassesLoaded(false, response.getMsg(), null);
                    return;
                }
                List<HandOutContract.HandOutView.ClassItem> items = new ArrayList<>();
                for (HomeworkSimpleInfoEntity.GroupType kind : response.getData().getPushGroupInfoList()) {
                    // Kinds with no classes are dropped, so every item has at least one class to
                    // pick.
                    if (kind.getGroupInfoList() == null || kind.getGroupInfoList().isEmpty()) {
                        continue;
                    }
                    HandOutContract.HandOutView.ClassItem item = new HandOutContract.HandOutView.ClassItem();
                    // Server codes map to list numbers: 11 gives 1, 22 gives 2, and any other code
                    // gives 3. For example, groupType 22 becomes type 2, while item.groupType
                    // keeps 22.
                    item.type = kind.getGroupType() == 11 ? 1 : kind.getGroupType() == 22 ? 2 : 3;
                    item.groupType = kind.getGroupType();
                    item.name = kind.getGroupTypeName();
                    // Copies the reply's classes into a new ArrayList held by the item.
                    item.groups = new ArrayList<GroupInfo>(kind.getGroupInfoList());
                    items.add(item);
                }
                view.onClassesLoaded(true, response.getMsg(), items);
            }

            @Override
            public void onFailed(String msg) {
                view.onClassesLoaded(false, msg, null);
            }
        });
    }
}
