/*
 * Loads an exam's subjects and groups for one school through the report API and passes non-empty
 * lists to a SubjectGroupView. Each load builds the same exam-and-school parameter, runs on the io
 * scheduler, delivers on the main thread and is added to a CompositeSubscription. Failures, failed
 * statuses and empty lists all go to showError. attachView must run before either load because it
 * creates that composite, and detach unsubscribes every running load and drops the view.
 */
package com.belderen.teacher.customreport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.customreport.contract.SubjectGroupContract;
import com.belderen.teacher.newreport.customreport.entity.FetchSubjectEntity;
import com.belderen.teacher.newreport.customreport.entity.GroupListEntity;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 加载科目分组数据
 */

public class SubjectGroupPresenterImpl implements SubjectGroupContract.SubjectGroupPresenter {
    /**
     * Cleared by detach; callbacks use it without a null check, and detach unsubscribes all loads
     * first.
     */
    private SubjectGroupContract.SubjectGroupView view;
    /**
     * Null until attachView and again after detach. It is rebuilt instead of reused because an
     * unsubscribed composite unsubscribes whatever is added to it later.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void detach() {
        if (null != subscriptions) {
            // 取消网络请求
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void loadSubjects(String examNo, long schoolId) {
        ExamNoSchoolIdParam param = buildExamParam(examNo, schoolId);
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .selectSubject(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchSubjectEntity>() {
                    @Override
                    public void onCompleted() {
                        // This null check is needed because detach may already have cleared the
                        // composite.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);
                    }

                    @Override
                    public void onNext(FetchSubjectEntity entity) {
                        if (entity.isSuccess()) {
                            // A successful response with no subjects is treated as an error, since
                            // the view has no empty-state callback; the server's message is shown
                            // in both cases.
                            if (null != entity.getData().getSubjectInfos() && entity.getData().getSubjectInfos().size() > 0) {
                                view.showSubjects(entity.getData().getSubjectInfos());
                            } else {
                                view.showError(entity.getMsg());
                            }
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull SubjectGroupContract.SubjectGroupView view) {
        this.view = view;
        // Gives the view this presenter so it can start the loads.
        view.setPresenter(this);
        // An existing composite is kept, so attaching again leaves running loads alone.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Shared by both loads; the values are copied as given.
     */
    private ExamNoSchoolIdParam buildExamParam(String examNo, long schoolId) {
        ExamNoSchoolIdParam param = new ExamNoSchoolIdParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        return param;
    }

    @Override
    public void loadGroups(String examNo, long schoolId) {
        ExamNoSchoolIdParam param = buildExamParam(examNo, schoolId);
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .selectGroup(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupListEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);
                    }

                    @Override
                    public void onNext(GroupListEntity entity) {
                        if (entity.isSuccess()) {
                            // The same rule applies as for subjects: a missing or empty group list
                            // is reported through showError with the response message.
                            if (null != entity.getData().getGroupInfos() && entity.getData().getGroupInfos().size() > 0) {
                                view.showGroups(entity.getData().getGroupInfos());
                            } else {
                                view.showError(entity.getMsg());
                            }
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }));
    }
}
