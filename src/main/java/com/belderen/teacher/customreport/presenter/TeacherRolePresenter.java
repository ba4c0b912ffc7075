/*
 * Pages through teachers matching an exam, school, name, group list and subject list, ten per
 * request, and sends each page to a TeacherRoleContract view. queryTeachers and refreshTeachers
 * start from page 1, and loadMoreTeachers asks for the next page. All three go through
 * pageTeachers, which picks the result and error handlers by loadType. attachView must run first
 * since it creates the CompositeSubscription that requests are added to, and detachView cancels
 * them and drops the view. Responses are handled on the Android main thread.
 */
package com.belderen.teacher.customreport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.customreport.contract.TeacherRoleContract;
import com.belderen.teacher.newreport.customreport.entity.SearchTeacherRoleEntity;
import com.belderen.teacher.newreport.customreport.request.SearchTeacherRoleParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * 搜索老师角色Presenter
 */
public class TeacherRolePresenter implements TeacherRoleContract.TeacherRolePresenter {

    /**
     * loadType chooses both handlers. SEARCH uses showNotice and showAllTeachers, REFRESH uses
     * showLoadError and showTeachersForSelect, and LOAD_MORE uses showLoadMoreError with
     * showLoadedTeachers or showSelectedTeachers. Other values are ignored.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;

    /**
     * Holds every in-flight request. It is null until attachView and again after detachView.
     */
    private CompositeSubscription compositeSubscription;
    private TeacherRoleContract.TeacherRoleView view;

    /**
     * Used as the request page size and as the threshold for fitting everything on one page. A
     * total at or under it makes the first-page and refresh handlers call setLoading(false).
     */
    private static final int PAGE_SIZE = 10;

    /**
     * This is the last page the server returned. queryTeachers and refreshTeachers reset it to 1,
     * and loadMoreTeachers requests currentPage + 1.
     */
    private int currentPage;

    @Override
    public void attachView(@NonNull TeacherRoleContract.TeacherRoleView view) {
        // The view is given this presenter in return through setPresenter.
        this.view = view;
        this.view.setPresenter(this);//绑定Presenter
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending requests, so their handlers do not run after the view is
        // cleared.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
        view = null;
    }

    @Override
    public void queryTeachers(String examNo, long schoolId, String teacherName, List<Long> groupIdList, List<Integer> subjectList) {
        currentPage = 1;
        // The literal 1 here equals the currentPage just set.
        pageTeachers(examNo, schoolId, teacherName, groupIdList, subjectList, 1, TYPE_SEARCH);
    }

    @Override
    public void pageTeachers(String examNo, long schoolId, String teacherName, List<Long> groupIdList, List<Integer> subjectList, int pageNum, final int loadType) {
        // Each call builds a fresh parameter object with PAGE_SIZE and pageNum and calls
        // selectTeacher on the IO scheduler. Results are handled on the main thread, and loadType
        // is final so the anonymous Subscriber can capture it.
        compositeSubscription.add(ApiClient.createFineReportApi(ReportApi.class)
                .selectTeacher(createTeacherRoleParam(examNo, schoolId, teacherName, groupIdList, subjectList, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchTeacherRoleEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removing the completed subscription from the container also unsubscribes
                        // it. The null check covers a detach that already cleared the field.
                        if (compositeSubscription != null)
                            compositeSubscription.remove(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // The error is turned into an ApiException, and its message goes to the
                        // channel for the request's mode.
                        if (loadType == TYPE_SEARCH)
                            view.showNotice(apiException.message);
                        else if (loadType == TYPE_REFRESH)
                            view.showLoadError(apiException.message);
                        else if (loadType == TYPE_LOAD_MORE)
                            view.showLoadMoreError(apiException.message);
                    }

                    @Override
                    public void onNext(SearchTeacherRoleEntity searchTeacherRoleEntity) {
                        //返回结果处理
                        if (loadType == TYPE_SEARCH)
                            handleTeacherRoleResult(searchTeacherRoleEntity);
                        else if (loadType == TYPE_REFRESH)
                            handleRefreshTeacherRoleResult(searchTeacherRoleEntity);
                        else if (loadType == TYPE_LOAD_MORE)
                            handleLoadMoreTeacherRoleResult(searchTeacherRoleEntity);
                    }
                }));
    }

    @Override
    public void refreshTeachers(String examNo, long schoolId, String teacherName, List<Long> groupIdList, List<Integer> subjectList) {
        currentPage = 1;
        pageTeachers(examNo, schoolId, teacherName, groupIdList, subjectList, currentPage, TYPE_REFRESH);
    }

    @Override
    public void loadMoreTeachers(String examNo, long schoolId, String teacherName, List<Long> groupIdList, List<Integer> subjectList) {
        pageTeachers(examNo, schoolId, teacherName, groupIdList, subjectList, currentPage + 1, TYPE_LOAD_MORE);
    }

    private void handleTeacherRoleResult(SearchTeacherRoleEntity searchTeacherRoleEntity) {
        if (searchTeacherRoleEntity.isSuccess()) {
            if (searchTeacherRoleEntity.getData() != null) {
                // The server's page number replaces the local reset value. A total of 0 goes to
                // showNoResults with the server message.
                currentPage = searchTeacherRoleEntity.getData().getPageNum();
                // Example: a total of 8 fits in one page, so the teachers are shown and
                // setLoading(false) is called. A total of 30 shows these ten and does not call
                // setLoading.
                int total = searchTeacherRoleEntity.getData().getTotal();
                if (total == 0) {
                    view.showNoResults(searchTeacherRoleEntity.getMsg());
                } else if (total <= PAGE_SIZE) {
                    view.showAllTeachers(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
                    view.setLoading(false);
                } else {
                    view.showAllTeachers(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
                }
            } else {
                // Success with null data is shown as a notice with the server message, the same as
                // a failed response.
                view.showNotice(searchTeacherRoleEntity.getMsg());
            }
        } else {
            view.showNotice(searchTeacherRoleEntity.getMsg());
        }
    }

    private void handleLoadMoreTeacherRoleResult(SearchTeacherRoleEntity searchTeacherRoleEntity) {
        if (searchTeacherRoleEntity.isSuccess()) {
            // A pageNum at or past pages marks the last page, which goes to showSelectedTeachers
            // without advancing currentPage. Otherwise currentPage takes the server page and the
            // list goes to showLoadedTeachers. Example: with pages 3, pageNum 2 advances
            // currentPage to 2.
            if (searchTeacherRoleEntity.getData().getPageNum() >= searchTeacherRoleEntity.getData().getPages()) {
                view.showSelectedTeachers(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
            } else {
                currentPage = searchTeacherRoleEntity.getData().getPageNum();
                view.showLoadedTeachers(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
            }
        } else {
            view.showLoadMoreError(searchTeacherRoleEntity.getMsg());
        }
    }

    private void handleRefreshTeacherRoleResult(SearchTeacherRoleEntity searchTeacherRoleEntity) {
        // The page and total are read as in the first-page handler, but the list goes to
        // showTeachersForSelect and failures go to showLoadError.
        if (searchTeacherRoleEntity.isSuccess()) {
            currentPage = searchTeacherRoleEntity.getData().getPageNum();
            int total = searchTeacherRoleEntity.getData().getTotal();
            if (total == 0) {
                view.showNoResults(searchTeacherRoleEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
                view.showTeachersForSelect(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
                view.setLoading(false);
            } else {
                view.showTeachersForSelect(searchTeacherRoleEntity.getData().getTeacherSubjectGroupInfos());
            }
        } else {
            view.showLoadError(searchTeacherRoleEntity.getMsg());
        }
    }

    /**
     * Only pageNum varies between the three modes; the page size is always PAGE_SIZE.
     */
    private SearchTeacherRoleParam createTeacherRoleParam(String examNo, long schoolId, String teacherName, List<Long> groupIdList, List<Integer> subjectList, int pageNum) {
        SearchTeacherRoleParam param = new SearchTeacherRoleParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setTeacherName(teacherName);
        param.setGroupIdList(groupIdList);
        param.setSubjectList(subjectList);
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }

}
