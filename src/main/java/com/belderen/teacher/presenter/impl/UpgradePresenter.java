/*
 * Asks the server for app upgrade information and reports it to the attached view as a success
 * flag, a message and the upgrade data. The request runs on the io scheduler and delivers on the
 * main thread. attachView must come first, and detachView unsubscribes the request before clearing
 * view so no callback reaches a null view.
 */
package com.belderen.teacher.presenter.impl;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.account.contract.UpgradeContract;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;

import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * 描述：APP版本升级P层实现类
 */
public class UpgradePresenter implements UpgradeContract.UpgradePresenter {

    /**
     * Holds only the latest checkUpgrade request, because a second call replaces the reference.
     */
    private Subscription subscription;
    private UpgradeContract.UpgradeView view;

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull UpgradeContract.UpgradeView view) {
        this.view = view;
    }

    @Override
    public void checkUpgrade() {
        subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchUpgradeInfo(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<UpgradeInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport failure reports no upgrade data and an empty message.
                view.showUpgradeInfo(false, "", null);
            }

            @Override
            public void onNext(ResponseEntity<UpgradeInfoEntity> entity) {
                // All three conditions are needed for success. A non-zero status or missing data
                // gives false with null data, and a null entity also gets an empty message.
                if (entity != null && entity.getData() != null && entity.getStatus() == 0) {
                    view.showUpgradeInfo(true, entity.getMsg(), entity.getData());
                } else {
                    view.showUpgradeInfo(false, entity == null ? "" : entity.getMsg(), null);
                }
            }
        });
    }
}
