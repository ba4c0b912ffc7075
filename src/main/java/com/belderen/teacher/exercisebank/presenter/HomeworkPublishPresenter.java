/*
 * Publishes a draft as homework through the homework API: loadPushTaskInfo fetches the groups a
 * draft can be pushed to, and createOnlineHomework or createOfflineHomework sends a
 * CreateHomeworkParam built by the matching builder. Results go to the HomeworkContract.Presenter
 * given to attachView. attachView must run first because it creates the CompositeSubscription
 * every request is added to; detachView cancels all pending requests and drops the view. Each
 * request removes itself from the composite on completion.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract3.HomeworkContract;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;
import com.belderen.teacher.exercisebank.request.CreateHomeworkParam;
import com.belderen.teacher.exercisebank.request.EduStageIdDraftIdParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeworkPublishPresenter implements HomeworkContract.View2 {
    private HomeworkContract.Presenter view;
    /**
     * Tracks in-flight requests; null before attachView and after detachView.
     */
    private CompositeSubscription subscription;

    @Override
    public void loadPushTaskInfo(int eduStageId, long draftId) {
        // The call runs on an io scheduler and callbacks return on the Android main thread.
        Subscription request = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchPushTaskInfo(buildDraftParam(eduStageId, draftId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkSimpleInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished request from the composite; the check covers
                        // completion after detachView has nulled it.
                        if (null != HomeworkPublishPresenter.this.subscription) {
                            HomeworkPublishPresenter.this.subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures are converted to an ApiException and its message shown
                        // as a push-info error.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        String message = exception.message;
                        view.showPushTaskInfoError(message);
                    }

                    @Override
                    public void onNext(HomeworkSimpleInfoEntity responseEntity) {
                        // A failed response, missing data or a missing group list each count as an
                        // error, so the else branch can read the list without further null checks.
                        if (!responseEntity.isSuccess() || responseEntity.getData() == null || responseEntity.getData().getPushGroupInfoList() == null) {
                            view.showPushTaskInfoError(responseEntity.getMsg());
                        } else {
                            List<HomeworkSimpleInfoEntity.GroupType> groupTypes = responseEntity.getData().getPushGroupInfoList();
                            // An empty list shows the no-push-groups state instead of the group
                            // types.
                            if (groupTypes.size() == 0) {
                                view.showNoPushGroups(responseEntity.getMsg());
                            } else {
                                view.showGroupTypes(groupTypes);
                            }
                        }
                    }
                });
        subscription.add(request);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Nulled so a later attachView creates a fresh composite.
            subscription = null;
        }
        view = null;

    }

    /**
     * Online publish: same request flow as the offline variant, differing only in the parameters
     * its builder sets.
     */
    @Override
    public void createOnlineHomework(int eduStageId, long draftId, String taskName, long timedTaskDate, long duSubmitDate, int viewAnalysisType, List<Long> groupIds, int synTaskMajorId) {
        Subscription request = ApiClient.createTeacherApi(HomeworkApi.class)
                .createTask(buildOnlineHomeworkParam(eduStageId, draftId, taskName, timedTaskDate, duSubmitDate, viewAnalysisType, groupIds, synTaskMajorId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != HomeworkPublishPresenter.this.subscription) {
                            HomeworkPublishPresenter.this.subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        String message = exception.message;
                        view.showPublishError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // Success and failure both surface the server's message, through
                        // onHomeworkCreated or showPublishError.
                        if (responseEntity.isSuccess()) {
                            view.onHomeworkCreated(responseEntity.getMsg());
                        } else {
                            view.showPublishError(responseEntity.getMsg());
                        }
                    }
                });

        // Added after subscribe returns; the composite must already exist, so attachView has to
        // have run.
        subscription.add(request);
    }

    /**
     * Offline publish: sends answerCartFormatId, paperFormatId and a last receive date instead of
     * the online dates and view-analysis type.
     */
    @Override
    public void createOfflineHomework(int eduStageId, long draftId, String taskName, int answerCartFormatId, int paperFormatId, long lastReceiveDate, List<Long> groupIds, int synTaskMajorId) {
        Subscription request = ApiClient.createTeacherApi(HomeworkApi.class)
                .createTask(buildOfflineHomeworkParam(eduStageId, draftId, taskName, answerCartFormatId, paperFormatId, lastReceiveDate, groupIds, synTaskMajorId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != HomeworkPublishPresenter.this.subscription) {
                            HomeworkPublishPresenter.this.subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        String message;
                        message = exception.message;
                        view.showPublishError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onHomeworkCreated(responseEntity.getMsg());
                        } else {
                            view.showPublishError(responseEntity.getMsg());
                        }
                    }
                });
        subscription.add(request);
    }

    @Override
    public void attachView(@NonNull HomeworkContract.Presenter view) {
        this.view = view;
        view.setPresenter(this);

        // Kept if already present, so attaching twice does not drop pending requests.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    /**
     * Identifies the draft and its education stage for the push-info lookup.
     */
    private EduStageIdDraftIdParam buildDraftParam(int eduStageId, long draftId) {
        EduStageIdDraftIdParam param = new EduStageIdDraftIdParam();
        param.setEduStageId(eduStageId);
        param.setDraftId(draftId);
        return param;
    }

    /**
     * Marks the task offline and copies the arguments; synTaskMajorId is sent only when
     * non-negative, so passing -1 leaves it unset.
     */
    private CreateHomeworkParam buildOfflineHomeworkParam(int eduStageId, long draftId, String taskName, int answerCartFormatId, int paperFormatId, long lastReceiveDate, List<Long> groupIds, int synTaskMajorId) {
        CreateHomeworkParam param = new CreateHomeworkParam();
        param.setOnline(false);
        param.setEduStageId(eduStageId);
        param.setDraftId(draftId);
        param.setTaskName(taskName);
        param.setAnswerCartFormatId(answerCartFormatId);
        param.setPaperFormatId(paperFormatId);
        param.setLastReceiveDate(lastReceiveDate);
        param.setGroupIds(groupIds);
        if (synTaskMajorId >= 0) {
            param.setSynTaskMajorId(synTaskMajorId);
        }
        return param;
    }


    /**
     * Marks the task online. timedTaskDate is set only when positive, so 0 leaves it unset;
     * synTaskMajorId follows the same non-negative rule as the offline builder, e.g. 0 is sent but
     * -1 is not. The due date and view-analysis type are always copied.
     */
    private CreateHomeworkParam buildOnlineHomeworkParam(int eduStageId, long draftId, String taskName, long timedTaskDate, long duSubmitDate, int viewAnalysisType, List<Long> groupIds, int synTaskMajorId) {
        CreateHomeworkParam param = new CreateHomeworkParam();
        param.setOnline(true);
        param.setEduStageId(eduStageId);
        param.setDraftId(draftId);
        param.setTaskName(taskName);
        if (timedTaskDate > 0) {
            param.setTimedTaskDate(timedTaskDate);
        }
        param.setDueSubmitDate(duSubmitDate);
        param.setViewAnalysisType(viewAnalysisType);
        param.setGroupIds(groupIds);
        if (synTaskMajorId >= 0) {
            param.setSynTaskMajorId(synTaskMajorId);
        }
        return param;
    }

}
