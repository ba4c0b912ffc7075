/*
 * Loads the groups of a task, optionally with grade information, and passes the group list to a
 * bound view on the main thread. attachView creates the composite that loadMajorGroups adds to,
 * and detachView cancels pending requests and nulls the composite and the view. Loads must
 * therefore happen between those two calls. Transport failures and unsuccessful responses both
 * reach showMajorGroupListError.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.exercisebank.request.TaskIdRequestParam;
import com.belderen.teacher.newreport.reportdetail.entity.GroupInfoEntity;
import com.belderen.teacher.report.contract2.MajorGroupListContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupListPresenter implements MajorGroupListContract.Presenter {
    private MajorGroupListContract.View2 view;
    private CompositeSubscription subscriptions;

    /**
     * Wraps the task id and the showGrade flag into the request used by loadMajorGroups.
     */
    private TaskIdRequestParam buildGroupParam(long taskId, boolean showGrade) {
        TaskIdRequestParam param = new TaskIdRequestParam();
        param.setTaskId(taskId);
        param.setShowGrade(showGrade);
        return param;
    }

    @Override
    public void detachView() {
        // The guard lets detachView run twice or before any attachView.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull MajorGroupListContract.View2 view) {
        this.view = view;
        view.bindMajorGroupListPresenter(this);
        // A composite cleared by detachView is rebuilt here.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadMajorGroups(long taskId, boolean showGrade) {
        // This needs a prior attachView, because subscriptions is dereferenced without a check.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).getTaskGroups(buildGroupParam(taskId, showGrade)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion can come after detachView has set the composite to null.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMajorGroupListError(apiException.message);
                    }

                    @Override
                    public void onNext(GroupInfoEntity groupEntity) {
                        if (groupEntity.isSuccess()) {
                            // getData() is used without a null check, so a successful response
                            // must carry data. The list is forwarded as is, null or empty
                            // included.
                            view.showMajorGroups(groupEntity.getData().getGroupList());
                        } else {
                            view.showMajorGroupListError(groupEntity.getMsg());
                        }
                    }
                }));
    }
}
