/*
 * Reports grading progress for one set of work as judged and total head counts, plus a score
 * distribution in which each ScoreEntity pairs one score with how many students got it.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 实体-用于统计学生的分数情况
 */

public class HomeworkJudgmentStatEntity extends ResponseEntity<HomeworkJudgmentStatEntity> {

    private int judgeCount;//批阅人数（完成批阅人数）
    private int totalCount;//总人数
    /**
     * Score buckets in whatever order the list was built; nothing here sorts them or merges
     * entries that share a score.
     */
    private List<ScoreEntity> examQuestionJudgeInfos;

    public List<ScoreEntity> getExamQuestionJudgeInfos() {
        return examQuestionJudgeInfos;
    }

    public int getJudgeCount() {
        return judgeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setExamQuestionJudgeInfos(List<ScoreEntity> examQuestionJudgeInfos) {
        this.examQuestionJudgeInfos = examQuestionJudgeInfos;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * For example, judgeScore 8.5 with studentNum 3 records that three students received 8.5.
     */
    public static class ScoreEntity {
        private float judgeScore;//试题得分信息
        private int studentNum;//各得分对应的学生数量

        public float getJudgeScore() {
            return judgeScore;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setJudgeScore(float judgeScore) {
            this.judgeScore = judgeScore;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }
    }
}
