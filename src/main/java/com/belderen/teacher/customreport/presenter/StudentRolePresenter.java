/*
 * Pages through students for selection, either by name or by a start-to-end range with subject and
 * type, ten per page, and sends each page to a StudentSelectContract view. The query and refresh
 * entry points reset currentPage to 1 and request the first page, and the load-more entry points
 * request currentPage + 1. Each response handler then reads the server's page number back into
 * currentPage. attachView must be called first because it creates the CompositeSubscription every
 * request joins, and detachView cancels them all and drops the view. Requests run on the IO
 * scheduler and every handler runs on the Android main thread.
 */
package com.belderen.teacher.customreport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.customreport.contract.StudentSelectContract;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentRoleEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentRoleRankEntity;
import com.belderen.teacher.newreport.customreport.request.SearchStudentRoleParam;
import com.belderen.teacher.newreport.customreport.request.SearchStudentRoleRankParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Runs two paged searches, by name (selectStudentByName) and by rank (selectStudentByRankOrScore). Each
 * runs in one of three load modes, and both share a single currentPage.
 */
public class StudentRolePresenter implements StudentSelectContract.StudentSelectPresenter {

    /**
     * loadType chooses both the error channel and the result handler. SEARCH uses showNotice and
     * showAllStudents, REFRESH uses showLoadError and showStudentsForSelect, and LOAD_MORE uses
     * showLoadMoreError with showLoadedStudents or showSelectedStudents. Any other value drops the
     * result and the error silently.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;

    private StudentSelectContract.StudentSelectView view;
    private CompositeSubscription compositeSubscription;

    /**
     * Sent as pageSize on every request and compared with the server's total. A total of at most
     * 10 fits on one page, so in that case the first-page and refresh handlers also call
     * setLoading(false).
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set to 1 by the query and refresh methods, then overwritten with the pageNum the server
     * returns. Worked case with pages = 3: loading more after page 1 requests page 2, and the
     * server answers pageNum 2 < 3, so currentPage becomes 2 and the list goes to
     * showLoadedStudents. The next call requests page 3, and since 3 >= 3, showSelectedStudents is
     * used and currentPage stays 2.
     */
    private int currentPage;

    @Override
    public void attachView(@NonNull StudentSelectContract.StudentSelectView view) {
        // The view gets this presenter through setPresenter, and an existing subscription
        // container is reused.
        this.view = view;
        this.view.setPresenter(this);
        if(compositeSubscription==null){
            compositeSubscription=new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Cancels every request still pending so none of the handlers runs against the view after
        // it is cleared. attachView later builds a new container.
        if(compositeSubscription!=null){
            compositeSubscription.unsubscribe();
            compositeSubscription=null;
        }
        view=null;
    }

    @Override
    public void pageStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName, int pageNum, final int loadType) {
        // Builds the name-search parameters for the given page, calls selectStudentByName, and
        // dispatches both the response and any error by loadType. loadType is final so the
        // anonymous Subscriber can read it.
        compositeSubscription.add(
                ApiClient.createFineReportApi(ReportApi.class)
                        .selectStudentByName(createStudentRoleParam(examNo, schoolId, groupIdList, studentName, pageNum))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SearchStudentRoleEntity>() {
                            @Override
                            public void onCompleted() {
                                // Removing the finished subscription from the container also
                                // unsubscribes it, so the container does not keep completed
                                // requests. The null check covers a detach that already cleared
                                // the field.
                                if (compositeSubscription!=null)
                                    compositeSubscription.remove(this);

                            }

                            @Override
                            public void onError(Throwable e) {
                                ApiException apiException = ExceptionHandler.toApiException(e);
                                // The error is converted to an ApiException, and its message goes
                                // to the view channel matching the mode the request started in.
                                if (loadType == TYPE_SEARCH)
                                    view.showNotice(apiException.message);
                                else if (loadType == TYPE_REFRESH)
                                    view.showLoadError(apiException.message);
                                else if (loadType == TYPE_LOAD_MORE)
                                    view.showLoadMoreError(apiException.message);
                            }

                            @Override
                            public void onNext(SearchStudentRoleEntity searchEntity) {
                                //返回结果
                                if (loadType == TYPE_SEARCH)
                                    handleStudentRoleResult(searchEntity);
                                else if (loadType == TYPE_REFRESH)
                                    handleRefreshStudentRoleResult(searchEntity);
                                else if (loadType == TYPE_LOAD_MORE)
                                    handleLoadMoreStudentRoleResult(searchEntity);
                            }
                        })
        );
    }

    @Override
    public void pageStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end, int pageNum, final int loadType) {
        // Same flow as pageStudentsByName, but against selectStudentByRankOrScore with subject,
        // type and the start and end bounds. The handlers read getStudentScoreRankInfos instead of
        // getStudentInfos.
        compositeSubscription.add(
                ApiClient.createFineReportApi(ReportApi.class)
                        .selectStudentByRankOrScore(createStudentRoleRankParam(examNo, schoolId, groupIdList, subject, type, start, end, pageNum))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SearchStudentRoleRankEntity>() {
                            @Override
                            public void onCompleted() {
                                if (compositeSubscription!=null)
                                    compositeSubscription.remove(this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ApiException apiException = ExceptionHandler.toApiException(e);
                                if (loadType == TYPE_SEARCH)
                                    view.showNotice(apiException.message);
                                else if (loadType == TYPE_REFRESH)
                                    view.showLoadError(apiException.message);
                                else if (loadType == TYPE_LOAD_MORE)
                                    view.showLoadMoreError(apiException.message);
                            }

                            @Override
                            public void onNext(SearchStudentRoleRankEntity searchEntity) {
                                //返回结果
                                if (loadType == TYPE_SEARCH)
                                    handleStudentRoleRankResult(searchEntity);
                                else if (loadType == TYPE_REFRESH)
                                    handleRefreshStudentRoleRankResult(searchEntity);
                                else if (loadType == TYPE_LOAD_MORE)
                                    handleLoadMoreStudentRoleRankResult(searchEntity);
                            }
                        })
        );
    }

    /**
     * First-page handler for a name search. The page number is taken from the server. A total of 0
     * is reported through showNoResults with the server message, and a null data on success goes
     * to showNotice.
     */
    private void handleStudentRoleResult(SearchStudentRoleEntity entity) {
        if (entity.isSuccess()) {
            if (entity.getData() != null) {
                currentPage = entity.getData().getPageNum();
                int total = entity.getData().getTotal();
                if (total == 0) {
                    view.showNoResults(entity.getMsg());
                } else if (total <= PAGE_SIZE) {
                    view.showAllStudents(entity.getData().getStudentInfos());
                    view.setLoading(false);
                } else {
                    view.showAllStudents(entity.getData().getStudentInfos());
                }
            } else {
                view.showNotice(entity.getMsg());
            }
        } else {
            view.showNotice(entity.getMsg());
        }
    }

    /**
     * Mirrors handleStudentRoleResult for a rank search. On success with data, it stores the
     * server page number, routes a total of 0 to showNoResults, and otherwise shows
     * getStudentScoreRankInfos through showAllStudents. Null data or a failed response goes to
     * showNotice.
     */
    private void handleStudentRoleRankResult(SearchStudentRoleRankEntity entity) {
        if (entity.isSuccess()) {
            if (entity.getData() != null) {
                currentPage = entity.getData().getPageNum();
                int total = entity.getData().getTotal();
                if (total == 0) {
                    view.showNoResults(entity.getMsg());
                } else if (total <= PAGE_SIZE) {
                    view.showAllStudents(entity.getData().getStudentScoreRankInfos());
                    view.setLoading(false);
                } else {
                    view.showAllStudents(entity.getData().getStudentScoreRankInfos());
                }
            } else {
                view.showNotice(entity.getMsg());
            }
        } else {
            view.showNotice(entity.getMsg());
        }
    }


    /**
     * The page size is always PAGE_SIZE; only the page number changes between first-page, refresh
     * and load-more requests.
     */
    private SearchStudentRoleParam createStudentRoleParam(String examNo, long schoolId, List<Long> groupIdList, String studentName, int pageNum) {
        SearchStudentRoleParam param = new SearchStudentRoleParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setGroupIdList(groupIdList);
        param.setStudentName(studentName);
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }

    /**
     * subject, type, start and end are passed to the request unchanged, and paging uses the same
     * PAGE_SIZE and pageNum as the name search.
     */
    private SearchStudentRoleRankParam createStudentRoleRankParam(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end, int pageNum) {
        SearchStudentRoleRankParam param = new SearchStudentRoleRankParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setGroupIdList(groupIdList);
        param.setSubject(subject);
        param.setType(type);
        param.setStart(start);
        param.setEnd(end);
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }


    /**
     * 加载更多搜索结果
     */
    private void handleLoadMoreStudentRoleResult(SearchStudentRoleEntity searchStudentRoleEntity) {
        // A failed response goes to showLoadMoreError with the server message.
        if (searchStudentRoleEntity.isSuccess()) {
            // pageNum >= pages marks the last page. That page goes to showSelectedStudents and
            // currentPage is not advanced, while an earlier page advances currentPage and goes to
            // showLoadedStudents. Example: with pages 4, pageNum 4 takes the first branch.
            if (searchStudentRoleEntity.getData().getPageNum() >= searchStudentRoleEntity.getData().getPages()) {
                view.showSelectedStudents(searchStudentRoleEntity.getData().getStudentInfos());
            } else {
                currentPage = searchStudentRoleEntity.getData().getPageNum();
                view.showLoadedStudents(searchStudentRoleEntity.getData().getStudentInfos());
            }
        } else {
            view.showLoadMoreError(searchStudentRoleEntity.getMsg());
        }
    }

    /**
     * 加载更多搜索结果
     */
    private void handleLoadMoreStudentRoleRankResult(SearchStudentRoleRankEntity searchStudentRoleRankEntity) {
        // Same last-page rule as the name variant, applied to getStudentScoreRankInfos.
        if (searchStudentRoleRankEntity.isSuccess()) {
            if (searchStudentRoleRankEntity.getData().getPageNum() >= searchStudentRoleRankEntity.getData().getPages()) {
                view.showSelectedStudents(searchStudentRoleRankEntity.getData().getStudentScoreRankInfos());
            } else {
                currentPage = searchStudentRoleRankEntity.getData().getPageNum();
                view.showLoadedStudents(searchStudentRoleRankEntity.getData().getStudentScoreRankInfos());
            }
        } else {
            view.showLoadMoreError(searchStudentRoleRankEntity.getMsg());
        }
    }

    /**
     * 处理刷新之后的搜索结果
     */
    private void handleRefreshStudentRoleResult(SearchStudentRoleEntity searchStudentRoleEntity) {
        // The page number and total are read as in the first-page handler. Here, though, the list
        // goes to showStudentsForSelect, and a failed response goes to showLoadError instead of
        // showNotice.
        if (searchStudentRoleEntity.isSuccess()) {
            currentPage = searchStudentRoleEntity.getData().getPageNum();
            int total = searchStudentRoleEntity.getData().getTotal();
            if (total == 0) {
                view.showNoResults(searchStudentRoleEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
                view.showStudentsForSelect(searchStudentRoleEntity.getData().getStudentInfos());
                view.setLoading(false);
            } else {
                view.showStudentsForSelect(searchStudentRoleEntity.getData().getStudentInfos());
            }
        } else {
            view.showLoadError(searchStudentRoleEntity.getMsg());
        }
    }

    /**
     * 处理刷新之后的搜索结果
     */
    private void handleRefreshStudentRoleRankResult(SearchStudentRoleRankEntity searchStudentRoleRankEntity) {
        // Rank variant of the refresh handler. It uses getStudentScoreRankInfos with the same
        // total checks against PAGE_SIZE.
        if (searchStudentRoleRankEntity.isSuccess()) {
            currentPage = searchStudentRoleRankEntity.getData().getPageNum();
            int total = searchStudentRoleRankEntity.getData().getTotal();
            if (total == 0) {
                view.showNoResults(searchStudentRoleRankEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
                view.showStudentsForSelect(searchStudentRoleRankEntity.getData().getStudentScoreRankInfos());
                view.setLoading(false);
            } else {
                view.showStudentsForSelect(searchStudentRoleRankEntity.getData().getStudentScoreRankInfos());
            }
        } else {
            view.showLoadError(searchStudentRoleRankEntity.getMsg());
        }
    }



    @Override
    public void refreshStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName) {
        // Restarting from page 1 means a later loadMoreStudentsByName asks for page 2 once the
        // server confirms page 1.
        currentPage = 1;
        pageStudentsByName(examNo, schoolId, groupIdList, studentName, currentPage, TYPE_REFRESH);
    }

    @Override
    public void loadMoreStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end) {
        // Requests the page after currentPage. Because currentPage is shared, it continues from
        // whichever search, by name or by rank, last updated it.
        pageStudentsByRank(examNo, schoolId, groupIdList, subject, type, start, end, currentPage + 1, TYPE_LOAD_MORE);
    }

    @Override
    public void queryStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName) {
        // A new name search always starts from page 1, replacing whatever page an earlier search
        // had reached.
        currentPage  = 1;
        pageStudentsByName(examNo, schoolId, groupIdList, studentName, currentPage, TYPE_SEARCH);
    }

    @Override
    public void refreshStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end) {
        currentPage = 1;
        pageStudentsByRank(examNo, schoolId, groupIdList, subject, type, start, end, currentPage, TYPE_REFRESH);
    }

    @Override
    public void queryStudentsByRank(String examNo, long schoolId, List<Long> groupIdList, int subject, int type, double start, double end) {
        // Starts a rank search from page 1 in SEARCH mode, so the result goes to showAllStudents
        // or showNotice.
        currentPage = 1;
        pageStudentsByRank(examNo, schoolId, groupIdList, subject, type, start, end, currentPage, TYPE_SEARCH);
    }

    @Override
    public void loadMoreStudentsByName(String examNo, long schoolId, List<Long> groupIdList, String studentName) {
        // Requests currentPage + 1. For example, after a first page whose pageNum was 1, this asks
        // for page 2.
        pageStudentsByName(examNo, schoolId, groupIdList, studentName, currentPage + 1, TYPE_LOAD_MORE);
    }
}
