/*
 * Asks the report API for the score distribution of students and posts the outcome through
 * LiveData. The request is built from school, query type, exam, subject, optional groups and sort
 * order. It runs on the io scheduler and is observed on the main thread, so every LiveData
 * setValue happens on the main thread. A good response with a non-empty group list sets the total
 * score and then the distribution. Every other outcome, errors included, posts a message. Each
 * request is added to a composite subscription, and unsubscribe clears every pending one. The sort
 * type, the normal-curve flag and the total score can also be set by the UI.
 */
package com.belderen.teacher.newreport.reportanalysis.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionTypeParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

import java.util.List;

public class StudentDistributionViewModel extends ViewModel {

    /**
     * Holds every pending request, so unsubscribe can cancel them all at once.
     */
    private CompositeSubscription subscriptions;
    /**
     * The latest request only; unsubscribe sets it back to null.
     */
    private Subscription subscription;
    private MutableLiveData<String> messageLiveData;
    private MutableLiveData<StudentDistributionStatEntity> distributionLiveData;
    private MutableLiveData<Integer> sortTypeLiveData;
    private MutableLiveData<Double> totalScoreLiveData;
    private MutableLiveData<Boolean> showNormalLiveData;

    public StudentDistributionViewModel() {
        subscriptions = new CompositeSubscription();
        messageLiveData = new MutableLiveData<>();
        distributionLiveData = new MutableLiveData<>();
        sortTypeLiveData = new MutableLiveData<>();
        totalScoreLiveData = new MutableLiveData<>();
        showNormalLiveData = new MutableLiveData<>();
    }

    /**
     * A null groupIdList is not passed on, so the param keeps its own default for groups.
     */
    private QuestionTypeParam buildQuestionTypeParam(long schoolId, int queryType, String examNo,
                                                     int subjectCode, List<Long> groupIdList, final boolean mIsAscOrder) {
        QuestionTypeParam param = new QuestionTypeParam();
        param.setSchoolId(schoolId);
        param.setQueryType(queryType);
        param.setExamNo(examNo);
        param.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }

        //排序方式
        param.setAscOrder(mIsAscOrder);

        return param;
    }

    /**
     * clear() cancels and removes every pending request but leaves the composite usable, so
     * loadDistribution still works afterwards.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        subscription = null;
    }

    public void loadDistribution(long schoolId, int queryType, String examNo, int subjectCode,
                                 List<Long> groupIdList, final boolean mIsAscOrder){
        if (subscriptions == null) return;

        // The subscriber is created before subscribe() returns its subscription, so this one-slot
        // array lets onCompleted reach that subscription once it is filled in below.
        final Subscription[] current = new Subscription[1];
        subscription = ApiClient.createReportApi(ReportApi.class).queryStudentDistribution(buildQuestionTypeParam(schoolId,queryType, examNo,
                subjectCode, groupIdList, mIsAscOrder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentDistributionStatEntity>() {
                    @Override
                    public void onCompleted() {
                        // A request that finishes is removed from the composite, so the composite
                        // holds only pending work.
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is turned into an ApiException, and its message is posted
                        // for the UI.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        messageLiveData.setValue(exception.message);
                    }

                    @Override
                    public void onNext(StudentDistributionStatEntity response) {
                        // Posts a message in three cases: a failed response or null data, a null
                        // group list, or an empty group list. For example, a success with 0 groups
                        // posts getMsg().
                        if (response.isSuccess() && response.getData() != null) {
                            if (response.getData().getGroupList() != null) {
                                if (response.getData().getGroupList().size() == 0) {
                                    //为空的情况
                                    messageLiveData.setValue(response.getMsg());
                                } else {
                                    // The total score is posted before the distribution entity.
                                    totalScoreLiveData.setValue(response.getData().getTotalScore());
                                    distributionLiveData.setValue(response.getData());
                                }
                            } else {
                                messageLiveData.setValue(response.getMsg());
                            }
                        } else {
                            messageLiveData.setValue(response.getMsg());
                        }
                    }
                });
        // Filled in after subscribe returns; because the work runs on io, onCompleted reads it
        // later on the main thread.
        current[0] = subscription;
        this.subscriptions.add(subscription);
    }

    public LiveData<Boolean> getShowNormalLiveData() {
        return showNormalLiveData;
    }

    public LiveData<Integer> getSortTypeLiveData() {
        return sortTypeLiveData;
    }

    public LiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public LiveData<StudentDistributionStatEntity> getDistributionLiveData() {
        return distributionLiveData;
    }

    public LiveData<Double> getTotalScoreLiveData() {
        return totalScoreLiveData;
    }

    public void setShowNormalLiveData(boolean showNormalDistributionLiveData) {
        // LiveData.setValue must run on the main thread, and the same holds for the two setters
        // below.
        this.showNormalLiveData.setValue(showNormalDistributionLiveData);
    }

    public void setSortTypeLiveData(int sortTypeLiveData) {
        this.sortTypeLiveData.setValue(sortTypeLiveData);
    }

    public void setTotalScoreLiveData(double totalLiveData) {
        this.totalScoreLiveData.setValue(totalLiveData);
    }
}
