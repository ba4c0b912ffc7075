/*
 * Keeps one lazily created shared object that holds two lists, subject entries and a flat task
 * list, which screens read and replace. The setters store the caller's list itself rather than a
 * copy, so later edits through either reference show on both sides. A null argument becomes a new
 * empty list, so neither getter ever returns null. Nothing is reset automatically; a caller must
 * use clear or release to drop the lists.
 */
package com.belderen.teacher.report.datasource;

import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity.SubjectScoreNumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory hand-over between a custom setting screen and its pages: the exam's subjects with
 * their tasks, and the task list the copy dialog checks.
 */
public class ReportDataStore {
    private static ReportDataStore instance;

    private List<SubjectScoreNumEntity> subjectScoreNums = new ArrayList<>();
    private List<SubjectScoreNumEntity.TaskInfoEntity> taskInfos = new ArrayList<>();

    /**
     * The first call creates the object and every later call returns that same object, so all
     * callers share its lists until something replaces them.
     */
    public static ReportDataStore getInstance() {
        if (instance == null) {
            instance = new ReportDataStore();
        }
        return instance;
    }

    public List<SubjectScoreNumEntity> getSubjectScoreNumList() {
        return subjectScoreNums;
    }

    public void setScoreNums(List<SubjectScoreNumEntity> list) {
        // Null turns into an empty list here, so getSubjectScoreNumList can be iterated without a
        // null check.
        subjectScoreNums = list != null ? list : new ArrayList<SubjectScoreNumEntity>();
    }

    public void saveSubjectScoreNums(List<SubjectScoreNumEntity> list) {
        // Has exactly the same effect as setScoreNums.
        setScoreNums(list);
    }

    public List<SubjectScoreNumEntity.TaskInfoEntity> getTaskInfoList() {
        return taskInfos;
    }

    public void setTaskInfos(List<SubjectScoreNumEntity.TaskInfoEntity> list) {
        taskInfos = list != null ? list : new ArrayList<SubjectScoreNumEntity.TaskInfoEntity>();
    }

    /**
     * Unchecks each task of the current task list in place; the task objects are shared with
     * whoever supplied the list, so they see the change too.
     */
    public void clearChecked() {
        for (SubjectScoreNumEntity.TaskInfoEntity taskInfo : taskInfos) {
            taskInfo.setCheck(false);
        }
    }

    /**
     * Assigns new empty lists instead of emptying the old ones, so lists handed out earlier keep
     * their contents.
     */
    public void clear() {
        subjectScoreNums = new ArrayList<>();
        taskInfos = new ArrayList<>();
    }

    /**
     * Only clears the lists; the shared object itself stays and getInstance keeps returning it.
     */
    public void release() {
        clear();
    }
}
