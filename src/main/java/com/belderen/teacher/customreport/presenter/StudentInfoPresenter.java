/*
 * Sends one student search built from exam numbers, subjects, groups, school, name and student
 * number, and hands the outcome to a StudentListContract view. attachView must run before
 * queryStudents, because it creates the CompositeSubscription that each request is added to.
 * detachView unsubscribes every pending request and clears the view. The request runs on the
 * RxJava IO scheduler and its callbacks run on the Android main thread, so the view is only
 * touched from that thread.
 */
package com.belderen.teacher.customreport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.customreport.contract.StudentListContract;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentInfoEntity;
import com.belderen.teacher.newreport.customreport.request.SearchStudentInfoParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * 搜索学生信息Presenter
 */
public class StudentInfoPresenter implements StudentListContract.StudentListPresenter {

    private CompositeSubscription compositeSubscription;
    private StudentListContract.StudentListView view;

    @Override
    public void attachView(@NonNull StudentListContract.StudentListView view) {
        // The view receives this presenter back through setPresenter, so the two reference each
        // other until detachView clears the view.
        this.view = view;
        this.view.setPresenter(this);//绑定Presenter
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels any search still in flight, so no callback reaches a view being
        // torn down. The field is then set to null, and the next attachView creates a fresh
        // container.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
        view=null;
    }

    @Override
    public void queryStudents(List<String> examNoList, List<Integer> subjectList, List<Long> groupIds, long schoolId, String name, String no) {
        compositeSubscription.add(ApiClient.createFineReportApi(ReportApi.class)
                .searchStudent(createStudentInfoParam(examNoList, subjectList, groupIds, schoolId, name, no))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStudentInfoEntity>() {
                    @Override
                    public void onNext(SearchStudentInfoEntity entity) {
                        // If the response is successful but its student list is null or empty,
                        // showError is called with a fixed message. An unsuccessful response shows
                        // the server's message through showMessage.
                        if (entity.isSuccess()) {
                            if (entity.getData().getStudentInfos() != null && entity.getData().getStudentInfos().size() > 0) {
                                view.showStudents(entity.getData().getStudentInfos());
                            } else {
                                view.showError("没有搜索到信息");
                            }
                        } else {
                            view.showMessage(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Removing the finished subscription from the container also unsubscribes
                        // it. The null check covers a detachView that already cleared the field.
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is converted by ExceptionHandler into an ApiException, and its
                        // message is shown.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMessage(apiException.message);
                    }
                }));
    }

    private SearchStudentInfoParam createStudentInfoParam(List<String> examNoList, List<Integer> subjectList, List<Long> groupIds, long schoolId, String name, String no) {
        SearchStudentInfoParam param = new SearchStudentInfoParam();
        param.setExamNos(examNoList);
        param.setSubjects(subjectList);
        param.setGroupIds(groupIds);
        param.setSchoolId(schoolId);
        param.setStudentName(name);
        param.setStudentNo(no);
        return param;
    }
}
