/*
 * Adds chapter and knowledge id scopes, a count per exercise type key, a list size and a teacher
 * id to the group and student lists of this package's HomeworkBaseRequestParam.
 */
package com.belderen.teacher.homework.request;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 根据智能返回的试题id数组以及试题数量来获取试题集合
 */
public class OrderedExerciseListBySmartReqParam extends HomeworkBaseRequestParam {
    /**
     * 标准章节
     */
    private ArrayList<Long> chapterIds;
    /**
     * 数量
     */
    private HashMap<String, Integer> exeTypeToCountMap;
    /**
     * 知点id
     */
    private ArrayList<Long> knowledgeIds;

    /**
     * 试题列表大小
     */
    private int size;
    private long teacherId;

    public void setChapterIds(ArrayList<Long> chapterIds) {
        this.chapterIds = chapterIds;
    }

    /**
     * The fields and setters use the concrete ArrayList and HashMap types, so callers must pass
     * those classes rather than any List or Map.
     */
    public void setExeTypeToCountMap(HashMap<String, Integer> exeTypeToCountMap) {
        this.exeTypeToCountMap = exeTypeToCountMap;
    }

    public void setKnowledgeIds(ArrayList<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
