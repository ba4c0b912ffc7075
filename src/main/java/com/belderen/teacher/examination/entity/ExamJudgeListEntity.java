/*
 * Holds one page of the exams a teacher can mark. The outer class has paging counters and a result
 * list of Exam rows, and each row describes a paper's identity, type, status, marking permissions
 * and progress. Every member is a plain field with a getter and setter, so nothing is validated or
 * derived. Counts, status codes and their display names arrive already filled in, and whoever sets
 * them must keep them consistent.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

//获得阅卷试卷列表为Entity
public class ExamJudgeListEntity extends ResponseEntity<ExamJudgeListEntity>{

    /**
     * pageNum, pageSize, pages and total are independent stored ints. pages is not computed from
     * total and pageSize, so setting one does not update the others.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    /**
     * Rows of the current page. It is null until set and held by reference, so the list passed to
     * setResult is the one getResult returns.
     */
    private List<Exam> result;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<Exam> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setResult(List<Exam> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One exam paper row. Primitive fields default to 0 or false when never set, and that looks
     * the same as a real zero count or a denied permission.
     */
    public static class Exam{
        //考试模式
        private int examModel;
        //考试号
        private String examNo;
        //试卷状态
        private String examPaperStatus;
        //试卷状态code
        private int examPaperStatusCode;
        //考试时间
        private String examTime;
        //考试类型Code
        private int examType;
        //考试类型名称
        private String examTypeName;
        //年级
        private String grade;
        //是否有仲裁权限
        private boolean hasArbitPower;
        //是否有批阅权限
        private boolean hasMarkingPaperPower;
        //练习是否完成
        private boolean isExerciseComplete;
        //是否开始阅卷
        private boolean isJudgeStart;
        //已阅数量
        private int judgedNum;
        //阅卷进度
        private String markProgress;
        //试卷ID
        private long paperId;
        //试卷名称
        private String paperName;
        //学科名称
        private String subjectMajorName;
        //总数量
        private int totalNum;

        public int getExamModel() {
            return examModel;
        }

        public String getExamNo() {
            return examNo;
        }

        public String getExamPaperStatus() {
            return examPaperStatus;
        }

        /**
         * The status code and the status text in examPaperStatus are separate fields, and examType
         * and examTypeName are likewise separate. Changing one through its setter leaves its
         * partner as it was.
         */
        public int getExamPaperStatusCode() {
            return examPaperStatusCode;
        }

        public String getExamTime() {
            return examTime;
        }

        public int getExamType() {
            return examType;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public String getGrade() {
            return grade;
        }

        public int getJudgedNum() {
            return judgedNum;
        }

        /**
         * Progress is returned as stored text. It is not calculated from judgedNum and totalNum,
         * so those counts and this string can disagree if they are set separately.
         */
        public String getMarkProgress() {
            return markProgress;
        }

        public long getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getSubjectMajorName() {
            return subjectMajorName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * The backing field is named isExerciseComplete, but the accessor pair is
         * isExerciseComplete()/setExerciseComplete, so under JavaBeans naming the property is
         * exerciseComplete. A mapper that reads fields and one that reads accessors see different
         * names, so rename the field and its accessors together.
         */
        public boolean isExerciseComplete() {
            return isExerciseComplete;
        }

        /**
         * Here the field is hasArbitPower and only the getter adds the is prefix, so the bean
         * property name matches the field name.
         */
        public boolean isHasArbitPower() {
            return hasArbitPower;
        }

        public boolean isHasMarkingPaperPower() {
            return hasMarkingPaperPower;
        }

        /**
         * This flag has the same naming split: the field is isJudgeStart, but the bean property is
         * judgeStart.
         */
        public boolean isJudgeStart() {
            return isJudgeStart;
        }

        public void setExamModel(int examModel) {
            this.examModel = examModel;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setExamPaperStatus(String examPaperStatus) {
            this.examPaperStatus = examPaperStatus;
        }

        public void setExamPaperStatusCode(int examPaperStatusCode) {
            this.examPaperStatusCode = examPaperStatusCode;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public void setExerciseComplete(boolean exerciseComplete) {
            isExerciseComplete = exerciseComplete;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHasArbitPower(boolean hasArbitPower) {
            this.hasArbitPower = hasArbitPower;
        }

        public void setHasMarkingPaperPower(boolean hasMarkingPaperPower) {
            this.hasMarkingPaperPower = hasMarkingPaperPower;
        }

        public void setJudgeStart(boolean judgeStart) {
            isJudgeStart = judgeStart;
        }

        public void setJudgedNum(int judgedNum) {
            this.judgedNum = judgedNum;
        }

        public void setMarkProgress(String markProgress) {
            this.markProgress = markProgress;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public void setSubjectMajorName(String subjectMajorName) {
            this.subjectMajorName = subjectMajorName;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
