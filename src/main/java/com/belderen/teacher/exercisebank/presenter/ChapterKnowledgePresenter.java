/*
 * Loads the chapter tree and the knowledge-point tree for one education stage and hands each
 * result to the attached KnowledgeContract.Presenter through onChaptersLoaded or
 * onKnowledgesLoaded. The stage comes from the constructor, and the teacher id and subject code
 * are read once from the current session when the object is built. attachView must run before
 * either load method, because it creates the CompositeSubscription that each request is added to.
 * detachView cancels every pending request and clears the link in both directions. Requests run on
 * the io scheduler, and their callbacks arrive on the Android main thread.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.KnowledgeContract;
import com.belderen.teacher.exercisebank.entity.ChapterEntity;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.exercisebank.request.EduStageIdSubjectIdRequestParam;
import com.belderen.teacher.exercisebank.request.EduStageIdTeacherIdRequestParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取同步和知识点接口
 */
public class ChapterKnowledgePresenter implements KnowledgeContract.View2 {

    /**
     * Receiver of load results; attachView sets it and detachView clears it.
     */
    private KnowledgeContract.Presenter view;
    /**
     * Holds in-flight requests so detachView can cancel them together; it is null before
     * attachView and after detachView.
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

    public ChapterKnowledgePresenter(int eduStageId) {
        this.eduStageId = eduStageId;
        // Teacher id and subject code are captured here, so a session change after construction
        // does not reach later requests.
        this.teacherId = SessionManager.getInstance().getSession().getTeacherId();
        this.subjectCode = SessionManager.getInstance().getSession().getSubjectCode();
    }

    // 请求结束后从集合中移除
    private void addSubscription(Subscription s) {
        // Removes the finished subscriber from the composite rather than adding it; the null check
        // covers a callback that arrives after detachView has dropped the composite.
        if (null != subscriptions) {
            subscriptions.remove(s);
        }
    }

    /**
     * The chapter request is keyed by stage and teacher, while the knowledge request is keyed by
     * stage and subject code.
     */
    private EduStageIdTeacherIdRequestParam buildTeacherStageParam() {
        EduStageIdTeacherIdRequestParam param = new EduStageIdTeacherIdRequestParam();
        param.setEducationStageId(eduStageId);
        param.setTeacherId(teacherId);
        return param;
    }

    private EduStageIdSubjectIdRequestParam buildSubjectParam() {
        EduStageIdSubjectIdRequestParam param = new EduStageIdSubjectIdRequestParam();
        // The same eduStageId is sent here as the stage code and in the chapter parameter as the
        // stage id.
        param.setEducationStageCode(eduStageId);
        param.setSubjectCode(subjectCode);
        return param;
    }

    @Override
    public void loadChapterList() {
        // The chapter tree comes from the recommend API, while loadKnowledgeList uses the exercise
        // bank API.
        Subscription subscription = ApiClient.createRecommendApi(TeacherApi.class)
                .fetchChapterTree(buildTeacherStageParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ChapterEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ChapterEntity>> responseEntity) {
                        // Success needs a non-null envelope, status 0 and non-null data, and an
                        // empty list still counts as success. On failure the envelope's message is
                        // passed on, or an empty string when the envelope itself is null.
                        if (null != responseEntity && 0 == responseEntity.getStatus() &&
                                null != responseEntity.getData()) {
                            view.onChaptersLoaded(true, responseEntity.getMsg(), responseEntity.getData());
                        } else {
                            view.onChaptersLoaded(false, null == responseEntity ? "" : responseEntity.getMsg(), null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        addSubscription(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any throwable is turned into an ApiException, and the view receives that
                        // exception's message with the failure.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.onChaptersLoaded(false, exception.message, null);
                        addSubscription(this);
                    }
                });
        // subscriptions is created only in attachView, so this line needs attachView to have run
        // first.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        if (null != subscriptions) {
            // Unsubscribing stops pending callbacks, so no result reaches the view after the
            // reference is cleared below.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        // view must still be set here, so detachView needs a prior attachView; it unregisters this
        // presenter from the view before the reference is dropped.
        view.setPresenter(null);
        view = null;
    }

    @Override
    public void loadKnowledgeList() {
        Subscription subscription = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchKnowledgeTree(buildSubjectParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<KnowledgeEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<KnowledgeEntity>> responseEntity) {
                        // Same success rule as the chapter load: status 0 with non-null data,
                        // where an empty list still counts as success.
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
                        // Same error path as the chapter load, reported through
                        // onKnowledgesLoaded.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.onKnowledgesLoaded(false, exception.message, null);
                        addSubscription(this);
                    }
                });
        // Like loadChapterList, this needs the composite that attachView creates.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(@NonNull KnowledgeContract.Presenter view) {
        this.view = view;
        // The link is made in both directions so the view can call back into the load methods.
        view.setPresenter(this);

        // An existing composite is reused across repeated attach calls, and a new one is created
        // after a detach.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }
}
