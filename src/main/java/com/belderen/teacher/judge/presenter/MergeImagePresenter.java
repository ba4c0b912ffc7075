/*
 * Asks the image API to merge the files named by a key string, and shows the resulting URI in the
 * attached view on the main thread. attachView creates the CompositeSubscription that
 * loadMergedImage needs. release and detachView both unsubscribe pending requests and drop the
 * view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.MergeImageEntity;
import com.belderen.teacher.contract2.ItemSelectContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

/**
 * <p>Description  : 合并图片的Presenter。</p>
 */

public class MergeImagePresenter implements ItemSelectContract.ItemSelectPresenter {

	private ItemSelectContract.ItemSelectView view;
	private CompositeSubscription subscriptions;

	/**
	 * release() unsubscribes everything and clears the view. After it, loadMergedImage needs
	 * attachView again, or subscriptions is null.
	 */
	@Override
	public void release() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		view = null;
	}

	/**
	 * The marking screens release the presenter through detachView, the homework screens through
	 * release(); both do the same.
	 */
	@Override
	public void detachView() {
		release();
	}

	@Override
	public void loadMergedImage(String fileKeys, int type) {
		// The ExamApi instance comes from createImageApi, and fileKeys and type pass through to
		// fetchMergedImages unchanged.
		subscriptions.add(ApiClient.createImageApi(ExamApi.class).fetchMergedImages(fileKeys,
				type).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<MergeImageEntity>() {

					@Override
					public void onCompleted() {
						// Removes the finished subscriber so the composite does not keep it;
						// removal is skipped once release has nulled subscriptions.
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showErrorMessage(exception.message);
					}

					@Override
					public void onNext(MergeImageEntity mergeImageEntity) {
						// Only a successful response with data yields a URI. A failure or null
						// data shows the server message through the same showErrorMessage used for
						// network errors.
						if (mergeImageEntity.isSuccess() && mergeImageEntity.getData() != null) {
							view.showMergedImage(mergeImageEntity.getData().getUri());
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
		// The composite is created only when none exists, so reattaching after release gives
		// loadMergedImage a fresh one.
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
	}
}
