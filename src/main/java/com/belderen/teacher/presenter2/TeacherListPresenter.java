/*
 * Searches a school's teachers by sub-account name and hands the result list to the attached view.
 * Requests run on the io scheduler and report back on the main thread. attachView also registers
 * this presenter with the view and creates the CompositeSubscription that searchTeachers adds to,
 * so it must come first. detachView cancels pending searches and drops the view.
 */
package com.belderen.teacher.presenter2;

import rx.android.schedulers.AndroidSchedulers;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.UserInfoContract;
import com.belderen.teacher.live.entity.TeacherListEntity;
import com.belderen.teacher.live.request.SearchTeacherInfoParams;

import rx.Observer;

import rx.schedulers.Schedulers;

/**
 * 老师列表
 */
public class TeacherListPresenter implements UserInfoContract.UserInfoPresenter {

    private UserInfoContract.UserInfoView view;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private SearchTeacherInfoParams buildParams(long schoolId, String subAccountName) {
        SearchTeacherInfoParams params = new SearchTeacherInfoParams();
        // Always asks for page 1 with up to 50 teachers; no later pages are requested.
        params.setPageNum(1);
        params.setPageSize(50);
        params.setSchoolId(schoolId);
        params.setSubAccountName(subAccountName);
        return params;
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending searches, and the field is cleared so attachView builds a
        // new collection.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void searchTeachers(long schoolId, String subAccountName) {
        // Each search adds a separate subscription, so overlapping searches all report to the
        // view.
        subscriptions.add(ApiClient.createUserApi(UserApi.class)
                .searchTeacherInfo(buildParams(schoolId, subAccountName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<TeacherListEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Transport errors go to showEmptyUserInfo, not to showUserInfoError.
                        view.showEmptyUserInfo(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<TeacherListEntity> entity) {
                        // A success with a non-empty list calls showUserInfos. A success with null
                        // data or an empty list calls showUserInfoError, as does a failure flagged
                        // isEmpty. Any other failure calls showEmptyUserInfo.
                        if (entity.isSuccess()) {
                            if (entity.getData() != null && entity.getData().getList() != null
                                    && entity.getData().getList().size() > 0) {
                                view.showUserInfos(entity.getData().getList());
                            } else {
                                view.showUserInfoError(entity.getMsg());
                            }
                        } else if (entity.isEmpty()){
                            view.showUserInfoError(entity.getMsg());
                        } else {
                            view.showEmptyUserInfo(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull UserInfoContract.UserInfoView view) {
        this.view = view;
        // Gives the view a reference back to this presenter each time it is attached.
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }
}
