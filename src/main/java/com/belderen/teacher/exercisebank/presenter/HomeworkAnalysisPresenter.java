/*
 * Loads one page of homework analysis exercises for a group and task and stores it in the shared
 * AnalysisExerciseCache. The ids to fetch come from that cache by page. A successful non-empty
 * result is cached before the attached view is told, so the view reads the data from the cache
 * rather than from the callback. Only the latest request is kept in a field, and detachView
 * cancels it; attachView only stores the view.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.contract3.ExerciseOperationContract;
import com.belderen.teacher.exercisebank.datasource.AnalysisExerciseCache;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.request.HomeworkAnalysisRequestParam;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取作业解析数据
 */
public class HomeworkAnalysisPresenter implements ExerciseOperationContract.View2 {

    private ExerciseOperationContract.Presenter view;
    /**
     * Holds only the latest request, and detachView cancels the one stored here.
     */
    private Subscription subscription;

    private HomeworkAnalysisRequestParam buildAnalysisParam(long groupId, long taskId, int page) {
        HomeworkAnalysisRequestParam param = new HomeworkAnalysisRequestParam();
        param.setGroupId(groupId);
        param.setTaskId(taskId);
        // Size is 12dp converted by ScreenUtils.dp2px with the application context.
        param.setSize(ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 12.0F));
        // The exercise ids for the requested page are taken from the cache, so the cache must
        // already hold the id list for that page.
        param.setExerciseIds(AnalysisExerciseCache.getInstance().getExerciseIdRange(page));
        return param;
    }

    @Override
    public void loadHomeworkAnalysis(long groupId, long taskId, final int page) {
        // observeOn comes before subscribeOn here; subscribeOn still places the request on io, and
        // the callbacks still run on the main thread.
        subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchHomeworkAnalysis(buildAnalysisParam(groupId, taskId, page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseEntity<List<AnalysisExerciseEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AnalysisExerciseEntity>> listResponseEntity) {
                        String msg = "";
                        // Status 0 with a non-empty list is the only success; status 0 with an
                        // empty or null list reports failure with a fixed message.
                        if (null != listResponseEntity && 0 == listResponseEntity.getStatus()) {
                            if (null != listResponseEntity.getData() && listResponseEntity.getData().size() > 0) {
                                // The page is cached before onAnalysisLoaded, so the view can read it
                                // from the cache when it is notified.
                                AnalysisExerciseCache.getInstance().putPage(page, listResponseEntity.getData());
                                view.onAnalysisLoaded(true, "");
                            } else {
                                view.onAnalysisLoaded(false, "请求成功，返回数据为空！");
                            }
                        } else {
                            // Failure passes on the envelope's message, or an empty string when
                            // the envelope is null.
                            view.onAnalysisLoaded(false, null != listResponseEntity ? listResponseEntity.getMsg() : msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error reports no result; the view shows the network error instead.
                        view.showNetworkError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void detachView() {
        if (null != subscription) {
            // Only the request is cancelled; the view reference stays set after detach.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void attachView(@NonNull ExerciseOperationContract.Presenter view) {
        // attachView does not register this presenter on the view.
        this.view = view;
    }
}
