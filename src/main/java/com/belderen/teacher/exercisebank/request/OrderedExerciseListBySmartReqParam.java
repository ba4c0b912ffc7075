/*
 * Extends HomeworkBaseRequestParam, so besides its own fields it carries the task id, show-grade
 * flag, group ids and student ids from the two classes above it.
 */
package com.belderen.teacher.exercisebank.request;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：作业搜题智能组卷
 */
public class OrderedExerciseListBySmartReqParam extends HomeworkBaseRequestParam {

    /**
     * These are declared as ArrayList and HashMap, not List and Map, so the setters accept only
     * those classes; exeTypeToCountMap pairs a String key with an Integer count, and a count may
     * be null.
     */
    private ArrayList<Long> chapterIds;
    private HashMap<String,Integer> exeTypeToCountMap;
    private ArrayList<Long> knowledgeIds;
    private int size;
    private long teacherId;

    public void setChapterIds(ArrayList<Long> chapterIds) {
        this.chapterIds = chapterIds;
    }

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
