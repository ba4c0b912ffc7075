/*
 * Drives the judging screen: each public call builds a request object, sends it through an ExamApi
 * created by ApiClient on the RxJava 1 io scheduler and receives the answer on the Android main
 * thread. Answers pass into the handle methods, which first check the success flag and the
 * assign-type-change flag, then update the JudgeQuestionManager singleton (selected records,
 * cached pages, judged and scored counts) and last tell the view what to show. The view reference
 * and one CompositeSubscription are shared by every request, and three fields keep the latest
 * question load, whole-paper submit and other write request so cancel can reach them. attachView
 * must come before any request, since each one adds to the composite without a null check, and
 * detachView unsubscribes everything and drops the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.contract2.JudgeQuestionContract;
import com.belderen.teacher.event2.TeacherAvgScoreEvent;
import com.belderen.teacher.examination.entity.ExamAvgScoreEntity;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity;
import com.belderen.teacher.examination.entity.SubmitQuestionRecordEntity;
import com.belderen.teacher.examination.request.DynJudgeExamQuestionRecordParam;
import com.belderen.teacher.examination.request.ExamAvgScoreParam;
import com.belderen.teacher.examination.request.ExamJudgementScoreSettingParam;
import com.belderen.teacher.examination.request.ExamQuestionCatalogParam;
import com.belderen.teacher.examination.request.ExamQuestionRecordParam;
import com.belderen.teacher.examination.request.JudgeInfo;
import com.belderen.teacher.examination.request.JudgeNewExamQuestionRecordParam;
import com.belderen.teacher.examination.request.NextQuestionInfo;
import com.belderen.teacher.examination.request.PaperTypeParam;
import com.belderen.teacher.examination.request.SavePaperExceptionParam;
import com.belderen.teacher.examination.request.SubmitDynJudgeExamQuestionParam;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Every subscriber observes on AndroidSchedulers.mainThread, so all JudgeQuestionManager updates
 * and view calls made from the callbacks run on the main thread, one response at a time.
 */
public class JudgePresenter implements JudgeQuestionContract.JudgeQuestionPresenter {

    /**
     * Sent to the server as the action type and also used by the two submit handlers to pick their
     * branch: ACTION_SUBMIT records scores and updates counts, while any other value, here
     * ACTION_SAVE, takes the save branch.
     */
    private static final int ACTION_SAVE = 1;
    private static final int ACTION_SUBMIT = 2;

    /**
     * Compared against the response status only after the success-with-data check fails; each
     * named status gets its own view call, and any other status falls through to a generic message
     * display.
     */
    private static final int STATUS_NO_PERMISSION = 101000;
    private static final int STATUS_TASK_ENDED = 101001;
    private static final int STATUS_PAPER_LOCKED = 101002;
    private static final int STATUS_ALREADY_JUDGED = 101003;

    /**
     * Set in attachView and set to null in detachView; every callback and handler dereferences it
     * without a null check, which relies on detachView unsubscribing the composite before the view
     * is dropped.
     */
    private JudgeQuestionContract.JudgeQuestionView view;

    /**
     * Holds the latest whole-paper submit or save from submitPaperJudge; it is overwritten on each
     * call, so cancel can only remove the most recent one.
     */
    private Subscription judgeSubscription;
    /**
     * Shared by saveExceptionPaper, markExcellentPaper, cancelExcellentPaper, submitJudgeRecord
     * and submitArbitrateJudge; each call overwrites it without removing the previous request, so
     * cancel reaches only the request started last, and older ones are reached only through the
     * composite.
     */
    private Subscription submitSubscription;
    /**
     * Shared by the six question and history loaders. Each loader removes the previous value from
     * the composite before starting, and CompositeSubscription.remove also unsubscribes it, so a
     * new load cancels the one still in flight and a late answer for an old page cannot overwrite
     * the new one.
     */
    private Subscription questionSubscription;
    /**
     * Created lazily in attachView and set to null in detachView. Every request adds its
     * subscription here, which is how detachView stops them all at once.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Handles the whole-paper answer from submitPaperJudge. judgeInfos must be non-null when
     * actionType is ACTION_SUBMIT, since its size is read; isReJudge and studentId decide whether
     * the manager drops that student's pending records and counts a new judgement.
     */
    private void handleSubmitRecordResult(int actionType, SubmitQuestionRecordEntity entity,
                                          List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos,
                                          boolean isReJudge, int currentPageNum, long studentId) {
        // A success flag without a data object is handled like a failure and falls into the status
        // checks below.
        if (entity.isSuccess() && entity.getData() != null) {
            if (entity.getData().isAssignTypeChange()) { //阅卷类型是否切换
                // Returns right after, so neither the record cache nor any count changes when the
                // assignment type has switched.
                view.showCompleted();
                return;
            }
            if (actionType == ACTION_SUBMIT) {
                // Sums the submitted scores for the result dialog; for entries scored 2.5 and 3
                // the total is 5.5, and an empty list leaves 0.
                float totalScore = 0;
                if (judgeInfos.size() > 0) {
                    for (SubmitJudgeQuestionParam.JudgeInfo judgeInfo : judgeInfos) {
                        totalScore += judgeInfo.getJudgeScore();
                    }
                }
                // judgeRecord runs for first judgements and re-judgements alike; only the block
                // below depends on isReJudge.
                JudgeQuestionManager.getInstance().judgeRecord(currentPageNum, studentId, judgeInfos);

                // A first judgement removes the student's other pending records and adds one to
                // the judged count; a re-judgement skips both so the same paper is not counted
                // twice.
                if (!isReJudge) {
                    JudgeQuestionManager.getInstance().removeRecordsOfStudent(studentId);
                    JudgeQuestionManager.getInstance().addJudgeCount(1);
                }
                view.showSubmitResult(totalScore, judgeInfos, entity.getMsg());
            } else {
                // Save path: drops the cached record at this page and reports the server message;
                // judgeInfos is not read here, so it may be null for a save.
                JudgeQuestionManager.getInstance().removeRecord(currentPageNum);
                view.onJudgeSaved(entity.getMsg());
            }
        } else if (entity.getStatus() == STATUS_NO_PERMISSION) {
            // Each named failure status first passes an empty message to showHint and then calls
            // its own view method; only STATUS_NO_PERMISSION also drops the cached record at this
            // page.
            view.showHint("");
            JudgeQuestionManager.getInstance().removeRecord(currentPageNum);
            view.showWarningText(entity.getMsg());
        } else if (entity.getStatus() == STATUS_TASK_ENDED) {
            view.showHint("");
            view.showTaskEnded(entity.getMsg());
        } else if (entity.getStatus() == STATUS_PAPER_LOCKED) {
            view.showHint("");
            view.showPaperLocked(entity.getMsg());
        } else {
            // Any other status shows the server message through showHint instead.
            view.showHint(entity.getMsg());
        }
    }

    /**
     * Handles answers from submitJudgeRecord and submitArbitrateJudge, which return the next batch
     * of records along with the result. It keeps the same status order as handleSubmitRecordResult
     * and adds a branch for STATUS_ALREADY_JUDGED.
     */
    private void handleSubmitJudgeResult(int actionType, ExamQuestionRecordEntity entity,
                                         List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos,
                                         NextQuestionInfo nextQuestionInfo, int currentPageNum, long studentId) {
        if (entity.isSuccess() && entity.getData() != null) {
            if (entity.getData().isAssignTypeChange()) { //阅卷类型是否切换
                view.showCompleted();
                return;
            }

            if (actionType == ACTION_SUBMIT) {
                // judgeInfos must be non-null on this path because its size is read; submitNext
                // passes null but uses ACTION_SAVE, so it reaches the else branch instead.
                float totalScore = 0;
                if (judgeInfos.size() > 0) {
                    for (SubmitJudgeQuestionParam.JudgeInfo judgeInfo : judgeInfos) {
                        totalScore += judgeInfo.getJudgeScore();
                    }
                }
                JudgeQuestionManager.getInstance().judgeRecord(currentPageNum, studentId, judgeInfos);
                // With a next-question request attached, the student just judged is removed from
                // pending and the scored count grows by one. If the server returned records, they
                // become the selected records and are stored at currentPageNum through
                // putPageForPosition.
                if (nextQuestionInfo != null) {
                    JudgeQuestionManager.getInstance().removeRecordsOfStudent(studentId);
                    JudgeQuestionManager.getInstance().updateScoreCount(1, false);
                    List<ExamQuestionRecordEntity.QuestionLogInfosEntity> questionLogInfosEntities = entity.getData().getQuestionLogInfos();
                    if (questionLogInfosEntities != null && questionLogInfosEntities.size() > 0) {
                        JudgeQuestionManager.getInstance().setSelectedRecords(questionLogInfosEntities);
                        JudgeQuestionManager.getInstance().putPageForPosition(currentPageNum, questionLogInfosEntities);
                        // When the first returned record is already flagged as an exception, its
                        // student's records are removed too and the scored count grows by one
                        // more, so such a submit adds two to the count in total.
                        if (questionLogInfosEntities.get(0).isException()) {
                            JudgeQuestionManager.getInstance().removeRecordsOfStudent(questionLogInfosEntities.get(0).getStudentId());
                            JudgeQuestionManager.getInstance().updateScoreCount(1, false);
                        }
                    }
                }
                view.showSubmitResult(totalScore, judgeInfos, entity.getMsg());
            } else {
                // Save path: drops the record at currentPageNum, then installs any returned
                // records at the same page with the same exception check as the submit path,
                // without counting the submitted student.
                JudgeQuestionManager.getInstance().removeRecord(currentPageNum);
                List<ExamQuestionRecordEntity.QuestionLogInfosEntity> questionLogInfosEntities = entity.getData().getQuestionLogInfos();
                if (questionLogInfosEntities != null && questionLogInfosEntities.size() > 0) {
                    JudgeQuestionManager.getInstance().setSelectedRecords(questionLogInfosEntities);
                    JudgeQuestionManager.getInstance().putPageForPosition(currentPageNum, questionLogInfosEntities);
                    if (questionLogInfosEntities.get(0).isException()) {
                        JudgeQuestionManager.getInstance().removeRecordsOfStudent(questionLogInfosEntities.get(0).getStudentId());
                        JudgeQuestionManager.getInstance().updateScoreCount(1, false);
                    }
                }
                view.onJudgeSaved(entity.getMsg());
            }
        } else if (entity.getStatus() == STATUS_NO_PERMISSION) {
            view.showHint("");
            JudgeQuestionManager.getInstance().removeRecord(currentPageNum);
            view.showWarningText(entity.getMsg());
        } else if (entity.getStatus() == STATUS_TASK_ENDED) {
            view.showHint("");
            view.showTaskEnded(entity.getMsg());
        } else if (entity.getStatus() == STATUS_PAPER_LOCKED) {
            view.showHint("");
            view.showPaperLocked(entity.getMsg());
        } else if (entity.getStatus() == STATUS_ALREADY_JUDGED) {
            view.showHint("");
            // Counts the page only when the manager has it neither as an exception nor as judged,
            // so a page already counted through either of those paths is not counted a second
            // time.
            if (!JudgeQuestionManager.getInstance().isException(currentPageNum) && !JudgeQuestionManager.getInstance().isJudged(currentPageNum)) {
                JudgeQuestionManager.getInstance().updateScoreCount(1, false);
            }
            view.showFailure(entity.getMsg());
        } else {
            view.showHint(entity.getMsg());
        }
    }

    /**
     * isQuestionChange is true for loads by question id and false for loadRationQuestionPage.
     * isLessCurrentPage is true when the returned list is shorter than the manager's page.
     */
    public void handleQuestionRecordResult(boolean isQuestionChange, ExamQuestionRecordEntity entity,
                                           int currentPageNum, boolean isLessCurrentPage) {
        // Chooses one outcome in a fixed order: assignment switch, then a changed total, then a
        // short page, then a non-empty list, and otherwise the end of the questions. Only the
        // first matching branch runs.
        if (entity.isSuccess() && entity.getData() != null) {
            int total = entity.getData().getTotalNum();

            if (entity.getData().isAssignTypeChange()) { //阅卷类型是否切换
                view.showCompleted();
            } else if (!isQuestionChange && JudgeQuestionManager.getInstance().updateTotalRecord(total)) {
                view.onTotalRecordChanged();
            } else if (isLessCurrentPage) {
                int currentNum = JudgeQuestionManager.getInstance().getCurrentPage();
                view.showCount(currentNum);
                view.setHorizontal(entity.getData().isHorizontal());
                view.showAnswers();
            } else if (entity.getData().getQuestionLogInfos() != null && entity.getData().getQuestionLogInfos().size() > 0) {

                // Stores the returned records both as the selection and as the cached page for
                // currentPageNum before the view reads them in showAnswers.
                JudgeQuestionManager.getInstance().setSelectedRecords(entity.getData().getQuestionLogInfos());
                JudgeQuestionManager.getInstance().putPage(currentPageNum, entity.getData().getQuestionLogInfos());
                view.setHorizontal(entity.getData().isHorizontal());
                view.showAnswers();
            } else {//没有更多的题目
                // Reached with a null or empty list: question counts are reset and the current
                // judging is marked done before the view is told, so the view sees the finished
                // state in the manager.
                JudgeQuestionManager.getInstance().resetQuestionCounts();
                JudgeQuestionManager.getInstance().markCurrentJudgingOk();
                view.onQuestionFinished(entity.getMsg());
            }
        } else if (entity.getStatus() == STATUS_TASK_ENDED) {
            view.showNotice(entity.getMsg());
            view.showTaskEnded(entity.getMsg());
        } else if (entity.getStatus() == STATUS_PAPER_LOCKED) {
            view.showNotice(entity.getMsg());
            view.showPaperLocked(entity.getMsg());
        } else {
            view.showNotice(entity.getMsg());
        }
    }

    /**
     * Handles history pages from loadQuestionRecord, fetchQuestionRecord and
     * fetchArbitrateQuestionRecord. isDynamic is true only when the request carried neither a
     * score nor an abnormal filter, so it marks an unfiltered list.
     */
    public void handleDynamicRecordResult(boolean isDynamic, ExamQuestionRecordEntity entity,
                                          long questionId, int currentPageNum) {
        if (entity.isSuccess() && entity.getData() != null) {
            if (entity.getData().isAssignTypeChange()) { //阅卷类型是否切换
                view.showCompleted();
                return;
            }

            int totalValue = entity.getData().getTotalNum();
            // A negative total from the server is treated as 0 and so leads to onNoHistoryRecords.
            if (totalValue < 0) {
                totalValue = 0;
            }
            // Only filtered lists (isDynamic false) overwrite the scored total, so an unfiltered
            // load leaves it as it was.
            if (!isDynamic) {
                //更新已评分的总数量
                JudgeQuestionManager.getInstance().setCurrentScoreJudgedTotalRecord(totalValue);
            }
            if (totalValue == 0) {
                view.onNoHistoryRecords();
            } else if (JudgeQuestionManager.getInstance().updateJudgeCount(isDynamic, totalValue)) {
                JudgeQuestionManager.getInstance().clearSelected();
                JudgeQuestionManager.getInstance().clearPages();
                int page = JudgeQuestionManager.getInstance().pageOf(totalValue);
                JudgeQuestionManager.getInstance().putPage(page, entity.getData().getQuestionLogInfos());
                view.showCount(page);
                view.setHorizontal(entity.getData().isHorizontal());
                view.showHistoryAnswers();
            } else {
                // With an unchanged count the records go to the requested page and the page
                // counter shown by the view is left alone.
                JudgeQuestionManager.getInstance().putPage(currentPageNum, entity.getData().getQuestionLogInfos());
                view.setHorizontal(entity.getData().isHorizontal());
                view.showHistoryAnswers();
            }
        } else if (entity.getStatus() == STATUS_TASK_ENDED) {
            // Failures here report through showPrompt, the same view method the history loaders
            // use for transport errors.
            view.showPrompt(entity.getMsg());
            view.showTaskEnded(entity.getMsg());
        } else if (entity.getStatus() == STATUS_PAPER_LOCKED) {
            view.showPrompt(entity.getMsg());
            view.showPaperLocked(entity.getMsg());
        } else {
            view.showPrompt(entity.getMsg());
        }
    }

    /**
     * The flag goes to the mark type. markExcellentPaper and cancelExcellentPaper pass their
     * position as this flag, and cancelExcellentPaper passes examPaperId as the question id with no
     * exercise id. A null exerciseId leaves that field unset.
     */
    private PaperTypeParam buildPaperTypeParam(int flag, long taskInfoId, long studentId, Long exerciseId, long questionId) {
        PaperTypeParam paperTypeParam = new PaperTypeParam();
        paperTypeParam.setMarkType(flag);
        paperTypeParam.setTaskInfoId(taskInfoId);
        paperTypeParam.setStudentId(studentId);
        if (exerciseId != null) {
            paperTypeParam.setExerciseId(exerciseId);
        }
        paperTypeParam.setQuestionId(questionId);
        return paperTypeParam;
    }

    /**
     * exerciseIds and questionIds are read pairwise by index, so questionIds must be at least as
     * long as exerciseIds and neither may be null. exerciseIds [11, 12] with questionIds [21, 22]
     * give two entries, (11, 21) and (12, 22); empty lists give an empty entry list.
     */
    private SavePaperExceptionParam buildPaperExceptionParam(long taskInfoId, long studentId, int exceptionType,
                                                             String exceptionRemark, List<Long> exerciseIds, List<Long> questionIds) {
        SavePaperExceptionParam savePaperExceptionParam = new SavePaperExceptionParam();
        savePaperExceptionParam.setTaskInfoId(taskInfoId);
        savePaperExceptionParam.setStudentId(studentId);
        if (exceptionRemark != null) {
            savePaperExceptionParam.setExceptionType(exceptionType);
        }
        savePaperExceptionParam.setExceptionRemark(exceptionRemark);
        List<SavePaperExceptionParam.ExerciseReq> exerciseReqList = new ArrayList<>();
        int count = exerciseIds.size();
        for (int i = 0; i < count; i++) {
            SavePaperExceptionParam.ExerciseReq exerciseReq = new SavePaperExceptionParam.ExerciseReq();
            exerciseReq.setExerciseId(exerciseIds.get(i));
            exerciseReq.setQuestionId(questionIds.get(i));
            exerciseReqList.add(exerciseReq);
        }
        savePaperExceptionParam.setExerciseReqs(exerciseReqList);
        return savePaperExceptionParam;
    }

    /**
     * Builds the catalog request; the caller's taskInfoId arrives here as paperId.
     */
    private ExamQuestionCatalogParam buildQuestionCatalogParam(long paperId, boolean isArbit) {
        ExamQuestionCatalogParam param = new ExamQuestionCatalogParam();
        param.setPaperId(paperId);
        param.setArbit(isArbit);
        return param;
    }

    private ExamJudgementScoreSettingParam buildJudgementScoreSettingParam(long taskInfoId, long exerciseId,
                                                                           long evaluateId) {
        ExamJudgementScoreSettingParam judgementScoreSettingParam = new ExamJudgementScoreSettingParam();
        judgementScoreSettingParam.setTaskInfoId(taskInfoId);
        judgementScoreSettingParam.setQuestionId(exerciseId);
        judgementScoreSettingParam.setTeacherId(evaluateId);
        return judgementScoreSettingParam;
    }

    /**
     * The average-score request takes a list, so the single question id is wrapped in a
     * one-element list.
     */
    private ExamAvgScoreParam buildAvgScoreParam(long taskInfoId, long examQuestionId) {
        ExamAvgScoreParam avgScoreParam = new ExamAvgScoreParam();
        avgScoreParam.setTaskInfoId(taskInfoId);
        List<Long> examQuestionIds = new ArrayList<>();
        examQuestionIds.add(examQuestionId);
        avgScoreParam.setQuestionIds(examQuestionIds);
        return avgScoreParam;
    }

    /**
     * Requests pages of 50 records for the ration question load; no page number is set.
     */
    private JudgeNewExamQuestionRecordParam buildNewQuestionRecordParam(long taskInfoId, long examPaperId, long questionId) {
        JudgeNewExamQuestionRecordParam questionRecordParam = new JudgeNewExamQuestionRecordParam();
        questionRecordParam.setTaskInfoId(taskInfoId);
        questionRecordParam.setExerciseId(examPaperId);
        questionRecordParam.setQuestionId(questionId);
        questionRecordParam.setPageSize(50);
        return questionRecordParam;
    }

    /**
     * usedScore and abnormal are optional filters: a null leaves the field unset, and the history
     * callers treat both being null as an unfiltered list. The page size is fixed at 50.
     */
    private ExamQuestionRecordParam buildQuestionRecordParam(long taskInfoId, long examPaperId, long questionId,
                                                             Float usedScore, Boolean abnormal, int pageNum) {
        ExamQuestionRecordParam questionRecordParam = new ExamQuestionRecordParam();
        questionRecordParam.setTaskInfoId(taskInfoId);
        questionRecordParam.setExerciseId(examPaperId);
        questionRecordParam.setQuestionId(questionId);
        questionRecordParam.setPageNum(pageNum);
        if (usedScore != null) {
            questionRecordParam.setJudgeScore(usedScore);
        }
        if (abnormal != null) {
            questionRecordParam.setException(abnormal);
        }
        questionRecordParam.setPageSize(50);
        return questionRecordParam;
    }

    /**
     * The task id is sent as paperId together with the question ids to fetch.
     */
    private DynJudgeExamQuestionRecordParam buildDynJudgeParam(long taskInfoId, List<Long> questionIds) {
        DynJudgeExamQuestionRecordParam dynJudgeExamQuestionRecordParam = new DynJudgeExamQuestionRecordParam();
        dynJudgeExamQuestionRecordParam.setPaperId(taskInfoId);
        dynJudgeExamQuestionRecordParam.setQuestionIds(questionIds);
        return dynJudgeExamQuestionRecordParam;
    }

    /**
     * Whole-paper submit: the task id is sent as paperId and examPaperId as the exercise id, with
     * all per-question scores in one list.
     */
    private SubmitJudgeQuestionParam buildSubmitJudgeParam(long taskInfoId, int actionType, long studentId,
                                                           long examPaperId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos) {
        SubmitJudgeQuestionParam submitJudgeQuestionParam = new SubmitJudgeQuestionParam();
        submitJudgeQuestionParam.setPaperId(taskInfoId);
        submitJudgeQuestionParam.setActionType(actionType);
        submitJudgeQuestionParam.setStudentId(studentId);
        submitJudgeQuestionParam.setExerciseId(examPaperId);
        submitJudgeQuestionParam.setJudgeList(judgeInfos);
        return submitJudgeQuestionParam;
    }

    private SubmitDynJudgeExamQuestionParam buildSubmitDynJudgeParam(long taskInfoId, int actionType, long studentId,
                                                                     long examPaperId, long questionId,
                                                                     List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos,
                                                                     NextQuestionInfo nextInfo) {
        // Builds a nested request holding exactly one exercise with exactly one question, plus the
        // optional next-question info.
        SubmitDynJudgeExamQuestionParam submitDynJudgeExamQuestionParam = new SubmitDynJudgeExamQuestionParam();
        submitDynJudgeExamQuestionParam.setActionType(actionType);

        //JudgeInfo
        JudgeInfo judgeInfo = new JudgeInfo();
        judgeInfo.setPaperId(taskInfoId);
        judgeInfo.setStudentId(studentId);

        List<JudgeInfo.ExerciseJudgeInfo> exerciseJudgeInfos = new ArrayList<>();

        JudgeInfo.ExerciseJudgeInfo exerciseJudgeInfo = new JudgeInfo.ExerciseJudgeInfo();
        exerciseJudgeInfo.setExerciseId(examPaperId);

        //ExerciseJudgeInfo -> 子题
        List<JudgeInfo.ExerciseJudgeInfo.QuestionJudgeInfo> questionJudgeInfos = new ArrayList<>();

        JudgeInfo.ExerciseJudgeInfo.QuestionJudgeInfo questionJudgeInfo = new JudgeInfo.ExerciseJudgeInfo.QuestionJudgeInfo();
        questionJudgeInfo.setQuestionId(questionId);
        // The score comes from the first entry only: null judgeInfos gives -1, an empty list gives
        // 0, and scores [4.0, 2.0] give 4.0 with 2.0 ignored.
        float score = (judgeInfos != null) ? (judgeInfos.size() > 0 ? judgeInfos.get(0).getJudgeScore() : 0) : -1;
        // A negative score, including the -1 for a null list, leaves the question score unset, so
        // a save from submitNext sends the question without a score, while an empty list sends 0.
        if (score >= 0) {
            questionJudgeInfo.setScore(score);
        }
        questionJudgeInfos.add(questionJudgeInfo);

        exerciseJudgeInfo.setJudgeinfo(questionJudgeInfos);

        exerciseJudgeInfos.add(exerciseJudgeInfo);
        judgeInfo.setJudgeList(exerciseJudgeInfos);
        submitDynJudgeExamQuestionParam.setJudgeInfo(judgeInfo);

        //NextQuestion
        submitDynJudgeExamQuestionParam.setNext(nextInfo);

        return submitDynJudgeExamQuestionParam;
    }

    /**
     * Binds the view and hands it this presenter. Must run before any request, since the requests
     * add to the composite without a null check.
     */
    @Override
    public void attachView(@NonNull JudgeQuestionContract.JudgeQuestionView view) {
        this.view = view;
        this.view.setPresenter(this);
        // Reattaching keeps an existing composite; after detachView a new one is created here.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
    }

    /**
     * Submits the whole paper with ACTION_SUBMIT; isRejudge controls whether the student's records
     * are removed and the judged count grows when the answer arrives.
     */
    @Override
    public void submitJudgeList(long taskInfoId, long studentId, long examPaperId,
                                List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, boolean isRejudge, final int currentPageNum) {
        submitPaperJudge(taskInfoId, ACTION_SUBMIT, studentId, examPaperId, judgeInfos, isRejudge, currentPageNum);
    }

    /**
     * Loads the next page of questions to judge in the ration flow. The answer is checked against
     * the remaining count before handling, so a change there resets the cached pages first.
     */
    @Override
    public void loadRationQuestionPage(long taskInfoId, long examPaperId, long questionId, final int currentPosition) {
        // Cancels the previous question load; remove also unsubscribes it.
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchRationJudgeQuestion(buildNewQuestionRecordParam(taskInfoId, examPaperId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showNotice(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        // Counts the returned records, using 0 when the data or its list is null.
                        int dataSize = entity.getData() != null && entity.getData().getQuestionLogInfos() != null ?
                                entity.getData().getQuestionLogInfos().size() : 0;
                        // If updateRemainingCount reports a change, the selection and pages are
                        // cleared and the handler is told the page is short, so it shows the
                        // current page instead of storing the list; otherwise the list is handled
                        // normally. Both paths map currentPosition to a page with pageOf.
                        if (JudgeQuestionManager.getInstance().updateRemainingCount(dataSize)) {
                            JudgeQuestionManager.getInstance().clearSelected();
                            JudgeQuestionManager.getInstance().clearPages();
                            int currentNum = JudgeQuestionManager.getInstance().pageOf(currentPosition);
                            handleQuestionRecordResult(false, entity, currentNum, true);
                        } else {
                            int currentNum = JudgeQuestionManager.getInstance().pageOf(currentPosition);
                            handleQuestionRecordResult(false, entity, currentNum, false);
                        }
                    }
                });
        // The composite must exist here, which attachView guarantees and detachView undoes.
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Loads the question structure for a task. The subscription is kept only in the composite, so
     * cancel cannot stop it and only detachView can.
     */
    @Override
    public void loadQuestionCatalog(long taskInfoId, boolean isArbit) {
        Subscription requestCatalogSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchJudgeQuestionCatalog(buildQuestionCatalogParam(taskInfoId, isArbit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionCatalogEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showLabel(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionCatalogEntity entity) {
                        if (entity.isSuccess()) {
                            // A successful answer with no question structure goes to
                            // onCatalogEmpty; a failed answer goes to showLabel.
                            if (entity.getData().getQuestionStruct() != null &&
                                    entity.getData().getQuestionStruct().size() > 0) {
                                // Pages and selection from a previous catalog are cleared before
                                // the new structure is installed, then the view receives the task
                                // id before it is asked to open the next unjudged question.
                                JudgeQuestionManager.getInstance().clearPages();
                                JudgeQuestionManager.getInstance().clearSelected();
                                JudgeQuestionManager.getInstance().setQuestionStructs(entity.getData().getQuestionStruct());
                                view.onCatalogLoaded(entity.getData().getTaskInfoId());
                                view.showNextUnjudgedQuestion();
                            } else {
                                view.onCatalogEmpty(entity.getMsg());
                            }
                        } else {
                            view.showLabel(entity.getMsg());
                        }
                    }
                });
        compositeSubscription.add(requestCatalogSubscription);

    }

    /**
     * Picks the history endpoint by isArbit: the arbitration list or the dynamic list. Both
     * answers go through handleDynamicRecordResult.
     */
    @Override
    public void loadJudgeHistory(long taskInfoId, boolean isArbit,
                            long examPaperId, long questionId, Float usedScore, Boolean abnormal, int pageNum) {
        if (isArbit) {
            fetchArbitrateQuestionRecord(taskInfoId, examPaperId, questionId, usedScore, abnormal, pageNum);
        } else {
            fetchQuestionRecord(taskInfoId, examPaperId, questionId, usedScore, abnormal, pageNum);
        }
    }

    /**
     * Picks the question loader by isArbit; both send the same request shape and hand the answer
     * to handleQuestionRecordResult as a load by question id.
     */
    @Override
    public void loadQuestionIds(long taskInfoId, boolean isArbit, List<Long> questionIds, final int currentPosition) {
        if (isArbit) {
            loadArbitrateQuestionPage(taskInfoId, questionIds, currentPosition);
        } else {
            loadQuestionPage(taskInfoId, questionIds, currentPosition);
        }
    }

    /**
     * Loads the score settings for one question and shows them, or shows the server message or the
     * transport error through showAlert.
     */
    @Override
    public void loadJudgeInfo(long taskInfoId, long examPaperId, long evaluateId) {
        Subscription judgeInfoSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchScoreSetting(buildJudgementScoreSettingParam(taskInfoId, examPaperId, evaluateId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgmentScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showAlert(apiException.message);
                    }

                    @Override
                    public void onNext(ExamJudgmentScoreSettingEntity entity) {
                        if (entity.isSuccess()) {
                            view.showScoreSetting(entity.getData());
                        } else {
                            view.showAlert(entity.getMsg());
                        }
                    }
                });
        compositeSubscription.add(judgeInfoSubscription);
    }

    //获取题目得分
    @Override
    public void loadScore(long taskInfoId, long examPaperId) {
        // Fetches the average score for one question. Only the first statistics entry is read, and
        // a null or empty list or a non-success answer changes nothing.
        Subscription avgScoreSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchExamAvgScore(buildAvgScoreParam(taskInfoId, examPaperId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamAvgScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ExamAvgScoreEntity entity) {
                        if (entity.isSuccess()) {
                            List<ExamAvgScoreEntity.StatisticsEntity> avgScoreEntities = entity.getData().getGradeStatistics();

                            if (avgScoreEntities != null && avgScoreEntities.size() > 0) {
                                double teacherAve = avgScoreEntities.get(0).getTeacherAve();
                                // The average is stored in the manager before the
                                // TeacherAvgScoreEvent is posted, so code reacting to the event
                                // can already read the new value there.
                                JudgeQuestionManager.getInstance().setTeacherAvgScore(teacherAve);
                                ClientHolder.getClient().post(new TeacherAvgScoreEvent(teacherAve));
                            }
                        }
                    }
                });
        compositeSubscription.add(avgScoreSubscription);
    }

    //保存异常数据
    @Override
    public void saveExceptionPaper(final boolean isScoreJudge, long taskInfoId, final long studentId, int exceptionType, String exceptionRemark,
                          List<Long> exerciseIds, List<Long> questionIds, final int currentPosition) {
        // Marks a student's paper as an exception for the given exercise and question pairs, then
        // updates the counts on success. The request is stored in submitSubscription, replacing
        // any earlier one there.
        submitSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .saveExceptionPaper(buildPaperExceptionParam(taskInfoId, studentId, exceptionType, exceptionRemark, exerciseIds, questionIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showSaveExceptionError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (entity.isSuccess()) {
                            // The counts change only if the manager has this position neither as
                            // an exception nor as judged, so saving an exception twice, or on a
                            // judged paper, counts once at most.
                            if (!JudgeQuestionManager.getInstance().isException(currentPosition) && !JudgeQuestionManager.getInstance().isJudged(currentPosition)) {
                                JudgeQuestionManager.getInstance().setException(currentPosition, studentId);
                                JudgeQuestionManager.getInstance().removeRecordsOfStudent(studentId);
                                // isScoreJudge picks the counter: the scored count through
                                // updateScoreCount or the judged count through addJudgeCount, each
                                // by one.
                                if (isScoreJudge) {
                                    JudgeQuestionManager.getInstance().updateScoreCount(1, false);
                                } else {
                                    JudgeQuestionManager.getInstance().addJudgeCount(1);
                                }
                            }
                            // The tip is shown on success even when the counts were left
                            // unchanged.
                            view.showTip(entity.getMsg());
                        } else {
                            view.showSaveExceptionError(entity.getMsg());
                        }
                    }
                });
        compositeSubscription.add(submitSubscription);
    }

    /**
     * Marks a paper as excellent; currentPosition is passed back to every view callback so the
     * view can update that item, and the outcome goes to the success or error method with the
     * server or transport message.
     */
    @Override
    public void markExcellentPaper(final int currentPosition, long taskInfoId, long studentId, Long exerciseId, long questionId) {
        submitSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .markExcellentPaper(buildPaperTypeParam(currentPosition, taskInfoId, studentId, exerciseId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showMarkExcellentError(currentPosition, apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (entity.isSuccess()) {
                            view.showMarkExcellentSuccess(currentPosition, entity.getMsg());
                        } else {
                            view.showMarkExcellentError(currentPosition, entity.getMsg());
                        }
                    }
                });
        compositeSubscription.add(submitSubscription);
    }

    /**
     * Stops only the three tracked requests: the latest whole-paper submit, the latest other write
     * and the latest question load. Catalog, score-setting and average-score loads keep running,
     * and the composite stays usable for later requests.
     */
    @Override
    public void cancel() {
        if (compositeSubscription != null && judgeSubscription != null) {
            compositeSubscription.remove(judgeSubscription);
        }
        if (compositeSubscription != null && submitSubscription != null) {
            compositeSubscription.remove(submitSubscription);
        }
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
    }

    @Override
    public void detachView() {
        if (compositeSubscription != null) {
            // unsubscribe stops every request in the composite; it is then set to null, so a
            // request started after this and before the next attachView would fail when adding to
            // it.
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
        view = null;
    }

    /**
     * Loads the ration judge history with optional score and abnormal filters; the answer goes to
     * handleDynamicRecordResult with isDynamic true only when both filters are null.
     */
    @Override
    public void loadQuestionRecord(final long taskInfoId, long examPaperId, final long questionId,
                                   final Float usedScore, final Boolean abnormal, final int pageNum) {
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .listRationJudgeHistory(buildQuestionRecordParam(taskInfoId, examPaperId, questionId, usedScore, abnormal, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showPrompt(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        // For example usedScore 3.0 with abnormal null gives false, so the handler
                        // stores the filtered total as the scored total.
                        boolean isAll = (abnormal == null && usedScore == null);
                        handleDynamicRecordResult(isAll, entity, questionId, pageNum);
                    }
                });
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Same as loadQuestionRecord but against the dynamic history endpoint; it is the
     * non-arbitration path of loadJudgeHistory.
     */
    public void fetchQuestionRecord(long taskInfoId, long examPaperId, final long questionId,
                                    final Float usedScore, final Boolean abnormal, final int pageNum) {
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .listDynamicJudgeHistory(buildQuestionRecordParam(taskInfoId, examPaperId, questionId, usedScore, abnormal, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showPrompt(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        boolean isAll = (abnormal == null && usedScore == null);
                        handleDynamicRecordResult(isAll, entity, questionId, pageNum);
                    }
                });
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Loads records for a given list of question ids on the non-arbitration path; the previous
     * question load is cancelled first.
     */
    public void loadQuestionPage(long paperId, List<Long> questionIds, final int currentPosition) {
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchDynamicJudgeQuestion(buildDynJudgeParam(paperId, questionIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showNotice(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        int currentNum = JudgeQuestionManager.getInstance().pageOf(currentPosition);
                        // Handled as a load by question id, so the stored total is not compared
                        // and a non-empty list is stored at the page pageOf gives for
                        // currentPosition.
                        handleQuestionRecordResult(true, entity, currentNum, false);
                    }
                });
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Arbitration history with the same filters, cancellation and handling as fetchQuestionRecord.
     */
    public void fetchArbitrateQuestionRecord(long taskInfoId, long examPaperId, final long questionId,
                                             final Float usedScore, final Boolean abnormal, final int pageNum) {
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .listArbitJudgeHistory(buildQuestionRecordParam(taskInfoId, examPaperId, questionId, usedScore, abnormal, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showPrompt(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        boolean isAll = (abnormal == null && usedScore == null);
                        handleDynamicRecordResult(isAll, entity, questionId, pageNum);
                    }
                });
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Arbitration counterpart of loadQuestionPage, with the same cancellation and handling.
     */
    public void loadArbitrateQuestionPage(long paperId, List<Long> questionIds, final int currentPosition) {
        if (compositeSubscription != null && questionSubscription != null) {
            compositeSubscription.remove(questionSubscription);
        }
        questionSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .fetchArbitJudgeQuestion(buildDynJudgeParam(paperId, questionIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showNotice(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        int currentNum = JudgeQuestionManager.getInstance().pageOf(currentPosition);
                        handleQuestionRecordResult(true, entity, currentNum, false);
                    }
                });
        compositeSubscription.add(questionSubscription);
    }

    /**
     * Sends all scores of one student's paper. ACTION_SUBMIT records them and may count a
     * judgement; ACTION_SAVE only drops the cached page record. The request replaces
     * judgeSubscription without cancelling the previous one.
     */
    public void submitPaperJudge(long taskInfoId, final int actionType,
                                 final long studentId, long examPaperId,
                                 final List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, final boolean isReJudge, final int currentPageNum) {
        judgeSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .submitJudgeForStudent(buildSubmitJudgeParam(taskInfoId, actionType, studentId, examPaperId, judgeInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showHint(apiException.message);
                    }

                    @Override
                    public void onNext(SubmitQuestionRecordEntity entity) {
                        handleSubmitRecordResult(actionType, entity, judgeInfos, isReJudge, currentPageNum, studentId);
                    }
                });
        compositeSubscription.add(judgeSubscription);

    }

    /**
     * Submits or saves one question on the dynamic path and asks for the next records in the same
     * call; the answer goes to handleSubmitJudgeResult, which stores returned records at
     * currentPageNum.
     */
    public void submitJudgeRecord(long taskInfoId, final int actionType, final long studentId,
                                  long examPaperId, long questionId, final List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos,
                                  final NextQuestionInfo nextQuestionInfo, final int currentPageNum) {
        submitSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .submitDynamicQuestion(buildSubmitDynJudgeParam(taskInfoId, actionType, studentId, examPaperId, questionId, judgeInfos, nextQuestionInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {

                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showHint(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        handleSubmitJudgeResult(actionType, entity, judgeInfos, nextQuestionInfo, currentPageNum, studentId);
                    }
                });
        compositeSubscription.add(submitSubscription);
    }

    /**
     * Arbitration counterpart of submitJudgeRecord with the same request shape and handling.
     */
    public void submitArbitrateJudge(long taskInfoId, final int actionType, final long studentId,
                                     long examPaperId, long questionId, final List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos,
                                     final NextQuestionInfo nextQuestionInfo, final int currentPageNum) {
        submitSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .submitArbitQuestion(buildSubmitDynJudgeParam(taskInfoId, actionType, studentId,
                        examPaperId, questionId, judgeInfos, nextQuestionInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionRecordEntity>() {

                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showHint(apiException.message);
                    }

                    @Override
                    public void onNext(ExamQuestionRecordEntity entity) {
                        handleSubmitJudgeResult(actionType, entity, judgeInfos, nextQuestionInfo, currentPageNum, studentId);
                    }
                });
        compositeSubscription.add(submitSubscription);
    }

    /**
     * Removes the excellent mark; examPaperId is sent as the question id, and the outcome reaches
     * the view with currentPosition as in markExcellentPaper.
     */
    @Override
    public void cancelExcellentPaper(final int currentPosition, long taskInfoId, long studentId, long examPaperId) {
        submitSubscription = ApiClient
                .createExamApi(ExamApi.class)
                .cancelExcellentPaper(buildPaperTypeParam(currentPosition, taskInfoId, studentId, null, examPaperId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (compositeSubscription != null) {
                            compositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showCancelExcellentError(currentPosition, apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (entity.isSuccess()) {
                            view.showCancelExcellentSuccess(currentPosition, entity.getMsg());
                        } else {
                            view.showCancelExcellentError(currentPosition, entity.getMsg());
                        }
                    }
                });
        compositeSubscription.add(submitSubscription);
    }

    /**
     * Saves the scores without submitting; isReJudge is passed as false, but the save branch does
     * not read it.
     */
    @Override
    public void savePaperJudge(long taskInfoId, long studentId, long examPaperId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, int currentPageNum) {
        submitPaperJudge(taskInfoId, ACTION_SAVE, studentId, examPaperId, judgeInfos, false, currentPageNum);
    }

    /**
     * Submits one question's score on the arbitration or dynamic path; judgeInfos must be non-null
     * because the submit branch of handleSubmitJudgeResult reads its size.
     */
    @Override
    public void submitJudge(long taskInfoId, boolean isArbit, final long studentId,
                            long examPaperId, long questionId,
                            final List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, final NextQuestionInfo nextQuestionInfo, final int currentPageNum) {
        if (isArbit) {
            submitArbitrateJudge(taskInfoId, ACTION_SUBMIT, studentId, examPaperId, questionId, judgeInfos, nextQuestionInfo, currentPageNum);
        } else {
            submitJudgeRecord(taskInfoId, ACTION_SUBMIT, studentId, examPaperId, questionId, judgeInfos, nextQuestionInfo, currentPageNum);
        }
    }

    /**
     * Moves on without scoring: sends ACTION_SAVE with null judgeInfos, which leaves the question
     * score unset in the request and takes the save branch in the handler, so no count changes for
     * the current student.
     */
    @Override
    public void submitNext(long taskInfoId, boolean isArbit, long studentId, long examPaperId,
                           long questionId, NextQuestionInfo nextQuestionInfo, int currentPageNum) {
        if (isArbit) {
            submitArbitrateJudge(taskInfoId, ACTION_SAVE, studentId, examPaperId, questionId, null, nextQuestionInfo, currentPageNum);
        } else {
            submitJudgeRecord(taskInfoId, ACTION_SAVE, studentId, examPaperId, questionId, null, nextQuestionInfo, currentPageNum);
        }
    }

}
