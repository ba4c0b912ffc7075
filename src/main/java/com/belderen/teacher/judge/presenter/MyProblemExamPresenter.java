/*
 * Fetches the problem exams for one task info id from the exam API on an IO thread and reports
 * them to the attached view on the main thread. The result becomes a list, a warning when there is
 * nothing to show, or a load error. attachView creates the CompositeSubscription that
 * loadProblemExams requires, and detachView unsubscribes it and clears the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;
import com.belderen.teacher.examination.request.TaskInfoIdParam;
import com.belderen.teacher.contract2.MyProblemExamContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

public class MyProblemExamPresenter implements MyProblemExamContract.MyProblemExamPresenter {

	private MyProblemExamContract.MyProblemExamView view;

	private CompositeSubscription subscriptions;

	/**
	 * Wraps the task info id in the request body; no page fields are set here.
	 */
	private TaskInfoIdParam buildTaskInfoParam(long taskInfoId) {
		TaskInfoIdParam param = new TaskInfoIdParam();
		param.setTaskInfoId(taskInfoId);
		return param;
	}

	@Override
	public void loadProblemExams(long taskInfoId) {
		// Unlike the paged list presenters, this request has no load type, so every response goes
		// through the single onNext below.
		subscriptions.add(ApiClient.createExamApi(ExamApi.class).listMyExceptions(buildTaskInfoParam(taskInfoId))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<MyProblemExamEntity>() {
					@Override
					public void onCompleted() {
						// Drops the finished subscriber from the composite unless detachView has
						// already cleared it.
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// Network failures become an ApiException and are shown through
						// showLoadError, the same call used for a failed response not flagged
						// isEmpty.
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showLoadError(exception.message);
					}

					@Override
					public void onNext(MyProblemExamEntity exceptionEntity) {
						// Success with a null or empty list, and failure flagged isEmpty, both end
						// in showWarning. Other failures and network errors use
						// showLoadError.
						if (exceptionEntity.isSuccess()) {
							List<MyProblemExamEntity> exceptionList = exceptionEntity.getData();
							if (exceptionList != null && exceptionList.size() > 0) {
								view.showProblemExams(exceptionList);
							} else {
								view.showWarning(exceptionEntity.getMsg());
							}
						} else {
							if (exceptionEntity.isEmpty()) {
								view.showWarning(exceptionEntity.getMsg());
							} else {
								view.showLoadError(exceptionEntity.getMsg());
							}
						}
					}
				}));
	}

	@Override
	public void detachView() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		view = null;
	}

	@Override
	public void attachView(@NonNull MyProblemExamContract.MyProblemExamView view) {
		// Sets the view, registers this presenter with it, and creates the composite only if none
		// exists.
		this.view = view;
		view.setPresenter(this);
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
	}
}
