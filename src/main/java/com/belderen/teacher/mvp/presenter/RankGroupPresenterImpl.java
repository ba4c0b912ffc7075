package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.RankGroupContract;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.request.RankGroupParam;
import com.belderen.teacher.report.request.SaveRankGroupParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the rank ranges of a grade's ranked groups.
 */
public class RankGroupPresenterImpl implements RankGroupContract.RankGroupPresenter {

    private RankGroupContract.RankGroupView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull RankGroupContract.RankGroupView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadData(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId) {
        RankGroupParam param = new RankGroupParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        param.setGrade(gradeId);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryRankGroups(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<RankGroupEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadFailed(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<RankGroupEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        RankGroupEntity data = entity.getData();
                        if (entity.isSuccess() && data != null && data.getRankingInfos() != null) {
                            view.setGroupId(data.getId());
                            view.onLoadSuccess(data.getRankingInfos());
                        } else {
                            view.onLoadFailed(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveRankGroup(Long id, int gradeId, long teacherId, long schoolId, String examNo, int configPlatform, List<SaveRankGroupParam.RankingInfo> rankingInfos) {
        SaveRankGroupParam param = new SaveRankGroupParam(id, gradeId, teacherId, schoolId, examNo, configPlatform, rankingInfos);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveRankGroups(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onSaveFailed(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            view.onSaveSuccess(entity.getMsg());
                        } else {
                            view.onSaveFailed(entity.getMsg());
                        }
                    }
                }));
    }
}
