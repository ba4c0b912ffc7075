/*
 * Describes one homework task in detail: its id, name, class, deadline, push and creation times,
 * how many students must submit and have submitted, who submitted, and the exercise books it
 * contains. Most fields have getters only. Several integers are codes whose meanings are listed
 * beside them, such as type 1 or 2 for split papers and pushType 1 or 2 for class or named
 * students.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务(作业)详情
 */

public class HomeworkDetailEntity {

    //作业(任务)Id
    private long taskId;

    //作业(任务)名称
    private String taskName;

    //班级名称
    private String groupInfo;

    //作业(任务)完成截止时间
    private long taskDueSubmitTime;

    private int groupTypeId;

    private int is_offline;

    //应提交电子版的人数
    private int totalCount;

    //已提交的人数
    private int commitCount;

    //提交人员
    private List<StudentEntity> students;

    //是否分卷,1:不分卷;2:分卷
    private int type;

    //作业布置的方式，1：班级布置；2：指定人员
    private int pushType;

    /**
     * Defaults to 1 rather than 0, so a detail whose value is never filled in is taken as having
     * an existing class.
     */
    private int targetExist = 1; //0 班级不存在，1班级存在

    private int reportStatus; //test report status: 0, not start; 1, pending; 2, done; 3, error

    private int taskType;

    private int displayCheck; //1)当展示页的限制条件只有“题目间自由跳转”时设置该值为1.2)当展示页只有“显示解析”时设置该值为3.3)当展示页同时有“题目间自由跳转”和“显示解析”时设置该值为2.展示页无以上功能时设置该值为-1。

    //练习册列表;
    private List<ExercisesBean> exercises;

    private long pushDate;

    private boolean expireFlag;

    private int exerciseCntNum;

    private long createDate;

    public long getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getGroupInfo() {
        return groupInfo;
    }

    public long getTaskDueSubmitTime() {
        return taskDueSubmitTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCommitCount() {
        return commitCount;
    }

    public int getType() {
        return type;
    }

    public List<ExercisesBean> getExercises() {
        return exercises;
    }

    public int getPushType() {
        return pushType;
    }

    public List<StudentEntity> getStudents() {
        return students;
    }

    public int getIs_offline() {
        return is_offline;
    }

    public int getExerciseCntNum() {
        return exerciseCntNum;
    }

    public int getGroupTypeId() {
        return groupTypeId;
    }

    public long getPushDate() {
        return pushDate;
    }

    /**
     * Returns the stored flag as given; it is not worked out from taskDueSubmitTime.
     */
    public boolean isExpireFlag() {
        return expireFlag;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getTargetExist() {
        return targetExist;
    }

    /**
     * Returns the code unchanged. The value 2 means both free jumping and explanation, so it is a
     * code of its own, not the sum or bits of 1 and 3.
     */
    public int getDisplayCheck() {
        return displayCheck;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    /**
     * One exercise book in the task. It implements Serializable while the enclosing class does
     * not, so a bean can be serialized on its own but the detail as a whole cannot.
     */
    public static class ExercisesBean implements Serializable {

        private String questionIndex;

        public String getQuestionIndex() {
            return questionIndex;
        }

        public void setQuestionIndex(String questionIndex) {
            this.questionIndex = questionIndex;
        }

        //练习册Id
        private long exerciseId;

        //练习册的类型，0：作业，1：试卷
        private int exerciseStatus;

        private List<Long> exerciseIdSimples;

        public long getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getExerciseStatus() {
            return exerciseStatus;
        }

        public List<Long> getExerciseIdSimples() {
            return exerciseIdSimples;
        }
    }

}
