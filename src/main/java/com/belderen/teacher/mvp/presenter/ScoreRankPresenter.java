package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.mvp.contract.ScoreRankContract;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.request.ExamScoreRankParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScoreRankPresenter implements ScoreRankContract.Presenter {

    private ScoreRankContract.View2 view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ScoreRankContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void requestRankData(long taskId, long groupId, String keyword) {
        ExamScoreRankParam param = new ExamScoreRankParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId > 0 ? groupId : null);
        param.setStudentName(keyword);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).fetchTotalScoreRank(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamScoreRankEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(ExamScoreRankEntity entity) {
                        if (!entity.isSuccess()) {
                            view.showError(entity.getStatus(), entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().getStudentInfos() == null
                                || entity.getData().getStudentInfos().isEmpty()) {
                            view.showEmpty(entity.getMsg());
                        } else {
                            view.showRankData(entity.getData());
                        }
                    }
                }));
    }
}
