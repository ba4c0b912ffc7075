/*
 * Loads the list of education stages from the teacher API and passes it, an empty-state message or
 * an error to the attached EduStageContract.View2. attachView stores the view and registers this
 * presenter on it; start issues the request and stop drops the view and cancels it. Only one
 * request is kept at a time.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract3.EduStageContract;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EduStagePresenter implements EduStageContract.Presenter {
    private EduStageContract.View2 view;
    private Subscription subscription;

    @Override
    public void stop() {
        view = null;

        // Checked so stop works before any start or after an earlier stop.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void attachView(@NonNull EduStageContract.View2 view) {
        this.view = view;
        // Registration is skipped for a null view, though the field is still assigned.
        if (null != view) {
            view.setPresenter(this);
        }
    }

    @Override
    public void start() {
        // The request carries no parameters beyond an empty RequestParam. Each call replaces the
        // stored subscription, cancelling any earlier request first.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Network work runs on an io scheduler and callbacks arrive on the Android main thread.
        subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchEduStageInfos(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<EduStageEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures end here, shown through the converted ApiException's
                        // message.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showStageLoadError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<EduStageEntity> responseEntity) {
                        // A successful response splits three ways: an empty list shows the
                        // no-stages state, a non-empty list is shown, and a null list is treated
                        // as a load error; a failed response is also a load error.
                        if (responseEntity.isSuccess()) {
                            List<EduStageEntity.StageInfoItem> stageInfos = responseEntity.getData().getStageInfos();
                            if (stageInfos != null && stageInfos.size() == 0) {
                                view.showNoStages(responseEntity.getMsg());
                            } else if (stageInfos != null) {
                                view.showStages(responseEntity.getData().getStageInfos());
                            } else {
                                view.showStageLoadError(responseEntity.getMsg());

                            }
                        } else {
                            view.showStageLoadError(responseEntity.getMsg());
                        }
                    }
                });
    }

}
