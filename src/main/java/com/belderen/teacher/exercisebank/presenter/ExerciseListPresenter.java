/*
 * Loads pages of exercises and the list of exercise types, and reports each result to the callback
 * object held in view. The sourceType fixed at construction picks one of three request paths. The
 * knowledge and chapter paths query one API, and the response they get back is converted by
 * toExerciseListEntity, toExerciseEntity and appendQuestion into ExerciseListEntity. The group
 * path queries another API and passes its ExerciseListEntity through unchanged. Every request runs
 * on the io scheduler, delivers on the main thread and is held in a CompositeSubscription.
 * attachView must therefore run before any load, and detachView cancels whatever is pending.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.ExerciseListContract;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseListEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseTypeEntity;
import com.belderen.teacher.exercisebank.entity.NewExercise2Entity;
import com.belderen.teacher.exercisebank.entity.NewExercise2ListEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.QuestionAnswerEntity;
import com.belderen.teacher.exercisebank.request.ExerciseListRequestParam;
import com.belderen.teacher.exercisebank.request.ExerciseTypeListRequestParam;
import com.belderen.teacher.exercisebank.request.NewExerciseListRequestParam;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class ExerciseListPresenter implements ExerciseListContract.View2 {

    /**
     * The callback for page and type results; it is set in attachView and nulled in detachView.
     */
    private ExerciseListContract.Presenter view;

    /**
     * Created in attachView and nulled in detachView. Every load adds to it, and removeSubscriber
     * drops each request once it finishes.
     */
    private CompositeSubscription subscriptions;

    /**
     * Read once from the session in the constructor; it is sent only with the exercise-type
     * request.
     */
    private long teacherId;
    private int pageCount;
    // 0: by knowledge, 1: by chapter, 2: by group
    private int sourceType;
    private int educationStageId;
    private int subjectCode;

    /**
     * teacherId and subjectCode are taken from the session at construction, so a session change
     * after that is not seen by this instance.
     */
    public ExerciseListPresenter(int sourceType, int educationStageId) {
        this.sourceType = sourceType;
        this.educationStageId = educationStageId;
        this.teacherId = SessionManager.getInstance().getSession().getTeacherId();
        this.subjectCode = SessionManager.getInstance().getSession().getSubjectCode();

    }

    /**
     * This loads the first page: isRefresh is true, so results go to onFirstPageLoaded. A sourceType
     * other than 0, 1 or 2 sends no request and calls no view method.
     */
    @Override
    public void loadFirstExercisePage(Long id, List<Long> chapterList, List<Long> knowledgeList, int difficultDegree, Long typeId) {
        switch (sourceType) {
            case 0:
                loadByKnowledge(true, knowledgeList, difficultDegree, typeId, 1);
                break;
            case 1:
                loadByChapters(true, chapterList, difficultDegree, typeId, 1);
                break;
            case 2:
                loadByGroup(true, id, difficultDegree, typeId, 1);
                break;
        }

    }

    /**
     * This loads the next page: isRefresh is false, results go to onNextPageLoaded, and the request
     * asks for currentPageNum + 1.
     */
    @Override
    public void loadNextExercisePage(Long id, List<Long> chapterList, List<Long> knowledgeList, int difficultDegree, Long typeId, int currentPageNum) {
        switch (sourceType) {
            case 0:
                loadByKnowledge(false, knowledgeList, difficultDegree, typeId, currentPageNum);
                break;
            case 1:
                loadByChapters(false, chapterList, difficultDegree, typeId, currentPageNum);
                break;
            case 2:
                loadByGroup(false, id, difficultDegree, typeId, currentPageNum);
                break;
        }

    }

    /**
     * Group-based paging: this path alone uses the teacher API and a page size of 30, and its
     * response already has the ExerciseListEntity type, so no conversion step runs.
     */
    private void loadByGroup(final boolean isRefresh, Long groupId, int difficultDegree, Long typeId, int currentPageNum) {
        ExerciseListRequestParam exerciseListParam = buildExerciseListParam(isRefresh, currentPageNum, groupId, difficultDegree, typeId);
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class)
                .fetchExercise(exerciseListParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ExerciseListEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps the composite from growing by one
                        // entry for every page loaded.
                        removeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isRefresh picks the callback on every path: true goes to onFirstPageLoaded,
                        // false goes to onNextPageLoaded.
                        if (isRefresh) {
                            view.onFirstPageLoaded(false, "", null);
                        } else {
                            view.onNextPageLoaded(false, "", null);
                        }
                        removeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<ExerciseListEntity> newExerciseListResponseEntity) {
                        // Success needs three things: a response, status 0 and non-null data.
                        // Anything else is reported as a failure that carries the server message,
                        // or an empty string when the response itself is null.
                        if (newExerciseListResponseEntity != null && newExerciseListResponseEntity.getStatus() == 0 && newExerciseListResponseEntity.getData() != null) {
                            if (isRefresh) {
                                view.onFirstPageLoaded(true, newExerciseListResponseEntity.getMsg(), newExerciseListResponseEntity.getData());
                            } else {
                                view.onNextPageLoaded(true, newExerciseListResponseEntity.getMsg(), newExerciseListResponseEntity.getData());
                            }
                        } else {
                            String msg = newExerciseListResponseEntity == null ? "" : newExerciseListResponseEntity.getMsg();
                            if (isRefresh) {
                                view.onFirstPageLoaded(false, msg, null);
                            } else {
                                view.onNextPageLoaded(false, msg, null);
                            }
                        }
                    }
                }));
    }

    /**
     * Page number example: a refresh requests page 1 whatever currentPageNum holds; a next-page
     * call with currentPageNum 3 requests page 4. The single id goes into the chapter, knowledge
     * or group field according to sourceType.
     */
    private ExerciseListRequestParam buildExerciseListParam(boolean isRefresh, int currentPageNum, Long id, int difficultDegree, Long typeId) {
        ExerciseListRequestParam param = new ExerciseListRequestParam();
        param.setPageNum(isRefresh ? 1 : currentPageNum + 1);
        param.setPageSize(30);
        switch (sourceType) {
            case 1:
                param.setChapterId(id);
                break;
            case 0:
                param.setKnowledgeId(id);
                break;
            case 2:
                param.setGroupId(id);
                break;
        }
        param.setDifficultyDegree(difficultDegree);
        param.setExerciseTypeId(typeId);
        param.setEduStageId(educationStageId);
        return param;
    }

    /**
     * Uses the educationStageId argument, not the field of the same name, so the type list can be
     * requested for a stage other than the one given at construction.
     */
    private ExerciseTypeListRequestParam buildExerciseTypeParam(int educationStageId) {
        ExerciseTypeListRequestParam param = new ExerciseTypeListRequestParam();
        param.setTeacherId(teacherId);
        param.setEducationStageId(educationStageId);
        return param;
    }


    @Override
    public void loadExerciseTypes(int educationStageId) {
        // The exercise types come from the recommend API, the same API the knowledge and chapter
        // pages use.
        subscriptions.add(ApiClient.createRecommendApi(TeacherApi.class)
                .fetchExerciseTypeInfo(buildExerciseTypeParam(educationStageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ExerciseTypeEntity>>>() {
                    @Override
                    public void onCompleted() {
                        removeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed type request reports an empty message and null data; the
                        // Throwable is not inspected.
                        view.onTypesLoaded(false, "", null);
                        removeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ExerciseTypeEntity>> tContent) {

                        // As with pages, success requires status 0 and non-null data; otherwise
                        // the view gets false and null, with the server message when a response
                        // exists.
                        if (tContent != null && tContent.getStatus() == 0 && tContent.getData() != null) {
                            view.onTypesLoaded(true, tContent.getMsg(), tContent.getData());
                        } else {
                            view.onTypesLoaded(false, tContent == null ? "" : tContent.getMsg(), null);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing cancels every request still running, so none of their callbacks touch
            // the view field after it is nulled.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ExerciseListContract.Presenter presenter) {
        this.view = presenter;

        // Keeps an existing composite, so attaching twice without detaching does not lose track of
        // running requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Chapter-based paging: the whole chapter id list is sent with a page size of 10, and each
     * successful page is converted by toExerciseListEntity before it reaches the view.
     */
    private void loadByChapters(final boolean isRefresh, List<Long> chapterList, int difficultDegree, Long typeId, int currentPageNum) {
        NewExerciseListRequestParam exerciseListParam = buildNewExerciseParam(isRefresh, currentPageNum, chapterList, null, difficultDegree, typeId);
        subscriptions.add(ApiClient.createRecommendApi(TeacherApi.class)
                .queryEbookSeriesByChapter(exerciseListParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<NewExercise2ListEntity>>() {
                    @Override
                    public void onCompleted() {
                        removeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            view.onFirstPageLoaded(false, "", null);
                        } else {
                            view.onNextPageLoaded(false, "", null);
                        }
                        removeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<NewExercise2ListEntity> newExerciseListResponseEntity) {
                        if (newExerciseListResponseEntity != null && newExerciseListResponseEntity.getStatus() == 0 && newExerciseListResponseEntity.getData() != null) {
                            if (isRefresh) {
                                // The conversion runs only after the data check above, so
                                // toExerciseListEntity never receives null.
                                view.onFirstPageLoaded(true, newExerciseListResponseEntity.getMsg(), toExerciseListEntity(newExerciseListResponseEntity.getData()));
                            } else {
                                view.onNextPageLoaded(true, newExerciseListResponseEntity.getMsg(), toExerciseListEntity(newExerciseListResponseEntity.getData()));
                            }
                        } else {
                            String msg = newExerciseListResponseEntity == null ? "" : newExerciseListResponseEntity.getMsg();
                            if (isRefresh) {
                                view.onFirstPageLoaded(false, msg, null);
                            } else {
                                view.onNextPageLoaded(false, msg, null);
                            }
                        }
                    }
                }));

    }

    /**
     * Knowledge-based paging works the same way as loadByChapters, except that the list is sent as
     * knowledge ids to the knowledge query endpoint.
     */
    private void loadByKnowledge(final boolean isRefresh, List<Long> knowledgeList, int difficultDegree, Long typeId, int currentPageNum) {
        NewExerciseListRequestParam exerciseListParam = buildNewExerciseParam(isRefresh, currentPageNum, null, knowledgeList, difficultDegree, typeId);
        subscriptions.add(ApiClient.createRecommendApi(TeacherApi.class)
                .queryEbookSeriesByKnowledge(exerciseListParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<NewExercise2ListEntity>>() {
                    @Override
                    public void onCompleted() {
                        removeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            view.onFirstPageLoaded(false, "", null);
                        } else {
                            view.onNextPageLoaded(false, "", null);
                        }
                        removeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<NewExercise2ListEntity> newExerciseListResponseEntity) {
                        if (newExerciseListResponseEntity != null && newExerciseListResponseEntity.getStatus() == 0 && newExerciseListResponseEntity.getData() != null) {
                            if (isRefresh) {
                                view.onFirstPageLoaded(true, newExerciseListResponseEntity.getMsg(), toExerciseListEntity(newExerciseListResponseEntity.getData()));
                            } else {
                                view.onNextPageLoaded(true, newExerciseListResponseEntity.getMsg(), toExerciseListEntity(newExerciseListResponseEntity.getData()));
                            }
                        } else {
                            String msg = newExerciseListResponseEntity == null ? "" : newExerciseListResponseEntity.getMsg();
                            if (isRefresh) {
                                view.onFirstPageLoaded(false, msg, null);
                            } else {
                                view.onNextPageLoaded(false, msg, null);
                            }
                        }
                    }
                }));
    }

    /**
     * Filters are optional. A difficultDegree of 0 or less leaves diffValue unset, and a typeId
     * that is null or 0 or less leaves the type list unset. With sourceType 2 neither id list is
     * set, because the switch has no case for it.
     */
    private NewExerciseListRequestParam buildNewExerciseParam(boolean isRefresh, int currentPageNum, List<Long> chapterList, List<Long> knowledgeList, int difficultDegree, Long typeId) {
        NewExerciseListRequestParam param = new NewExerciseListRequestParam();

        param.setPageNum(isRefresh ? 1 : currentPageNum + 1);
        // Ten items per page on this path, against thirty on the group path.
        param.setPageSize(10);
        param.setSubjectCode(subjectCode);
        param.setEducationStageCode(educationStageId);

        switch (sourceType) {
            case 1:
                param.setChapterIdList(chapterList);
                break;
            case 0:
                param.setKnowledgeIds(knowledgeList);
                break;
        }
        if (difficultDegree > 0) {
            param.setDiffValue(difficultDegree);
        }
        if (typeId != null && typeId > 0) {
            // The API takes a list of type ids, so the one chosen type is wrapped: typeId 7
            // becomes [7].
            List<Long> typeIds = new ArrayList<>();
            typeIds.add(typeId);
            param.setExerciseTypeIdList(typeIds);
        }
        return param;
    }

    private void removeSubscriber(Subscription s) {
        // subscriptions is null after detachView, and this check lets a late onCompleted or
        // onError return without touching it.
        if (subscriptions != null) {
            subscriptions.remove(s);
        }
    }

    /**
     * Copies the total, page number and page size, then converts each item in order. A null item
     * list leaves result unset rather than setting an empty list.
     */
    private ExerciseListEntity toExerciseListEntity(NewExercise2ListEntity data) {
        ExerciseListEntity exerciseListEntity = new ExerciseListEntity();

        int total = data.getTotal();
        int pageNum = data.getPageNum();
        int pageSize = data.getPageSize();

        exerciseListEntity.setTotal(total);
        exerciseListEntity.setPageNum(pageNum);
        exerciseListEntity.setPageSize(pageSize);

        List<NewExercise2Entity> newResultList = data.getDatas();

        if (newResultList != null) {
            List<ExerciseEntity> resultList = new ArrayList<>();
            for (NewExercise2Entity newEntity : newResultList) {
                resultList.add(toExerciseEntity(newEntity));
            }
            exerciseListEntity.setResult(resultList);
        }

        return exerciseListEntity;
    }

    /**
     * Flattens one exercise into display strings: a difficulty label, a joined source list, and
     * knowledge names joined by newlines. It then converts each question through appendQuestion.
     */
    private ExerciseEntity toExerciseEntity(NewExercise2Entity newEntity) {
        ExerciseEntity exerciseEntity = new ExerciseEntity();

        long exerciseId = newEntity.getExerciseId();
        int exerciseTypeCode = newEntity.getExerciseTypeCode();
        String exerciseContent = newEntity.getContent();
        int rateTypeEnumCode = newEntity.getRateTypeEnumCode();
        String rateStr = newEntity.getScoreRate();

        String difficultStr;
        // rateTypeEnumCode selects which fixed label prefixes the score rate. Codes 1, 2 and 3
        // each get their own prefix; any other code gives an empty label, and the rate is then
        // dropped.
        if (rateTypeEnumCode == 1) {
            difficultStr = "本校得分率：" + rateStr;
        } else if (rateTypeEnumCode == 2) {
            difficultStr = "平均得分率：" + rateStr;
        } else if (rateTypeEnumCode == 3) {
            difficultStr = "预估难度：" + rateStr;
        } else {
            difficultStr = "";
        }

        List<String> sourceList = newEntity.getExerciseSources();
        StringBuilder builder = new StringBuilder();
        // Sources are joined with the separator shown and none trails the last one: a list of A, B
        // and C gives "A、B、C". A null or empty list gives the fixed default text instead.
        if (sourceList != null && sourceList.size() > 0) {
            int size = sourceList.size();
            for (int i = 0; i < size; i++) {
                builder.append(sourceList.get(i));
                if (i != size - 1) {
                    builder.append("、");
                }
            }
        } else {
            builder.append("示例题库");
        }

        exerciseEntity.setExerciseId(exerciseId);
        exerciseEntity.setExerciseTypeCode(exerciseTypeCode);
        exerciseEntity.setExerciseContent(exerciseContent);
        // The numeric difficulty is always 0 on this path; the only difficulty shown is the text
        // label built above.
        exerciseEntity.setDifficultyDegree(0);
        exerciseEntity.setDifficultyDegreeName(difficultStr);
        exerciseEntity.setSource(builder.toString());


        StringBuilder knowledgeNameStr = new StringBuilder();
        List<NewExercise2Entity.KnowledgeDetailInfo> knowledgeList = newEntity.getKnowledgeDetails();
        // A null knowledge list gives an empty string. Each name is otherwise put on its own line,
        // with no newline after the last.
        if (knowledgeList != null) {
            int size = knowledgeList.size();
            for (int i = 0; i < size; i++) {
                knowledgeNameStr.append(knowledgeList.get(i).getKnowledgeName());
                if (i != size - 1) {
                    knowledgeNameStr.append("\n");
                }
            }
        }
        exerciseEntity.setKnowledge(knowledgeNameStr.toString());

        List<NewExercise2Entity.QuestionInfo> questionList = newEntity.getQuestion();

        // A null question list leaves exerciseQuestionList unset, while an empty one sets an empty
        // list.
        if (questionList != null) {
            List<ExerciseQuestionEntity> exerciseQuestionList = new ArrayList<>();
            int size = questionList.size();
            for (int i = 0; i < size; i++) {
                appendQuestion(exerciseQuestionList, questionList.get(i));
            }
            exerciseEntity.setExerciseQuestionList(exerciseQuestionList);
        }

        return exerciseEntity;
    }

    /**
     * Adds one ExerciseQuestionEntity to the list for each top-level question. A missing answer
     * gives an empty explanation and empty answer text, and answers always holds exactly one
     * entry, even when that entry's text is empty.
     */
    private void appendQuestion(List<ExerciseQuestionEntity> exerciseQuestionList, NewExercise2Entity.QuestionInfo questionInfosEntity) {

        String questionContent;
        String questionExplain;
        String answerInfo;
        List<QuestionAnswerEntity> answers;


        ExerciseQuestionEntity entity = new ExerciseQuestionEntity();

        questionContent = questionInfosEntity.getContent();
        NewExercise2Entity.QuestionInfo.AnswerInfo answerInfoEntity = questionInfosEntity.getAnswer();
        questionExplain = answerInfoEntity != null ? answerInfoEntity.getExplain() : "";
        String questionEditorIndex = questionInfosEntity.getQuestionNumber();

        List<NewExercise2Entity.QuestionInfo> childQuestions = questionInfosEntity.getQuestionChildren();
        List<ExerciseQuestionEntity> questions = new ArrayList<>();

        // Children go down only one level: each child's own children and options are not copied.
        // Each child gets a one-entry answer list built the same way as its parent's.
        if (childQuestions != null && childQuestions.size() > 0) {
            for (int i = 0; i < childQuestions.size(); i++) {
                NewExercise2Entity.QuestionInfo childQuestionEntity = childQuestions.get(i);
                ExerciseQuestionEntity childQuesitonEntity = new ExerciseQuestionEntity();
                childQuesitonEntity.setQuestionContent(childQuestionEntity.getContent());
                NewExercise2Entity.QuestionInfo.AnswerInfo childAnswerInfo = childQuestionEntity.getAnswer();
                childQuesitonEntity.setQuestionExplain(childAnswerInfo != null ? childAnswerInfo.getExplain() : "");
                childQuesitonEntity.setQuestionEditIndex(childQuestionEntity.getQuestionNumber());
                String answer = childAnswerInfo != null ? childAnswerInfo.getAnswer() : "";
                List<QuestionAnswerEntity> answerList = new ArrayList<>();
                QuestionAnswerEntity answerEntity = new QuestionAnswerEntity();
                answerEntity.setContent(answer);
                answerList.add(answerEntity);
                childQuesitonEntity.setAnswerInfo(answer);
                childQuesitonEntity.setAnswers(answerList);
                questions.add(childQuesitonEntity);
            }
        }


        // answerInfo and answers hold the same text, stored once as a plain string and once
        // wrapped in a one-entry list.
        answerInfo = answerInfoEntity != null ? answerInfoEntity.getAnswer() : "";
        answers = new ArrayList<>();
        QuestionAnswerEntity answerEntity = new QuestionAnswerEntity();
        answerEntity.setContent(answerInfo);
        answers.add(answerEntity);

        List<NewExercise2Entity.QuestionInfo.OptionInfo> optionList = questionInfosEntity.getOption();
        // Options are copied only when present. A null option list leaves the option field unset,
        // which is how a question without choices comes through.
        if (optionList != null) {
            List<ObjectiveAnswerOption> transOptionList = new ArrayList<>();
            for (NewExercise2Entity.QuestionInfo.OptionInfo optionEntity : optionList) {
                ObjectiveAnswerOption option = new ObjectiveAnswerOption();
                option.setContent(optionEntity.getContent());
                option.setOption(optionEntity.getOptionName());
                transOptionList.add(option);
            }
            entity.setOption(transOptionList);
        }
        entity.setQuestionContent(questionContent);
        // questions is always set and may be an empty list when the question has no children.
        entity.setQuestions(questions);
        entity.setQuestionExplain(questionExplain);
        entity.setQuestionEditIndex(questionEditorIndex);
        entity.setAnswerInfo(answerInfo);
        entity.setAnswers(answers);
        exerciseQuestionList.add(entity);
    }

}
