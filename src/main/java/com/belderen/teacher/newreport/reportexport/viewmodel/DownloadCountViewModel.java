/*
 * Asks the report API for the download-list count of one exam on an io thread and publishes the
 * result on the main thread through LiveData. Failed calls and unsuccessful or empty replies
 * publish 0, so observers always get a number. Requests are kept in a CompositeSubscription: clear
 * cancels pending ones and stays usable, while dispose unsubscribes it and drops it, and the next
 * load then creates a new one.
 */
package com.belderen.teacher.newreport.reportexport.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 一次考试的报告下载列表条数（报告页和导出页右上角的下载数）
 */
public class DownloadCountViewModel extends ViewModel {

    private final MutableLiveData<Integer> downloadCount = new MutableLiveData<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public LiveData<Integer> getDownloadCount() {
        return downloadCount;
    }

    public void loadDownloadCount(long schoolId, String examNo) {
        ExamNoSchoolIdParam param = new ExamNoSchoolIdParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        // Recreated here after dispose has set it to null.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).countDownloadList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors publish 0 instead of leaving the old value.
                        downloadCount.setValue(0);
                    }

                    @Override
                    public void onNext(ResponseEntity<Integer> entity) {
                        Integer count = entity.getData();
                        // For example, a successful reply with 5 gives 5, and a failed reply or a
                        // null count gives 0.
                        downloadCount.setValue(entity.isSuccess() && count != null ? count : 0);
                    }
                }));
    }

    public void fetchDownloadCount(long schoolId, String examNo) {
        // Same as loadDownloadCount.
        loadDownloadCount(schoolId, examNo);
    }

    public void clear() {
        if (subscriptions != null) {
            // Clearing cancels pending requests but keeps the composite usable for new ones.
            subscriptions.clear();
        }
    }

    public void dispose() {
        if (subscriptions != null) {
            // An unsubscribed CompositeSubscription cancels anything added later, so it is set to
            // null and rebuilt on the next load.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    protected void onCleared() {
        dispose();
    }
}
