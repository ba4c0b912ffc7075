/*
 * Sends SMS verification codes for activation, login, release and password reset through the SSO
 * LoginApi and reports each outcome to the attached SmsView. The four send methods share one flow:
 * makeSendSmsParam builds the request, the call runs on the IO scheduler, and the callbacks run on
 * the Android main thread. attachView must run before any send, because it creates the
 * CompositeSubscription that the sends add to. A successful response passes its integer data to
 * showSmsSuccess as expireSeconds, a failed one passes its status and message to showSmsError, and
 * a thrown error calls onSmsRequestError.
 */
package com.belderen.teacher.login.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LoginApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.request.SendSmsCodeParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SmsPresenterImpl implements SmsContract.SmsPresenter {

    /**
     * Assigned in attachView and nulled in detachView; each callback dereferences it.
     */
    private SmsContract.SmsView view;

    /**
     * Every send is kept until detachView, which cancels them all.
     */
    private CompositeSubscription subscription;

    /**
     * ticket and randStr are copied as given and may be null; the send methods treat a null ticket
     * as meaning no captcha.
     */
    private SendSmsCodeParam makeSendSmsParam(String phone, String ticket, String randStr) {
        SendSmsCodeParam param = new SendSmsCodeParam();
        param.setPhone(phone);
        param.setTicket(ticket);
        param.setRandStr(randStr);
        return param;
    }

    /**
     * The requests are cancelled before view is cleared, so no callback reaches a null view.
     */
    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void sendActivationSmsCode(String phone, final String ticket, String randStr) {
        // ticket is declared final here because the anonymous subscriber reads it when the
        // response arrives.
        subscription.add(ApiClient.createSsoApi(LoginApi.class)
                .sendActivationSmsCode(makeSendSmsParam(phone, ticket, randStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error becomes onSmsRequestError, and neither the exception
                        // nor its message reaches the view.
                        view.onSmsRequestError();
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            int expire = responseEntity.getData();
                            // hasCaptcha is true exactly when a ticket was supplied. For example,
                            // a send with a null ticket and data 60 produces showSmsSuccess(60,
                            // false, msg).
                            view.showSmsSuccess(expire, ticket != null, responseEntity.getMsg());
                        } else {
                            // The response status is passed on as errorCode together with the
                            // server message.
                            view.showSmsError(responseEntity.getStatus(), responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same handling as sendActivationSmsCode; only the LoginApi call differs.
     */
    @Override
    public void sendLoginSmsCode(String phone, String ticket, String randStr) {
        subscription.add(ApiClient.createSsoApi(LoginApi.class)
                .sendLoginSmsCode(makeSendSmsParam(phone, ticket, randStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        view.onSmsRequestError();
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            int expire = responseEntity.getData();
                            view.showSmsSuccess(expire, ticket != null, responseEntity.getMsg());
                        } else {
                            view.showSmsError(responseEntity.getStatus(), responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void sendReleaseSmsCode(String phone, String ticket, String randStr) {
        // Calls sendReleaseSmsCode on LoginApi and handles the result the same way as the
        // activation send.
        subscription.add(ApiClient.createSsoApi(LoginApi.class)
                .sendReleaseSmsCode(makeSendSmsParam(phone, ticket, randStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        view.onSmsRequestError();
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            int expire = responseEntity.getData();
                            view.showSmsSuccess(expire, ticket != null, responseEntity.getMsg());
                        } else {
                            view.showSmsError(responseEntity.getStatus(), responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void sendResetPasswordSmsCode(String phone, String ticket, String randStr) {
        // Calls sendModifyPasswordSmsCode on LoginApi, a name that differs from this method's own,
        // and handles the result the same way as the other sends.
        subscription.add(ApiClient.createSsoApi(LoginApi.class)
                .sendModifyPasswordSmsCode(makeSendSmsParam(phone, ticket, randStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        view.onSmsRequestError();
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            int expire = responseEntity.getData();
                            view.showSmsSuccess(expire, ticket != null, responseEntity.getMsg());
                        } else {
                            view.showSmsError(responseEntity.getStatus(), responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull SmsContract.SmsView view) {
        // The view is only stored here; this attach makes no setPresenter call.
        this.view = view;
        // Created only if absent, so a repeat attach keeps pending sends. After detachView the
        // field is null, and a new container replaces the one that was unsubscribed.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
