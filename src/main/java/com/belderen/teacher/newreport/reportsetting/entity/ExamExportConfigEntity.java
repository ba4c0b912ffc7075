/*
 * Carries an exam's export configuration: an edit-permission flag and seven option lists. The
 * lists cover absent students, three briefing lists (exercises, names and questions),
 * knowledge-point exams and tasks, and total-score bands. All seven share the element type
 * ConfigInfo, so they can be handled alike. Each option has an id, a display name, an enabled flag
 * and an int start and end pair bounding a selection. Getters return the stored list references
 * directly, so changing a returned list changes this object.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ExamExportConfigEntity extends ResponseEntity<ExamExportConfigEntity> {


    /**
     * 是否拥有编辑权限
     */
    private boolean ownEditPermission;
    /**
     * 缺考学生名单
     */
    private List<ConfigInfo> absentStudents;
    /**
     * 成绩分析简报习题列表
     */
    private List<ConfigInfo> briefingExercise;
    /**
     * 成绩分析简报名单列表
     */
    private List<ConfigInfo> briefingNameList;
    /**
     * 成绩分析简报命题列表
     */
    private List<ConfigInfo> briefingQuestion;
    /**
     * 知识点可选考试列表
     */
    private List<ConfigInfo> knowledgeExams;
    /**
     * 知识点可选任务列表
     */
    private List<ConfigInfo> knowledgeTasks;

    /**
     * 总分可选分数档
     */
    private List<ConfigInfo> scoreRanks;

    /**
     * Returns null, not an empty list, until a list has been set, and the same holds for every
     * list getter in this class.
     */
    public List<ConfigInfo> getAbsentStudents() {
        return absentStudents;
    }

    public List<ConfigInfo> getBriefingExercise() {
        return briefingExercise;
    }

    public List<ConfigInfo> getBriefingNameList() {
        return briefingNameList;
    }

    public List<ConfigInfo> getBriefingQuestion() {
        return briefingQuestion;
    }

    public List<ConfigInfo> getKnowledgeExams() {
        return knowledgeExams;
    }

    public List<ConfigInfo> getKnowledgeTasks() {
        return knowledgeTasks;
    }

    public List<ConfigInfo> getScoreRanks() {
        return scoreRanks;
    }

    /**
     * Backed by a primitive boolean, so a value that was never set reads false.
     */
    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public void setAbsentStudents(List<ConfigInfo> absentStudents) {
        this.absentStudents = absentStudents;
    }

    public void setBriefingExercise(List<ConfigInfo> briefingExercise) {
        this.briefingExercise = briefingExercise;
    }

    public void setBriefingNameList(List<ConfigInfo> briefingNameList) {
        this.briefingNameList = briefingNameList;
    }

    public void setBriefingQuestion(List<ConfigInfo> briefingQuestion) {
        this.briefingQuestion = briefingQuestion;
    }

    public void setKnowledgeExams(List<ConfigInfo> knowledgeExams) {
        this.knowledgeExams = knowledgeExams;
    }

    public void setKnowledgeTasks(List<ConfigInfo> knowledgeTasks) {
        this.knowledgeTasks = knowledgeTasks;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setScoreRanks(List<ConfigInfo> scoreRanks) {
        this.scoreRanks = scoreRanks;
    }

    /**
     * One selectable option. start and end are stored exactly as set, with no check that start is
     * not above end, and both read 0 when unset.
     */
    public static class ConfigInfo {
        /**
         * 是否允许
         */
        private boolean enabled;
        /**
         * 限制选择的结束值
         */
        private int end;
        /**
         * Numeric key of the option, kept apart from name, which holds the text to show.
         */
        private int id;
        /**
         * 展示名称
         */
        private String name;
        /**
         * 限制选择的起始值
         */
        private int start;

        public int getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStart() {
            return start;
        }

        /**
         * Bean accessor for the enabled property; the is-prefix follows the convention for boolean
         * getters.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }
}
