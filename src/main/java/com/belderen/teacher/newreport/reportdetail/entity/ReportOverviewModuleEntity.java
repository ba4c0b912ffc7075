/*
 * Holds one report overview as plain fields: grade-wide and group statistics side by side,
 * attendance counts, subject and major identifiers, and a list of module entries. It extends
 * ResponseEntity typed with itself and adds no logic, so every getter returns exactly what the
 * matching setter last stored, with no validation or derived values. Boxed fields (Float, Integer,
 * String, List) read as null until set, while the int fields read as 0, so only the boxed ones can
 * show that a value is absent.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportOverviewModuleEntity extends ResponseEntity<ReportOverviewModuleEntity> {

    /**
     * Score statistics are boxed Float, so a missing value stays null; assigning
     * getGradeAvgScore() to a primitive float unboxes it and throws NullPointerException when
     * nothing was set.
     */
    private Float gradeAvgScore;
    private Float gradeMaxScore;
    private Float gradeMinScore;
    private Float groupAvgScore;
    /**
     * Rates are kept as Strings, not numbers, and nothing here parses or checks their format, so
     * any comparison or arithmetic needs the caller to parse them first.
     */
    private String gradeGoodRate;
    private String gradePassRate;
    private String gradeFailureRate;
    private String groupGoodRate;
    private String groupPassRate;
    private String groupFailureRate;
    /**
     * allTaskNum and taskOrderNum are independent Integers; nothing ties one to the other or
     * bounds taskOrderNum by allTaskNum.
     */
    private Integer allTaskNum;
    private Integer taskOrderNum;
    private Float reliability;
    private Float groupMidScore;
    private String judgeRate;
    /**
     * stage, majorId and subjectId are primitive ints, so an unset value reads as 0 and cannot be
     * told apart from a real 0, unlike the Integer counts, which read null.
     */
    private int stage;
    private Float distinction;
    private int majorId;
    private int subjectId;
    /**
     * The counts are set separately with no cross-check: studentNum 40, attendNum 38 and absentNum
     * 5 can all be stored even though 38 + 5 is 43.
     */
    private Integer studentNum;
    private String subjectName;
    private Integer attendNum;
    /**
     * fullScore is not compared with any max or min score here, so a gradeMaxScore above fullScore
     * is stored as given.
     */
    private Float fullScore;
    private Integer absentNum;
    private String groupExcellentRate;
    private Float groupMaxScore;
    private Float groupMinScore;
    private String gradeExcellentRate;
    private Float gradeMidScore;
    private String gradeName;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so changes made to the list through either side show up in this object.
     */
    private List<ModuleSortsEntity> moduleSorts;

    public Integer getAbsentNum() {
        return absentNum;
    }

    public Integer getAllTaskNum() {
        return allTaskNum;
    }

    public Integer getAttendNum() {
        return attendNum;
    }

    public Float getDistinction() {
        return distinction;
    }

    public Float getFullScore() {
        return fullScore;
    }

    public Float getGradeAvgScore() {
        return gradeAvgScore;
    }

    public String getGradeExcellentRate() {
        return gradeExcellentRate;
    }

    public String getGradeFailureRate() {
        return gradeFailureRate;
    }

    public String getGradeGoodRate() {
        return gradeGoodRate;
    }

    public Float getGradeMaxScore() {
        return gradeMaxScore;
    }

    public Float getGradeMidScore() {
        return gradeMidScore;
    }

    public Float getGradeMinScore() {
        return gradeMinScore;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getGradePassRate() {
        return gradePassRate;
    }

    public Float getGroupAvgScore() {
        return groupAvgScore;
    }

    public String getGroupExcellentRate() {
        return groupExcellentRate;
    }

    public String getGroupFailureRate() {
        return groupFailureRate;
    }

    public String getGroupGoodRate() {
        return groupGoodRate;
    }

    public Float getGroupMaxScore() {
        return groupMaxScore;
    }

    public Float getGroupMidScore() {
        return groupMidScore;
    }

    public Float getGroupMinScore() {
        return groupMinScore;
    }

    public String getGroupPassRate() {
        return groupPassRate;
    }

    public String getJudgeRate() {
        return judgeRate;
    }

    public int getMajorId() {
        return majorId;
    }

    /**
     * Returns null until setModuleSorts is called, so callers that iterate must check first.
     */
    public List<ModuleSortsEntity> getModuleSorts() {
        return moduleSorts;
    }

    public Float getReliability() {
        return reliability;
    }

    public int getStage() {
        return stage;
    }

    public Integer getStudentNum() {
        return studentNum;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Integer getTaskOrderNum() {
        return taskOrderNum;
    }

    public void setAbsentNum(Integer absentNum) {
        this.absentNum = absentNum;
    }

    public void setAllTaskNum(Integer allTaskNum) {
        this.allTaskNum = allTaskNum;
    }

    public void setAttendNum(Integer attendNum) {
        this.attendNum = attendNum;
    }

    public void setDistinction(Float distinction) {
        this.distinction = distinction;
    }

    public void setFullScore(Float fullScore) {
        this.fullScore = fullScore;
    }

    public void setGradeAvgScore(Float gradeAvgScore) {
        this.gradeAvgScore = gradeAvgScore;
    }

    public void setGradeExcellentRate(String gradeExcellentRate) {
        this.gradeExcellentRate = gradeExcellentRate;
    }

    public void setGradeFailureRate(String gradeFailureRate) {
        this.gradeFailureRate = gradeFailureRate;
    }

    public void setGradeGoodRate(String gradeGoodRate) {
        this.gradeGoodRate = gradeGoodRate;
    }

    public void setGradeMaxScore(Float gradeMaxScore) {
        this.gradeMaxScore = gradeMaxScore;
    }

    public void setGradeMidScore(Float gradeMidScore) {
        this.gradeMidScore = gradeMidScore;
    }

    public void setGradeMinScore(Float gradeMinScore) {
        this.gradeMinScore = gradeMinScore;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGradePassRate(String gradePassRate) {
        this.gradePassRate = gradePassRate;
    }

    public void setGroupAvgScore(Float groupAvgScore) {
        this.groupAvgScore = groupAvgScore;
    }

    public void setGroupExcellentRate(String groupExcellentRate) {
        this.groupExcellentRate = groupExcellentRate;
    }

    public void setGroupFailureRate(String groupFailureRate) {
        this.groupFailureRate = groupFailureRate;
    }

    public void setGroupGoodRate(String groupGoodRate) {
        this.groupGoodRate = groupGoodRate;
    }

    public void setGroupMaxScore(Float groupMaxScore) {
        this.groupMaxScore = groupMaxScore;
    }

    public void setGroupMidScore(Float groupMidScore) {
        this.groupMidScore = groupMidScore;
    }

    public void setGroupMinScore(Float groupMinScore) {
        this.groupMinScore = groupMinScore;
    }

    public void setGroupPassRate(String groupPassRate) {
        this.groupPassRate = groupPassRate;
    }

    public void setJudgeRate(String judgeRate) {
        this.judgeRate = judgeRate;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setModuleSorts(List<ModuleSortsEntity> moduleSorts) {
        this.moduleSorts = moduleSorts;
    }

    public void setReliability(Float reliability) {
        this.reliability = reliability;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTaskOrderNum(Integer taskOrderNum) {
        this.taskOrderNum = taskOrderNum;
    }

    /**
     * One module entry made of a type code and a show flag, both primitives, so an entry built
     * without setters has type 0 and show false; this class gives no meaning to the type values.
     */
    public static class ModuleSortsEntity {

        private boolean show;
        private int type;

        /**
         * Named getShow rather than isShow even though the field is boolean, so callers must use
         * this exact name.
         */
        public boolean getShow() {
            return show;
        }

        public int getType() {
            return type;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
