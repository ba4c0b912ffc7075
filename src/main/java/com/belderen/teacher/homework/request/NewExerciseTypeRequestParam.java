/*
 * Asks for exercise types for a teacher within chapter and knowledge id ranges, each given as a
 * list that is stored by reference.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class NewExerciseTypeRequestParam extends RequestParam {
    /**
     * 教师id
     */
    private long teacherId;
    /**
     * 章id范围
     */
    private List<Long> chapterIds;
    /**
     * 知点id范围
     */
    private List<Long> knowledgeIds;

    /**
     * teacherId is a primitive, so it reads 0 when unset, while unset lists stay null.
     */
    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setChapterIds(List<Long> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setKnowledgeIds(List<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }
}
