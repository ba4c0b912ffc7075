/*
 * Loads the committed exercises of a task for one group, stores them in the MarkingState
 * singleton, and hands them to a QuestionContract view. The request runs on the io scheduler and
 * is observed on the Android main thread. It is added to a CompositeSubscription that attachView
 * creates, so attachView must run before loadQuestions. detachView cancels what is pending and
 * clears the view.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkCommitQuestionEntity;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdParam;
import com.belderen.teacher.homework.contract.QuestionContract;
import com.belderen.teacher.homework.store.MarkingState;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeworkCommitQuestionPresenter implements QuestionContract.Presenter {

    private QuestionContract.View2 view;
    /**
     * Created in attachView and nulled in detachView, so each attach after a detach gets a
     * composite that still accepts new requests.
     */
    private CompositeSubscription subscription;

    /**
     * Builds a fresh task-and-group parameter for each request.
     */
    private TaskInfoIdGroupIdParam buildTaskInfoParam(long taskInfoId, long groupId) {
        TaskInfoIdGroupIdParam param = new TaskInfoIdGroupIdParam();
        param.setTaskInfoId(taskInfoId);
        param.setGroupId(groupId);
        return param;
    }

    @Override
    public void attachView(@NonNull QuestionContract.View2 view) {
        this.view = view;
        view.setPresenter(this);

        // The composite is made only when absent, so attaching again without detaching keeps the
        // pending request.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        view = null;
    }

    @Override
    public void loadQuestions(long taskInfoId, long groupId) {
        // The subscriber is a plain Observer whose onCompleted does nothing, so its subscription
        // stays in the composite until detachView unsubscribes the whole set.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).listCommitExercises(buildTaskInfoParam(taskInfoId, groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkCommitQuestionEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and non-success responses both end in showWarning,
                        // while a successful but empty result goes to showError instead.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(HomeworkCommitQuestionEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // MarkingState is written before the view is updated, and only when
                            // the list is non-empty, so an empty response leaves any questions
                            // stored earlier in place.
                            if (responseEntity.getData() != null && responseEntity.getData().getExercisesCommitInfo() != null
                                    && responseEntity.getData().getExercisesCommitInfo().size() > 0) {
                                // 填充阅卷信息
                                MarkingState.getInstance().setQuestions(responseEntity.getData().getExercisesCommitInfo());
                                view.showQuestions(responseEntity.getData().getExercisesCommitInfo());
                            } else {
                                view.showError(responseEntity.getMsg());
                            }
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }
                })
        );
    }
}
