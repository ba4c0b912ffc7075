/*
 * Sends delete-draft and save-draft requests to the exercise bank API and reports each outcome to
 * the callback object held in view. attachView stores that callback and creates the
 * CompositeSubscription. Both requests add to that composite, so attachView must run before either
 * request. detachView cancels any request still in flight and clears view, so no result is
 * delivered after detaching.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract3.ExerciseSaveContract;
import com.belderen.teacher.exercisebank.request.DraftRequestParam;
import com.belderen.teacher.exercisebank.request.SaveTaskRequestParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class ExerciseDraftPresenter implements ExerciseSaveContract.View2 {

    /**
     * The callback that receives onDeleteResult and onSaveResult; it is set by attachView and
     * nulled by detachView.
     */
    private ExerciseSaveContract.Presenter view;

    /**
     * Created lazily in attachView and set to null in detachView, so it is null both before the
     * first attach and after a detach.
     */
    private CompositeSubscription subscriptions;


    /**
     * The draft is identified by currentDraftId; the stage and subject codes are sent along with
     * it.
     */
    private DraftRequestParam buildDraftParam(int educationStageId, int subjectCode, long currentDraftId) {
        DraftRequestParam draftParam = new DraftRequestParam();
        draftParam.setDraftId(currentDraftId);
        draftParam.setEducationStageCode(educationStageId);
        draftParam.setSubjectCode(subjectCode);
        return draftParam;
    }

    /**
     * A save request carries the draft name in place of a draft id, so the server has to identify
     * the draft from the name, stage and subject.
     */
    private SaveTaskRequestParam buildSaveTaskParam(int educationStageId, int subjectCode, String name) {
        SaveTaskRequestParam saveTaskParam = new SaveTaskRequestParam();
        saveTaskParam.setName(name);
        saveTaskParam.setEducationStageCode(educationStageId);
        saveTaskParam.setSubjectCode(subjectCode);
        return saveTaskParam;
    }


    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing cancels pending requests, which keeps their callbacks from reaching
            // the view field once it is nulled below.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void deleteDraft(int educationStageId, int subjectCode, long currentDraftId) {
        // Deletes the draft. onDeleteResult reports
        // the result of this deletion, not the result of the save.
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class)
                .deleteDraft(buildDraftParam(educationStageId, subjectCode, currentDraftId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports the message from ExceptionHandler, while
                        // saveDraft reports an empty message on failure.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.onDeleteResult(false, apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity saveTaskResponseEntity) {
                        // A status of 0 is the only success case; the server message is passed on
                        // either way, and a null response reports an empty message.
                        if (saveTaskResponseEntity != null && saveTaskResponseEntity.getStatus() == 0) {
                            view.onDeleteResult(true, saveTaskResponseEntity.getMsg());
                        } else {
                            view.onDeleteResult(false, saveTaskResponseEntity == null ? "" : saveTaskResponseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveDraft(int educationStageId, int subjectCode, String name) {
        // The result goes to onSaveResult with one of three outcomes: success, a server failure
        // that carries its message, or failure with an empty message.
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class)
                .saveDraft(buildSaveTaskParam(educationStageId, subjectCode, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so a network or parsing error reaches the view
                        // with no message text.
                        view.onSaveResult(false, "");
                    }

                    @Override
                    public void onNext(ResponseEntity saveTaskResponseEntity) {
                        if (saveTaskResponseEntity != null && saveTaskResponseEntity.getStatus() == 0) {
                            view.onSaveResult(true, saveTaskResponseEntity.getMsg());
                        } else if (saveTaskResponseEntity != null) {
                            view.onSaveResult(false, saveTaskResponseEntity.getMsg());
                        } else {
                            view.onSaveResult(false, "");
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull ExerciseSaveContract.Presenter presenter) {
        this.view = presenter;

        // A second attachView without a detachView in between keeps the existing composite, so
        // requests already in flight stay tracked.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
