package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;
import com.belderen.teacher.examination.request.TaskInfoIdParam;
import com.belderen.teacher.contract2.MyProblemExamContract;

import j.n;
import j.p.e.a_2;
import j.z.b_2;

import java.util.List;

import rx.schedulers.Schedulers;

public class MyProblemExamPresenter implements MyProblemExamContract.MyProblemExamPresenter {

	private MyProblemExamContract.MyProblemExamView view;

	private b_2 subscriptions;

	/**
	 * The request carries only taskInfoId.
	 */
	private TaskInfoIdParam buildTaskInfoParam(long taskInfoId) {
		TaskInfoIdParam param = new TaskInfoIdParam();
		param.setTaskInfoId(taskInfoId);
		return param;
	}

	@Override
	public void loadProblemExams(long taskInfoId) {
		subscriptions.a(ApiClient.createExamApi(ExamApi.class).listMyExceptions(buildTaskInfoParam(taskInfoId))
				.t5(Schedulers.io())
				.F3(a_2.c())
				.o5(new n<MyProblemExamEntity>() {
					@Override
					public void onCompleted() {
						if (subscriptions != null) {
							subscriptions.e(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showEmptyMessage(exception.message);
					}

					@Override
					public void onNext(MyProblemExamEntity exceptionEntity) {
						// Success with a null or empty list, and failure flagged isEmpty, both end
						// in showLoadError. Other failures and network errors use
						// showEmptyMessage.
						if (exceptionEntity.isSuccess()) {
							List<MyProblemExamEntity> exceptionList = exceptionEntity.getData();
							if (exceptionList != null && exceptionList.size() > 0) {
								view.showProblemExams(exceptionList);
							} else {
								view.showLoadError(exceptionEntity.getMsg());
							}
						} else {
							if (exceptionEntity.isEmpty()) {
								view.showLoadError(exceptionEntity.getMsg());
							} else {
								view.showEmptyMessage(exceptionEntity.getMsg());
							}
						}
					}
				}));
	}

	@Override
	public void detachView() {
		// Pending requests are cancelled and the view dropped. loadProblemExams needs attachView
		// again afterwards.
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		view = null;
	}

	@Override
	public void attachView(@NonNull MyProblemExamContract.MyProblemExamView view) {
		this.view = view;
		view.setPresenter(this);
		if (subscriptions == null) {
			subscriptions = new b_2();
		}
	}
}
