/*
 * Keeps the state of one marking session in a lazily created singleton. It holds the homework's
 * questions, a student list with completion statuses, the answer logs with judged, score,
 * excellent and mistake flags, the current question and student, and display flags. The navigation
 * getters filter to subjective questions or to students whose status is not 2, then step past the
 * current ID. The judged checks walk the answer logs and expand any log with child questions into
 * its sub-logs. release() empties the lists and drops the instance, so the next getInstance()
 * builds fresh state.
 */
package com.belderen.teacher.homework.store;

import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.StudentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业批改状态存储中心
 */
public class MarkingState {
    /**
     * release() sets this back to null, so the next getInstance() constructs and resets a new
     * object.
     */
    private static MarkingState instance;

    private boolean fullscreen; // 是否全屏显示

    /**
     * True from construction until setInCreateStep changes it; reset() leaves it alone.
     */
    private boolean inCreateStep;

    /**
     * Stays 0 until set. getCurrentQuestion and isLastQuestion compare against it.
     */
    private long currentQuestionId;

    private String currentQuestionNo;

    /**
     * Stays 0 until set. getCurrentStudent and isLastStudent compare against it.
     */
    private long currentStudentId;

    private String currentStudentName;

    private boolean offline; // 是否离线

    private int imageRangeType;

    private boolean scoreKeyboard; // 是否打开分数键盘

    //默认间隔1分
    private float stepJudgeValue = 1;

    private List<QuestionInfo> questions; // 当前作业对应的所有题目
    private List<StudentInfo> students; // 当前题目所有学生作答情况

    //题答案图片
    private List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> questionLogs = new ArrayList<>();

    /**
     * 单例实现
     */
    private MarkingState() {
        // The constructor ends with reset(), which reads the teacher type through
        // SessionManager.getInstance().getSession(). Building the instance therefore depends on
        // that session being available.
        inCreateStep = true;
        questions = new ArrayList<>();
        students = new ArrayList<>();
        reset();
    }

    public static MarkingState getInstance() {
        if (instance == null) instance = new MarkingState();
        return instance;
    }

    public List<QuestionInfo> getQuestions() {
        return questions;
    }

    /**
     * Returns true for a null or empty log list. A log with child questions counts only when every
     * one of its sub-logs is judged. The inner break leaves only the sub-log loop, so later logs
     * are still visited, but once result is false it stays false.
     */
    public boolean isAllJudged(){
        boolean result = true;
        if (questionLogs != null) {
            for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity entity : questionLogs) {
                if (entity.isHasChildQuestion()) {
                    for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity log : entity.getSmallJudgeQuestionLogList()) {
                        if (!log.isJudged()) {
                            result = false;
                            break;
                        }
                    }
                } else {
                    if (!entity.isJudged()) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public boolean isScoreKeyboard() {
        return scoreKeyboard;
    }

    /**
     * Returns the subjective question after the current one. It stays on the last question when
     * the current one is last, falls back to the first when the current ID is absent, and returns
     * null when there are no subjective questions.
     */
    public QuestionInfo getCurrentQuestion() {
        List<QuestionInfo> creatives = new ArrayList<>();
        for (QuestionInfo question : questions) {
            if (!question.isObjective()) creatives.add(question);
        }
        // foundIndex is the position after the current question. With subjective IDs 10, 20, 30:
        // current 20 gives 2, so question 30. Current 30 gives 3, clamped to 2, so 30 again.
        // Current 99 stays 0, so question 10.
        int foundIndex = 0;

        int index = 0;
        for (QuestionInfo question : creatives) {
            if (currentQuestionId == question.getQuestionId()) {
                foundIndex = index + 1;
                break;
            }
            index++;
        }
        if (foundIndex != 0 && foundIndex == creatives.size()) {
            foundIndex = foundIndex - 1;
        }

        if (creatives.size() > foundIndex) {
            return creatives.get(foundIndex);
        }
        return null;
    }

    /**
     * Steps through students whose status is not 2, the same way getCurrentQuestion does. It
     * returns the student after the current one, repeats the last, falls back to the first when
     * the ID is absent, or returns null when no such student exists.
     */
    public StudentInfo getCurrentStudent() {
        List<StudentInfo> notjudged = new ArrayList<>();
        for (StudentInfo student : students) {
            if (student.getCompleteStatus() != 2) {
                notjudged.add(student);
            }
        }
        int foundIndex = 0;
        int index = 0;
        for (StudentInfo student : notjudged) {
            if (currentStudentId == student.getStudentId()) {
                foundIndex = index + 1;
                break;
            }
            index++;
        }
        if (foundIndex != 0 && foundIndex == notjudged.size()) {
            foundIndex = foundIndex - 1;
        }

        if (notjudged.size() > foundIndex) {
            return notjudged.get(foundIndex);
        }
        return null;
    }

    public void setFullscreen(boolean currentFullscreen) {
        fullscreen = currentFullscreen;
    }

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }

    public void setCurrentQuestionNo(String currentQuestionNo) {
        this.currentQuestionNo = currentQuestionNo;
    }

    public void setCurrentStudentId(long currentStudentId) {
        this.currentStudentId = currentStudentId;
    }

    public void setCurrentStudentName(String currentStudentName) {
        this.currentStudentName = currentStudentName;
    }

    public void setStudents(List<StudentInfo> students) {
        this.students = students;
    }

    /**
     * getQuestionLogAt never returns null. For an out-of-range index the flag is set on a new
     * empty log that is then discarded, so nothing is stored.
     */
    public void setExcellentAt(int photoIndex, boolean excellent) {
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity log = getQuestionLogAt(photoIndex);
        if (log != null) log.setExcellent(excellent);
    }

    /**
     * Teacher types 2 and 3 start without the score keyboard; every other type starts with it.
     * Each reset also turns fullscreen off, sets offline mode on and sets image range type 2.
     * Questions, students, logs and current IDs are left as they are.
     */
    public void reset() {
        // 根据登录身份决定是否开启分数键盘
        int teacherType = SessionManager.getInstance().getSession().getTeacherType();
        if (teacherType == 3 || teacherType == 2) {
            setScoreKeyboard(false);
        } else {
            setScoreKeyboard(true);
        }
        setFullscreen(false);
        setOffline(true);
        setImageRangeType(2);
    }

    public void setImageRangeType(int type){
        imageRangeType = type;
    }

    public void setInCreateStep(boolean inCreateStep) {
        this.inCreateStep = inCreateStep;
    }

    /**
     * Like setExcellentAt, an out-of-range index writes to a discarded empty log.
     */
    public void setMistakeAt(int photoIndex, boolean mistake) {
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity log = getQuestionLogAt(photoIndex);
        if (log != null) log.setMistakes(mistake);
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * Keeps the caller's list itself. markQuestionJudged changes the caller's question objects,
     * and release() clears the caller's list.
     */
    public void setQuestions(List<QuestionInfo> questions) {
        this.questions = questions;
    }

    /**
     * @param questions 题目作答记录，全部存入
     */
    public void setQuestionLogs(List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> questions) {
        // Kept by reference. getQuestionLogAt and getResumeIndex call size() on it without a null
        // check, so it must be non-null whenever they run.
        questionLogs = questions;
    }

    public void setScoreKeyboard(boolean useScoreKeyboard) {
        this.scoreKeyboard = useScoreKeyboard;
    }

    public void setStepJudgeValue(float value) {
        stepJudgeValue = value;
    }

    /**
     * 将该题目设为已批改
     *
     * @param questionId 题目ID
     */
    public void markQuestionJudged(long questionId) {
        // Marks only the first question with this ID; an unknown ID changes nothing.
        for (QuestionInfo question : questions) {
            if (questionId == question.getQuestionId()) {
                question.setJudge(true);
                break;
            }
        }
    }

    /**
     * 批改学生的答题照片位于index位置
     */
    public void setJudgeScore(int physicalIndex, long studentId, long questionId, float score) {
        // A plain log takes the score only when its student and question IDs both match; otherwise
        // nothing changes. For a log with child questions, the first sub-log matching both IDs
        // takes the score. An out-of-range index writes to a discarded empty log.
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLog = getQuestionLogAt(physicalIndex);
        if (questionLog != null) {
            if (!questionLog.isHasChildQuestion()) {
                if (questionLog.getStudentId() == studentId && questionLog.getQuestionId() == questionId) {
                    questionLog.setJudgeScore(score);
                    questionLog.setJudged(true);
                }
            } else {
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> smallJudgeQuestionLogList = questionLog.getSmallJudgeQuestionLogList();

                if (smallJudgeQuestionLogList != null) {
                    for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity entity : smallJudgeQuestionLogList) {

                        if (entity.getStudentId() == studentId && entity.getQuestionId() == questionId) {
                            entity.setJudgeScore(score);
                            entity.setJudged(true);

                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * 将某学生设为已批改
     *
     * @param studentId 学生ID
     */
    public void markStudentCompleted(long studentId) {
        // Status 1 is neither 0 nor 2. After this call the student no longer blocks
        // isAllStudentsDone and is no longer returned first by getPendingStudent, but
        // getCurrentStudent and isLastStudent still include them.
        for (StudentInfo student : students) {
            if (studentId == student.getStudentId()) {
                student.setCompleteStatus(1);
                break;
            }
        }
    }

    public void clearQuestionLogs() {
        // Clears in place, so a list handed to setQuestionLogs is emptied for its owner too.
        if (questionLogs != null) questionLogs.clear();
    }

    /**
     * The lists are cleared in place before being dropped, which also empties lists the callers
     * passed in. On a reference kept from before, getQuestions returns null, and isLastQuestion
     * and isLastStudent return true.
     */
    public void release() {
        if (questionLogs != null) {
            questionLogs.clear();
            questionLogs = null;
        }
        if (questions != null) {
            questions.clear();
            questions = null;
        }
        if (students != null) {
            students.clear();
            students = null;
        }
        instance = null;
    }

    public long getCurrentQuestionId() {
        return currentQuestionId;
    }

    public String getCurrentQuestionNo() {
        return currentQuestionNo;
    }

    public long getCurrentStudentId() {
        return currentStudentId;
    }

    public String getCurrentStudentName() {
        return currentStudentName;
    }

    /**
     * Returns the first subjective question not yet judged. Otherwise it returns the first
     * question of any kind, or a new empty QuestionInfo when the list is empty, so callers never
     * receive null.
     */
    public QuestionInfo getPendingQuestion() {
        for (QuestionInfo question : questions) {
            // 尚未批改的主观题设定为下一个待批改的
            if (question.isObjective() == false && question.isJudge() == false) {
                return question;
            }
        }
        return (questions.size() > 0) ? questions.get(0) : new QuestionInfo();
    }

    /**
     * In practice only status 0 qualifies. Otherwise it returns the first student, or a new empty
     * StudentInfo when there are none; it never returns null.
     */
    public StudentInfo getPendingStudent() {
        for (StudentInfo student : students) {
            // 尚未批改的学生设定为下一个待批改的
            if (student.getCompleteStatus() != 2
                    && student.getCompleteStatus() == 0) {
                return student;
            }
        }
        return (students.size() > 0) ? students.get(0) : new StudentInfo();
    }

    public int getImageRangeType() {
        return imageRangeType;
    }

    /**
     * Each call copies the parent's photo key and file URL onto every sub-log, so sub-logs read
     * through here show the parent's image. A negative or too-large index returns a new empty log
     * instead of null.
     */
    public HomeworkQuestionRecordEntity.QuestionLogInfosEntity getQuestionLogAt(int physicalRow) {
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLog = null;
        // 当前位置小于总题目数量
        if (physicalRow >= 0 && physicalRow < questionLogs.size()) {
            questionLog = questionLogs.get(physicalRow);
            if (questionLog.isHasChildQuestion()){
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> smallJudgeQuestionLogList = questionLog.getSmallJudgeQuestionLogList();
                if (smallJudgeQuestionLogList != null) {
                    for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity entity : smallJudgeQuestionLogList) {
                        entity.setPhotoKey(questionLog.getPhotoKey());
                        entity.setFileUrl(questionLog.getFileUrl());
                    }
                }
            }
        }
        // questionLog为空时返回空的记录对象
        return questionLog != null ? questionLog : new HomeworkQuestionRecordEntity.QuestionLogInfosEntity();
    }

    public List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> getQuestionLogs() {
        return questionLogs;
    }

    /**
     * Reports the leading run of fully judged logs, but 0 once every log is judged.
     */
    public int getJudgedCount() {
        return getResumeIndex(false);
    }

    /**
     * Counts logs from the start until the first one that is not fully judged. A log with children
     * counts when all its sub-logs are judged or its sub-log list is null. When the whole list is
     * judged, benchmark false turns the count into 0 and benchmark true into the last index.
     */
    public int getResumeIndex(boolean benchmark) {
        int result = 0;
        //获取已批过的最后一页图片的index
        for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLog : questionLogs) {
            boolean judged = true;

            if (questionLog.isHasChildQuestion()) {

                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> smallJudgeQuestionLogList = questionLog.getSmallJudgeQuestionLogList();

                if (smallJudgeQuestionLogList != null) {
                    for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity entity : smallJudgeQuestionLogList) {

                        if (!entity.isJudged()) {
                            judged = false;
                            break;
                        }

                    }
                }
            } else {
                judged = questionLog.isJudged();
            }


            if (judged) {
                result++;
            } else {
                break;
            }
        }
        // Example with logs judged, judged, unjudged, judged: both modes return 2. With all four
        // judged, false gives 0 and true gives 3. With an empty list, result 0 equals size 0, so
        // false gives 0 and true gives -1.
        if (!benchmark && result == questionLogs.size()) {
            result = 0;
        } else if (result == questionLogs.size()) {
            result = questionLogs.size() - 1;
        }

        return result;
    }

    public float getStepJudgeValue() {
        return stepJudgeValue;
    }

    public List<StudentInfo> getStudents() {
        return students;
    }

    /**
     * True when no subjective question is unjudged, which includes an empty list or one holding
     * only objective questions.
     */
    public boolean isAllQuestionsJudged() {
        boolean allQuestionJudged = true;
        for (QuestionInfo question : questions) {
            // 存在尚未批改的主观题
            if (question.isObjective() == false && question.isJudge() == false) {
                allQuestionJudged = false;
                break;
            }
        }
        return allQuestionJudged;
    }

    /**
     * Students with status 2 are skipped; every other student is checked for status 0.
     */
    public boolean isAllStudentsDone() {
        // Status 1 therefore counts as done, and an empty list gives true.
        boolean allStudentDone = true;
        for (StudentInfo student : students) {
            if (student.getCompleteStatus() == 2) {
                continue;
            } else if (student.getCompleteStatus() == 0) {
                allStudentDone = false;
                break;
            }
        }
        return allStudentDone;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * An out-of-range index reads the flag of a new empty log.
     */
    public boolean isExcellentAt(int photoIndex) {
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity log = getQuestionLogAt(photoIndex);
        return log != null ? log.isExcellent() : false;
    }

    public boolean isInCreateStep() {
        return inCreateStep;
    }

    /**
     * Takes the ID of the last subjective question and compares it with the current one. With no
     * subjective questions the ID stays 0, so the result is true only when currentQuestionId is
     * also 0. A null list counts as last.
     */
    public boolean isLastQuestion() {
        long lastQuestionId = 0L;
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionInfo question = questions.get(i);
                if (question.isObjective()) continue;
                else lastQuestionId = question.getQuestionId();
            }
            return (lastQuestionId == currentQuestionId);
        } else {
            return true;
        }
    }

    /**
     * Takes the ID of the last student whose status is not 2. With none, it compares 0 with
     * currentStudentId. A null list counts as last.
     */
    public boolean isLastStudent() {
        long lastStudentId = 0L;
        if (students != null) {
            for (int i = 0; i < students.size(); i++) {
                StudentInfo student = students.get(i);
                if (student.getCompleteStatus() == 2) {
                    continue;
                } else lastStudentId = student.getStudentId();
            }
            return (lastStudentId == currentStudentId);
        } else {
            return true;
        }
    }

    public boolean isMistakeAt(int photoIndex) {
        HomeworkQuestionRecordEntity.QuestionLogInfosEntity log = getQuestionLogAt(photoIndex);
        return log != null ? log.isMistakes() : false;
    }

    public boolean isOffline() {
        return offline;
    }
}
