/*
 * Runs the detail screen's three requests on an IO thread and delivers each result on the Android
 * main thread to the attached view, with a success flag and a message. attachView creates the
 * CompositeSubscription, and detachView cancels it and drops the view. Every load or delete must
 * therefore come between the two, because outside them subscriptions is null. A result that
 * arrives while no view is set is dropped.
 */
package com.belderen.teacher.tutor.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.tutor.api.TutorApi;
import com.belderen.teacher.tutor.contract.TutorDetailContract;
import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.tutor.request.TutorDeleteParam;
import com.belderen.teacher.tutor.request.TutorDetailParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One tutoring request: its exercise and requests, the teacher's own tutoring, and deleting it.
 * The detail type (not yet tutored, or tutored) goes with the detail request.
 */
public class TutorDetailPresenter implements TutorDetailContract.Presenter {

    /**
     * Sent as the istutorial value of every detail request this presenter makes.
     */
    private final int detailType;
    private TutorDetailContract.View2 view;
    private CompositeSubscription subscriptions;

    public TutorDetailPresenter(int detailType) {
        this.detailType = detailType;
    }

    @Override
    public void attachView(TutorDetailContract.View2 view) {
        this.view = view;
        // Created only if absent, so attaching twice keeps the pending requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Set to null rather than reused because an unsubscribed CompositeSubscription cancels
            // anything added later; the next attachView builds a fresh one.
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadTutorDetail(long tutorExerciseId) {
        TutorDetailParam param = new TutorDetailParam().setTutorialexerciseid(tutorExerciseId).setIstutorial(detailType);
        subscriptions.add(ApiClient.createTeacherApi(TutorApi.class).fetchTutorDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<TutorDetailEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showDetail(false, e.getMessage(), null);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<TutorDetailEntity> entity) {
                        if (view != null) {
                            // Success needs both the server's flag and data; the message is passed
                            // along either way.
                            view.showDetail(entity.isSuccess() && entity.getData() != null, entity.getMsg(), entity.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadTutorialContent(long tutorExerciseId, long teacherId) {
        // TutorPresenterImpl.loadContent builds the content request, and its subscription is added
        // here so detachView cancels it too.
        subscriptions.add(TutorPresenterImpl.loadContent(tutorExerciseId, teacherId, (success, msg, data) -> {
            if (view != null) {
                view.showTutorialContent(success, msg, data);
            }
        }));
    }

    @Override
    public void deleteTutor(long tutorExerciseId) {
        subscriptions.add(ApiClient.createTeacherApi(TutorApi.class).deleteTutor(new TutorDeleteParam().setTutorialexerciseid(tutorExerciseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // A failed request reports the throwable's message, which can be null.
                            view.onDeleteResult(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view != null) {
                            // The server's flag alone decides the result; no data is read.
                            view.onDeleteResult(entity.isSuccess(), entity.getMsg());
                        }
                    }
                }));
    }
}
