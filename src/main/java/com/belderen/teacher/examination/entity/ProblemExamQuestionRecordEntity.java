/*
 * Describes one exception answer record and how it was handled. It records who created it and
 * when, its exception type and remark, and the student, grade, task group, paper, exercise and
 * question it belongs to. It also records where the answer images are stored and the handler's
 * name, mode, score and time. The class extends ResponseEntity typed with itself, adds only stored
 * fields with getters and setters, and computes nothing.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

//试题记录
public class ProblemExamQuestionRecordEntity extends ResponseEntity<ProblemExamQuestionRecordEntity>{
    //创建时间
    private long createDate;
    //压缩图片存放URL地址
    private String createFileUrl;
    //创建名字
    private String creatorName;
    //异常试卷描述
    private String exceptionRemark;
    //异常试卷类型
    private String exceptionTypeName;
    //小题考试ID
    private long exerciseId;
    //同一张试卷中习题的习题序号
    private String exerciseQuestionIndex;
    //答题文件存放URL位置
    private String fileUrl;
    //判卷时学生的年级名称
    private String gradeName;
    //所在任务的名称
    private String groupName;
    //处理时间
    private long handleDate;
    //处理模式
    private int handleMode;
    //处理分数
    private float handleScore;
    //处理者名字
    private String handlerName;
    //Id
    private int id;
    private boolean isHorizontal;
    //试卷ID
    private long paperId;
    //图片对应的key
    private List<String> photoKey;
    //本小题题号
    private String questionNo;
    //学生ID
    private long studentId;
    //学生名称
    private String studentName;
    //任务考试ID
    private long taskInfoId;
    //此题总分
    private float totalScore;

    /**
     * createDate and handleDate are raw long values returned exactly as stored. This class applies
     * no unit or time zone conversion, so callers must format them.
     */
    public long getCreateDate() {
        return createDate;
    }

    public String getCreateFileUrl() {
        return createFileUrl;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getExceptionRemark() {
        return exceptionRemark;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    /**
     * exerciseQuestionIndex and questionNo are both kept as String, so ordering by them is text
     * ordering, where "10" sorts before "2".
     */
    public String getExerciseQuestionIndex() {
        return exerciseQuestionIndex;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getHandleDate() {
        return handleDate;
    }

    /**
     * handleMode is an int code returned as stored. This class maps no code to a meaning, and 0 is
     * also what an unset field holds.
     */
    public int getHandleMode() {
        return handleMode;
    }

    /**
     * handleScore and totalScore are independent floats; nothing bounds the handled score by the
     * question's total.
     */
    public float getHandleScore() {
        return handleScore;
    }

    public String getHandlerName() {
        return handlerName;
    }

    /**
     * id is an int, while the other ids here (student, paper, exercise and task) are long. Values
     * beyond Integer.MAX_VALUE cannot be held in it.
     */
    public int getId() {
        return id;
    }

    public long getPaperId() {
        return paperId;
    }

    /**
     * The photoKey list is null until set and is shared by reference with the list given to
     * setPhotoKey.
     */
    public List<String> getPhotoKey() {
        return photoKey;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public float getTotalScore() {
        return totalScore;
    }

    /**
     * Field isHorizontal pairs with isHorizontal()/setHorizontal, so the JavaBeans property name
     * is horizontal, not the field name.
     */
    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateFileUrl(String createFileUrl) {
        this.createFileUrl = createFileUrl;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setExceptionRemark(String exceptionRemark) {
        this.exceptionRemark = exceptionRemark;
    }

    public void setExceptionTypeName(String exceptionTypeName) {
        this.exceptionTypeName = exceptionTypeName;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseQuestionIndex(String exerciseQuestionIndex) {
        this.exerciseQuestionIndex = exerciseQuestionIndex;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleMode(int handleMode) {
        this.handleMode = handleMode;
    }

    public void setHandleScore(float handleScore) {
        this.handleScore = handleScore;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPhotoKey(List<String> photoKey) {
        this.photoKey = photoKey;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
