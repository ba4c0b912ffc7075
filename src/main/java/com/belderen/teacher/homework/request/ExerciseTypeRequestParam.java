/*
 * Adds nullable group, knowledge and chapter ids to the education stage id inherited from
 * EduStageIdRequestParam; any id left unset stays null.
 */
package com.belderen.teacher.homework.request;

public class ExerciseTypeRequestParam extends EduStageIdRequestParam {

    private Long groupId;
    /**
     * 知点id
     */
    private Long knowledgeId;
    /**
     * 章id
     */
    private Long chapterId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setKnowledgeId(Long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }
}
