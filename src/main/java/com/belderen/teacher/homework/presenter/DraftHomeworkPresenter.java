/*
 * Pages through homework that is not yet pushed and reports the results to a DraftView. Both load
 * methods funnel into load, which builds a listTasks request and turns each TaskInfoBean into a
 * ResultBean, with the push and due dates parsed to millis. The outcome is routed by page number:
 * page 1 refreshes or clears the list, and later pages append. failed applies the same page split
 * to errors. deleteDraft is independent and echoes the row position back to the view.
 */
package com.belderen.teacher.homework.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.homework.contract.DraftHomeworkContract;
import com.belderen.teacher.homework.entity.DraftHomeworkListEntity;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.request.HomeworkRequestParam;
import com.belderen.teacher.homework.request.TaskIdRequestParam;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.utils.CommonUtils;

/**
 * Lists the homework timed to go out later through the Homework tab's listTasks (taskClass 0),
 * 30 a page, and deletes one.
 */
public class DraftHomeworkPresenter extends ReplyPresenter<DraftHomeworkContract.DraftView> implements DraftHomeworkContract.DraftPresenter {

    /**
     * Pattern of the push and due date strings, used to parse them into millis for each row.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    @Override
    public void attachView(@NonNull DraftHomeworkContract.DraftView view) {
        super.attachView(view);
        // Registers this presenter with the view after ReplyPresenter has taken the view, so the
        // view can call back into it.
        view.setPresenter(this);
    }

    @Override
    public void loadDraftList(long startTime, long endTime) {
        // A fresh load always asks for page 1, which makes the reply replace the list rather than
        // append to it.
        load(startTime, endTime, 1);
    }

    @Override
    public void loadDraftListPage(long startTime, long endTime, int pageNum) {
        load(startTime, endTime, pageNum);
    }

    private void load(long startTime, long endTime, final int pageNum) {
        HomeworkRequestParam param = new HomeworkRequestParam();
        param.setTaskClass(0);
        param.setPageNum(pageNum);
        param.setPageSize(30);
        // Zero for both bounds means no date filter. If only one bound is positive, both are still
        // sent, the other as 0.
        if (startTime > 0 || endTime > 0) {
            param.setStartDate(startTime);
            param.setEndDate(endTime);
        }
        request(ApiClient.createTeacherApi(HomeworkApi.class).listTasks(param), new OnReply<ResponseEntity<HomeworkEntity>>() {
            @Override
            public void onReply(ResponseEntity<HomeworkEntity> response) {
                HomeworkEntity page = response.getData();
                // A reply without data counts as a failure and is routed by page, the same way as
                // a network error.
                if (!response.isSuccess() || page == null) {
                    failed(pageNum, response.getMsg());
                    return;
                }
                DraftHomeworkListEntity list = new DraftHomeworkListEntity(page.getPageNum(), page.getTotal());
                if (page.getTasksInfo() != null) {
                    for (HomeworkEntity.TaskInfoBean task : page.getTasksInfo()) {
                        // Every row gets the same constant first argument. Its dates become millis
                        // through TIME_FORMAT.
                        list.getResult().add(new DraftHomeworkListEntity.ResultBean(22, task.getTaskInfoId(),
                                task.getTaskName(), CommonUtils.parseDateToMillis(task.getPushDate(), TIME_FORMAT),
                                CommonUtils.parseDateToMillis(task.getDueSubmitDate(), TIME_FORMAT)));
                    }
                }
                // A page beyond 1 always goes to onLoadMoreSuccess, even when it is empty. An
                // empty page 1 calls clearList instead of onRefreshSuccess.
                if (pageNum > 1) {
                    view.onLoadMoreSuccess(list);
                } else if (list.getResult().isEmpty()) {
                    view.clearList();
                } else {
                    view.onRefreshSuccess(list);
                }
            }

            @Override
            public void onFailed(String msg) {
                failed(pageNum, msg);
            }
        });
    }

    private void failed(int pageNum, String message) {
        if (pageNum > 1) {
            view.onLoadMoreFailed(message);
        } else {
            view.onRefreshFailed(message);
        }
    }

    @Override
    public void deleteDraft(long taskId, final int position) {
        TaskIdRequestParam param = new TaskIdRequestParam();
        param.setTaskId(taskId);
        request(ApiClient.createTeacherApi(HomeworkApi.class).deleteOnlineTask(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity response) {
                // The position is passed back unchanged, and the view gets the outcome on both
                // success and failure.
                view.onDeleteResult(response.isSuccess(), response.getMsg(), position);
            }

            @Override
            public void onFailed(String msg) {
                view.onDeleteResult(false, msg, position);
            }
        });
    }
}
