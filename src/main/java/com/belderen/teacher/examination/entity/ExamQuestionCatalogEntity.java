/*
 * Lists the questions of one marking task. It holds a task id and a list of QuestionStructEntity
 * rows, each with its exercise and question ids, index and section name, and marking counts for
 * the whole question and for the current marker. Each row also has flags for fill-in and dynamic
 * assignment and a list of award scores. The class extends ResponseEntity typed with itself and
 * keeps values as set, deriving nothing.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

//试题目录
public class ExamQuestionCatalogEntity extends ResponseEntity<ExamQuestionCatalogEntity>{
    //题目列表
    private List<QuestionStructEntity> questionStruct;
    //任务ID
    private long taskInfoId;

    public List<QuestionStructEntity> getQuestionStruct() {
        return questionStruct;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setQuestionStruct(List<QuestionStructEntity> questionStruct) {
        this.questionStruct = questionStruct;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * One question row. questionJudgeCnt, selfJudgeNum and questionTotalCnt are stored separately
     * and never checked against each other. isJudgingOk is a plain flag and is not computed from
     * them.
     */
    public static class QuestionStructEntity{
        //是否是填空题
        private boolean isFilling;
        //动态分发类型
        private boolean dynamicAssignType;
        //任务习题id
        private long exerciseId;
        //题目大题结构名称
        private String exerciseStructName;
        //本道题已阅题目数目
        private int questionJudgeCnt;
        //题目id
        private long questionId;
        //习题在试卷中的序号
        private String questionIndexNo;
        //本人已阅题目数目
        private int selfJudgeNum;
        //本题题目总数目
        private int questionTotalCnt;
        private boolean isJudgingOk;

        public long getExerciseId() {
            return exerciseId;
        }

        public String getExerciseStructName() {
            return exerciseStructName;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestionIndexNo() {
            return questionIndexNo;
        }

        public int getQuestionJudgeCnt() {
            return questionJudgeCnt;
        }

        public int getQuestionTotalCnt() {
            return questionTotalCnt;
        }

        /**
         * Returns scoresAward, which is declared at the end of the class; field order does not
         * matter in Java. The list holds boxed Float values, so any null element throws
         * NullPointerException when unboxed to float. The list itself is null until setScoresAward
         * is called.
         */
        public List<Float> getScoresAward() {
            return scoresAward;
        }

        public int getSelfJudgeNum() {
            return selfJudgeNum;
        }

        public boolean isDynamicAssignType() {
            return dynamicAssignType;
        }

        /**
         * Field isFilling pairs with isFilling()/setFilling, so the bean property is filling while
         * the field keeps the is prefix. The same holds for isJudgingOk.
         */
        public boolean isFilling() {
            return isFilling;
        }

        public boolean isJudgingOk() {
            return isJudgingOk;
        }

        public void setDynamicAssignType(boolean dynamicAssignType) {
            this.dynamicAssignType = dynamicAssignType;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setExerciseStructName(String exerciseStructName) {
            this.exerciseStructName = exerciseStructName;
        }

        public void setFilling(boolean filling) {
            isFilling = filling;
        }

        public void setJudgingOk(boolean judgingOk) {
            isJudgingOk = judgingOk;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionIndexNo(String questionIndexNo) {
            this.questionIndexNo = questionIndexNo;
        }

        public void setQuestionJudgeCnt(int questionJudgeCnt) {
            this.questionJudgeCnt = questionJudgeCnt;
        }

        public void setQuestionTotalCnt(int questionTotalCnt) {
            this.questionTotalCnt = questionTotalCnt;
        }

        public void setScoresAward(List<Float> scoresAward) {
            this.scoresAward = scoresAward;
        }

        public void setSelfJudgeNum(int selfJudgeNum) {
            this.selfJudgeNum = selfJudgeNum;
        }

        //分值奖项
        private List<Float> scoresAward;

    }

}
