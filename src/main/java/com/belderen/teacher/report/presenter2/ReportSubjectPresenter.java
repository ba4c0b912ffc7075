/*
 * Loads the subjects, with their class groups, under which an exam's report can be viewed, and
 * hands them to the attached view. loadSubjects, loadSubjectsAndMajors and selectSubject each make
 * one request. loadMajorList first fetches the grading subjects and, on success, chains into
 * loadGradedSubjects, which fetches the analysis subjects, rewrites their group lists through
 * fillDefaultGroups and flags the graded ones. Every request is added to the CompositeSubscription
 * that attachView creates and detachView cancels, and each subscriber removes itself when it
 * completes. Subjects without any group are filtered out before deciding whether there is anything
 * to show.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.request.ReportSubjectParam;
import com.belderen.teacher.newreport.reportdetail.entity.ReportGradingSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;
import com.belderen.teacher.report.contract2.ReportSubjectContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReportSubjectPresenter implements ReportSubjectContract.Presenter {

    /**
     * Created by attachView and cancelled and nulled by detachView; every load method dereferences
     * it directly, so attachView must come first.
     */
    private CompositeSubscription subscriptions;
    /**
     * Only loadSubjects and loadSubjectsAndMajors store their subscription here; loadMajorList and
     * loadGradedSubjects add theirs straight to the composite.
     */
    private Subscription subscription;
    private ReportSubjectContract.View2 view;

    @Override
    public void detachView() {
        // Cancels every request still in the composite and drops the view; the next attachView
        // builds a new composite.
        if (this.subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }


    /**
     * Builds the request body shared by the subject endpoints; loadGradedSubjects and
     * selectSubject always pass true for both flags.
     */
    private ReportSubjectParam createSubjectParam(String examNo, boolean allSubject, boolean comprehensive) {
        ReportSubjectParam param = new ReportSubjectParam();
        param.setExamNo(examNo);
        param.setAllSubject(allSubject);
        param.setComprehensive(comprehensive);
        return param;
    }

    @Override
    public void loadSubjects(String examNo, boolean allSubject, boolean comprehensive) {
        // A Subscriber is itself a Subscription, so onCompleted can remove this from the composite
        // without holding the returned value.
        subscription = ApiClient.createReportApi(ReportApi.class)
                .selectReportSubject(createSubjectParam(examNo, allSubject, comprehensive))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportSubjectEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSubjectError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ReportSubjectEntity responseEntity) {
                        // Assumes getData is non-null whenever the response reports success.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData().getSubjectAndMajorList() != null
                                    && responseEntity.getData().getSubjectAndMajorList().size() > 0) {
                                // Collects the subjects that have at least one group; this list
                                // only decides whether anything is shown, because
                                // showSubjectsAndMajors below receives the full list from the
                                // response.
                                List<ReportSubjectEntity.SubjectAndMajorEntity> entities = new ArrayList<>();
                                for (ReportSubjectEntity.SubjectAndMajorEntity subof : responseEntity.getData().getSubjectAndMajorList()) {
                                    if (subof.getGroupList() == null || subof.getGroupList().size() <= 0) {
                                        continue;
                                    }
                                    entities.add(subof);
                                }
                                // For subjects A with two groups and B with none, entities holds A
                                // alone, so the status and publish flags are shown and both A and
                                // B reach the view; if only B came back, the server message is
                                // shown as a warning instead.
                                if (entities.size() > 0) {
                                    view.showStatus(responseEntity.getData().getGradeId());
                                    view.showLoading(responseEntity.getData().isAllPublish());
                                    view.showSubjectsAndMajors(responseEntity.getData().getSubjectAndMajorList());
                                } else {
                                    view.showSubjectWarning(responseEntity.getMsg());
                                }
                            } else {
                                // A missing or empty subject list is a warning carrying the server
                                // message, while a rejected response is an error.
                                view.showSubjectWarning(responseEntity.getMsg());
                            }
                        } else {
                            view.showSubjectError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private ExamNoSchoolIdParam createSchoolExamParam(long schoolId, String examNo) {
        ExamNoSchoolIdParam param = new ExamNoSchoolIdParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        return param;
    }

    @Override
    public void loadMajorList(long schoolId, final String examNo) {
        // First step of the grading flow: the subject list and total rank type returned here feed
        // loadGradedSubjects, which only starts when data and its subject list are present.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryGradingSubject(createSchoolExamParam(schoolId, examNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportGradingSubjectEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showSubjectError(exception.message);
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(ReportGradingSubjectEntity response) {
                        // A response without data or without a subject list counts as failure and
                        // is reported through showSubjectError.
                        if (response.isSuccess() && response.getData() != null && response.getData().getSubjects() != null) {
                            // examNo is passed on so the second request targets the same exam.
                            loadGradedSubjects(examNo, response.getData().getTotalRankType(), response.getData().getSubjects());
                        } else {
                            view.showSubjectError(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Second step of the grading flow, started only from loadMajorList; subjects is the grading
     * list from the first response.
     */
    private void loadGradedSubjects(String examNo, int rankType, final List<ReportGradingSubjectEntity.SubjectsEntity> subjects) {
        // Always requests with allSubject and comprehensive both true, whatever flags were used
        // for other loads.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .selectAnalysisSubjects(createSubjectParam(examNo, true, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportSubjectEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showSubjectError(exception.message);
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(ReportSubjectEntity response) {
                        if (response.isSuccess()) {
                            if (response.getData().getSubjectAndMajorList() != null && response.getData().getSubjectAndMajorList().size() > 0) {
                                // Same group filter as loadSubjects, but here the filtered list is
                                // what the view finally receives.
                                List<ReportSubjectEntity.SubjectAndMajorEntity> entities = new ArrayList<>();
                                for (ReportSubjectEntity.SubjectAndMajorEntity subof : response.getData().getSubjectAndMajorList()) {
                                    if (subof.getGroupList() == null || subof.getGroupList().size() <= 0) {
                                        continue;
                                    }
                                    entities.add(subof);
                                }
                                // Group lists are rewritten in place before the size check; the
                                // filter already ensures every remaining subject started with a
                                // non-empty list.
                                fillDefaultGroups(rankType, entities);
                                if (entities.size() > 0) {
                                    view.showStatus(response.getData().getGradeId());
                                    view.showLoading(response.getData().isAllPublish());
                                    // Marks every analysis subject whose id equals a grading
                                    // subject's id as graded and copies its select value; grading
                                    // subject 3 marked selected against analysis subjects 3 and 5
                                    // leaves 3 graded and selected and 5 untouched, with whatever
                                    // flags it arrived with.
                                    for (ReportGradingSubjectEntity.SubjectsEntity sub : subjects) {
                                        int strId = sub.getSubjectId();
                                        for (ReportSubjectEntity.SubjectAndMajorEntity entity : entities) {
                                            if (entity.getSubjectId() != strId) {
                                                continue;
                                            }
                                            entity.setGrading(true);
                                            entity.setSelect(sub.getSelect());
                                        }
                                    }
                                    view.showSubjectsAndMajors(entities);
                                } else {
                                    // When no subject with groups is left, a fixed permission
                                    // warning replaces the server message.
                                    view.showSubjectWarning("用户权限不足，请联系运营配置全部班级权限");
                                }
                            } else {
                                view.showSubjectWarning(response.getMsg());
                            }
                        } else {
                            view.showSubjectError(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Rebuilds each subject's group list. A subject counts as missing groups when any group id is
     * zero or negative; with totalRankType 1 such a subject first gets three synthetic groups with
     * ids 0, -1 and -2. The received groups with non-negative ids are then appended unless the new
     * list already contains them, as judged by GroupEntity.equals.
     */
    private void fillDefaultGroups(int totalRankType, List<ReportSubjectEntity.SubjectAndMajorEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            ReportSubjectEntity.SubjectAndMajorEntity subof = entities.get(i);
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> sor = subof.getGroupList();
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> tar = new ArrayList<>();
            boolean miss = false;
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity gp : sor) {
                if (gp.getGroupId() <= 0) {
                    miss = true;
                    break;
                }
            }
            // Groups 0, 12 and -1 with rank type 1 become the synthetic 0, -1 and -2 followed by
            // 12 and, unless equals matches it to the synthetic 0, the received 0; with any other
            // rank type they become just 0 and 12.
            if (miss && totalRankType == 1) {
                tar.add(createGroup(0, "全年级"));
                tar.add(createGroup(-1, "历史选科"));
                tar.add(createGroup(-2, "物理选科"));
            }
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity gp : sor) {
                // Negative ids are never copied from the received list, so a subject whose groups
                // are all negative ends with an empty list unless rank type 1 added the synthetic
                // groups.
                if (gp.getGroupId() < 0) {
                    continue;
                }
                if (!tar.contains(gp)) {
                    tar.add(gp);
                }
            }
            // The entity's list is replaced, so the caller's entities see the new groups without
            // any return value.
            subof.setGroupList(tar);
        }
    }

    /**
     * Sets only the id and name; used for the synthetic groups in fillDefaultGroups.
     */
    private ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity createGroup(long groupId, String groupName) {
        ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity entity = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
        entity.setGroupId(groupId);
        entity.setGroupName(groupName);
        return entity;
    }

    private ReportSubjectParam createDefaultSubjectParam(String examNo) {
        return createSubjectParam(examNo, true, true);
    }

    /**
     * Runs loadSubjects with both flags true, so the result follows the loadSubjects path,
     * including handing the unfiltered list to the view.
     */
    @Override
    public void selectSubject(String examNo) {
        loadSubjects(examNo, true, true);
    }

    @Override
    public void loadSubjectsAndMajors(String examNo, boolean allSubject, boolean comprehensive) {
        // Same flow as loadSubjects against the analysis-subject endpoint, with two differences:
        // the view gets the filtered list, and a result with no grouped subject shows the fixed
        // permission warning instead of the server message.
        subscription = ApiClient.createReportApi(ReportApi.class)
                .selectAnalysisSubjects(createSubjectParam(examNo, allSubject, comprehensive))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportSubjectEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showSubjectError(exception.message);
                    }

                    @Override
                    public void onNext(ReportSubjectEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData().getSubjectAndMajorList() != null
                                    && responseEntity.getData().getSubjectAndMajorList().size() > 0) {
                                List<ReportSubjectEntity.SubjectAndMajorEntity> entities = new ArrayList<>();
                                for (ReportSubjectEntity.SubjectAndMajorEntity subof : responseEntity.getData().getSubjectAndMajorList()) {
                                    if (subof.getGroupList() == null || subof.getGroupList().size() <= 0) {
                                        continue;
                                    }
                                    entities.add(subof);
                                }
                                if (entities.size() > 0) {
                                    view.showStatus(responseEntity.getData().getGradeId());
                                    view.showLoading(responseEntity.getData().isAllPublish());
                                    view.showSubjectsAndMajors(entities);
                                } else {
                                    view.showSubjectWarning("用户权限不足，请联系运营配置全部班级权限");
                                }
                            } else {
                                view.showSubjectWarning(responseEntity.getMsg());
                            }
                        } else {
                            view.showSubjectError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Does not call setPresenter on the view; the composite is only created when absent, so a
     * repeated attach keeps pending requests.
     */
    @Override
    public void attachView(@NonNull ReportSubjectContract.View2 view) {
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
