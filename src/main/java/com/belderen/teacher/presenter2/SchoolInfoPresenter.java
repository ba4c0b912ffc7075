/*
 * Loads a school's details by schoolId on the io scheduler and passes only its live-open flag to
 * the attached view on the main thread. attachView must run first, because it creates the
 * CompositeSubscription that loadSetting adds to. detach cancels pending loads and drops the view.
 */
package com.belderen.teacher.presenter2;

import rx.android.schedulers.AndroidSchedulers;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.SettingContract;
import com.belderen.teacher.live.request.SchoolInfoParams;
import com.belderen.teacher.login.entity.SchoolInfoEntity;

import rx.Observer;

import rx.schedulers.Schedulers;

public class SchoolInfoPresenter implements SettingContract.SettingPresenter {

    private SettingContract.SettingView view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The request carries only the school id.
     */
    private SchoolInfoParams buildParams(long schoolId) {
        SchoolInfoParams params = new SchoolInfoParams();
        params.setSchoolId(schoolId);
        return params;
    }

    @Override
    public void detach() {
        // A used CompositeSubscription is discarded because it cannot be reused after unsubscribe.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull SettingContract.SettingView view) {
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    @Override
    public void loadSetting(long schoolId) {
        // Depends on attachView having created subscriptions.
        subscriptions.add(ApiClient.createUserApi(UserApi.class)
                .fetchSchoolDetail(buildParams(schoolId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<SchoolInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are converted so the view gets a message string.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showSettingError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<SchoolInfoEntity> entity) {
                        // Only isOpenLive from the entity is forwarded. A success with null data
                        // and a failed response both show the server message as an error.
                        if (entity.isSuccess()) {
                            if (entity.getData() != null) {
                                view.showSettingResult(entity.getData().isOpenLive());
                            } else {
                                view.showSettingError(entity.getMsg());
                            }
                        } else {
                            view.showSettingError(entity.getMsg());
                        }
                    }
                }));
    }
}
