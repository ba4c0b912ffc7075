/*
 * Carries one page of answer records for a question being marked. The outer class holds page
 * counters, the exercise id, and flags for horizontal marking, dynamic assignment and whether the
 * assignment type changed. Each QuestionLogInfosEntity row holds one student's answer: image
 * locations and keys, the current marker's score and judged state, arbitration entries, and flags
 * for excellent, exception and mistaken answers. Rows are Serializable and compare equal by
 * studentId alone, so collections treat two rows of the same student as one.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

//试题批阅信息
public class ExamQuestionRecordEntity extends ResponseEntity<ExamQuestionRecordEntity> {
    //指定批阅类型是否有更改
    private boolean assignTypeChange;
    //是否动态指定
    private boolean dynamicAssignType;
    //练习题id
    private long exerciseId;
    //是否横向阅卷
    private boolean isHorizontal;
    /**
     * pageNum, pageSize and totalNum are stored as given; no paging arithmetic is done here.
     */
    private int pageNum;
    private int pageSize;
    //题目列表
    private List<QuestionLogInfosEntity> questionLogInfos;
    private int totalNum;

    public long getExerciseId() {
        return exerciseId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<QuestionLogInfosEntity> getQuestionLogInfos() {
        return questionLogInfos;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isAssignTypeChange() {
        return assignTypeChange;
    }

    public boolean isDynamicAssignType() {
        return dynamicAssignType;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setAssignTypeChange(boolean assignTypeChange) {
        this.assignTypeChange = assignTypeChange;
    }

    public void setDynamicAssignType(boolean dynamicAssignType) {
        this.dynamicAssignType = dynamicAssignType;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuestionLogInfos(List<QuestionLogInfosEntity> questionLogInfos) {
        this.questionLogInfos = questionLogInfos;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Java serialization of a row also writes judgeInfoList and photoKey. Every element in those
     * lists must itself be serializable, or writeObject throws NotSerializableException.
     */
    public static class QuestionLogInfosEntity implements Serializable {
        private String createFileUrl;
        //答题图片存放dfs系统路径
        private String fileUrl;
        //是否包含小题
        private boolean hasLittleQuestion;
        //是否仲裁
        private boolean isArbit;
        //是否为优秀答案
        private boolean isExcellent;
        //是否为异常答案
        private boolean isException;
        //当前批阅教师是否已批阅
        private boolean isJudged;
        //是否为错题
        private boolean isMistakes;
        private List<ArbitrateJudgeInfo> judgeInfoList;
        //当前批阅教师批阅分数
        private float judgeScore;
        //图片对应的key
        private List<String> photoKey;
        //习题ID
        private long questionId;
        //同一张试卷中习题的习题序号
        private String questionIndexNo;
        private long studentId;
        //个人分数
        private float totalScore;

        //按学生ID判断是否相同
        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null and for other types, so equals(null) returns false
            // without a NullPointerException. Subclasses of this row also pass the check.
            if (!(obj instanceof QuestionLogInfosEntity)) {
                return false;
            }
            QuestionLogInfosEntity questionLogInfos = (QuestionLogInfosEntity) obj;
            // Only studentId is compared, so two rows for different questions or scores are equal
            // if they share a student. In a HashSet the second add is ignored, and List.contains
            // or remove matches the first row with that student.
            return questionLogInfos.getStudentId() == studentId;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR-ing its high half onto its low half, the
            // same formula as Long.hashCode. For studentId 5 the high half is 0, so the result is
            // 5. The hash depends only on studentId, matching equals, so changing studentId while
            // the row sits in a hash-based collection makes it unfindable there.
            return (int) (studentId ^ (studentId >>> 32));
        }

        public String getCreateFileUrl() {
            return createFileUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public List<ArbitrateJudgeInfo> getJudgeInfoList() {
            return judgeInfoList;
        }

        /**
         * judgeScore is the current marker's score and totalScore is a separate stored value.
         * Neither is derived from the other or from judgeInfoList.
         */
        public float getJudgeScore() {
            return judgeScore;
        }

        public List<String> getPhotoKey() {
            return photoKey;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestionIndexNo() {
            return questionIndexNo;
        }

        public long getStudentId() {
            return studentId;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public boolean isArbit() {
            return isArbit;
        }

        public boolean isExcellent() {
            return isExcellent;
        }

        public boolean isException() {
            return isException;
        }

        public boolean isHasLittleQuestion() {
            return hasLittleQuestion;
        }

        public boolean isJudged() {
            return isJudged;
        }

        public boolean isMistakes() {
            return isMistakes;
        }

        public void setArbit(boolean arbit) {
            isArbit = arbit;
        }

        public void setCreateFileUrl(String createFileUrl) {
            this.createFileUrl = createFileUrl;
        }

        public void setExcellent(boolean excellent) {
            isExcellent = excellent;
        }

        public void setException(boolean exception) {
            isException = exception;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setHasLittleQuestion(boolean hasLittleQuestion) {
            this.hasLittleQuestion = hasLittleQuestion;
        }

        public void setJudgeInfoList(List<ArbitrateJudgeInfo> judgeInfoList) {
            this.judgeInfoList = judgeInfoList;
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

        public void setPhotoKey(List<String> photoKey) {
            this.photoKey = photoKey;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionIndexNo(String questionIndexNo) {
            this.questionIndexNo = questionIndexNo;
        }

        /**
         * This changes the key that equals and hashCode use. Set it before the row goes into a
         * HashSet or HashMap, not after.
         */
        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }
    }
}
