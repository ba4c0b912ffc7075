/*
 * Reads and writes one teacher preference through the report API and hands the outcome to the
 * attached view; a preference is identified by an exam flag and a key. attachView must run before
 * either request so that the shared CompositeSubscription exists. Each request is built by
 * buildPreferenceParam, runs on the io scheduler and is delivered on the Android main thread. Its
 * handle is registered in that composite so detachView can cancel every pending call at once, and
 * a finished request removes its own handle again.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.PreferenceContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.PreferenceEntity;
import com.belderen.teacher.newreport.reportanalysis.request.PreferenceParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PreferencePresenter implements PreferenceContract.PreferencePresenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks call it directly, so they rely on
     * detachView having unsubscribed them first.
     */
    private PreferenceContract.PreferenceView view;
    /**
     * Handle of the most recently started request. Each load or save overwrites it, and detachView
     * clears it.
     */
    private Subscription subscription;
    /**
     * Holds the handles of in-flight requests. It is null before attachView and after detachView,
     * which is why the completion callbacks test it before removing.
     */
    private CompositeSubscription subscriptions;

    /**
     * A null value leaves the value field unset, so loadPreference, which passes null, sends only
     * the exam flag and the key.
     */
    private PreferenceParam buildPreferenceParam(boolean exam, String key, Object value) {
        PreferenceParam param = new PreferenceParam();
        param.setExam(exam);
        param.setKey(key);
        if (value != null) {
            param.setValue(value);
        }

        return param;
    }

    @Override
    public void attachView(@NonNull PreferenceContract.PreferenceView view) {
        this.view = view;
        // The view gets a back-reference here, so attaching also wires the view to this presenter.
        this.view.setPresenter(this);
        // The composite is created only when absent, so a repeated attachView keeps the handles of
        // requests already started.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing the composite cancels every pending request, so no callback reaches
            // the view that is nulled below. A composite cannot be reused after unsubscribe, hence
            // the reset to null and the re-creation in attachView.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }

    @Override
    public void loadPreference(boolean exam, String key) {
        // The anonymous subscriber can capture only effectively final locals, and the handle
        // exists only once subscribe returns. This one-slot array lets onCompleted look the handle
        // up later.
        final Subscription[] current = new Subscription[1];
        subscription = ApiClient.createReportApi(ReportApi.class)
                .queryTeacherPreference(buildPreferenceParam(exam, key, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PreferenceEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Removing a handle from a CompositeSubscription also unsubscribes it,
                            // and it keeps the composite from filling up with finished requests.
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // ExceptionHandler maps any failure, such as a network or parsing error,
                        // to an ApiException whose message is shown.
                        view.showMessage(apiException.message);
                    }

                    @Override
                    public void onNext(PreferenceEntity response) {
                        // A reply counts only when the server flags success and also carries data.
                        // A success with null data still shows the server message.
                        if (response.isSuccess() && response.getData() != null) {
                            view.showPreference(response.getData());
                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                });
        // Filled after subscribe returns, which is the earliest point at which the handle exists.
        current[0] = subscription;
        // Throws NullPointerException if attachView has not run or if detachView has already
        // cleared the composite.
        subscriptions.add(subscription);
    }

    @Override
    public void savePreferenceValue(boolean exam, String key, Object value) {
        // Sends the given value. Both transport failures and a server-side rejection end in
        // showPreferenceError, so the view has one failure path for saves.
        final Subscription[] current = new Subscription[1];
        subscription = ApiClient.createReportApi(ReportApi.class)
                .saveTeacherPreference(buildPreferenceParam(exam, key, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showPreferenceError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity response) {
                        // On success the server's own message is shown as a warning, so the text
                        // the user sees after a save comes from the server.
                        if (response.isSuccess()) {
                            view.showPreferenceWarning(response.getMsg());
                        } else {
                            view.showPreferenceError(response.getMsg());
                        }

                    }

                });
        current[0] = subscription;
        subscriptions.add(subscription);
    }
}
