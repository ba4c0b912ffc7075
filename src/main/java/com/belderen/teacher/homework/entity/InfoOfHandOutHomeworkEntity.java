/*
 * Gathers the data used when assigning a task: the task type id and name, the current time, the
 * task name, whether other classes exist, and the classes and students the task can be pushed to.
 * Class and student entries are nested types with setters. Each compares equal by its id alone, so
 * list lookups such as contains or remove find an entry by id whatever its name.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 布置作业的相关信息
 */

public class InfoOfHandOutHomeworkEntity {

    public static class StudentInfo {

        //头像key
        private String headImgKey;

        //学生Id
        private long studentId;

        //学生名称
        private String studentName;

        public String getHeadImgKey() {
            return headImgKey;
        }

        public long getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setHeadImgKey(String headImgKey) {
            this.headImgKey = headImgKey;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

      @Override
        public boolean equals(Object o) {
            // An entry with the same studentId but a different name or avatar key is equal. Null
            // or another type gives false.
            return o instanceof StudentInfo && studentId == ((StudentInfo) o).getStudentId();
        }

    }

    //班级信息
    public static class GroupInfo {

        //班级Id
        private long groupId;

        //班级名称
        private String groupName;

        private int majorId;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        @Override
        public boolean equals(Object o) {
            // Only groupId is compared, so differences in groupName and majorId are ignored.
            return o instanceof GroupInfo && groupId == ((GroupInfo) o).getGroupId();
        }
    }

    //可以布置不同类型的任务，1：作业，3：练习册；默认为作业
    private int groupTypeId;

    private String groupTypeName;

    //当前时间
    private long dateTime;

    //是否有其他班级
    private boolean hasOtherGroup;

    //任务(作业)名称
    private String taskName;

    //推送的班组
    private List<GroupInfo> pushGroupInfoList;

    //推送的学生信息
    private List<StudentInfo> pushStudentInfoList;

    /**
     * Returns the stored time value; it is not read from the device clock.
     */
    public long getDateTime() {
        return dateTime;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * A stored flag, not derived from the size of pushGroupInfoList.
     */
    public boolean isHasOtherGroup() {
        return hasOtherGroup;
    }

    public int getGroupTypeId() {
        return groupTypeId;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public List<GroupInfo> getPushGroupInfoList() {
        return pushGroupInfoList;
    }

    public List<StudentInfo> getPushStudentInfoList() {
        return pushStudentInfoList;
    }

}
