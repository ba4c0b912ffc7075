/*
 * Loads the knowledge-point tree for one education stage and the session's subject and passes it
 * to the attached KnowledgeListContract.Presenter. The subject code and teacher id are read from
 * the session when the object is built. attachView registers this presenter on the view and
 * creates the CompositeSubscription that each request joins, so it must come before
 * loadKnowledgeTree. detachView cancels pending requests and unlinks the view.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.KnowledgeListContract;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.exercisebank.request.EduStageIdSubjectIdRequestParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取知识点树接口
 */
public class KnowledgePresenter implements KnowledgeListContract.View2 {

    /**
     * Receiver of onKnowledgesLoaded; attachView sets it and detachView clears it.
     */
    private KnowledgeListContract.Presenter view;
    /**
     * In-flight requests, cancelled together by detachView; null outside attach and detach.
     */
    private CompositeSubscription subscriptions;
    private int eduStageId;
    /**
     * 老师ID
     */
    private long teacherId;
    /**
     * 科目code
     */
    private int subjectCode;

    public KnowledgePresenter(int eduStageId) {
        this.eduStageId = eduStageId;
        // Session values are read once here, so later session changes are not picked up.
        this.teacherId = SessionManager.getInstance().getSession().getTeacherId();
        this.subjectCode = SessionManager.getInstance().getSession().getSubjectCode();
    }

    /**
     * The tree request is keyed by stage and subject code.
     */
    private EduStageIdSubjectIdRequestParam buildSubjectParam() {
        EduStageIdSubjectIdRequestParam param = new EduStageIdSubjectIdRequestParam();
        param.setEducationStageCode(eduStageId);
        param.setSubjectCode(subjectCode);
        return param;
    }

    // 请求结束后从集合中移除
    private void addSubscription(Subscription s) {
        // Removes a finished subscriber from the composite; the null check covers a callback that
        // arrives after detachView.
        if (null != subscriptions) {
            subscriptions.remove(s);
        }
    }

    @Override
    public void detachView() {
        if (null != subscriptions) {
            // Unsubscribing stops any pending callback before the view is cleared.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        // Needs a view attached first; it unregisters this presenter before the reference is
        // dropped.
        view.setPresenter(null);
        view = null;
    }

    @Override
    public void loadKnowledgeTree() {
        // The tree comes from the exercise bank API.
        Subscription subscription = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchKnowledgeTree(buildSubjectParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<KnowledgeEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<KnowledgeEntity>> responseEntity) {
                        // Success needs status 0 and non-null data, and an empty list still
                        // counts; on failure the envelope's message is passed on, or an empty
                        // string when the envelope is null.
                        if (null != responseEntity && 0 == responseEntity.getStatus() && null != responseEntity.getData()) {
                            view.onKnowledgesLoaded(true, responseEntity.getMsg(), responseEntity.getData());
                        } else {
                            view.onKnowledgesLoaded(false, null == responseEntity ? "" : responseEntity.getMsg(), null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        addSubscription(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into an ApiException, and the view receives that
                        // exception's message.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.onKnowledgesLoaded(false, exception.message, null);
                        addSubscription(this);
                    }
                });
        // subscriptions exists only after attachView has run.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(@NonNull KnowledgeListContract.Presenter view) {
        this.view = view;
        view.setPresenter(this);

        // The composite is reused across repeated attaches and recreated after a detach.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }
}
