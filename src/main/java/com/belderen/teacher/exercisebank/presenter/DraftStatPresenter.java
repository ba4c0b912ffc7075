/*
 * Fetches draft statistics for the education stage and subject fixed in the constructor and hands
 * them, or an error message, to the attached DraftStatContract.View2. attachView stores the view
 * and registers this presenter on it; start issues the request and stop drops the view and cancels
 * the single stored request. Every callback writes to view, so attachView has to come before
 * start.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract3.DraftStatContract;
import com.belderen.teacher.exercisebank.entity.DraftStatEntity;
import com.belderen.teacher.exercisebank.request.EduStageIdSubjectIdRequestParam;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DraftStatPresenter implements DraftStatContract.Presenter {
    private int eduStageId;
    private int subjectId;
    private Subscription subscription;
    private DraftStatContract.View2 view;

    public DraftStatPresenter(int eduStageId, int subjectId) {
        this.eduStageId = eduStageId;
        this.subjectId = subjectId;
    }

    @Override
    public void stop() {
        view = null;

        // The null check lets stop run before any start or twice in a row.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void attachView(@NonNull DraftStatContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Each call replaces the stored subscription, cancelling any earlier request first.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The call runs on an io scheduler and results come back on the Android main thread.
        subscription = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchDraftStatistics(buildStatParam(eduStageId, subjectId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<DraftStatEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures are converted to an ApiException so the view receives
                        // its message text.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<DraftStatEntity> responseEntity) {
                        // Only the statistics details list is passed on; a failed response shows
                        // the server's message instead.
                        if (responseEntity.isSuccess()) {
                            view.showStatistics(responseEntity.getData().getDraftStatisticsDetails());
                        } else {
                            view.showError(responseEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * Carries the constructor's stage and subject ids as education stage code and subject code.
     */
    private EduStageIdSubjectIdRequestParam buildStatParam(int educationStageCode, int subjectCode) {
        EduStageIdSubjectIdRequestParam param = new EduStageIdSubjectIdRequestParam();
        param.setEducationStageCode(educationStageCode);
        param.setSubjectCode(subjectCode);
        return param;
    }
}
