/*
 * Loads exercise sets for the homework-ordering screens from several server endpoints, turns each
 * response into ExerciseEntity and OrderedExerciseGroupEntity objects, and stores them in the
 * HandOutOrderedDataSource singleton before telling the attached view the outcome. Each request is
 * an Rx chain from ApiClient, subscribed on the io scheduler and observed on the Android main
 * thread, with a Func1 mapper that fills the data source and returns a Boolean that the subscriber
 * turns into a view callback. Mappers and subscribers share the errorMessage field: a mapper
 * writes the server message on failure and the subscriber passes it on. The two loadExercisesBy
 * methods chain into joinExercisesIntoDraft, which reports through its own callbacks. attachView
 * must run before any request, because it creates the CompositeSubscription every request is added
 * to, and detachView cancels them all.
 */
package com.belderen.teacher.exercisebank.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract3.QuestionManageContract;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.DraftIdEntity;
import com.belderen.teacher.exercisebank.entity.DraftPreviewEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.NewExerciseEntity;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeListExerciseInfoEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.entity.QuestionAnswerEntity;
import com.belderen.teacher.exercisebank.request.DraftRequestParam;
import com.belderen.teacher.exercisebank.request.ExamExercisesRequestParam;
import com.belderen.teacher.exercisebank.request.FetchOrderedExerciseListParam;
import com.belderen.teacher.exercisebank.request.JoinAllExerciseRequestParam;
import com.belderen.teacher.exercisebank.request.OrderedExerciseListBySmartReqParam;
import com.belderen.teacher.exercisebank.request.SaveTaskRequestParam;
import com.belderen.teacher.exercisebank.request.TaskIdRequestParam;
import com.belderen.teacher.exercisebank.request.TaskIdSizeRequestParam;
import com.belderen.teacher.utils.ScreenUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class OrderedExercisePresenter implements QuestionManageContract.View2 {
    /**
     * Created in attachView and set to null in detachView; each request method adds to it without
     * a null check, so calls are only valid between attachView and detachView.
     */
    private CompositeSubscription subscriptions;
    /**
     * Receives every result callback; it is set to null in detachView, so callbacks after
     * detaching have no view to report to.
     */
    private QuestionManageContract.Presenter view;
    /**
     * Written by the mappers when a response fails and read by the subscribers' onNext; most
     * request methods reset it to "" first, and since it is a single field, overlapping requests
     * share it.
     */
    private String errorMessage;
    /**
     * Only saveOrderedGroups reads this, to decide whether group exercises also go into the flat
     * exercise list.
     */
    private int sourceType;
    /**
     * Sent as the teacher id by buildSmartExerciseParam and buildChapterExerciseParam.
     */
    private long teacherId;

    /**
     * Used by loadExercisesByChapter and loadExercisesByKnowledge. On status 0 with data it
     * empties the exercise lists and the edited-id list, flattens the per-type response with
     * toExerciseList and regroups it with saveExerciseList. Because map sits after observeOn, this
     * and the other mappers run on the main thread, so the data source is changed there.
     */
    private Func1<ResponseEntity<NewExerciseTypeListExerciseInfoEntity>, Boolean> exerciseTypeListMapper = new Func1<ResponseEntity<NewExerciseTypeListExerciseInfoEntity>, Boolean>() {
        @Override
        public Boolean call(ResponseEntity<NewExerciseTypeListExerciseInfoEntity> responseEntity) {
            if (responseEntity != null && responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                HandOutOrderedDataSource.getInstance().clearExerciseLists();
                HandOutOrderedDataSource.getInstance().clearEditedExerciseIds();
                NewExerciseTypeListExerciseInfoEntity entity = responseEntity.getData();
                saveExerciseList(toExerciseList(entity));

                return true;
            } else {
                // A null response leaves the message empty, so the view gets the same "" it would
                // get for a thrown error.
                errorMessage = responseEntity == null ? "" : responseEntity.getMsg();
                return false;
            }
        }
    };

    /**
     * Used by createHomeworkFromAll and loadPaperExercises. Clears ordered exercises but keeps the selection,
     * unlike exerciseTypeListMapper.
     */
    private Func1<ResponseEntity<List<ExerciseEntity>>, Boolean> exerciseListMapper = new Func1<ResponseEntity<List<ExerciseEntity>>, Boolean>() {
        @Override
        public Boolean call(ResponseEntity<List<ExerciseEntity>> responseEntity) {
            if (responseEntity != null && responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                HandOutOrderedDataSource.getInstance().clearExerciseLists();
                saveExerciseList(responseEntity.getData());
                return true;
            } else {
                errorMessage = responseEntity == null ? "" : responseEntity.getMsg();
                return false;
            }
        }
    };

    /**
     * Used by loadTaskPreview. The response is already grouped, so the whole data source is reset
     * and the groups go to saveOrderedGroups instead of being rebuilt by exercise type.
     */
    private Func1<ResponseEntity<List<OrderedExerciseGroupEntity>>, Boolean> groupListMapper = new Func1<ResponseEntity<List<OrderedExerciseGroupEntity>>, Boolean>() {
        @Override
        public Boolean call(ResponseEntity<List<OrderedExerciseGroupEntity>> responseEntity) {
            if (responseEntity != null && responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                HandOutOrderedDataSource.getInstance().reset();
                saveOrderedGroups(responseEntity.getData());
                return true;
            } else {
                errorMessage = responseEntity == null ? "" : responseEntity.getMsg();
                return false;
            }
        }
    };

    /**
     * Same as exerciseListMapper except that clearAll runs first; used by createHomeworkFromSelected.
     */
    private Func1<ResponseEntity<List<ExerciseEntity>>, Boolean> taskExerciseListMapper = new Func1<ResponseEntity<List<ExerciseEntity>>, Boolean>() {
        @Override
        public Boolean call(ResponseEntity<List<ExerciseEntity>> responseEntity) {
            if (responseEntity != null && responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                // Calls reset(), the same call groupListMapper makes, where exerciseListMapper
                // calls only clearExerciseLists().
                HandOutOrderedDataSource.getInstance().reset();
                saveExerciseList(responseEntity.getData());
                return true;
            } else {
                errorMessage = responseEntity == null ? "" : responseEntity.getMsg();
                return false;
            }
        }
    };

    /**
     * Used by both fetchDraft methods. Clears the exercise lists, then stores the converted draft;
     * the draft and task ids that the screen stored before loading it stay.
     */
    private Func1<ResponseEntity<DraftPreviewEntity>, Boolean> draftPreviewMapper = new Func1<ResponseEntity<DraftPreviewEntity>, Boolean>() {
        @Override
        public Boolean call(ResponseEntity<DraftPreviewEntity> responseEntity) {
            if (responseEntity != null && responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                HandOutOrderedDataSource.getInstance().clearExerciseLists();
                saveExerciseList(draftPreviewToExerciseList(responseEntity.getData()));
                // When the draft needs confirmation, view.onDraftNeedsConfirm() runs here, before the
                // subscriber reports the result with onLoadResult.
                if (responseEntity.getData().isIsNeedConfirm()) {
                    view.onDraftNeedsConfirm();
                }
                return true;
            } else {
                errorMessage = responseEntity == null ? "" : responseEntity.getMsg();
                return false;
            }
        }
    };

    /**
     * Used only by loadTaskPreview. A false result reports the mapper's errorMessage; a thrown error
     * reports an empty message. Each subscribe wraps it in a new subscriber, so every load reports.
     */
    private Observer<Boolean> draftSaveSubscriber = new Observer<Boolean>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(Boolean value) {
            // The value is never null, because each mapper that feeds this observer returns true
            // or false.
            if (value) {
                view.onLoadResult(true, "");
            } else {
                view.onLoadResult(false, errorMessage);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadResult(false, "");
        }
    };

    /**
     * The source code is stored for saveOrderedGroups. teacherId is read once here, so later
     * session changes do not reach this presenter, and if getUserInfo() returns null the
     * constructor throws a NullPointerException.
     */
    public OrderedExercisePresenter(int source) {
        sourceType = source;
        teacherId = SessionManager.getInstance().getUserInfo().getTeacherId();
    }

    /**
     * Flattens the per-type response into one list, copying each type's id and name onto every
     * exercise under it, so saveExerciseList can rebuild the groups. A null type list or a null
     * exercise list for a type adds nothing, and the result may be empty but is never null.
     */
    private List<ExerciseEntity> toExerciseList(NewExerciseTypeListExerciseInfoEntity newExerciseEntity) {
        List<ExerciseEntity> entityList = new ArrayList<>();

        List<NewExerciseTypeListExerciseInfoEntity.ExeTypeInfosEntity> typeInfosEntityList = newExerciseEntity.getExeTypeInfos();
        if (typeInfosEntityList != null) {
            for (NewExerciseTypeListExerciseInfoEntity.ExeTypeInfosEntity typeInfosEntity : typeInfosEntityList) {
                long exerciseTypeId = typeInfosEntity.getExeTypeId();
                String exerciseTypeName = typeInfosEntity.getExeTypeName();
                List<NewExerciseEntity> exerciseEntityList = typeInfosEntity.getExerciseInfoBeans();
                if (exerciseEntityList != null) {
                    for (NewExerciseEntity newExercise : exerciseEntityList) {
                        ExerciseEntity exerciseEntity = new ExerciseEntity();
                        long exerciseId = newExercise.getExerciseId();
                        String exerciseContent = newExercise.getExerciseContent();
                        int difficultyDegree = newExercise.getDifficultyDegree();
                        String source = newExercise.getExerciseSource();

                        exerciseEntity.setExerciseTypeId(exerciseTypeId);
                        exerciseEntity.setExerciseTypeName(exerciseTypeName);
                        exerciseEntity.setExerciseId(exerciseId);
                        exerciseEntity.setExerciseContent(exerciseContent);
                        exerciseEntity.setDifficultyDegree(difficultyDegree);
                        exerciseEntity.setSource(source);

                        // The knowledge text joins what convertQuestionInfo returns for each
                        // question, with a newline between questions.
                        StringBuilder builder = new StringBuilder();
                        List<NewExerciseEntity.QuestionInfosEntity> questionInfosEntityList = newExercise.getQuestionInfos();
                        if (questionInfosEntityList != null) {
                            List<ExerciseQuestionEntity> exerciseQuestionEntities = new ArrayList<>();
                            int itemCount = questionInfosEntityList.size();
                            for (int i = 0; i < itemCount; i++) {
                                // itemCount > 1 puts each question's number in front of its
                                // knowledge names. For questions "1" with [A, B] and "2" with [C],
                                // the text is "1A\nB\n2C"; a single question with [A, B] gives
                                // "A\nB".
                                String knowledgeBuilder = convertQuestionInfo(itemCount > 1, exerciseQuestionEntities, questionInfosEntityList.get(i));
                                builder.append(knowledgeBuilder);

                                if (i != itemCount - 1) {
                                    builder.append("\n");
                                }
                            }

                            // Knowledge and the question list are set only when questionInfos is
                            // not null; otherwise the entity keeps whatever defaults
                            // ExerciseEntity has.
                            exerciseEntity.setKnowledge(builder.toString());
                            exerciseEntity.setExerciseQuestionList(exerciseQuestionEntities);
                        }

                        entityList.add(exerciseEntity);
                    }
                }
            }
        }

        return entityList;
    }

    /**
     * Converts a draft preview into ExerciseEntity objects in type order, copying the type id and
     * name onto each exercise as toExerciseList does. The exercise-number and question-number
     * fields also set the show-index flags, and each question becomes one nested entry through
     * addDraftQuestion.
     */
    private List<ExerciseEntity> draftPreviewToExerciseList(DraftPreviewEntity draftPreviewEntity) {
        List<ExerciseEntity> exerciseEntities = new ArrayList<>();
        List<DraftPreviewEntity.ExerciseTypeDetailsEntity> typeInfosEntityList = draftPreviewEntity.getExerciseTypeDetails();
        if (typeInfosEntityList != null) {
            for (DraftPreviewEntity.ExerciseTypeDetailsEntity exerciseTypeDetailsEntity : typeInfosEntityList) {
                long exerciseTypeId = exerciseTypeDetailsEntity.getExerciseTypeId();
                String exerciseTypeName = exerciseTypeDetailsEntity.getExerciseTypeName();
                List<DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity> exerciseDetailEntities = exerciseTypeDetailsEntity.getExerciseDetail();
                if (exerciseDetailEntities != null) {
                    for (DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity exerciseDetailEntity : exerciseDetailEntities) {
                        ExerciseEntity exerciseEntity = new ExerciseEntity();

                        String exerciseEditIndex = exerciseDetailEntity.getExerciseNumber();
                        exerciseEntity.setExerciseEditIndex(exerciseEditIndex);
                        // The flag is only ever set to true here, so an exercise with an empty
                        // number keeps the entity's default.
                        if (!TextUtils.isEmpty(exerciseEditIndex)) {
                            exerciseEntity.setShowExerciseIndex(true);
                        }

                        // The exercise id comes from getMobilExerciseId, not from any other id on
                        // the draft detail.
                        long exerciseId = exerciseDetailEntity.getMobilExerciseId();
                        int exerciseTypeCode = exerciseDetailEntity.getExerciseTypeCode();
                        String exerciseContent = exerciseDetailEntity.getContent();
                        int difficultyDegree = exerciseDetailEntity.getDifficultyDegreeCode();

                        // Sources are joined with newlines, so ["A", "B"] becomes "A\nB" and a
                        // null list gives "".
                        StringBuilder builderSource = new StringBuilder();
                        List<String> sourceList = exerciseDetailEntity.getExerciseSources();
                        if (sourceList != null) {
                            int size = sourceList.size();
                            for (int i = 0; i < size; i++) {
                                builderSource.append(sourceList.get(i));

                                if (i != size - 1) {
                                    builderSource.append("\n");
                                }
                            }
                        }

                        // Knowledge names are joined the same way; unlike toExerciseList, no
                        // question number is added in front.
                        StringBuilder builderKnowledge = new StringBuilder();
                        List<DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.KnowledgeDetailsEntity> knowledgeDetailsEntities = exerciseDetailEntity.getKnowledgeDetails();
                        if (knowledgeDetailsEntities != null) {
                            int size = knowledgeDetailsEntities.size();
                            for (int i = 0; i < size; i++) {
                                builderKnowledge.append(knowledgeDetailsEntities.get(i).getKnowledgeName());

                                if (i != size - 1) {
                                    builderKnowledge.append("\n");
                                }
                            }
                        }
                        exerciseEntity.setKnowledge(builderKnowledge.toString());

                        exerciseEntity.setExerciseTypeId(exerciseTypeId);
                        exerciseEntity.setExerciseTypeCode(exerciseTypeCode);
                        exerciseEntity.setExerciseTypeName(exerciseTypeName);
                        exerciseEntity.setExerciseId(exerciseId);
                        exerciseEntity.setExerciseContent(exerciseContent);
                        exerciseEntity.setDifficultyDegree(difficultyDegree);
                        exerciseEntity.setSource(builderSource.toString());

                        List<DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity> questionEntityList = exerciseDetailEntity.getQuestion();
                        if (questionEntityList != null) {

                            List<ExerciseQuestionEntity> exerciseQuestionEntities = new ArrayList<>();
                            int itemCount = questionEntityList.size();
                            for (int i = 0; i < itemCount; i++) {
                                addDraftQuestion(exerciseQuestionEntities, questionEntityList.get(i));
                            }

                            exerciseEntity.setExerciseQuestionList(exerciseQuestionEntities);

                            // The itemCount > 0 check keeps get(0) off an empty list. Only the
                            // first question's number decides whether question indexes are shown
                            // for the whole exercise.
                            if (itemCount > 0 && !TextUtils.isEmpty(exerciseQuestionEntities.get(0).getQuestionEditIndex())) {
                                exerciseEntity.setShowQuestionIndex(true);
                            }

                        }

                        exerciseEntities.add(exerciseEntity);
                    }
                }
            }

        }
        return exerciseEntities;
    }

    /**
     * Adds each exercise both under its type group and to the flat exercise list. A group is
     * created the first time a type id is seen, so group order follows first appearance: types [3,
     * 3, 5] give groups 3 then 5, with two exercises in group 3. A null list does nothing.
     */
    private void saveExerciseList(List<ExerciseEntity> itemList) {
        if (itemList == null) {
            return;
        }
        for (ExerciseEntity entity : itemList) {
            long exerciseTypeId = entity.getExerciseTypeId();

            // The group must exist before addExerciseToType, so the else branch adds the group
            // first.
            if (HandOutOrderedDataSource.getInstance().hasExerciseType(exerciseTypeId)) {
                HandOutOrderedDataSource.getInstance().addExerciseToType(exerciseTypeId, entity);
            } else {
                OrderedExerciseGroupEntity groupEntity = new OrderedExerciseGroupEntity();
                groupEntity.setExerciseType(entity.getExerciseTypeName());
                groupEntity.setExerciseTypeId(exerciseTypeId);

                HandOutOrderedDataSource.getInstance().addGroup(groupEntity);
                HandOutOrderedDataSource.getInstance().addExerciseToType(exerciseTypeId, entity);
            }

            HandOutOrderedDataSource.getInstance().addExercise(entity);
        }
    }

    /**
     * isSave is boxed so that null can leave the save flag unset on the request; fetchDraft
     * without isSave depends on this.
     */
    private DraftRequestParam buildDraftParam(int educationStageCode, int subjectCode, long draftId, Boolean isSave) {
        DraftRequestParam draftRequestParam = new DraftRequestParam();
        draftRequestParam.setDraftId(draftId);
        draftRequestParam.setEducationStageCode(educationStageCode);
        draftRequestParam.setSubjectCode(subjectCode);

        if (isSave != null) {
            draftRequestParam.setSave(isSave);
        }

        return draftRequestParam;
    }

    /**
     * Same fields as buildDraftParam but never a save flag.
     */
    private DraftRequestParam buildDraftDeleteParam(int educationStageCode, int subjectCode, long draftId) {
        DraftRequestParam draftRequestParam = new DraftRequestParam();
        draftRequestParam.setDraftId(draftId);
        draftRequestParam.setEducationStageCode(educationStageCode);
        draftRequestParam.setSubjectCode(subjectCode);

        return draftRequestParam;
    }

    /**
     * The exam id is sent as the paper id.
     */
    private ExamExercisesRequestParam buildExamExercisesParam(long examId) {
        ExamExercisesRequestParam requestParam = new ExamExercisesRequestParam();
        requestParam.setPaperId(examId);

        // The size is ScreenUtils.dp2px of 14 for the application context; every builder that sets
        // a size computes it the same way.
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        return requestParam;
    }

    private TaskIdSizeRequestParam buildTaskExercisesParam(long taskId) {
        TaskIdSizeRequestParam requestParam = new TaskIdSizeRequestParam();
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        requestParam.setTaskId(taskId);
        return requestParam;
    }

    private JoinAllExerciseRequestParam buildJoinAllExerciseParam(int educationStageCode, int subjectCode, List<Long> exerciseIds) {
        JoinAllExerciseRequestParam requestParam = new JoinAllExerciseRequestParam();
        requestParam.setEducationStageCode(educationStageCode);
        requestParam.setSubjectCode(subjectCode);
        requestParam.setExerciseIds(exerciseIds);
        return requestParam;
    }

    /**
     * Asks the server for every exercise id currently in the data source, in the order
     * getExerciseIds returns them.
     */
    private FetchOrderedExerciseListParam buildAllOrderedParam() {
        FetchOrderedExerciseListParam requestParam = new FetchOrderedExerciseListParam();
        requestParam.setExerciseIds(HandOutOrderedDataSource.getInstance().getExerciseIds());
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        return requestParam;
    }

    /**
     * Uses only the edited exercise ids, which exerciseTypeListMapper empties on each chapter or
     * knowledge load.
     */
    private FetchOrderedExerciseListParam buildSelectedOrderedParam() {
        FetchOrderedExerciseListParam requestParam = new FetchOrderedExerciseListParam();
        requestParam.setExerciseIds(HandOutOrderedDataSource.getInstance().getEditedExerciseIds());
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        return requestParam;
    }

    private SaveTaskRequestParam buildSaveTaskParam(int educationStageCode, int subjectCode, String taskName) {
        SaveTaskRequestParam requestParam = new SaveTaskRequestParam();
        requestParam.setEducationStageCode(educationStageCode);
        requestParam.setSubjectCode(subjectCode);
        requestParam.setName(taskName);
        return requestParam;
    }

    /**
     * The ids from getKnowledgeChapterIds go out as knowledge ids here, and as chapter ids in
     * buildChapterExerciseParam; otherwise the two builders match.
     */
    private OrderedExerciseListBySmartReqParam buildSmartExerciseParam() {
        OrderedExerciseListBySmartReqParam requestParam = new OrderedExerciseListBySmartReqParam();
        requestParam.setTeacherId(teacherId);
        requestParam.setKnowledgeIds(HandOutOrderedDataSource.getInstance().getKnowledgeChapterIds());
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        List<HandOutOrderedDataSource.ExerciseType> exerciseTypeList = HandOutOrderedDataSource.getInstance().getExerciseTypes();
        // Maps each exercise type id, as a string, to the number of exercises wanted. If a type id
        // repeats, the later entry wins, so (3, 5) then (3, 2) gives {"3": 2}. A null type list
        // sends an empty map.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        if (exerciseTypeList != null) {
            for (HandOutOrderedDataSource.ExerciseType exerciseType : exerciseTypeList) {
                long exerciseTypeId = exerciseType.getExerciseTypeId();
                int exerciseNum = exerciseType.getExerciseNum();
                stringIntegerHashMap.put(String.valueOf(exerciseTypeId), exerciseNum);
            }
        }
        requestParam.setExeTypeToCountMap(stringIntegerHashMap);
        return requestParam;
    }

    private OrderedExerciseListBySmartReqParam buildChapterExerciseParam() {
        OrderedExerciseListBySmartReqParam requestParam = new OrderedExerciseListBySmartReqParam();
        requestParam.setTeacherId(teacherId);
        // Same request type as the knowledge builder, but the ids are set as chapter ids.
        requestParam.setChapterIds(HandOutOrderedDataSource.getInstance().getKnowledgeChapterIds());
        int size = ScreenUtils.dp2px(BeldeRenApp.getInstance().getApplicationContext(), 14.0F);
        requestParam.setSize(size);
        List<HandOutOrderedDataSource.ExerciseType> exerciseTypeList = HandOutOrderedDataSource.getInstance().getExerciseTypes();
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        if (exerciseTypeList != null) {
            for (HandOutOrderedDataSource.ExerciseType exerciseType : exerciseTypeList) {
                long exerciseTypeId = exerciseType.getExerciseTypeId();
                int exerciseNum = exerciseType.getExerciseNum();
                stringIntegerHashMap.put(String.valueOf(exerciseTypeId), exerciseNum);
            }
        }
        requestParam.setExeTypeToCountMap(stringIntegerHashMap);
        return requestParam;
    }

    private TaskIdRequestParam buildTaskIdParam(long taskId) {
        TaskIdRequestParam requestParam = new TaskIdRequestParam();
        requestParam.setTaskId(taskId);
        return requestParam;
    }

    /**
     * Adds one ExerciseQuestionEntity for this question to the given list, plus entries for its
     * first-child chain, and returns the question's knowledge text. A null knowledge list returns
     * "" even when needShowQuestionName is true, because the number is only written inside that
     * branch.
     */
    private String convertQuestionInfo(boolean needShowQuestionName, List<ExerciseQuestionEntity> exerciseQuestionEntities, NewExerciseEntity.QuestionInfosEntity questionInfosEntity) {
        ExerciseQuestionEntity exerciseQuestionEntity = new ExerciseQuestionEntity();
        //获得子题目内容
        String content = questionInfosEntity.getQuestionContent();
        String fullAnswer = questionInfosEntity.getQuestionExplain();
        String questionName = questionInfosEntity.getQuestionOrderIndex();

        //通过题目获得知识点
        List<NewExerciseEntity.QuestionInfosEntity.KnowledgeInfosEntity> questionInfosEntityList = questionInfosEntity.getKnowledgeInfos();
        StringBuilder builder = new StringBuilder();
        // The number is written with no separator before the first knowledge name: number "2" with
        // [Fractions, Ratios] gives "2Fractions\nRatios".
        if (questionInfosEntityList != null) {
            if (needShowQuestionName) {
                builder.append(questionName);
            }
            int count = questionInfosEntityList.size();
            for (int index = 0; index < count; index++) {
                builder.append(questionInfosEntityList.get(index).getKnowledgeName());
                if (index != count - 1) {
                    builder.append("\n");
                }
            }
        }

        //获得子题目答案
        List<QuestionAnswerEntity> questionAnswerEntities = new ArrayList<>();
        String questionAnswer = "";
        // A missing answer object gives an empty answer, and the answers list always holds exactly
        // one entry.
        if (questionInfosEntity.getQuestionAnswer() != null) {
            questionAnswer = questionInfosEntity.getQuestionAnswer().getAnswerContent();
        }
        QuestionAnswerEntity questionAnswerEntity = new QuestionAnswerEntity();
        questionAnswerEntity.setContent(questionAnswer);
        questionAnswerEntities.add(questionAnswerEntity);

        //获得选项
        List<NewExerciseEntity.QuestionInfosEntity.OptionEntity> questionInfosEntities = questionInfosEntity.getQuestionOptions();
        // Options are set only when the server sent a list; otherwise the entity keeps its
        // default.
        if (questionInfosEntities != null) {
            List<ObjectiveAnswerOption> objectiveAnswerOptions = new ArrayList<>();
            for (NewExerciseEntity.QuestionInfosEntity.OptionEntity optionEntity : questionInfosEntities) {
                ObjectiveAnswerOption option = new ObjectiveAnswerOption();
                option.setContent(optionEntity.getOptContent());
                option.setOption(optionEntity.getOptName());
                objectiveAnswerOptions.add(option);
            }
            exerciseQuestionEntity.setOption(objectiveAnswerOptions);
        }

        exerciseQuestionEntity.setQuestionContent(content);
        exerciseQuestionEntity.setQuestionExplain(fullAnswer);
        exerciseQuestionEntity.setQuestionEditIndex(questionName);
        exerciseQuestionEntity.setAnswerInfo(questionAnswer);
        exerciseQuestionEntity.setAnswers(questionAnswerEntities);

        // 第一个子题目加入同一列表，排在本题之前
        List<NewExerciseEntity.QuestionInfosEntity> childQuestionInfos = questionInfosEntity.getQuestionInfos();
        if (childQuestionInfos != null && childQuestionInfos.size() > 0) {
            // The recursive call's returned text is dropped, so child knowledge does not reach the
            // exercise's knowledge string. Each level follows only its first child, so question Q
            // with child C, whose child is D, adds D, then C, then Q.
            convertQuestionInfo(needShowQuestionName, exerciseQuestionEntities, childQuestionInfos.get(0));
        }

        exerciseQuestionEntities.add(exerciseQuestionEntity);

        return builder.toString();
    }

    /**
     * Appends exactly one entry for the question. Unlike convertQuestionInfo, children are nested
     * inside it through setQuestions instead of being added to the same list.
     */
    private void addDraftQuestion(List<ExerciseQuestionEntity> exerciseQuestionEntities, DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity questionInfosEntity) {
        ExerciseQuestionEntity exerciseQuestionEntity = new ExerciseQuestionEntity();
        //获得子题目内容
        String content = questionInfosEntity.getContent();
        // A missing answer object gives an empty explanation here and an empty answer below.
        String fullAnswer = questionInfosEntity.getAnswer() != null ? questionInfosEntity.getAnswer().getExplain() : "";

        //获得子题目
        List<DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity> questionInfosEntityList = questionInfosEntity.getQuestionChildren();
        List<ExerciseQuestionEntity> childQuestionEntities = new ArrayList<>();
        // Each child gets content, explanation, number and a single answer entry; the child's
        // options and its own children are not read.
        if (questionInfosEntityList != null && questionInfosEntityList.size() > 0) {
            for (DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity childQuestion : questionInfosEntityList) {
                ExerciseQuestionEntity childQuestionEntity = new ExerciseQuestionEntity();
                childQuestionEntity.setQuestionContent(childQuestion.getContent());
                childQuestionEntity.setQuestionExplain(childQuestion.getAnswer() != null ? childQuestion.getAnswer().getExplain() : "");
                childQuestionEntity.setQuestionEditIndex(childQuestion.getQuestionNumber());

                List<QuestionAnswerEntity> questionAnswerEntities = new ArrayList<>();
                String childAnswer = childQuestion.getAnswer() != null ? childQuestion.getAnswer().getAnswer() : "";
                QuestionAnswerEntity questionAnswerEntity = new QuestionAnswerEntity();
                questionAnswerEntity.setContent(childAnswer);
                questionAnswerEntities.add(questionAnswerEntity);

                childQuestionEntity.setAnswerInfo(childAnswer);
                childQuestionEntity.setAnswers(questionAnswerEntities);
                childQuestionEntities.add(childQuestionEntity);
            }
        }

        //子题目题名
        String questionName = questionInfosEntity.getQuestionNumber();

        //获得子题目答案
        List<QuestionAnswerEntity> questionAnswerEntities = new ArrayList<>();
        String questionAnswer = questionInfosEntity.getAnswer() != null ? questionInfosEntity.getAnswer().getAnswer() : "";
        QuestionAnswerEntity questionAnswerEntity = new QuestionAnswerEntity();
        questionAnswerEntity.setContent(questionAnswer);
        questionAnswerEntities.add(questionAnswerEntity);

        //获得选项
        List<DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity.OptionEntity> questionInfosEntities = questionInfosEntity.getOption();
        if (questionInfosEntities != null) {
            List<ObjectiveAnswerOption> objectiveAnswerOptions = new ArrayList<>();
            for (DraftPreviewEntity.ExerciseTypeDetailsEntity.ExerciseDetailEntity.QuestionEntity.OptionEntity optionEntity : questionInfosEntities) {
                ObjectiveAnswerOption option = new ObjectiveAnswerOption();
                option.setContent(optionEntity.getContent());
                option.setOption(optionEntity.getOptionName());
                objectiveAnswerOptions.add(option);
            }
            exerciseQuestionEntity.setOption(objectiveAnswerOptions);
        }

        exerciseQuestionEntity.setQuestionContent(content);
        exerciseQuestionEntity.setQuestionExplain(fullAnswer);
        exerciseQuestionEntity.setQuestionEditIndex(questionName);
        exerciseQuestionEntity.setAnswerInfo(questionAnswer);
        exerciseQuestionEntity.setAnswers(questionAnswerEntities);
        exerciseQuestionEntity.setQuestions(childQuestionEntities);

        exerciseQuestionEntities.add(exerciseQuestionEntity);
    }

    /**
     * The null check covers callbacks that arrive after detachView has cleared the set.
     */
    private void removeSubscription(Subscription subscription) {
        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }
    }

    /**
     * Adds all groups to the data source. For any sourceType other than 1, each group's exercises
     * are also added to the flat exercise list; with sourceType 1 only the groups are stored. A
     * null list does nothing.
     */
    private void saveOrderedGroups(List<OrderedExerciseGroupEntity> orderedExerciseGroupEntityList) {
        if (orderedExerciseGroupEntityList == null) {
            return;
        }
        HandOutOrderedDataSource.getInstance().addGroups(orderedExerciseGroupEntityList);

        if (sourceType != 1) {
            for (OrderedExerciseGroupEntity groupEntity : orderedExerciseGroupEntityList) {
                HandOutOrderedDataSource.getInstance().addExercises(groupEntity.getExerciseList());
            }
        }

    }

    @Override
    public void attachView(@NonNull QuestionManageContract.Presenter view) {
        this.view = view;
        if (this.view != null) {
            this.view.setPresenter(this);
        }

        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void createHomeworkFromAll() {
        // Cleared first so a message left by an earlier failed request cannot be shown for this
        // one.
        errorMessage = "";
        // Sends every stored exercise id. exerciseListMapper then replaces the exercise lists with
        // the server's list but keeps the edited ids.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).createHomework(buildAllOrderedParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(exerciseListMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // Completed subscribers are removed so the composite does not keep growing over
                // repeated loads.
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    view.onLoadResult(true, "");
                } else {
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }

    @Override
    public void fetchDraft(int educationStageCode, int subjectCode, long draftId, Boolean isSave) {
        errorMessage = "";

        // The draft and its conversion go through draftPreviewMapper, so the exercise lists are
        // replaced before onNext runs.
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class).fetchDraft(buildDraftParam(educationStageCode, subjectCode, draftId, isSave)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(draftPreviewMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // On success refreshing is set to true before the result is reported; a
                    // failure or an error sets it to false.
                    view.setRefreshing(true);
                    view.onLoadResult(true, "");
                } else {
                    view.setRefreshing(false);
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }

    @Override
    public void loadExercisesByChapter(final int educationStageCode, final int subjectCode) {
        errorMessage = "";
        // The knowledge/chapter ids and per-type counts from the data source pick the exercises.
        // exerciseTypeListMapper replaces the lists, and onNext then merges ids and joins them
        // into a draft.
        subscriptions.add(ApiClient.createRecommendApi(TeacherApi.class).fetchExerciseInfoByCount(buildChapterExerciseParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(exerciseTypeListMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // The merged list keeps the loaded ids first and appends cached draft ids not
                    // already present: loaded [5, 7] with cached [7, 9] gives [5, 7, 9].
                    List<Long> exerciseIds = HandOutOrderedDataSource.getInstance().getExerciseIds();
                    List<Long> newExerciseIds = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
                    for (Long id : newExerciseIds) {
                        if (!exerciseIds.contains(id)) {
                            exerciseIds.add(id);
                        }
                    }
                    // Success is reported through joinExercisesIntoDraft, by view.onExercisesJoined or showError, not
                    // with onLoadResult here.
                    joinExercisesIntoDraft(educationStageCode, subjectCode, exerciseIds);
                } else {
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }

    /**
     * Reuses fetchDraft with a null isSave, so the request carries no save flag.
     */
    @Override
    public void fetchDraft(int educationStageCode, int subjectCode, long draftId) {
        fetchDraft(educationStageCode, subjectCode, draftId, null);
    }

    @Override
    public void detachView() {
        // An unsubscribed CompositeSubscription also unsubscribes anything added later, so the
        // field is cleared and the next attachView builds a new one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void discardDraft(int educationStageCode, int subjectCode, long draftId) {
        // Neither the data source nor errorMessage is touched; the server's message is passed
        // straight to onDeleteResult.
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class).deleteDraft(buildDraftDeleteParam(educationStageCode, subjectCode, draftId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {

            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onDeleteResult(false, "");
                removeSubscription(this);
            }

            @Override
            public void onNext(ResponseEntity value) {
                // On success the server's message is passed on too, not an empty string.
                if (value != null && value.getStatus() == 0) {
                    view.onDeleteResult(true, value.getMsg());
                } else {
                    view.onDeleteResult(false, value == null ? "" : value.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadTaskPreview(long taskId) {
        errorMessage = "";
        // groupListMapper resets the data source and stores the task's groups; the shared
        // draftSaveSubscriber reports the outcome.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).fetchTaskPreviewExercise(buildTaskExercisesParam(taskId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(groupListMapper).subscribe(draftSaveSubscriber));
    }

    @Override
    public void saveDraftAsTask(int educationStageCode, int subjectCode, String taskName) {
        // Neither the data source nor errorMessage is touched. A null response reports an empty
        // message, and a non-null failure reports the server's message.
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class).saveDraft(buildSaveTaskParam(educationStageCode, subjectCode, taskName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onSaveResult(false, "");
                removeSubscription(this);
            }

            @Override
            public void onNext(ResponseEntity orderedExerciseGroupEntityResponseEntity) {
                if (orderedExerciseGroupEntityResponseEntity != null && orderedExerciseGroupEntityResponseEntity.getStatus() == 0) {
                    view.onSaveResult(true, orderedExerciseGroupEntityResponseEntity.getMsg());
                } else if (orderedExerciseGroupEntityResponseEntity != null) {
                    view.onSaveResult(false, orderedExerciseGroupEntityResponseEntity.getMsg());
                } else {
                    view.onSaveResult(false, "");
                }
            }
        }));
    }

    @Override
    public void loadPaperExercises(long examId) {
        errorMessage = "";

        // exerciseListMapper replaces the exercise lists with the paper's exercises and keeps the
        // edited ids, the same handling as createHomeworkFromAll.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).fetchPaperExerciseInfo(buildExamExercisesParam(examId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(exerciseListMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    view.onLoadResult(true, "");
                } else {
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }

    @Override
    public void createHomeworkFromSelected() {
        errorMessage = "";
        // Sends only the edited ids. taskExerciseListMapper resets the data source before storing
        // the returned list, where createHomeworkFromAll keeps the edited ids.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).createHomework(buildSelectedOrderedParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(taskExerciseListMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    view.onLoadResult(true, "");
                } else {
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }

    /**
     * Joins the ids into a draft and hands the returned draft id to view.onExercisesJoined. Errors go
     * through ExceptionHandler to showError.
     */
    @Override
    public void joinExercisesIntoDraft(int educationStageCode, int subjectCode, List<Long> selectedExerciseIds) {
        errorMessage = "";
        subscriptions.add(ApiClient.createExerciseBankApi(TeacherApi.class).joinAllExercise(buildJoinAllExerciseParam(educationStageCode, subjectCode, selectedExerciseIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity<DraftIdEntity>>() {

            @Override
            public void onError(Throwable e) {
                // Any throwable is turned into an ApiException by ExceptionHandler, and its
                // message goes to showError.
                ApiException apiException = ExceptionHandler.toApiException(e);
                view.showError(apiException.message);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseEntity<DraftIdEntity> draftIdEntityResponseEntity) {
                // Success is judged by isSuccess() rather than the status == 0 check the other
                // requests use, and the draft id is read from the data on success.
                if (draftIdEntityResponseEntity.isSuccess()) {
                    view.onExercisesJoined(draftIdEntityResponseEntity.getData().getDraftId());
                } else {
                    view.showError(draftIdEntityResponseEntity.getMsg());
                }
            }
        }));
    }

    /**
     * Same flow as loadExercisesByChapter, but the exercises are selected by knowledge points through
     * buildSmartExerciseParam.
     */
    @Override
    public void loadExercisesByKnowledge(final int educationStageCode, final int subjectCode) {
        errorMessage = "";
        // The request and the reporting match loadExercisesByChapter; only the parameter builder
        // differs.
        subscriptions.add(ApiClient.createRecommendApi(TeacherApi.class).fetchExerciseInfoByCount(buildSmartExerciseParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(exerciseTypeListMapper).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                removeSubscription(this);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadResult(false, "");
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // The same merge as in loadExercisesByChapter: the loaded ids come first, then
                    // any cached draft ids not yet present.
                    List<Long> exerciseIds = HandOutOrderedDataSource.getInstance().getExerciseIds();
                    List<Long> newExerciseIds = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
                    for (Long id : newExerciseIds) {
                        if (!exerciseIds.contains(id)) {
                            exerciseIds.add(id);
                        }
                    }
                    // As in loadExercisesByChapter, the outcome reaches the view through joinExercisesIntoDraft.
                    joinExercisesIntoDraft(educationStageCode, subjectCode, exerciseIds);
                } else {
                    view.onLoadResult(false, errorMessage);
                }
            }
        }));
    }
}
