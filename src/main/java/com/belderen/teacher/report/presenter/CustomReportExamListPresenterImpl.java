/*
 * Loads a teacher's exams in pages of ten from the report API and drives a list view through a
 * first load, a refresh and a load-more. Each public entry point goes through loadExamPage, which
 * tags the request with a type. onNext and onError use that tag to pick the handler and the view
 * call. pageNum records the last page the server confirmed. attachView must run before any load,
 * because it creates the CompositeSubscription.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.newreport.report.request.CustomReportExamListParam;
import com.belderen.teacher.report.contract.CustomReportExamListContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomReportExamListPresenterImpl implements CustomReportExamListContract.CustomReportExamListPresenter {

    /**
     * Request types passed to loadExamPage; they choose which handler processes the response and
     * which error call the view gets.
     */
    public static final int TYPE_INITIAL = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;
    private CompositeSubscription subscription;
    private CustomReportExamListContract.CustomReportExamListView view;
    private long schoolId;
    private long teacherId;
    /**
     * Used both as the requested page size and as the total at or below which load-more is
     * switched off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page number taken from a server reply; the two reset methods set it to 1 before their
     * request, and loadMoreExams asks for the page after it.
     */
    private int pageNum;

    public CustomReportExamListPresenterImpl(long schoolId, long teacherId) {
        this.schoolId = schoolId;
        this.teacherId = teacherId;
    }

    /**
     * Filters that are zero or negative are left unset in the request. For example, grade 0,
     * examType 4 and startDate 0 send only the exam type list [4] as a filter, plus the end time
     * if it is positive.
     */
    private CustomReportExamListParam buildExamListParam(int grade, int examType, long startDate, long endDate, int pageNum) {
        CustomReportExamListParam examListParam = new CustomReportExamListParam();
        examListParam.setSchoolId(schoolId);
        examListParam.setTeacherId(teacherId);
        if (examType > 0) {
            List<Integer> types = new ArrayList<>();
            types.add(examType);
            examListParam.setExamTypes(types);
        }
        if (grade > 0) {
            examListParam.setGradeId(grade);
        }
        if (startDate > 0) {
            examListParam.setStartTime(startDate);
        }
        if (endDate > 0) {
            examListParam.setEndTime(endDate);
        }
        examListParam.setPageSize(PAGE_SIZE);
        examListParam.setPageNum(pageNum);
        return examListParam;
    }

    /**
     * 处理首次加载情况
     */
    private void handleInitialPage(CustomReportExamListEntity examListEntity) {
        // On success with data, pageNum is taken from the reply and total decides the view call.
        // Total 0 shows the empty state. Total 1 to 10 shows the exams and turns load-more off,
        // since one page holds them all. Total 11 or more shows them and leaves load-more as it
        // is.
        if (examListEntity.isSuccess()) {
            if (examListEntity.getData() != null) {
                pageNum = examListEntity.getData().getPageNum();
                int total = examListEntity.getData().getTotal();
                if (total == 0) {
                    view.showEmpty(examListEntity.getMsg());
                } else if (total <= PAGE_SIZE) {
                    view.showExams(examListEntity.getData().getExamDetailInfos());
                    view.setLoadMoreEnabled(false);
                } else {
                    view.showExams(examListEntity.getData().getExamDetailInfos());
                }
            } else {
                // A successful reply without data is reported the same way as a failure, with the
                // status code and message.
                view.showStatusError(examListEntity.getStatus(), examListEntity.getMsg());
            }
        } else {
            view.showStatusError(examListEntity.getStatus(), examListEntity.getMsg());
        }
    }

    /**
     * 处理加载更多情况
     */
    private void handleLoadMorePage(CustomReportExamListEntity examListEntity) {
        if (examListEntity.isSuccess()) {
            // A reply whose page number is at or above its page count is the last page. With pages
            // 3, page 3 is appended as the last batch and pageNum is not changed. Page 2 sets
            // pageNum to 2, so the next load-more asks for page 3.
            if (examListEntity.getData().getPageNum() >= examListEntity.getData().getPages()) {
                view.appendLastExams(examListEntity.getData().getExamDetailInfos());
            } else {
                pageNum = examListEntity.getData().getPageNum();
                view.appendMoreExams(examListEntity.getData().getExamDetailInfos());
            }
        } else {
            view.showLoadMoreError(examListEntity.getMsg());
        }
    }

    /**
     * 处理刷新情况
     */
    private void handleRefreshPage(CustomReportExamListEntity examListEntity) {
        if (examListEntity.isSuccess()) {
            // Same total thresholds as the initial load, but the view replaces its list instead of
            // showing a new one, and a failure goes to showRefreshError.
            pageNum = examListEntity.getData().getPageNum();
            int total = examListEntity.getData().getTotal();
            if (total == 0) {
                view.showEmpty(examListEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
                view.replaceExams(examListEntity.getData().getExamDetailInfos());
                view.setLoadMoreEnabled(false);
            } else {
                view.replaceExams(examListEntity.getData().getExamDetailInfos());
            }
        } else {
            view.showRefreshError(examListEntity.getMsg());
        }
    }

    @Override
    public void attachView(@NonNull CustomReportExamListContract.CustomReportExamListView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void refreshExamList(int grade, int examType, long startDate, long endDate) {
        pageNum = 1;
        loadExamPage(grade, examType, startDate, endDate, pageNum, TYPE_REFRESH);
    }

    /**
     * After page 2 has been confirmed, this requests page 3.
     */
    @Override
    public void loadMoreExams(int grade, int examType, long startDate, long endDate) {
        loadExamPage(grade, examType, startDate, endDate, pageNum + 1, TYPE_LOAD_MORE);
    }

    @Override
    public void loadExamPage(int grade, int examType, long startDate, long endDate, int pageNum, final int requestType) {

        // This request goes through createFineReportApi; it runs on the IO scheduler, and the
        // callbacks run on the Android main thread.
        subscription.add(ApiClient.createFineReportApi(ReportApi.class).fetchExamList(buildExamListParam(grade, examType, startDate, endDate, pageNum))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<CustomReportExamListEntity>() {
                    @Override
                    public void onNext(CustomReportExamListEntity examListEntity) {
                        // A requestType other than 1, 2 or 3 makes both onNext and onError do
                        // nothing.
                        if ((requestType) == TYPE_INITIAL) {
                            handleInitialPage(examListEntity);

                        } else if ((requestType) == TYPE_REFRESH) {
                            handleRefreshPage(examListEntity);
                        } else if ((requestType) == TYPE_LOAD_MORE) {
                            handleLoadMorePage(examListEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here use fixed texts for refresh and load-more and no text for
                        // the initial load, rather than the exception's message.
                        if ((requestType) == TYPE_INITIAL) {
                            view.showLoadError();
                        } else if ((requestType) == TYPE_REFRESH) {
                            view.showRefreshError("刷新失败");
                        } else if ((requestType) == TYPE_LOAD_MORE) {
                            view.showLoadMoreError("加载更多失败");
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            // Cancels pending requests before the view is cleared, so no callback reaches a null
            // view.
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadExams(int grade, int examType, long startDate, long endDate) {
        pageNum = 1;
        loadExamPage(grade, examType, startDate, endDate, pageNum, TYPE_INITIAL);
    }
}
