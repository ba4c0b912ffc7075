/*
 * Drives a filterable, paged exam-paper list and saves a draft task. loadPaperAttributes fetches
 * districts, paper types and years, and populateFilters rebuilds the three filter lists with an
 * added 全部 entry at index 0. loadPapers then maps the indexes selected in those lists onto request
 * fields. The loaded exams, the current page number and hasMore are kept between calls, so a
 * refresh clears the list and a load-more appends to it. attachView creates the
 * CompositeSubscription that each request joins, so it must run before any load, and detachView
 * cancels all pending requests.
 */
package com.belderen.teacher.exercisebank.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.contract3.ExamContract;
import com.belderen.teacher.exercisebank.entity.ExamAttributeListEntity;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;
import com.belderen.teacher.exercisebank.request.ExamListRequestParam;
import com.belderen.teacher.exercisebank.request.SaveTaskRequestParam;
import com.belderen.teacher.view.popupwindow.PopupItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取试卷列表Presenter
 */
public class ExamListPresenter implements ExamContract.View2 {
    /**
     * Label for the first entry of each filter list, which stands for no filter.
     */
    private static final String ALL_LABEL = "全部";

    /**
     * Filter lists shown by the view; an item's position is the selection index passed later to
     * loadPapers.
     */
    private List<ExamAttributeListEntity.Geography> districts = new ArrayList<>();
    private List<PopupItem> years = new ArrayList<>();
    private List<ExamAttributeListEntity.ExamPaperType> paperTypes = new ArrayList<>();
    /**
     * Exams loaded so far across pages; a refresh clears it and a load-more appends to it.
     */
    private List<ExamListEntity.Exam> exams = new ArrayList<>();
    private boolean hasMore;
    /**
     * Page last loaded; it is incremented before a load-more request and rolled back if that load
     * fails.
     */
    private int pageNum = 1;
    private ExamContract.Presenter view;
    private CompositeSubscription subscriptions;

    public ExamListPresenter() {
    }

    private ExamListRequestParam buildExamListParam(boolean isRefresh, int districtSelected, int yearSelected, int paperTypeSelected) {
        ExamListRequestParam param = new ExamListRequestParam();

        // A refresh always asks for page 1 and lets the response set the stored pageNum.
        int pageNum = 1;
        // Must match the 30 used to compute hasMore in loadPapers.
        int pageSize = 30;
        param.setPageSize(pageSize);
        if (isRefresh) {
            param.setPageNum(pageNum);
        } else {
            // Load-more pre-increments the stored page, so 2 becomes 3 and page 3 is requested;
            // the failure paths in loadPapers decrement it again.
            param.setPageNum(++this.pageNum);
        }
        // Index 0 is the 全部 entry, so only indexes 1 to size-1 add a filter, and an out-of-range
        // index sends no filter.
        if (districtSelected > 0 && districtSelected < districts.size()) {
            ExamAttributeListEntity.Geography geography = districts.get(districtSelected);
            int districtId = geography.getGeographyId();
            // -1 is the id populateFilters gives the 全部 entry, and no id below 0 is sent.
            if (districtId > -1) {
                param.setGeographyId(districtId);
            }
        }
        if (yearSelected > 0 && yearSelected < years.size()) {
            PopupItem popupItem = years.get(yearSelected);
            String year = popupItem.contentStr;
            if (!TextUtils.isEmpty(year)) {
                // Year items hold the year as text built with String.valueOf, so here it is parsed
                // back to an int.
                int examYear = Integer.valueOf(year);
                param.setExamYear(examYear);
            }
        }
        if (paperTypeSelected > 0 && paperTypeSelected < paperTypes.size()) {
            ExamAttributeListEntity.ExamPaperType paperType = paperTypes.get(paperTypeSelected);
            int paperTypeId = paperType.getExamPaperTypeId();
            if (paperTypeId > -1) {
                param.setExamPaperType(paperTypeId);
            }
        }
        return param;
    }

    private SaveTaskRequestParam buildSaveTaskParam(String taskName) {
        SaveTaskRequestParam param = new SaveTaskRequestParam();

        return param;
    }

    private void populateFilters(List<ExamAttributeListEntity.Geography> districtList,
                                 List<ExamAttributeListEntity.ExamPaperType> paperTypeList,
                                 List<Integer> yearList) {
        // -1 is the id given to each 全部 entry, and buildExamListParam skips it when building a
        // request.
        int id = -1;
        // All three lists are rebuilt from scratch, so selection indexes made earlier point into
        // the new order afterwards.
        districts.clear();
        years.clear();
        paperTypes.clear();

        ExamAttributeListEntity.Geography geographyAll = new ExamAttributeListEntity.Geography();
        geographyAll.setGeographyId(id);
        geographyAll.contentStr = ALL_LABEL;
        districts.add(geographyAll);
        for (ExamAttributeListEntity.Geography districtItem : districtList) {
            // contentStr is the text the popup shows, copied here from each item's name.
            districtItem.contentStr = districtItem.getGeographyName();
            districts.add(districtItem);
        }
        ExamAttributeListEntity.ExamPaperType paperTypeAll = new ExamAttributeListEntity.ExamPaperType();
        paperTypeAll.setExamPaperTypeId(id);
        paperTypeAll.contentStr = ALL_LABEL;
        paperTypes.add(paperTypeAll);
        for (ExamAttributeListEntity.ExamPaperType paperTypeItem : paperTypeList) {
            paperTypeItem.contentStr = paperTypeItem.getExamPaperTypeName();
            paperTypes.add(paperTypeItem);
        }
        PopupItem popYearAll = new PopupItem();
        popYearAll.contentStr = ALL_LABEL;
        years.add(popYearAll);
        // Years arrive as integers and are wrapped in a PopupItem so the popup can show them as
        // text.
        for (Integer popItem : yearList) {
            PopupItem item = new PopupItem();
            item.contentStr = String.valueOf(popItem);
            years.add(item);
        }
    }

    @Override
    public void attachView(@NonNull ExamContract.Presenter view) {
        this.view = view;
        view.setPresenter(this);

        // An existing composite is reused, and a new one is made only when none exists.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadPaperAttributes() {
        // The attribute request takes a plain RequestParam with no filter fields.
        Subscription subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchPaperAttributeInfo(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ExamAttributeListEntity>>() {
                    @Override
                    public void onNext(ResponseEntity<ExamAttributeListEntity> responseEntity) {
                        String msg = "";
                        // On success the filter lists are rebuilt before they are handed to the
                        // view, and onPaperAttributesLoaded is called last.
                        if (null != responseEntity && 0 == responseEntity.getStatus() && null != responseEntity.getData()) {
                            populateFilters(responseEntity.getData().getGeographys(),
                                    responseEntity.getData().getExamPaperTypes(),
                                    responseEntity.getData().getExamYears());

                            view.showGeographies(districts);
                            view.showPaperTypes(paperTypes);
                            view.showPopupItems(years);
                            view.onPaperAttributesLoaded(true, "");
                        } else {
                            if (null != responseEntity) {
                                msg = responseEntity.getMsg();
                            }
                            view.onPaperAttributesLoaded(false, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The finished subscriber leaves the composite; the null check covers a
                        // callback that arrives after detachView.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                        // An error reports failure with an empty message and leaves the filter
                        // lists as they were.
                        view.onPaperAttributesLoaded(false, "");
                    }
                });
        // Needs attachView to have run first, since subscriptions is created there.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadPapers(final boolean isRefresh, int districtSelected, int yearSelected, int paperTypeSelected) {
        Subscription subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchPaperInfo(buildExamListParam(isRefresh, districtSelected, yearSelected, paperTypeSelected))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ExamListEntity>>() {
                    @Override
                    public void onNext(ResponseEntity<ExamListEntity> responseEntity) {
                        String msg = "";
                        // Status 0 is success, and getData and its result are read without a null
                        // check.
                        if (null != responseEntity && 0 == responseEntity.getStatus()) {
                            if (isRefresh) {
                                exams.clear();
                            }
                            exams.addAll(responseEntity.getData().getResult());

                            // The stored page is taken from the response rather than from the
                            // request.
                            pageNum = responseEntity.getData().getPageNum();
                            // Example: with total 75 on page 2, 75 > 60, so more remain; on page
                            // 3, 75 > 90 is false and paging stops.
                            int total = responseEntity.getData().getTotal();
                            // 每页30条，总数大于已加载条数时还有更多
                            hasMore = total > pageNum * 30;

                            view.showExams(true, "", exams, hasMore);

                            // An empty list after a successful load is shown as a load error with
                            // no message.
                            if (0 == exams.size()) {
                                view.showLoadError("");
                            }
                        } else {
                            if (null != responseEntity) {
                                msg = responseEntity.getMsg();
                            }
                            // A failed load-more undoes the increment made in buildExamListParam,
                            // so the next attempt asks for the same page again.
                            if (!isRefresh) {
                                pageNum--;
                            }
                            // When exams are already shown, the failure goes through showExams
                            // with hasMore true so paging can be retried; when none are shown, a
                            // full load error is shown.
                            if (exams.size() > 0) {
                                view.showExams(false, msg, null, true);
                            } else {
                                view.showLoadError(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback and the same split as a failed response, except that an
                        // empty list shows a network error instead.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (0 == exams.size()) {
                            view.showNetworkError();
                        } else {
                            view.showExams(false, "", null, true);
                        }
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void saveDraft(String taskName) {
        // Draft saves go to the exercise bank API with the parameter from buildSaveTaskParam.
        Subscription subscription = ApiClient.createExerciseBankApi(TeacherApi.class)
                .saveDraft(buildSaveTaskParam(taskName))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A non-null envelope's message is passed on for both success and failure;
                        // only a null envelope gives an empty message.
                        if (null != responseEntity && 0 == responseEntity.getStatus()) {
                            view.onDraftSaved(true, responseEntity.getMsg());
                        } else if (null != responseEntity){
                            view.onDraftSaved(false, responseEntity.getMsg());
                        } else {
                            view.onDraftSaved(false, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDraftSaved(false, "");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Needs attachView to have run first, like the other requests.
        subscriptions.add(subscription);
    }
}
