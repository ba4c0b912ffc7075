/*
 * Fetches the teacher average score for one question of a task and passes it to the score view.
 * attachView must come first, since it stores the view and creates the subscription that
 * loadAvgScore adds to. detachView cancels pending requests and drops both. The network call runs
 * on the io scheduler and its result arrives on the Android main thread. There a successful
 * average is cached in JudgeQuestionManager, posted as a TeacherAvgScoreEvent and then shown.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ExamAvgScoreEntity;
import com.belderen.teacher.examination.request.ExamAvgScoreParam;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.contract2.ScoreContract;
import com.belderen.teacher.event2.TeacherAvgScoreEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：显示教师评阅平均分。
 *
 */

public class ExamAvgScorePresenter implements ScoreContract.ScorePresenter {

    /**
     * Created in attachView and set to null in detachView. loadAvgScore must run between the two,
     * otherwise subscription.add throws a NullPointerException.
     */
    private CompositeSubscription subscription;
    private ScoreContract.ScoreView view;

    /**
     * Wraps the single question id in a one-element list, since the request takes a list of ids;
     * taskInfoId is passed through unchanged.
     */
    private ExamAvgScoreParam createParam(long taskInfoId, long versionQuestionId) {
        ExamAvgScoreParam param = new ExamAvgScoreParam();
        param.setTaskInfoId(taskInfoId);
        List<Long> questionIdList = new ArrayList<>();
        questionIdList.add(versionQuestionId);
        param.setQuestionIds(questionIdList);
        return param;
    }

    @Override
    public void detachView() {
        // Unsubscribing before the field is cleared stops pending callbacks, which would otherwise
        // reach a view that is about to be set to null.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadAvgScore(long taskInfoId, long versionQuestionId) {
        subscription.add(ApiClient.createExamApi(ExamApi.class)
                .fetchExamAvgScore(createParam(taskInfoId, versionQuestionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamAvgScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished subscriber so the composite does not keep completed
                        // requests. The null check covers a completion after detachView has
                        // cleared the field.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException api = ExceptionHandler.toApiException(throwable);
                        view.showMessage(api.message);
                    }

                    @Override
                    public void onNext(ExamAvgScoreEntity response) {
                        if (response.isSuccess()) {
                            List<ExamAvgScoreEntity.StatisticsEntity> statisticsList = response.getData().getGradeStatistics();
                            // Only the first statistics entry is read. A null or empty list is
                            // reported with the response message, the same way as an unsuccessful
                            // response.
                            if (statisticsList != null && statisticsList.size() > 0) {
                                double avgScore = statisticsList.get(0).getTeacherAve();
                                // 保存在缓存中。
                                JudgeQuestionManager.getInstance().setTeacherAvgScore(avgScore);
                                // The value is cached first, then broadcast, then shown, so event
                                // listeners can already read it from the cache.
                                ClientHolder.getClient().post(new TeacherAvgScoreEvent(avgScore));
                                view.showScore(avgScore);
                            } else {
                                view.showMessage(response.getMsg());
                            }
                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull ScoreContract.ScoreView view) {
        this.view = view;
        view.setPresenter(this);
        // Re-attaching keeps an existing composite, so requests started earlier stay tracked.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
