/*
 * Carries a task's grading records as a response payload: the task id, an online/offline int and a
 * list of per-question log entries. Each QuestionLogInfosEntity describes one student's answer to
 * one question, with scores, grading flags, photo keys and file URLs, and may hold second-level
 * entries of the same type, forming a tree. Two derived checks on each entry read that child list
 * to tell whether a question has sub-questions and whether it has exactly one.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

public class HomeworkQuestionRecordEntity extends ResponseEntity<HomeworkQuestionRecordEntity> {

    /**
     * Top-level entries only; second-level entries live inside each entry's
     * smallJudgeQuestionLogList, not in this list.
     */
    private List<QuestionLogInfosEntity> judgeQuestionLogList;//小题信息列表
    private int onlineOrOffline;
    private long taskInfoId;//任务id

    public List<QuestionLogInfosEntity> getJudgeQuestionLogList() {
        return judgeQuestionLogList;
    }

    public int getOnlineOrOffline() {
        return onlineOrOffline;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setJudgeQuestionLogList(List<QuestionLogInfosEntity> judgeQuestionLogList) {
        this.judgeQuestionLogList = judgeQuestionLogList;
    }

    public void setOnlineOrOffline(int onlineOrOffline) {
        this.onlineOrOffline = onlineOrOffline;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * Implements Serializable and refers to its own type through smallJudgeQuestionLogList, so one
     * entry can stand for a whole question with its sub-questions.
     */
    public static class QuestionLogInfosEntity implements Serializable {
        private String createFileUrl;
        private long exerciseId;//习题Id
        private String fileUrl;
        private boolean isExcellent;//是否优秀作答
        private boolean isFilling;//是否填空题
        private boolean isHorizontal;//是否横向
        /**
         * Read through isJudged and written through setJudged; the score fields are stored
         * independently of this flag.
         */
        private boolean isJudged;//是否批阅过该题，true已批阅
        private boolean isMistakes;//是否易错
        private boolean isNotDo;//是否未做
        /**
         * judgeScore and totalScore are plain floats with no range check, so a judgeScore above
         * totalScore or below zero is kept as set.
         */
        private float judgeScore;//评阅分数
        private List<String> photoKey;//photo List
        private long questionId;//小题Id
        private String questionNo;//题号
        /**
         * Boxed Float values, so elements may be null; unboxing a null element into a float throws
         * NullPointerException.
         */
        private List<Float> scoresAward;
        private int scoringMode;//评分模式
        /**
         * Child entries of the same class; a null list and an empty list are treated alike by the
         * two derived checks below.
         */
        private List<QuestionLogInfosEntity> smallJudgeQuestionLogList;//二级小题信息列表
        private long studentId;//学生Id
        private String studentName;//学生姓名
        private float totalScore;//小题分

        public String getCreateFileUrl() {
            return createFileUrl;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public float getJudgeScore() {
            return judgeScore;
        }

        public List<String> getPhotoKey() {
            return photoKey;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public List<Float> getScoresAward() {
            return scoresAward;
        }

        public int getScoringMode() {
            return scoringMode;
        }

        public List<QuestionLogInfosEntity> getSmallJudgeQuestionLogList() {
            return smallJudgeQuestionLogList;
        }

        public long getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public boolean isExcellent() {
            return isExcellent;
        }

        public boolean isFilling() {
            return isFilling;
        }

        /**
         * Computed on each call with no backing field or setter: true only when the child list is
         * non-null and has at least one entry, so null and an empty list both give false, and a
         * list of three gives true.
         */
        public boolean isHasChildQuestion() {
            return smallJudgeQuestionLogList != null && smallJudgeQuestionLogList.size() > 0;
        }

        public boolean isHorizontal() {
            return isHorizontal;
        }

        public boolean isJudged() {
            return isJudged;
        }

        public boolean isMistakes() {
            return isMistakes;
        }

        public boolean isNotDo() {
            return isNotDo;
        }

        /**
         * True only for a non-null child list of size exactly one; one child gives true here and
         * true from isHasChildQuestion, three children give false here but true there, and null
         * gives false from both.
         */
        public boolean isOneChildQuestion() {
            return smallJudgeQuestionLogList != null && smallJudgeQuestionLogList.size() == 1;
        }

        public void setCreateFileUrl(String createFileUrl) {
            this.createFileUrl = createFileUrl;
        }

        public void setExcellent(boolean excellent) {
            isExcellent = excellent;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFilling(boolean filling) {
            isFilling = filling;
        }

        public void setHorizontal(boolean horizontal) {
            isHorizontal = horizontal;
        }

        public void setJudgeScore(float judgeScore) {
            this.judgeScore = judgeScore;
        }

        public void setJudged(boolean judged) {
            isJudged = judged;
        }

        public void setMistakes(boolean mistakes) {
            isMistakes = mistakes;
        }

        public void setNotDo(boolean notDo) {
            isNotDo = notDo;
        }

        public void setPhotoKey(List<String> photoKey) {
            this.photoKey = photoKey;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public void setScoresAward(List<Float> scoresAward) {
            this.scoresAward = scoresAward;
        }

        public void setScoringMode(int scoringMode) {
            this.scoringMode = scoringMode;
        }

        public void setSmallJudgeQuestionLogList(List<QuestionLogInfosEntity> smallJudgeQuestionLogList) {
            this.smallJudgeQuestionLogList = smallJudgeQuestionLogList;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }
    }
}
