/*
 * Holds one exam report overview as plain data: exam-wide and group-level student counts, the exam
 * name, several integer codes, three boolean display switches, and a list of per-subject
 * statistics. The outer class carries the counts and that list. Each SubjectOverviewEntity in the
 * list pairs a grade-wide set of score statistics with a group-level set and also holds a list of
 * GroupSubjectListEntity values. No method computes anything: every getter returns its field and
 * every setter overwrites it, so all values come from whoever fills the object. A fresh instance
 * reads 0, false or null until it is set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Extends ResponseEntity with its own type as the type argument, as the other report entities in
 * this package do; field names mirror the sample keys above, so renaming a field separates it from
 * that key.
 */
public class ReportOverviewEntity extends ResponseEntity<ReportOverviewEntity> {


    /**
     * absentStudentNum : 缺考人数
     * attendStudentNum : 参考人数
     * enterYear : 入学年份
     * gradeName : 本次考试名字
     * groupAbsentNum : 班级缺考人数
     * groupAttendNum : 班级参考人数
     * groupStudentNum : 3
     * majorId : 5
     * overviewInfos : [{"allTaskNum":1,"fullScore":150,"gradeAvgScore":49.32,"gradeExcellentRate":0.03,"gradeGoodRate":0.19,"gradeMaxScore":74,"gradeMidScore":42,"gradeMinScore":26,"gradePassRate":0.64,"groupAvgScore":79,"groupExcellentRate":2.09,"groupGoodRate":1.099,"groupMaxScore":83,"groupMidScore":72,"groupMinScore":69,"groupPassRate":0.984,"groupSubjectList":[{"studentList":[{"studentNumber":1,"studentScore":89,"userId":1}],"subjectId":1,"subjectName":"语文"}],"judgeRate":"99","subjectId":1,"subjectName":"语文","taskOrderNum":1}]
     * showExcellentRate : true
     * showGoodRate : true
     * showPassRate : true
     * stage : 1
     * studentNum : 3
     */

    private int absentStudentNum;
    /**
     * attendStudentNum, absentStudentNum and studentNum are independent ints, and nothing here
     * keeps attended plus absent equal to the total, so do not derive one count from the other
     * two.
     */
    private int attendStudentNum;
    private int enterYear;
    private String gradeName;
    /**
     * The group* counts mirror the three exam-wide counts, with the same lack of cross-checks; the
     * sample gives groupStudentNum 3 and studentNum 3, so equal group and exam totals are a valid
     * case.
     */
    private int groupAbsentNum;
    private int groupAttendNum;
    private int groupStudentNum;
    /**
     * majorId, enterYear and stage have no range check, so 0 is both the unset default and a value
     * a caller could set on purpose.
     */
    private int majorId;
    /**
     * These flags only travel with the data; no method here reads them or hides any rate field, so
     * the consumer decides what to show.
     */
    private boolean showExcellentRate;
    private boolean showGoodRate;
    private boolean showPassRate;
    private int stage;
    private int studentNum;
    /**
     * The getter returns the same list object the setter received, so changes made through either
     * reference show in the other; the field is null until set.
     */
    private List<SubjectOverviewEntity> overviewInfos;

    public int getAbsentStudentNum() {
        return absentStudentNum;
    }

    public int getAttendStudentNum() {
        return attendStudentNum;
    }

    public int getEnterYear() {
        return enterYear;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getGroupAbsentNum() {
        return groupAbsentNum;
    }

    public int getGroupAttendNum() {
        return groupAttendNum;
    }

    public int getGroupStudentNum() {
        return groupStudentNum;
    }

    public int getMajorId() {
        return majorId;
    }

    public List<SubjectOverviewEntity> getOverviewInfos() {
        return overviewInfos;
    }

    public int getStage() {
        return stage;
    }

    public int getStudentNum() {
        return studentNum;
    }

    /**
     * Boolean getters use the is prefix while the setters drop it, so under bean naming the
     * property is still showExcellentRate.
     */
    public boolean isShowExcellentRate() {
        return showExcellentRate;
    }

    public boolean isShowGoodRate() {
        return showGoodRate;
    }

    public boolean isShowPassRate() {
        return showPassRate;
    }

    public void setAbsentStudentNum(int absentStudentNum) {
        this.absentStudentNum = absentStudentNum;
    }

    public void setAttendStudentNum(int attendStudentNum) {
        this.attendStudentNum = attendStudentNum;
    }

    public void setEnterYear(int enterYear) {
        this.enterYear = enterYear;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGroupAbsentNum(int groupAbsentNum) {
        this.groupAbsentNum = groupAbsentNum;
    }

    public void setGroupAttendNum(int groupAttendNum) {
        this.groupAttendNum = groupAttendNum;
    }

    public void setGroupStudentNum(int groupStudentNum) {
        this.groupStudentNum = groupStudentNum;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setOverviewInfos(List<SubjectOverviewEntity> overviewInfos) {
        this.overviewInfos = overviewInfos;
    }

    public void setShowExcellentRate(boolean showExcellentRate) {
        this.showExcellentRate = showExcellentRate;
    }

    public void setShowGoodRate(boolean showGoodRate) {
        this.showGoodRate = showGoodRate;
    }

    public void setShowPassRate(boolean showPassRate) {
        this.showPassRate = showPassRate;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    /**
     * Statistics for one subject in two parallel sets, grade* and group*, each with max, mid, min
     * and average scores plus excellent, good and pass rates; a comparison pairs matching names,
     * such as gradeAvgScore 49.32 against groupAvgScore 79 in the sample.
     */
    public static class SubjectOverviewEntity {

        /**
         * allTaskNum : 1
         * fullScore : 150
         * gradeAvgScore : 49.32
         * gradeExcellentRate : 0.03
         * gradeGoodRate : 0.19
         * gradeMaxScore : 74
         * gradeMidScore : 42
         * gradeMinScore : 26
         * gradePassRate : 0.64
         * groupAvgScore : 79
         * groupExcellentRate : 2.09
         * groupGoodRate : 1.099
         * groupMaxScore : 83
         * groupMidScore : 72
         * groupMinScore : 69
         * groupPassRate : 0.984
         * groupSubjectList : [{"studentList":[{"studentNumber":1,"studentScore":89,"userId":1}],"subjectId":1,"subjectName":"语文"}]
         * judgeRate : 99
         * subjectId : 1
         * subjectName : 语文
         * taskOrderNum : 1
         */

        private int allTaskNum;
        /**
         * Scores are doubles even where the sample sends whole numbers such as fullScore 150, so
         * values like 49.32 keep their fraction; compare them with a tolerance rather than exact
         * equality.
         */
        private double fullScore;
        private double gradeAvgScore;
        /**
         * Rates are not clamped: the sample holds fractions such as gradePassRate 0.64 and also
         * groupExcellentRate 2.09, so code must not assume every rate lies between 0 and 1.
         */
        private double gradeExcellentRate;
        private double gradeGoodRate;
        private double gradeMaxScore;
        private double gradeMidScore;
        private double gradeMinScore;
        private double gradePassRate;
        private double groupAvgScore;
        private double groupExcellentRate;
        private double groupGoodRate;
        private double groupMaxScore;
        private double groupMidScore;
        private double groupMinScore;
        private double groupPassRate;
        /**
         * judgeRate is a String, unlike the double rates, so the sample text "99" must be parsed
         * before any arithmetic, and parsing throws NumberFormatException if the text is not
         * numeric.
         */
        private String judgeRate;
        private int subjectId;
        private String subjectName;
        /**
         * No link to allTaskNum is enforced; both are 1 in the sample, and nothing here stops an
         * order number above the task count.
         */
        private int taskOrderNum;
        /**
         * In the sample each element has a subjectId, a subjectName and a studentList of
         * studentNumber, studentScore and userId entries; the reference is stored as given and may
         * be null.
         */
        private List<GroupSubjectListEntity> groupSubjectList;

        public int getAllTaskNum() {
            return allTaskNum;
        }

        public double getFullScore() {
            return fullScore;
        }

        public double getGradeAvgScore() {
            return gradeAvgScore;
        }

        public double getGradeExcellentRate() {
            return gradeExcellentRate;
        }

        public double getGradeGoodRate() {
            return gradeGoodRate;
        }

        public double getGradeMaxScore() {
            return gradeMaxScore;
        }

        public double getGradeMidScore() {
            return gradeMidScore;
        }

        public double getGradeMinScore() {
            return gradeMinScore;
        }

        public double getGradePassRate() {
            return gradePassRate;
        }

        public double getGroupAvgScore() {
            return groupAvgScore;
        }

        public double getGroupExcellentRate() {
            return groupExcellentRate;
        }

        public double getGroupGoodRate() {
            return groupGoodRate;
        }

        public double getGroupMaxScore() {
            return groupMaxScore;
        }

        public double getGroupMidScore() {
            return groupMidScore;
        }

        public double getGroupMinScore() {
            return groupMinScore;
        }

        public double getGroupPassRate() {
            return groupPassRate;
        }

        /**
         * Returns the stored list itself, so sorting or filtering it in place changes what every
         * other reader of this subject sees.
         */
        public List<GroupSubjectListEntity> getGroupSubjectList() {
            return groupSubjectList;
        }

        public String getJudgeRate() {
            return judgeRate;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getTaskOrderNum() {
            return taskOrderNum;
        }

        public void setAllTaskNum(int allTaskNum) {
            this.allTaskNum = allTaskNum;
        }

        public void setFullScore(double fullScore) {
            this.fullScore = fullScore;
        }

        public void setGradeAvgScore(double gradeAvgScore) {
            this.gradeAvgScore = gradeAvgScore;
        }

        public void setGradeExcellentRate(double gradeExcellentRate) {
            this.gradeExcellentRate = gradeExcellentRate;
        }

        public void setGradeGoodRate(double gradeGoodRate) {
            this.gradeGoodRate = gradeGoodRate;
        }

        public void setGradeMaxScore(double gradeMaxScore) {
            this.gradeMaxScore = gradeMaxScore;
        }

        public void setGradeMidScore(double gradeMidScore) {
            this.gradeMidScore = gradeMidScore;
        }

        public void setGradeMinScore(double gradeMinScore) {
            this.gradeMinScore = gradeMinScore;
        }

        public void setGradePassRate(double gradePassRate) {
            this.gradePassRate = gradePassRate;
        }

        public void setGroupAvgScore(double groupAvgScore) {
            this.groupAvgScore = groupAvgScore;
        }

        public void setGroupExcellentRate(double groupExcellentRate) {
            this.groupExcellentRate = groupExcellentRate;
        }

        public void setGroupGoodRate(double groupGoodRate) {
            this.groupGoodRate = groupGoodRate;
        }

        public void setGroupMaxScore(double groupMaxScore) {
            this.groupMaxScore = groupMaxScore;
        }

        public void setGroupMidScore(double groupMidScore) {
            this.groupMidScore = groupMidScore;
        }

        public void setGroupMinScore(double groupMinScore) {
            this.groupMinScore = groupMinScore;
        }

        public void setGroupPassRate(double groupPassRate) {
            this.groupPassRate = groupPassRate;
        }

        public void setGroupSubjectList(List<GroupSubjectListEntity> groupSubjectList) {
            this.groupSubjectList = groupSubjectList;
        }

        public void setJudgeRate(String judgeRate) {
            this.judgeRate = judgeRate;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTaskOrderNum(int taskOrderNum) {
            this.taskOrderNum = taskOrderNum;
        }

    }
}
