package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.MergeImageEntity;
import com.belderen.teacher.contract2.ItemSelectContract;

import j.n;
import j.p.e.a_2;
import j.z.b_2;

import rx.schedulers.Schedulers;

/**
 * <p>Description  : 合并图片的Presenter。</p>
 */

public class MergeImagePresenter implements ItemSelectContract.ItemSelectPresenter {

	private ItemSelectContract.ItemSelectView view;
	private b_2 subscriptions;

	/**
	 * start() unsubscribes everything and clears the view. After it, selectItem needs attachView
	 * again, or subscriptions is null.
	 */
	@Override
	public void start() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		view = null;
	}

	@Override
	public void selectItem(String fileKeys, int type) {
		// Built with createImageApi, not createExamApi. fileKeys and type are passed through
		// unchanged.
		subscriptions.a(ApiClient.createImageApi(ExamApi.class).fetchMergedImages(fileKeys,
				type).t5(Schedulers.io())
				.F3(a_2.c())
				.o5(new n<MergeImageEntity>() {

					@Override
					public void onCompleted() {
						if (subscriptions != null) {
							subscriptions.e(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showErrorMessage(exception.message);
					}

					@Override
					public void onNext(MergeImageEntity mergeImageEntity) {
						// Only the uri from data reaches the view. A missing data object is
						// reported as an error with the server message.
						if (mergeImageEntity.isSuccess() && mergeImageEntity.getData() != null) {
							view.showMessageText(mergeImageEntity.getData().getUri());
						} else {
							view.showErrorMessage(mergeImageEntity.getMsg());
						}

					}
				}));

	}

	@Override
	public void attachView(@NonNull ItemSelectContract.ItemSelectView view) {
		this.view = view;
		view.setPresenter(this);
		if (subscriptions == null) {
			subscriptions = new b_2();
		}
	}
}
