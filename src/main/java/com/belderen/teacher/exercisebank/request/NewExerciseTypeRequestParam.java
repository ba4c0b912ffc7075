/*
 * Requests exercise types for lists of chapter and knowledge ids and a teacher id; the lists are
 * null until set and kept as the passed instances, and teacherId defaults to 0.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 类描述：基本题型参数
 */
public class NewExerciseTypeRequestParam extends RequestParam {

   private List<Long> chapterIds;
   private List<Long> knowledgeIds;
   private long teacherId;

    public void setChapterIds(List<Long> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setKnowledgeIds(List<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
