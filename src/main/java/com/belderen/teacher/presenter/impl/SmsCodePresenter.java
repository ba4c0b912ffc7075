/*
 * Drives the password-change flow in three steps: it fetches an image code key, sends an SMS code
 * once the user types the image code, and verifies the SMS code the user enters. Each request runs
 * on the io scheduler, delivers on the main thread, and is added to one CompositeSubscription.
 * attachView creates that composite, and detachView unsubscribes and discards it. So attachView
 * must come before any request, and after detachView the composite stays null until the next
 * attach. The SMS send and verify subscribers remove themselves from the composite when they
 * finish, so finished requests are not kept.
 */
package com.belderen.teacher.presenter.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.login.entity.ImageCodeEntity;
import com.belderen.teacher.mine.request.SmsCodeRequestParam;
import com.belderen.teacher.mine.request.VerifySmsCodeRequestParam;
import com.belderen.teacher.account.contract.PasswordContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：修改密码中发送验证码P层实现类
 */
public class SmsCodePresenter implements PasswordContract.PasswordPresenter {

    private PasswordContract.PasswordView view;
    /**
     * Shared by all three requests. It is null before attachView and after detachView, which is
     * why the remove calls check it.
     */
    private CompositeSubscription subscriptions;

    /**
     * keyId is sent as the image code key and key as the image code the user typed, together with
     * the phone number.
     */
    private SmsCodeRequestParam buildSmsCodeParam(String phoneNum, String keyId, String key) {
        SmsCodeRequestParam param = new SmsCodeRequestParam();
        param.setPhoneNumber(phoneNum);
        param.setImageCodeKey(keyId);
        param.setInputImageCode(key);
        return param;
    }

    private VerifySmsCodeRequestParam buildVerifyCodeParam(String phoneNum, String code) {
        VerifySmsCodeRequestParam param = new VerifySmsCodeRequestParam();
        param.setPhoneNumber(phoneNum);
        param.setSmsCode(code);
        return param;
    }


    /**
     * Requests an SMS code for the phone, passing the image code key and the typed image code. The
     * result goes to onSmsSent.
     */
    @Override
    public void sendModifySmsCode(String phoneNum, String keyId, String key) {
        Subscription subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchModifySmsCode(buildSmsCodeParam(phoneNum, keyId, key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity != null) {
                            String msg = responseEntity.getMsg();
                            if (responseEntity.getStatus() == 0) {
                                view.onSmsSent(true, msg);
                            } else {
                                view.onSmsSent(false, msg);
                            }
                        } else {
                            view.onRequestFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps the composite from growing with
                        // each code sent. The null check covers a composite already discarded by
                        // detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                        // A transport error or an error status from the stream lands here and
                        // gives the view the generic failure, with no server message.
                        view.onRequestFailed();
                    }
                });
        // If attachView has not been called, or detachView has run, subscriptions is null here and
        // add throws a NullPointerException.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels every pending request at once, and it happens before view is
        // cleared so no callback sees a null view.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void requestPictureCode() {
        Subscription subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .generateAuthCodeKey(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ImageCodeEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets a failure with an empty message and an empty key.
                        // This subscriber never removes itself, so it stays in the composite until
                        // detachView.
                        view.showPictureCode(false, "", "");
                    }

                    @Override
                    public void onNext(ResponseEntity<ImageCodeEntity> entity) {
                        // Success needs a non-null entity, non-null data and a non-empty code key,
                        // and the status field is not checked. For example, status 1 with codeKey
                        // "abc" still counts as success.
                        if (entity != null && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getCodeKey())) {
                            view.showPictureCode(true, entity.getMsg(), entity.getData().getCodeKey());
                        } else {
                            // The ternary avoids calling getMsg on a null entity and passes an
                            // empty message instead.
                            view.showPictureCode(false, entity == null ? "" : entity.getMsg(), "");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        subscriptions.add(subscription);
    }


    /**
     * Verifies the SMS code entered for the phone. The result goes to onSmsVerified.
     */
    @Override
    public void verifySmsCode(String phone, String smsCode) {
        Subscription subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .verifyModifySmsCode(buildVerifyCodeParam(phone, smsCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                        view.onRequestFailed();
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (entity != null) {
                            String msg = entity.getMsg();
                            // Status 0 means the code was accepted. Any other status passes false
                            // with the server message so the view can show the reason.
                            if (entity.getStatus() == 0) {
                                view.onSmsVerified(true, msg);
                            } else {
                                view.onSmsVerified(false, msg);
                            }
                        } else {
                            view.onRequestFailed();
                        }
                    }
                });
        // The composite must exist at this point, so this call depends on attachView having run
        // first.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(@NonNull PasswordContract.PasswordView view) {
        this.view = view;
        // An existing composite is reused, so requests made before a repeated attachView can still
        // be cancelled.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
