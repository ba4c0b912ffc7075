/*
 * Loads and saves grading-level settings for an exam through four requests: the exam-wide config
 * with its subjects, one subject's grading, a batch of subjects' gradings, and a save of the
 * edited gradings. All four share one CompositeSubscription created in attachView, so attachView
 * must come first. detachView cancels pending requests and clears the view. Each request gets its
 * body from its own private builder, runs on an IO thread and answers on the main thread.
 * Responses are sorted into show, no-data and error callbacks by the success flag and by whether
 * the data and its lists are present.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectsGradingSettingParam;
import com.belderen.teacher.reportsetting.contract.ReportGradingSettingContract;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 等级划定设置
 */
public class GradingSettingPresenter implements ReportGradingSettingContract.Presenter {

    /**
     * Set in attachView and nulled in detachView; all callbacks below report through it.
     */
    private ReportGradingSettingContract.View view;
    /**
     * Shared by all four requests so detachView can cancel them at once; null outside an
     * attach/detach span.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds the single-subject query, keyed by school, exam, subject, grading type and score
     * type.
     */
    private SubjectGradingSettingParam createSubjectGradingParam(long schoolId, String examNo, int subjectId, int gradingType, int scoreType) {
        SubjectGradingSettingParam param = new SubjectGradingSettingParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setGradingType(gradingType);
        param.setScoreType(scoreType);
        param.setSubjectId(subjectId);

        return param;
    }

    /**
     * Builds the batch query body; querySysDefault and the subject list are passed through as
     * given.
     */
    private SubjectsGradingSettingParam createSubjectsGradingParam(long schoolId,
                                                                   String examNo,
                                                                   boolean querySysDefault,
                                                                   List<SubjectsGradingSettingParam.SubjectSettingInfo> subjectInfos) {
        SubjectsGradingSettingParam param = new SubjectsGradingSettingParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setQuerySysDefault(querySysDefault);
        param.setSubjectInfos(subjectInfos);
        return param;
    }

    /**
     * Builds the smallest body, exam number plus school, which loadSubjectsGrading sends.
     */
    private ExamNoSchoolIdParam createExamNoSchoolIdParam(long schoolId, String examNo) {
        ExamNoSchoolIdParam param = new ExamNoSchoolIdParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        return param;
    }

    /**
     * Builds the save body, which carries no school id: only examNo, the total rank type, the int
     * weighted-score value and the grading list are sent.
     */
    private ReportGradingSettingParam createGradingParam(String examNo,
                                                         int totalRankType,
                                                         int needWeightedScore,
                                                         List<ReportGradingSettingParam.GradingConfigParam> gradingInfos) {
        ReportGradingSettingParam param = new ReportGradingSettingParam();
        param.setExamNo(examNo);
        param.setTotalRankType(totalRankType);
        param.setNeedWeightedScore(needWeightedScore);
        param.setGradingInfos(gradingInfos);

        return param;
    }

    @Override
    public void saveGradingSetting(String examNo,
                                   int totalRankType,
                                   int needWeightedScore,
                                   List<ReportGradingSettingParam.GradingConfigParam> gradingInfos) {
        // Needs attachView first, because the field is null until then; the save runs on an IO
        // thread and reports on the main thread.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .saveGradingConfig(createGradingParam(examNo, totalRankType, needWeightedScore, gradingInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // The null check covers completion after detachView; removing the
                        // subscriber keeps finished saves out of the composite.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures become an ApiException whose message is shown
                        // as a save error.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity result) {
                        // A reply with a false success flag is reported through showSaveError, the
                        // same as a thrown error.
                        if (result.isSuccess()) {
                            view.showSaveSuccess(result.getMsg());
                        } else {
                            view.showSaveError(result.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Loads one subject's grading. Errors here go to showLoadingError, a separate channel from
     * showLoadError, which the other loads use.
     */
    @Override
    public void loadGradingSetting(long schoolId,
                                   String examNo,
                                   int subjectId,
                                   int gradingType,
                                   int scoreType) {

        // Needs attachView first, as with every request in this class; it has the same
        // IO-to-main-thread switch.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryGradingType(createSubjectGradingParam(schoolId, examNo, subjectId, gradingType, scoreType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ReportGradingSettingEntity.GradingInfosEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure goes to the same showLoadingError callback as a bad
                        // reply.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadingError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<ReportGradingSettingEntity.GradingInfosEntity> result) {
                        // Success alone is not enough: missing data or a null details list also
                        // goes to showLoadingError. An empty but non-null details list still
                        // reaches showGradingInfo.
                        if (result.isSuccess() && result.getData() != null && result.getData().getGradingDetails() != null) {
                            ReportGradingSettingEntity.GradingInfosEntity data = result.getData();
                            view.showGradingInfo(data);
                        } else {
                            view.showLoadingError(result.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels all four kinds of pending request. The null field then makes late
        // onCompleted calls skip removal and lets the next attach start a new composite.
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void batchLoadGradingSetting(long schoolId, String examNo, boolean querySysDefault, List<SubjectsGradingSettingParam.SubjectSettingInfo> subjectInfos) {
        // Has the same attachView precondition and threading as the other loads.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .batchQueryGradingType(createSubjectsGradingParam(schoolId, examNo, querySysDefault, subjectInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ReportGradingSettingEntity.GradingInfosEntity>>>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ReportGradingSettingEntity.GradingInfosEntity>> result) {
                        // A false success flag, null data and an empty list all reach
                        // showLoadError with the server message; only a non-empty list is passed
                        // to showGradingInfos.
                        if (result.isSuccess() && result.getData() != null) {
                            List<ReportGradingSettingEntity.GradingInfosEntity> data = result.getData();
                            if (data != null && data.size() > 0) {
                                view.showGradingInfos(data);
                            } else {
                                view.showLoadError(result.getMsg());
                            }
                        } else {
                            view.showLoadError(result.getMsg());
                        }
                    }
                })
        );

    }

    @Override
    public void attachView(@NonNull ReportGradingSettingContract.View view) {
        // Registers this presenter with the view and reuses any existing composite, so a repeated
        // attach keeps pending requests.
        this.view = view;
        view.setPresenter(this);
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadSubjectsGrading(long schoolId, String examNo) {

        // Loads the exam-wide config: its subjects, report type, grading level and grading list.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryGradingConfig(createExamNoSchoolIdParam(schoolId, examNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportGradingSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportGradingSettingEntity result) {
                        // Unlike the other loads, a successful reply without data is not an error:
                        // it goes to showNoGradingInfos, and only a false success flag reaches
                        // showLoadError.
                        if (result.isSuccess()) {
                            if (null != result.getData()) {
                                List<ReportGradingSettingEntity.GradingInfosEntity> gradingInfos = result.getData().getGradingInfos();
                                List<ReportGradingSettingEntity.SubjectsEntity> subjects = result.getData().getSubjects();
                                // A null subject list is skipped without any message, while the
                                // rest of the data is still shown.
                                if (null != subjects) {
                                    view.showSubjectsGrading(subjects);
                                }
                                // The report type and grading level are shown whenever data
                                // exists, even when gradingInfos is null or empty.
                                view.showReportType(result.getData().getTotalRankType());
                                view.showGradingLevel(result.getData().getNeedWeightedScore());
                                // An empty list counts the same as null and takes the no-infos
                                // path, carrying the server message.
                                if (gradingInfos != null && gradingInfos.size() > 0) {
                                    view.showGradingInfos(gradingInfos);
                                } else {
                                    view.showNoGradingInfos(result.getMsg());
                                }
                            } else {
                                view.showNoGradingInfos(result.getMsg());
                            }
                        } else {
                            view.showLoadError(result.getMsg());
                        }
                    }
                })
        );

    }
}
