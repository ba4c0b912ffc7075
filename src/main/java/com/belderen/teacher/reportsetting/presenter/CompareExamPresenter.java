/*
 * Loads and saves the exams that each selected group is compared against, for one exam and
 * subject, and reports the results to the attached view. The school and teacher ids given to the
 * constructor are fixed for the presenter's life and written into every request by the two builder
 * methods. attachView stores the view and creates the CompositeSubscription that both requests
 * join, so it must be called before loading or saving; unlike the other setting presenters, it
 * does not call setPresenter on the view. Requests run on the io scheduler with callbacks on the
 * Android main thread, and detachView cancels them and clears the view.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportCompareExamContract;
import com.belderen.teacher.newreport.reportsetting.entity.CompareExamEntity;
import com.belderen.teacher.newreport.reportsetting.request.CompareExamParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveBatchCompareExamParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CompareExamPresenter implements ReportCompareExamContract.Presenter {

    private CompositeSubscription subscription;
    private ReportCompareExamContract.View view;
    /**
     * Fixed at construction and never reassigned, so a different school or teacher needs a new
     * presenter.
     */
    private long schoolId;
    private long teacherId;

    public CompareExamPresenter(long schoolId, long teacherId) {
        this.schoolId = schoolId;
        this.teacherId = teacherId;
    }

    /**
     * The reportCode argument is passed to setReDefault, and selectedGroupIdList is handed over as
     * the same list object.
     */
    private CompareExamParam buildCompareExamParam(int reportCode, String examNo, int subjectCode, List<Long> selectedGroupIdList) {
        CompareExamParam param = new CompareExamParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setReDefault(reportCode);
        param.setExamNo(examNo);
        param.setSubjectCode(subjectCode);
        param.setGroupIdList(selectedGroupIdList);
        return param;
    }

    /**
     * Wraps the per-group compare-exam list together with the stored school and teacher ids; the
     * list is passed through as given.
     */
    private SaveBatchCompareExamParam buildSaveBatchParam(String examNo, int subjectCode, List<SaveBatchCompareExamParam.GroupCompareExamInfo> list) {
        SaveBatchCompareExamParam param = new SaveBatchCompareExamParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setExamNo(examNo);
        param.setSubjectCode(subjectCode);
        param.setGroupCompareExams(list);
        return param;
    }


    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ReportCompareExamContract.View view) {
        this.view = view;
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    /**
     * 加载批量对比考试信息
     */
    @Override
    public void loadCompareExams(int code, String examNo, int subjectCode, List<Long> selectedGroupIdList) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscribe = reportApi.queryCompareExam(buildCompareExamParam(code, examNo, subjectCode, selectedGroupIdList)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CompareExamEntity>() {
                    @Override
                    public void onCompleted() {
                        // Null after detachView, so the check keeps a late completion from
                        // throwing.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures go through ExceptionHandler and always end
                        // in showLoadError, never in the empty state.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(CompareExamEntity entity) {
                        // There are four outcomes. Success with at least one group shows the
                        // groups. Success with null data, a null list or an empty list shows the
                        // empty state with the server message. An unsuccessful response flagged
                        // isEmpty also shows the empty state, and anything else is a load error.
                        // For example, success with zero groups calls showNoCompareExams rather
                        // than showLoadError.
                        if (entity.isSuccess()) {

                            if (entity.getData()!=null&&entity.getData().getGroupCompareExams()!=null&&entity.getData().getGroupCompareExams().size()>0) {
                                view.showGroupCompareExams(entity.getData().getGroupCompareExams());

                            } else {
                                view.showNoCompareExams(entity.getMsg());

                            }

                        } else if (entity.isEmpty()){
                            view.showNoCompareExams(entity.getMsg());

                        }else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                });

        // Before attachView the composite is null, and this add throws.
        subscription.add(subscribe);
    }


    /**
     * 保存批量对比考试信息
     */
    @Override
    public void saveCompareExam(String examNo, int subjectCode, List<SaveBatchCompareExamParam.GroupCompareExamInfo> list) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscribe = reportApi.saveCompareExam(buildSaveBatchParam(examNo, subjectCode, list)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is mapped by ExceptionHandler, and only its message reaches
                        // the view.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // An unsuccessful response goes to showSaveError with the server's
                        // message, the same path as a transport failure.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess( entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());

                        }
                    }
                });

        subscription.add(subscribe);
    }


}
