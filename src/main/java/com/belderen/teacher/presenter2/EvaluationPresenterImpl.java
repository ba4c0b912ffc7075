/*
 * Loads one course's evaluation from the live API and turns it into a score plus a fixed table for
 * the view. loadEvaluation sends a course-id request on an IO thread. On the main thread it then
 * passes the score to showScore and the six rows from buildEvaluationInfos to showEvaluationInfos.
 * Each add...Info helper turns one list into a labelled row of up to five string columns.
 * attachView must run before loadEvaluation, because it creates the subscription container that
 * detachView later unsubscribes and drops.
 */
package com.belderen.teacher.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LiveCourseApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.EvaluationContract;
import com.belderen.teacher.live.entity.EvaluationEntity;
import com.belderen.teacher.live.entity.EvaluationInfo;
import com.belderen.teacher.live.request.CourseIdParams;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class EvaluationPresenterImpl implements EvaluationContract.EvaluationPresenter {
    private EvaluationContract.EvaluationView view;
    private CompositeSubscription subscriptions;


    /**
     * Copies the first rateNum entries of the student percent list into the row's five columns in
     * order. rateNum comes from the list size, so a null list gives 0 and a row holding only its
     * label.
     */
    private void addStudentRateInfo(List<EvaluationInfo> infoList, List<String> studentNumRateList, int rateNum) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("学生占比");
        // Indices past 4 match no branch and are dropped, so with six entries the sixth is never
        // shown.
        for (int i = 0; i < rateNum; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(studentNumRateList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(studentNumRateList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(studentNumRateList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(studentNumRateList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(studentNumRateList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Fills the total count row in the same way. String.valueOf turns each Integer into text, and
     * a null element becomes the text "null".
     */
    private void addTotalCountInfo(List<EvaluationInfo> infoList, List<Integer> totalNumList, int num) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("总人数");
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(totalNumList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(totalNumList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(totalNumList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(totalNumList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(totalNumList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Fills the total percent row in the same way; the percent strings pass through String.valueOf
     * unchanged.
     */
    private void addTotalRateInfo(List<EvaluationInfo> infoList, List<String> totalNumRateList, int rateNum) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("总占比");
        for (int i = 0; i < rateNum; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(totalNumRateList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(totalNumRateList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(totalNumRateList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(totalNumRateList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(totalNumRateList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Always returns six rows in a fixed order: student count, student percent, parent count,
     * parent percent, total count, total percent. Each row is built from one list of the entity
     * and that list's own size, so the lists need not be the same length.
     */
    private List<EvaluationInfo> buildEvaluationInfos(EvaluationEntity entity) {
        List<EvaluationInfo> infoList = new ArrayList<>();
        List<Integer> studentEvaluationScoreList = entity.getStudentEvaluationScoreList();
        List<String> studentEvaluationPercentList = entity.getStudentEvaluationPercentList();
        List<Integer> parentEvaluationScoreList = entity.getParentEvaluationScoreList();
        List<String> parentEvaluationPercentList = entity.getParentEvaluationPercentList();
        List<Integer> totalEvaluationScoreList = entity.getTotalEvaluationScoreList();
        List<String> totalEvaluationPercentList = entity.getTotalEvaluationPercentList();

        // Sizes default to 0 for null lists, so the helpers never read a missing list. For
        // example, a null parent percent list yields a parent percent row with only its label.
        int studentCount = studentEvaluationScoreList != null ? studentEvaluationScoreList.size() : 0;

        int studentRate = studentEvaluationPercentList != null ? studentEvaluationPercentList.size() : 0;

        int parentCount = parentEvaluationScoreList != null ? parentEvaluationScoreList.size() : 0;

        int parentRate = parentEvaluationPercentList != null ? parentEvaluationPercentList.size() : 0;

        int totalCount = totalEvaluationScoreList != null ? totalEvaluationScoreList.size() : 0;

        int totalRate = totalEvaluationPercentList != null ? totalEvaluationPercentList.size() : 0;

        // The order of these add calls sets the row order in the returned list; moving a call
        // moves its row.
        addStudentCountInfo(infoList, studentEvaluationScoreList, studentCount);
        addStudentRateInfo(infoList, studentEvaluationPercentList, studentRate);

        addParentCountInfo(infoList, parentEvaluationScoreList, parentCount);
        addParentRateInfo(infoList, parentEvaluationPercentList, parentRate);

        addTotalCountInfo(infoList, totalEvaluationScoreList, totalCount);
        addTotalRateInfo(infoList, totalEvaluationPercentList, totalRate);
        return infoList;
    }

    /**
     * Example: a student score list of [12, 30, 8] sets columns 1 to 3 to "12", "30" and "8" and
     * leaves columns 4 and 5 unset.
     */
    private void addStudentCountInfo(List<EvaluationInfo> infoList, List<Integer> studentNumList, int num) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("学生人数");
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(studentNumList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(studentNumList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(studentNumList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(studentNumList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(studentNumList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Fills the parent percent row. Like the other helpers it reads only indices below num, so num
     * must not exceed the list size.
     */
    private void addParentRateInfo(List<EvaluationInfo> infoList, List<String> parentNumRateList, int num) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("家长占比");
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(parentNumRateList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(parentNumRateList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(parentNumRateList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(parentNumRateList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(parentNumRateList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Fills the parent count row from the parent score list, one column per entry up to five.
     */
    private void addParentCountInfo(List<EvaluationInfo> infoList, List<Integer> parentNumList, int num) {
        EvaluationInfo info = new EvaluationInfo();
        info.setName("家长人数");
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                info.setScoreDes1(String.valueOf(parentNumList.get(i)));
            } else if (i == 1) {
                info.setScoreDes2(String.valueOf(parentNumList.get(i)));
            } else if (i == 2) {
                info.setScoreDes3(String.valueOf(parentNumList.get(i)));
            } else if (i == 3) {
                info.setScoreDes4(String.valueOf(parentNumList.get(i)));
            } else if (i == 4) {
                info.setScoreDes5(String.valueOf(parentNumList.get(i)));
            }
        }
        infoList.add(info);
    }

    /**
     * Wraps the course id in the request body that fetchCourseEvaluation takes.
     */
    private CourseIdParams buildCourseIdParams(long courseId) {
        CourseIdParams idParams = new CourseIdParams();
        idParams.setCourseId(courseId);
        return idParams;
    }

    @Override
    public void loadEvaluation(long courseId) {
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // view methods are called.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .fetchCourseEvaluation(buildCourseIdParams(courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<EvaluationEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error is converted into an ApiException so the view receives
                        // its message text.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showEvaluationError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<EvaluationEntity> responseEntity) {
                        // A success with data calls showScore before showEvaluationInfos. A
                        // success without data, and any failed response, go to showEvaluationError
                        // with the server message.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData() != null) {
                                view.showScore(responseEntity.getData().getScore());
                                view.showEvaluationInfos(buildEvaluationInfos(responseEntity.getData()));
                            } else {
                                view.showEvaluationError(responseEntity.getMsg());
                            }
                        } else {
                            view.showEvaluationError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull EvaluationContract.EvaluationView view) {
        this.view = view;
        // The container is created only once, so attaching again while requests are pending keeps
        // them.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending requests so their callbacks no longer reach the view
        // cleared below.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }
}
