/*
 * Keeps marking state in one process-wide instance: the exercise, a list of answer pages and a
 * separate remark page. Callers fill it with setAnswers, often with pages built by toAnswers from
 * question logs, or with setRemarkAnswer, and then read by page position. Every reader goes
 * through getStudentAnswer, so the remark position and out-of-range positions are resolved in one
 * place. saveScore changes the live page and writes it to the file cache. Pages stay until a clear
 * call or the next setAnswers.
 */
package com.belderen.teacher.homework.datasource;

import com.belderen.teacher.component.store.FileCacheStore;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity.QuestionOption;
import com.belderen.teacher.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 批阅数据: the exercise being marked, shared by the marking screens, and the answers being
 * marked: one page per student or per exercise, or the single remark page at position -1111.
 */
public class MarkingDataSource {
    /**
     * The value is negative, so it can never collide with a list index, and getStudentAnswer
     * checks it before the bounds.
     */
    public static final int REMARK_POS = -1111;
    private static MarkingDataSource instance;
    private AnalysisExerciseEntity analysisExercise;
    private final List<MarkingStdAnswerEntity> answers = new ArrayList<>();
    private MarkingStdAnswerEntity remarkAnswer;

    private MarkingDataSource() {
    }

    /**
     * Created on first call and kept for the life of the process; the null check takes no lock.
     */
    public static MarkingDataSource getInstance() {
        if (instance == null) {
            instance = new MarkingDataSource();
        }
        return instance;
    }

    public AnalysisExerciseEntity getAnalysisExercise() {
        return analysisExercise;
    }

    /**
     * Clears first and then copies the element references, so later changes to the caller's list
     * do not show here. The page objects themselves are shared, though. A null list leaves this
     * list empty and then throws from addAll.
     */
    public void setAnswers(List<MarkingStdAnswerEntity> list) {
        answers.clear();
        answers.addAll(list);
    }

    public void setRemarkAnswer(MarkingStdAnswerEntity answer) {
        remarkAnswer = answer;
    }

    /**
     * Leaves the remark page in place; clearRemarkCache drops it separately.
     */
    public void clearMarkingCache() {
        answers.clear();
    }

    public void clearRemarkCache() {
        remarkAnswer = null;
    }

    /** The page at pos; null when there is none. */
    public MarkingStdAnswerEntity getStudentAnswer(int pos) {
        if (pos == REMARK_POS) {
            return remarkAnswer;
        }
        return pos >= 0 && pos < answers.size() ? answers.get(pos) : null;
    }

    /**
     * This and the next two methods are the same lookup as getStudentAnswer.
     */
    public MarkingStdAnswerEntity getStdAnswer(int pos) {
        return getStudentAnswer(pos);
    }

    public MarkingStdAnswerEntity getStdAnswerEntity(int pos) {
        return getStudentAnswer(pos);
    }

    public MarkingStdAnswerEntity getAnswer(int pos) {
        return getStudentAnswer(pos);
    }

    /**
     * This and the next two counts all measure the same list; the remark page is never counted.
     */
    public int getStudentCount() {
        return answers.size();
    }

    public int getAnswerCount() {
        return answers.size();
    }

    public int getGroupCount() {
        return answers.size();
    }

    public long getExerciseId(int pos) {
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        // A missing page gives 0 instead of failing.
        return answer == null ? 0 : answer.getExerciseId();
    }

    public String getStudentName(int pos) {
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        // Never null for a missing page, but a page's own name may still be null.
        return answer == null ? "" : answer.getStudentName();
    }

    /** The exercise's number, the title of a page per exercise. */
    public String getQuestionName(int pos) {
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        return answer == null ? "" : answer.getExerciseIndex();
    }

    public int getQuestionCount(int pos) {
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        // A missing page or a null option list both count as 0 questions.
        return answer == null || answer.getOption() == null ? 0 : answer.getOption().size();
    }

    public QuestionOption getQuestionOption(int pos, int questionPos) {
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        // A missing page, a null option list or a questionPos outside the list all give null.
        if (answer == null || answer.getOption() == null || questionPos < 0 || questionPos >= answer.getOption().size()) {
            return null;
        }
        return answer.getOption().get(questionPos);
    }

    public int getSubQuestionCount(int pos, int questionPos) {
        QuestionOption option = getQuestionOption(pos, questionPos);
        return option == null || option.getQuestions() == null ? 0 : option.getQuestions().size();
    }

    public QuestionOption getSubQuestionOption(int pos, int questionPos, int subPos) {
        QuestionOption option = getQuestionOption(pos, questionPos);
        // Bounding subPos by getSubQuestionCount also covers a null sub list, because that count
        // is then 0. So getQuestions() is non-null below.
        if (option == null || subPos < 0 || subPos >= getSubQuestionCount(pos, questionPos)) {
            return null;
        }
        return option.getQuestions().get(subPos);
    }

    /** How many of the question and its sub questions the teacher scores (not objective). */
    public int getCorrectableCount(int pos, int questionPos) {
        QuestionOption option = getQuestionOption(pos, questionPos);
        if (option == null) {
            return 0;
        }
        // A question without sub questions counts as 1 unless it is objective. With sub questions
        // only the subs count: subs [objective, subjective, subjective] give 2, and the parent's
        // own flag is ignored.
        if (!option.hasQsQuestion()) {
            return option.isObjective() ? 0 : 1;
        }
        int count = 0;
        for (QuestionOption sub : option.getQuestions()) {
            count += sub.isObjective() ? 0 : 1;
        }
        return count;
    }

    /**
     * Gives the question (or sub question) the score and keeps the page in the file cache under
     * task, group, exercise and student; false when the score is unchanged or there is no such
     * question.
     */
    public boolean saveScore(long taskId, long groupId, int pos, int questionPos, int subPos, boolean hasSub,
                             Float score, String remark) {
        QuestionOption option = hasSub ? getSubQuestionOption(pos, questionPos, subPos)
                : getQuestionOption(pos, questionPos);
        // Objects.equals treats two nulls as equal and compares Floats by value, so setting null
        // on an unscored question, or repeating a score such as 3.5f, returns false and saves
        // nothing.
        if (option == null || Objects.equals(option.getJudgeScore(), score)) {
            return false;
        }
        // Changes the page object in place, so every holder of that page sees the new score.
        option.setJudgeScore(score);
        // The question is marked corrected even when the new score is null.
        option.setCorrected(true);
        // This is non-null, because the option was found under the same pos.
        MarkingStdAnswerEntity answer = getStudentAnswer(pos);
        // The key joins the four ids as decimal text with no separator: task 12, group 3, exercise
        // 45 and student 6 give "123456". The whole page is stored, not only the changed question.
        FileCacheStore.get(new File(AppConstants.FILE_CACHE_PATH)).put(String.valueOf(taskId) + groupId
                + answer.getExerciseId() + answer.getStudentId(), "Object", answer);
        return true;
    }

    /**
     * Groups the logs of the wanted exercises (all when none given) by exercise or by student; each
     * log is one question of its page, unscored while not judged.
     */
    public static List<MarkingStdAnswerEntity> toAnswers(List<QuestionLogInfosEntity> logs, long[] exerciseIds,
                                                          boolean byStudent) {
        // LinkedHashMap keeps the pages in the order their first log arrives.
        Map<Long, JsonObject> pages = new LinkedHashMap<>();
        for (QuestionLogInfosEntity log : logs) {
            // A null or empty exerciseIds keeps every log.
            if (exerciseIds != null && exerciseIds.length > 0 && !contains(exerciseIds, log.getExerciseId())) {
                continue;
            }
            // With byStudent true, pages are keyed by exercise id; otherwise by student id. For
            // logs (student 1, ex 7), (student 2, ex 7), (student 1, ex 8), true gives pages 7 and
            // 8, and false gives pages for students 1 and 2.
            long key = byStudent ? log.getExerciseId() : log.getStudentId();
            JsonObject page = pages.get(key);
            if (page == null) {
                // The page-level fields come from the first log for this key only; later logs add
                // options but do not change them.
                page = new JsonObject();
                page.addProperty("exerciseId", log.getExerciseId());
                page.addProperty("studentId", log.getStudentId());
                page.addProperty("studentName", log.getStudentName());
                page.addProperty("exerciseEditIndex", log.getQuestionNo());
                page.add("option", new JsonArray());
                pages.put(key, page);
            }
            JsonObject option = new JsonObject();
            option.addProperty("questionId", log.getQuestionId());
            option.addProperty("exerciseId", log.getExerciseId());
            option.addProperty("totalScore", log.getTotalScore());
            option.addProperty("questionEditIndex", log.getQuestionNo());
            // Every option gets the same questionType, whatever the log says.
            option.addProperty("questionType", 4);
            // An unjudged log leaves judgeScore out of the JSON entirely.
            if (log.isJudged()) {
                option.addProperty("judgeScore", log.getJudgeScore());
            }
            // Each photo key is both listed and mapped to itself; a null key list gives an empty
            // array and an empty map.
            JsonArray photoKeys = new JsonArray();
            JsonObject photoKeyMap = new JsonObject();
            if (log.getPhotoKey() != null) {
                for (String photoKey : log.getPhotoKey()) {
                    photoKeys.add(photoKey);
                    photoKeyMap.addProperty(photoKey, photoKey);
                }
            }
            option.add("photoKey", photoKeys);
            option.add("photoKeyMap", photoKeyMap);
            page.getAsJsonArray("option").add(option);
        }
        // Pages pass through JSON, so these property names must match MarkingStdAnswerEntity's
        // serialized names; Gson skips any unmatched name without an error.
        Gson gson = new Gson();
        List<MarkingStdAnswerEntity> answers = new ArrayList<>();
        for (JsonObject page : pages.values()) {
            answers.add(gson.fromJson(page, MarkingStdAnswerEntity.class));
        }
        return answers;
    }

    public static boolean contains(long[] ids, long id) {
        // A linear scan; a null array would throw here, which is why toAnswers checks for null
        // first.
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
