/*
 * Submits the user's withdrawal account details, as either Alipay or bank information, and reports
 * the save result to the attached view. Both submit methods build their request parameters and
 * subscribe the same shared observer, so both report through showSaveResult or onRequestFailed.
 * Each subscription is added to the composite that attachView creates. Calling a submit method
 * before attachView or after detachView therefore hits a null composite.
 */
package com.belderen.teacher.presenter.impl;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.mine.request.ModifyAlipayInfoRequestParam;
import com.belderen.teacher.mine.request.ModifyBankInfoRequestParam;
import com.belderen.teacher.account.contract.ProfileEditContract;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * 描述：提现账号编辑完善资料P层实现类
 */
public class WithdrawAccountPresenter implements ProfileEditContract.ProfileEditPresenter {

    private ProfileEditContract.ProfileEditView view;

    /**
     * Every submission is kept until detachView, which cancels them all.
     */
    private CompositeSubscription subscription;

    /**
     * One observer instance is reused for every submission. Subscribing with an Observer wraps it
     * in a new Subscriber each time, so it keeps no per-request state.
     */
    private Observer<ResponseEntity> subscriber = new Observer<ResponseEntity>() {
        @Override
        public void onNext(ResponseEntity entity) {
            if (entity != null) {
                // Status 0 means the save succeeded, any other status passes false with the server
                // message, and a null entity is treated as a request failure.
                if (entity.getStatus() == 0) {
                    view.showSaveResult(true, entity.getMsg());
                } else {
                    view.showSaveResult(false, entity.getMsg());
                }
            } else {
                view.onRequestFailed();
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A transport error gives no server message, only the generic failure callback.
            view.onRequestFailed();
        }
    };

    private ModifyAlipayInfoRequestParam buildAlipayParam(String account, String name, String idCard) {
        ModifyAlipayInfoRequestParam param = new ModifyAlipayInfoRequestParam();
        param.setAlipayNo(account);
        param.setAlipayName(name);
        param.setIdCardNo(idCard);
        return param;
    }

    /**
     * The argument order differs from the field order: accountNo, the last argument, becomes the
     * bank card number, bankPlace becomes the bank address, and name becomes the account holder
     * name.
     */
    private ModifyBankInfoRequestParam buildBankParam(String bank, String bankPlace, String name, String idCard, String accountNo) {
        ModifyBankInfoRequestParam param = new ModifyBankInfoRequestParam();
        param.setBankName(bank);
        param.setBankAddress(bankPlace);
        param.setBankCardNo(accountNo);
        param.setBankAccountName(name);
        param.setIdCardNo(idCard);
        return param;
    }

    @Override
    public void bindAlipayInfo(String account, String name, String idCard) {
        subscription.add(ApiClient.createTeacherApi(TeacherApi.class)
                .bindAlipayInfo(buildAlipayParam(account, name, idCard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    public void bindBankInfo(String bank, String bankBranch, String name, String idCard, String accountNo) {
        // bankBranch is passed as bankPlace, so it is stored as the bank address.
        subscription.add(ApiClient.createTeacherApi(TeacherApi.class)
                .bindBankInfo(buildBankParam(bank, bankBranch, name, idCard, accountNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels every pending submission at once. Setting the field to null makes
        // the next attachView build a fresh composite, because an unsubscribed composite would
        // immediately unsubscribe anything added to it later.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ProfileEditContract.ProfileEditView view) {
        this.view = view;
        // An existing composite is kept, so a repeated attachView does not lose track of pending
        // submissions.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
