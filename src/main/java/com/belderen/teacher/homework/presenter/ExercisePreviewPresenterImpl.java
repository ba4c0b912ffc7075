/*
 * Fetches the analysis of one exercise for a view, managing its own RxJava subscription instead of
 * going through ReplyPresenter. loadExercise makes the call on the io scheduler and delivers the
 * reply on the Android main thread. detachView unsubscribes and drops the view, so attachView must
 * come before loadExercise, and no callback arrives after detaching.
 */
package com.belderen.teacher.homework.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.request.HomeworkAnalysisRequestParam;
import com.belderen.teacher.homework.contract.ExercisePreviewContract;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one exercise with its analysis through the homework analysis request of the live flow.
 */
public class ExercisePreviewPresenterImpl implements ExercisePreviewContract.ExercisePreviewPresenter {

    private ExercisePreviewContract.ExercisePreviewView view;
    /**
     * Only the most recent request is held, and it is the one that detachView cancels.
     */
    private Subscription subscription;

    @Override
    public void attachView(@NonNull ExercisePreviewContract.ExercisePreviewView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadExercise(long groupId, long taskId, long exerciseId) {
        HomeworkAnalysisRequestParam param = new HomeworkAnalysisRequestParam();
        param.setGroupId(groupId);
        param.setTaskId(taskId);
        // The size is 12dp converted to pixels by ScreenUtils using the application context.
        param.setSize(ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 12.0F));
        // The id list holds just this exercise, so exactly one analysis is requested.
        param.setExerciseIds(Collections.singletonList(exerciseId));
        subscription = ApiClient.createTeacherApi(TeacherApi.class).fetchHomeworkAnalysis(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<AnalysisExerciseEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AnalysisExerciseEntity>> response) {
                        // A missing or empty list is treated as an error, and the reply's message
                        // is shown.
                        if (response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                            view.showExercise(response.getData());
                        } else {
                            view.showErrorMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error leads to the same network-failure view, and the
                        // throwable's message is not passed on.
                        view.showNetworkFail();
                    }
                });
    }
}
