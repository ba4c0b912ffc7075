package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.ExamScoreRankContract;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.request.AttendStudentParam;
import com.belderen.teacher.report.request.ExamScoreRankParam;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExamScoreRankPresenter implements ExamScoreRankContract.Presenter {

    private ExamScoreRankContract.View2 view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull ExamScoreRankContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    private ExamScoreRankParam buildParam(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        ExamScoreRankParam param = new ExamScoreRankParam();
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        param.setGroupId(groupId > 0 ? groupId : null);
        param.setCompareExamNo(compareExamNo);
        param.setStudentName(keyword);
        return param;
    }

    @Override
    public void loadTotalScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        loadRank(ApiClient.createReportApi(ReportApi.class).fetchTotalScoreRank(buildParam(examNo, taskId, groupId, compareExamNo, keyword)));
    }

    @Override
    public void loadSubjectScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        loadRank(ApiClient.createReportApi(ReportApi.class).fetchSubjectScoreRank(buildParam(examNo, taskId, groupId, compareExamNo, keyword)));
    }

    private void loadRank(Observable<ExamScoreRankEntity> request) {
        subscriptions.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamScoreRankEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setRetryAction();
                    }

                    @Override
                    public void onNext(ExamScoreRankEntity entity) {
                        if (!entity.isSuccess()) {
                            view.onLoadError(entity.getStatus(), entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().getStudentInfos() == null
                                || entity.getData().getStudentInfos().isEmpty()) {
                            view.onEmptyRankData(entity.getMsg());
                        } else {
                            view.showRankData(entity.getData());
                        }
                    }
                }));
    }

    @Override
    public void attend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).attendStudent(new AttendStudentParam(teacherId, studentId)), true);
    }

    @Override
    public void cancelAttend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).cancelAttendStudent(new AttendStudentParam(teacherId, studentId)), false);
    }

    private void update(Observable<ResponseEntity> request, final boolean attend) {
        subscriptions.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.onDataError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (!entity.isSuccess()) {
                            view.onOperationError(entity.getMsg());
                        } else if (attend) {
                            view.onAttendSuccess(entity.getMsg());
                        } else {
                            view.onCancelAttendSuccess(entity.getMsg());
                        }
                    }
                }));
    }
}
