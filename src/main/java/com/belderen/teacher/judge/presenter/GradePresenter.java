/*
 * Loads the grade list from the exam API on an IO thread and hands it to the attached view on the
 * main thread. attachView creates the CompositeSubscription that loadGrades adds its request to,
 * and detachView unsubscribes it and clears the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.contract2.GradeContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

/**
 * <p>Description  : 加载年级列表的Presenter。</p>
 */

public class GradePresenter implements GradeContract.GradePresenter {

	private GradeContract.GradeView view;

	private CompositeSubscription subscriptions;

	/**
	 * Sends an empty RequestParam, so the request carries no filters.
	 */
	private RequestParam buildRequestParam() {
		RequestParam requestParam = new RequestParam();
		return requestParam;
	}

	/**
	 * Loads the grades.
	 */
	@Override
	public void loadGrades() {
		// attachView must run first, because subscriptions is created there and detachView sets it
		// to null.
		subscriptions.add(ApiClient.createExamApi(ExamApi.class)
				.fetchUserGrades(buildRequestParam())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GradeEntity>() {

					@Override
					public void onCompleted() {
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// Network and conversion errors reach the view through showGradeError,
						// carrying the ApiException message.
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showGradeError(exception.message);
					}

					@Override
					public void onNext(GradeEntity gradeEntity) {
						// There are three outcomes, each with the server message where one
						// applies. A non-empty list goes to showGrades, a successful but empty
						// list goes to showLoadError, and a failed response or null data goes to
						// showGradeError.
						if (gradeEntity.isSuccess() && gradeEntity.getData() != null) {
							if (gradeEntity.getData().size() > 0) {
								view.showGrades(gradeEntity.getData());
							} else {
								view.showLoadError(gradeEntity.getMsg());
							}
						} else {
							view.showGradeError(gradeEntity.getMsg());
						}
					}
				}));

	}

	@Override
	public void detachView() {
		// After detachView, loadGrades needs a new attachView.
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		view = null;
	}

	@Override
	public void attachView(@NonNull GradeContract.GradeView view) {
		// Registers this presenter with the view; an existing CompositeSubscription is kept rather
		// than replaced.
		this.view = view;
		view.setPresenter(this);
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
	}
}
