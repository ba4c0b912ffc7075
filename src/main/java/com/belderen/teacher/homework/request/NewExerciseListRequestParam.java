/*
 * Pages exercises for a teacher, filtered by difficulty, chapter, a set of knowledge ids and
 * exercise type. Every filter except teacherId is a nullable wrapper or a list, so unset filters
 * stay null.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class NewExerciseListRequestParam extends PageRequestParam {
    /**
     * 教师id
     */
    private long teacherId;
    /**
     * 难度
     */
    private Integer diffValue;
    /**
     * Takes a single chapter id, unlike the knowledge filter, which takes a list.
     */
    private Long chapterId;
    /**
     * 知点id范围
     */
    private List<Long> knowledgeIds;
    /**
     * 题型id
     */
    private Long exerciseTypeId;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public void setKnowledgeIds(List<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setExerciseTypeId(Long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    public void setDiffValue(Integer diffValue) {
        this.diffValue = diffValue;
    }
}
