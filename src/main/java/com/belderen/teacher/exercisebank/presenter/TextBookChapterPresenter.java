/*
 * Loads the textbooks for the session's subject and the chapter tree of a given textbook from the
 * exercise bank API, reporting each result to the attached TextBookContract.Presenter as a success
 * flag, message and list. The stage id comes from the constructor and the subject code is read
 * once from SessionManager at construction. attachView creates the CompositeSubscription requests
 * are added to, so it must run first; detachView cancels them and unregisters this presenter from
 * the view. Each request removes itself from the composite when it completes or fails.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.TextBookContract;
import com.belderen.teacher.exercisebank.entity.TextBookChapterEntity;
import com.belderen.teacher.exercisebank.entity.TextBookEntity;
import com.belderen.teacher.exercisebank.request.SubjectCodeRequestParam;
import com.belderen.teacher.exercisebank.request.TextBookChapterRequestParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TextBookChapterPresenter implements TextBookContract.View2 {
    private int eduStageId;
    private int subjectCode;
    private TextBookContract.Presenter view;
    private CompositeSubscription subscription;

    public TextBookChapterPresenter(int eduStageId) {
        this.eduStageId = eduStageId;
        // Read once here; a later change in the session's subject is not seen by this presenter.
        this.subjectCode = SessionManager.getInstance().getSession().getSubjectCode();
    }

    @Override
    public void attachView(@NonNull TextBookContract.Presenter view) {
        this.view = view;
        view.setPresenter(this);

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

        // Clears the view's presenter reference before dropping the view, so neither side keeps
        // the other.
        view.setPresenter(null);
        view = null;
    }

    @Override
    public void loadTextBooks() {
        // Network work runs on an io scheduler and callbacks arrive on the Android main thread,
        // where the view is called.
        Subscription request = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchTextBooks(buildSubjectCodeParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<TextBookEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<TextBookEntity>> responseEntity) {
                        // Success means a non-null response with status 0 and non-null data;
                        // otherwise the view gets false, the response's message (or an empty
                        // message when the response itself is null) and a null list.
                        if (responseEntity == null || responseEntity.getStatus() != 0 || responseEntity.getData() == null) {
                            view.onTextBooksLoaded(false, responseEntity == null ? "" : responseEntity.getMsg(), null);
                        } else {
                            view.onTextBooksLoaded(true, responseEntity.getMsg(), responseEntity.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error both remove this request from the composite.
                        unsubscribeQuietly(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.onTextBooksLoaded(false, exception.message, null);

                        unsubscribeQuietly(this);
                    }
                });
        subscription.add(request);
    }

    /**
     * Removes a finished request from the composite if it still exists; after detachView there is
     * nothing to remove it from.
     */
    private void unsubscribeQuietly(Subscription subscription) {
        if (this.subscription != null) {
            this.subscription.remove(subscription);
        }
    }

    @Override
    public void loadTextBookTree(int textBookId) {

        // Same success rules and cleanup as loadTextBooks, reported through onChaptersLoaded.
        Subscription request = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchTextBookTree(buildChapterParam(textBookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<TextBookChapterEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<TextBookChapterEntity>> responseEntity) {
                        if (responseEntity == null || responseEntity.getStatus() != 0 || responseEntity.getData() == null) {
                            view.onChaptersLoaded(false, responseEntity == null ? "" : responseEntity.getMsg(), null);
                        } else {
                            view.onChaptersLoaded(true, responseEntity.getMsg(), responseEntity.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        unsubscribeQuietly(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.onChaptersLoaded(false, exception.message, null);

                        unsubscribeQuietly(this);
                    }
                });
        subscription.add(request);
    }

    /**
     * Asks for the tree of the given textbook at the constructor's stage, with leaf status
     * included.
     */
    private TextBookChapterRequestParam buildChapterParam(int textBookId) {
        TextBookChapterRequestParam textBookChapterRequestParam = new TextBookChapterRequestParam();
        textBookChapterRequestParam.setEducationStageCode(eduStageId);
        textBookChapterRequestParam.setNeedLeafStatus(true);
        textBookChapterRequestParam.setTextBookId(textBookId);
        return textBookChapterRequestParam;
    }

    /**
     * Only the session subject code captured at construction is sent.
     */
    private SubjectCodeRequestParam buildSubjectCodeParam() {
        SubjectCodeRequestParam param = new SubjectCodeRequestParam();
        param.setSubjectCode(subjectCode);
        return param;
    }

}
