/*
 * Adds nullable chapter, group and knowledge ids to the inherited eduStageId; having no
 * constructor of its own, it is built only through the parent's no-argument one.
 */
package com.belderen.teacher.exercisebank.request;

/**
 * 类描述：基本题型参数
 */
public class ExerciseTypeRequestParam extends EduStageIdRequestParam {

   private Long chapterId;
   private Long groupId;
   private Long knowledgeId;

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setKnowledgeId(Long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
