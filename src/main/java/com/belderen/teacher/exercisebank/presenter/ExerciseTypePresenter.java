/*
 * Fetches exercise counts per type for a set of knowledge points or chapters and hands them to the
 * attached ExerciseTypeContract.Presenter through showTypeCounts. The constructor's type decides
 * which id field the request fills, and the teacher id is read from the session once when the
 * object is built. Both load methods share one subscription field, so calling either one cancels
 * the other's pending request. detachView clears the view and cancels that request.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.ExerciseTypeContract;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeEntity;
import com.belderen.teacher.exercisebank.request.NewExerciseTypeRequestParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取章节点下题型数据
 */
public class ExerciseTypePresenter implements ExerciseTypeContract.View2 {

    /**
     * Receiver of the counts; attachView sets it and detachView clears it.
     */
    private ExerciseTypeContract.Presenter view;
    /**
     * 训练类型：0, 知识点，1, 章节
     */
    private int type;
    private long teacherId;
    /**
     * One handle shared by both load methods, so only the latest request can deliver a result.
     */
    private Subscription subscription;

    public ExerciseTypePresenter(int type) {
        this.type = type;

        // The teacher id is fixed at construction, and a later session change does not reach
        // requests.
        this.teacherId = SessionManager.getInstance().getSession().getTeacherId();
    }

    private NewExerciseTypeRequestParam buildRequestParam(List<Long> ids) {
        NewExerciseTypeRequestParam param = new NewExerciseTypeRequestParam();
        param.setTeacherId(teacherId);
        // Type 0 fills knowledge ids and type 1 fills chapter ids; any other value sends only the
        // teacher id.
        if (0 == type) {
            param.setKnowledgeIds(ids);
        } else if (1 == type) {
            param.setChapterIds(ids);
        }
        return param;
    }

    @Override
    public void loadTypeCountsByKnowledge(List<Long> ids) {
        // Only one request handle is kept; a new call cancels the previous one and replaces it.
        if (null != subscription) {
            subscription.unsubscribe();
        }
        // Which id field is filled depends on the constructor's type, not on which load method is
        // called; this one uses the recommend API's exeTypeCountByKnowledge endpoint.
        subscription = ApiClient.createRecommendApi(TeacherApi.class)
                .exeTypeCountByKnowledge(buildRequestParam(ids))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<NewExerciseTypeEntity>>() {
                    @Override
                    public void onNext(ResponseEntity<NewExerciseTypeEntity> responseEntity) {
                        String msg = "";
                        // Success needs status 0 and a non-empty count list; an empty list is
                        // reported as failure with the envelope's message.
                        if (null != responseEntity && 0 == responseEntity.getStatus() &&
                                null != responseEntity.getData() &&
                                null != responseEntity.getData().getExerciseTypeCountInfos() &&
                                responseEntity.getData().getExerciseTypeCountInfos().size() > 0) {

                            view.showTypeCounts(true, msg, responseEntity.getData().getExerciseTypeCountInfos());
                        } else {
                            if (null != responseEntity) {
                                msg = responseEntity.getMsg();
                            }
                            view.showTypeCounts(false, msg, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report failure with an empty message and no list.
                        view.showTypeCounts(false, "", null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void detachView() {
        // The view is dropped first, and unsubscribing then stops any pending callback that would
        // use it.
        view = null;
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void loadTypeCountsByChapter(List<Long> ids) {
        // Same cancel-then-replace as loadTypeCountsByKnowledge, using the same handle.
        if (null != subscription) {
            subscription.unsubscribe();
        }
        subscription = ApiClient.createRecommendApi(TeacherApi.class)
                .exeTypeCountByChapter(buildRequestParam(ids))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<NewExerciseTypeEntity>>() {
                    @Override
                    public void onNext(ResponseEntity<NewExerciseTypeEntity> responseEntity) {
                        String msg = "";
                        // Same success rule as the knowledge load: status 0 and a non-empty count
                        // list.
                        if (null != responseEntity && 0 == responseEntity.getStatus() &&
                                null != responseEntity.getData() &&
                                null != responseEntity.getData().getExerciseTypeCountInfos() &&
                                responseEntity.getData().getExerciseTypeCountInfos().size() > 0) {

                            view.showTypeCounts(true, msg, responseEntity.getData().getExerciseTypeCountInfos());
                        } else {
                            if (null != responseEntity) {
                                msg = responseEntity.getMsg();
                            }
                            view.showTypeCounts(false, msg, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showTypeCounts(false, "", null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void attachView(@NonNull ExerciseTypeContract.Presenter view) {
        this.view = view;
        // With a null view the field is still assigned, but nothing is registered.
        if (null != view) {
            view.setPresenter(this);
        }
    }

}
