/*
 * Pages through an exercise list filtered by chapters, difficulty, stage, subject, exercise types
 * and knowledge points, on top of PageRequestParam.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class NewExerciseListRequestParam extends PageRequestParam {

    /**
     * chapterIdList : [0]
     * diffValue : 0
     * educationStageCode : 0
     * exerciseTypeIdList : [0]
     * knowledgeIds : [0]
     * subjectCode : 0
     */

    private List<Long> chapterIdList;//章节点
    /**
     * An Integer, so it can be null to leave difficulty unset; the stage and subject codes are
     * ints and read 0 when unset.
     */
    private Integer diffValue;//难度
    private int educationStageCode;

    private List<Long> exerciseTypeIdList;//题型id
    private List<Long> knowledgeIds;//知识点
    private int subjectCode;

    /**
     * Each list setter keeps the instance passed in, so null means no list was given, which
     * differs from an empty list, and later edits by the caller still show.
     */
    public void setChapterIdList(List<Long> chapterIdList) {
        this.chapterIdList = chapterIdList;
    }

    public void setDiffValue(Integer diffValue) {
        this.diffValue = diffValue;
    }

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setExerciseTypeIdList(List<Long> exerciseTypeIdList) {
        this.exerciseTypeIdList = exerciseTypeIdList;
    }

    public void setKnowledgeIds(List<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
