/*
 * Models one student's answer sheet for marking against standard answers. It holds the exercise
 * and student ids, the student's name, an adapter position and a tree of QuestionOption nodes. A
 * node counts as objective when it carries OptionAnswer entries, and it may nest child questions.
 * Sheets compare equal by exercise id alone.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 批阅标准答案:修改
 */

public class MarkingStdAnswerEntity implements Serializable {

    private long exerciseId;     //练习册Id，unique标识
    private long studentId;

    private int index; // 当前position，便于adapter中修改参考

    /**
     * Stored under exerciseEditIndex but read and written through getExerciseIndex and
     * setExerciseIndex.
     */
    private String exerciseEditIndex;

    private String studentName;
    private String studentHeadImgKey;

    private List<QuestionOption> option;

    private List<String> photoKey;

    public String getExerciseIndex() {
        return exerciseEditIndex;
    }

    public void setExerciseIndex(String exerciseIndex) {
        this.exerciseEditIndex = exerciseIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public long getStudentId() {
        return studentId;
    }


    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    /***
     *  作业对应的学生姓名，此处仅作为批阅学生提醒用
     * @param studentName
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentHeadImgKey() {
        return studentHeadImgKey;
    }

    public List<QuestionOption> getOption() {
        return option;
    }

    public void setOption(List<QuestionOption> option) {
        this.option = option;
    }

    /**
     * A node in the question tree. It may hold sub-questions in questions and choice answers in
     * optionAnswers. judgeScore keeps a computed score that the field comment ranks above
     * totalScore.
     */
    public static class QuestionOption implements Serializable {
        private long questionId;        //题ID，unique标识
        private long exerciseId;        //练习册ID
        private Float totalScore;       //题目总分,如果该对象是最外层Option，默认认为是taskScore总分。
        private int taskQuestionIndex;  // 题号，方便打印展示
        private String questionEditIndex;

        private int questionType; //任务包含的题的类型 1、填空题 2、单选题 3、多选题 4、简答、计算、说明等 10、划线题

        private List<String> photoKey;


        //以下为当获取同类题标准答案时使用，（扩展专用）
        private Float judgeScore;        //(顶层)question中存放该题目批阅得分，优先级高于总得分.根据自己的逻辑运算得出。

        /**
         * Child nodes of the same type, so the tree can nest to any depth. hasQsQuestion reports
         * whether any are present.
         */
        private List<QuestionOption> questions;
        //以下为标准客观题答案时使用，客观题虽存在多个题目、多个选项答案，但是对外评分项为单题
        private List<OptionAnswer> optionAnswers;
        //单选多选标识  true单选 false多选
        private boolean singleChoice;
        /**
         * Starts as an empty map with initial capacity 5. setPhotoKeyMap can replace it with null
         * or with a caller's map, which is then shared, not copied.
         */
        private HashMap<String, String> photoKeyMap = new HashMap<>(5);

        private boolean corrected;// 主观题状态：已批 - true 未批 - false

        public long getQuestionId() {
            return questionId;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public Float getTotalScore() {
            return totalScore;
        }

        public int getTaskQuestionIndex() {
            return taskQuestionIndex;
        }

        public String getQuestionEditIndex() {
            return questionEditIndex;
        }

        public int getQuestionType() {
            return questionType;
        }

        public List<String> getPhotoKey() {
            return photoKey;
        }

        public Float getJudgeScore() {
            return judgeScore;
        }

        /**
         * Stores the score as given. It is not checked against totalScore, so a value above the
         * total is accepted.
         */
        public void setJudgeScore(Float judgeScore) {
            this.judgeScore = judgeScore;
        }

        public List<QuestionOption> getQuestions() {
            return questions;
        }

        public List<OptionAnswer> getOptionAnswers() {
            return optionAnswers;
        }

        /**
         * 单选多选标识
         *
         * @return true 单选 false 多选
         */
        public boolean isSingleChoice() {
            return singleChoice;
        }

        public HashMap<String, String> getPhotoKeyMap() {
            return photoKeyMap;
        }

        public void setPhotoKeyMap(HashMap<String, String> photoKeyMap) {
            this.photoKeyMap = photoKeyMap;
        }

        public boolean isCorrected() {
            return corrected;
        }

        public void setCorrected(boolean corrected) {
            this.corrected = corrected;
        }

        /**
         * 客观题判断
         * @return
         */
        public boolean isObjective(){
            // An empty list counts as not objective. For example, optionAnswers of size 0 returns
            // false, just like null.
            return (optionAnswers!=null && optionAnswers.size()>0);
        }

        /**
         * qs question判断
         * @return
         */
        public boolean hasQsQuestion(){
            // Null and empty both give false; a single child is enough for true.
            return (questions!=null && questions.size()>0);
        }
    }

    /**
     * 客观题：其为单个选项，但是相当于将选项展开时，那么会相统一
     */
    public static class OptionAnswer implements Serializable {
        private String option;
        private String content; //题目主题
        private boolean checked;//是否选中

        public String getOption() {
            return option;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Null fails the instanceof test and returns false.
        if (!(o instanceof MarkingStdAnswerEntity)) {
            return false;
        }
        // Only exerciseId is compared, so studentId, index and options are ignored. For example,
        // two sheets with exerciseId 7 for different students are equal.
        return exerciseId==((MarkingStdAnswerEntity) o).getExerciseId();
    }
}
