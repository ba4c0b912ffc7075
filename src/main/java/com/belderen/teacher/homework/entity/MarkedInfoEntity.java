/*
 * Accumulates one student's marking of one exercise as a map from question id to a
 * QuestionMarkedInfo, which holds that question's score and image keys. putQuestionMarkedInfo
 * fills the map and replaces any earlier entry for the same id. getQuestionScoreMap returns the
 * live map.
 */
package com.belderen.teacher.homework.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 用来保存一个学生的批阅信息. 即学生试卷批阅的信息(如，试卷得的总分，每道主观题的得分情况，具体是哪个题目及该题目的id，该题目打的得分点等)
 */
public class MarkedInfoEntity {

    //map key(questionId) value(questionObj)
    private HashMap<Long, QuestionMarkedInfo> mQuestionScoreMap = new HashMap<>();

    private long studentId;

    private long exerciseId;

    public HashMap<Long, QuestionMarkedInfo> getQuestionScoreMap() {
        return mQuestionScoreMap;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void putQuestionMarkedInfo(Long questionId, QuestionMarkedInfo questionMarkedInfo) {
        mQuestionScoreMap.put(questionId, questionMarkedInfo);
    }

    public static class QuestionMarkedInfo {

        private Long mQuestionId;
        private Float mScore;
        //key：badKey value : path;
        private HashMap<String, String> mImageKeyMap = new LinkedHashMap<String, String>(5);

        /**
         * Kept apart from the map: addImageKey appends here and allows duplicates, and the two
         * collections are not kept in step.
         */
        private ArrayList<String> mImageKeyList = new ArrayList<>(5);

        public HashMap<String, String> getImageKeyMap() {
            return mImageKeyMap;
        }

        public void pushImageKey(String badZoomKey, String absoluteKey) {
            mImageKeyMap.put(badZoomKey, absoluteKey);
        }

        public void addImageKey(String absoluteKey){
            mImageKeyList.add(absoluteKey);
        }

        public ArrayList<String> getImageKeyList() {
            return mImageKeyList;
        }

        public Long getQuestionId() {
            return mQuestionId;
        }

        public void setQuestionId(Long questionId) {
            mQuestionId = questionId;
        }

        public Float getScore() {
            return mScore;
        }

        public void setScore(Float score) {
            mScore = score;
        }
    }
}
