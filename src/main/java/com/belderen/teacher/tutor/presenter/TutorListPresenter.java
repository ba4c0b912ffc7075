/*
 * Fetches pages of one list type through TutorApi on an IO thread and hands the results to the
 * view on the Android main thread. The first-page or load-more callbacks are chosen by whichever
 * call started the request. The type given at construction goes into every list and unread-count
 * request. All requests share one CompositeSubscription created with the presenter, so release
 * cancels them all; after release, any load added to it is cancelled at once, so a released
 * presenter cannot be reused.
 */
package com.belderen.teacher.tutor.presenter;

import android.content.Context;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.tutor.api.TutorApi;
import com.belderen.teacher.tutor.contract.TutorListContract;
import com.belderen.teacher.tutor.entity.TutorListItemEntity;
import com.belderen.teacher.tutor.request.TutorListParam;
import com.belderen.teacher.tutor.request.UnReadParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads one type of tutoring requests (not yet tutored, or tutored) page by page, and the number
 * of unread requests.
 */
public class TutorListPresenter implements TutorListContract.Presenter {

    /**
     * Every request asks for 20 items, so loadMore(sort, 3) asks for the third page of that size.
     */
    private static final int PAGE_SIZE = 20;

    private final int type;
    private TutorListContract.View2 view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public TutorListPresenter(int type, Context context) {
        this.type = type;
    }

    @Override
    public void setView(TutorListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadData(int sortType) {
        // A refresh always restarts at page 1 and refreshes the unread count alongside.
        load(sortType, 1, true);
        loadUnreadCount();
    }

    @Override
    public void loadMore(int sortType, int pageNum) {
        load(sortType, pageNum, false);
    }

    /**
     * firstPage is captured per request, so a refresh and a load-more in flight at the same time
     * still reach their own callbacks.
     */
    private void load(int sortType, int pageNum, final boolean firstPage) {
        TutorListParam param = new TutorListParam().setTutorialtypeid(type).setSorttype(sortType)
                .setPagenum(pageNum).setPagesize(PAGE_SIZE);
        subscriptions.add(ApiClient.createTeacherApi(TutorApi.class).fetchTutorList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<TutorListItemEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            if (firstPage) {
                                view.onLoadFailed(e.getMessage());
                            } else {
                                view.onLoadMoreFailed(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<TutorListItemEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        // A server refusal is routed the same way as a failed request; on success
                        // the data is passed on as received.
                        if (!entity.isSuccess()) {
                            if (firstPage) {
                                view.onLoadFailed(entity.getMsg());
                            } else {
                                view.onLoadMoreFailed(entity.getMsg());
                            }
                        } else if (firstPage) {
                            view.onLoadSuccess(entity.getData());
                        } else {
                            view.onLoadMoreSuccess(entity.getData());
                        }
                    }
                }));
    }

    /**
     * Asks for the number of unread requests again (after one was read).
     */
    @Override
    public void loadUnreadCount() {
        subscriptions.add(ApiClient.createTeacherApi(TutorApi.class).fetchUnreadCount(new UnReadParam().setFlag(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Failure reports a count of 0, not the previous count.
                            view.onCountUpdated(false, 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> entity) {
                        if (view != null) {
                            // Unboxing needs non-null data, so success requires it: data 5 gives
                            // (true, 5, msg), while null data gives (false, 0, msg).
                            boolean success = entity.isSuccess() && entity.getData() != null;
                            view.onCountUpdated(success, success ? entity.getData() : 0, entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        // Clearing the view also keeps any result already queued on the main thread from reaching
        // it.
        view = null;
    }
}
