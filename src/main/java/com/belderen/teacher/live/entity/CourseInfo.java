/*
 * Holds one course as a mutable bean: each setter stores its argument as given and each getter
 * returns it, with no checks or conversion. Until set, the long and int fields read 0, the
 * booleans false and the strings null. Status, type and subject each come as a numeric code beside
 * a display name, and the class does nothing to keep such a pair in step.
 */
package com.belderen.teacher.live.entity;

/**
 * 课程信息数据
 */

public class CourseInfo {

    //允许点评
    private boolean allowComment;
    //课程ID
    private long courseId;
    //课程名称
    private String courseName;
    //课程状态code
    private int courseStatusCode;
    //课程状态名称
    private String courseStatusName;
    //课程类型code
    private int courseTypeCode;
    //课程类型名称
    private String courseTypeName;
    //下课时间
    private long endTime;
    //年级
    private String grade;
    //回顾过期（true: 过期, false: 未过期）
    private boolean playbackExpired;
    //回顾时Token
    private String recordedToken;
    //课程房间ID
    private long roomId;
    //上课时间
    private long startTime;
    //科目code
    private int subjectCode;
    //科目名称
    private String subjectName;
    //老师名字
    private String teacherName;
    //老师ID
    private long teacherSubAccountId;
    //临时课程编码
    private String tmpCourseCode;
    //临时听课（true: 是, false: 否）
    private boolean tmpListen;

    /**
     * A course built without calling setCourseId reports 0 here, the long default.
     */
    public long getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public int getCourseStatusCode() {
        return this.courseStatusCode;
    }

    public String getCourseStatusName() {
        return this.courseStatusName;
    }

    public int getCourseTypeCode() {
        return this.courseTypeCode;
    }

    public String getCourseTypeName() {
        return this.courseTypeName;
    }

    /**
     * Nothing here checks that startTime comes before endTime, so a duration computed as
     * getEndTime() minus getStartTime() can come out negative. For example, an end of 1000 and a
     * start of 2000 give -1000.
     */
    public long getEndTime() {
        return this.endTime;
    }

    public String getGrade() {
        return this.grade;
    }

    /**
     * Returns null until setRecordedToken is called, and returns null if null was passed to it.
     */
    public String getRecordedToken() {
        return this.recordedToken;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getSubjectCode() {
        return this.subjectCode;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    /**
     * Kept as a long apart from teacherName; setting one leaves the other as it was.
     */
    public long getTeacherSubAccountId() {
        return this.teacherSubAccountId;
    }

    public String getTmpCourseCode() {
        return this.tmpCourseCode;
    }

    /**
     * Boolean properties use the is prefix, the JavaBeans form for boolean getters, so tools that
     * follow that convention see them as allowComment, playbackExpired and tmpListen.
     */
    public boolean isAllowComment() {
        return this.allowComment;
    }

    public boolean isPlaybackExpired() {
        return this.playbackExpired;
    }

    public boolean isTmpListen() {
        return this.tmpListen;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Only the code changes here; courseStatusName keeps its old text, so the two can disagree
     * until setCourseStatusName is also called. The type and subject setters behave the same way.
     */
    public void setCourseStatusCode(int courseStatusCode) {
        this.courseStatusCode = courseStatusCode;
    }

    public void setCourseStatusName(String courseStatusName) {
        this.courseStatusName = courseStatusName;
    }

    public void setCourseTypeCode(int courseTypeCode) {
        this.courseTypeCode = courseTypeCode;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPlaybackExpired(boolean playbackExpired) {
        this.playbackExpired = playbackExpired;
    }

    public void setRecordedToken(String recordedToken) {
        this.recordedToken = recordedToken;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherSubAccountId(long teacherSubAccountId) {
        this.teacherSubAccountId = teacherSubAccountId;
    }

    public void setTmpCourseCode(String tmpCourseCode) {
        this.tmpCourseCode = tmpCourseCode;
    }

    public void setTmpListen(boolean tmpListen) {
        this.tmpListen = tmpListen;
    }
}
