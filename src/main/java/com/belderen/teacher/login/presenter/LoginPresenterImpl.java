/*
 * Drives login against the SSO LoginApi: each public call builds a request object, runs the call
 * on the IO scheduler, and delivers the result to the attached LoginView on the Android main
 * thread. attachView must run before any request, because it creates the CompositeSubscription
 * that every call adds to. detachView cancels all pending calls and clears both the subscriptions
 * and the view, so a later attachView starts with a fresh container. Both login paths store the
 * returned access and refresh tokens in the shared SessionManager session before they tell the
 * view about success.
 */
package com.belderen.teacher.login.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LoginApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.contract.LoginContract;
import com.belderen.teacher.login.entity.LoginEntity;
import com.belderen.teacher.login.request.ErrorCountParams;
import com.belderen.teacher.login.request.LoginParam;
import com.belderen.teacher.login.request.ValidateCodeParams;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    /**
     * Set by attachView and cleared by detachView; every callback in this class reads it on the
     * main thread.
     */
    private LoginContract.LoginView view;

    /**
     * Holds all in-flight requests so that detachView can cancel them together; it is null until
     * attachView runs and null again after detachView.
     */
    private CompositeSubscription subscriptions;

    private ValidateCodeParams makeValidateCodeParams(String ticket, String randStr) {
        ValidateCodeParams params = new ValidateCodeParams();
        params.setTicket(ticket);
        params.setRandStr(randStr);
        return params;
    }

    /**
     * This is the password login request; login always passes loginType 0 here, while loginWithSms
     * supplies its own type through makeSmsLoginParam.
     */
    private LoginParam makeLoginParam(String phone, String password, int loginType) {
        LoginParam params = new LoginParam();
        params.setPhone(phone);
        params.setPwd(password);
        params.setLoginType(loginType);
        return params;
    }

    private ErrorCountParams makeErrorCountParams(String phone) {
        ErrorCountParams params = new ErrorCountParams();
        params.setPhone(phone);
        return params;
    }

    /**
     * Fills the same fields as makeLoginParam and adds the SMS code and the ticket and randStr
     * pair.
     */
    private LoginParam makeSmsLoginParam(String phone, String password, String smsAuthCode, String ticket, String randStr, int loginType) {
        LoginParam params = new LoginParam();
        params.setPhone(phone);
        params.setPwd(password);
        params.setSmsAuthCode(smsAuthCode);
        params.setTicket(ticket);
        params.setRandStr(randStr);
        params.setLoginType(loginType);
        return params;
    }

    @Override
    public void login(String phone, String password) {
        // Always sends loginType 0; the request runs on Schedulers.io and its callbacks run on the
        // main thread.
        subscriptions.add(ApiClient.createSsoApi(LoginApi.class)
                .login(makeLoginParam(phone, password, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginEntity>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandler converts any thrown error, and its message goes to the
                        // same showLoginError that handles a failed response.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoginError(apiException.message);
                    }

                    @Override
                    public void onNext(LoginEntity responseEntity) {
                        // Success is checked first, so the status test below only ever sees failed
                        // responses.
                        if (responseEntity.isSuccess()) {
                            // 保存登录信息
                            String accessToken = responseEntity.getData().getAccessToken();
                            String refreshToken = responseEntity.getData().getRefreshToken();
                            // Both tokens go into the shared session object before one saveSession
                            // call, and the view hears of success only after that save.
                            SessionManager manager = SessionManager.getInstance();
                            UserSession session = manager.getSession();
                            session.setToken(accessToken);
                            session.setRefreshToken(refreshToken);
                            manager.saveSession();
                            view.onLoginSuccess(responseEntity.getMsg());
                        } else if (responseEntity.getStatus() == 23) {
                            // 账号锁定（status 23）
                            view.showAccountLocked();
                        } else {
                            // Any other failure shows the server's own message.
                            view.showLoginError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkGraphicCode(final String ticket, final String randStr) {
        // On success the view receives the same ticket and randStr this call sent, unchanged,
        // along with the server message.
        subscriptions.add(ApiClient.createSsoApi(LoginApi.class)
                .validateImageCode(makeValidateCodeParams(ticket, randStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showValidateError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onValidateSuccess(responseEntity.getMsg(), ticket, randStr);
                        } else {
                            view.showValidateError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // The null check makes a second detachView harmless. An unsubscribed CompositeSubscription
        // cancels anything added to it later, so it is dropped here and attachView builds a new
        // one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void fetchErrorCount(String phone) {
        // The error count comes back as the Integer data of the response and is handed to
        // onErrorCountLoaded.
        subscriptions.add(ApiClient.createSsoApi(LoginApi.class)
                .fetchErrorCount(makeErrorCountParams(phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showErrorCountError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onErrorCountLoaded(responseEntity.getData());
                        } else {
                            view.showErrorCountError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loginWithSms(String phone, String password, String smsAuthCode,
                             String ticket, String randStr, int loginType) {
        // Uses loginWithParams instead of login and sends the SMS code, the ticket, randStr and
        // the given loginType.
        subscriptions.add(ApiClient.createSsoApi(LoginApi.class)
                .loginWithParams(makeSmsLoginParam(phone, password, smsAuthCode, ticket, randStr, loginType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginEntity>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoginError(apiException.message);
                    }

                    @Override
                    public void onNext(LoginEntity responseEntity) {
                        // Token storage and outcome routing are the same as in login, including
                        // the status 23 branch.
                        if (responseEntity.isSuccess()) {
                            String accessToken = responseEntity.getData().getAccessToken();
                            String refreshToken = responseEntity.getData().getRefreshToken();
                            SessionManager manager = SessionManager.getInstance();
                            UserSession session = manager.getSession();
                            session.setToken(accessToken);
                            session.setRefreshToken(refreshToken);
                            manager.saveSession();
                            view.onLoginSuccess(responseEntity.getMsg());
                        } else if (responseEntity.getStatus() == 23) {
                            view.showAccountLocked();
                        } else {
                            view.showLoginError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull LoginContract.LoginView view) {
        // Links the two both ways: this presenter keeps the view and hands itself to the view
        // through setPresenter.
        this.view = view;
        view.setPresenter(this);
        // Created only when absent, so attaching a second time without a detach keeps the requests
        // already queued.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
