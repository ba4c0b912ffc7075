/*
 * Checks two rules of the JudgeQuestionManager singleton directly, without any screen. One test
 * fills it with a page of answer records; the other fills it with a question catalog and a current
 * question id. tearDown releases the singleton after each test, so no records or current question
 * reach the next one.
 */
package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity.QuestionStructEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The marking cache's rules that the marking screen rests on: a score lands on a cached answer
 * only if that answer is still the student's, and a question whose last answers arrived is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class JudgeQuestionManagerTest {

    @After
    public void tearDown() {
        JudgeQuestionManager.getInstance().release();
    }

    /**
     * Every answer made here belongs to the same question, so two answers differ only in their
     * student.
     */
    private static QuestionLogInfosEntity answer(long studentId) {
        QuestionLogInfosEntity answer = new QuestionLogInfosEntity();
        answer.setStudentId(studentId);
        answer.setQuestionId(90212);
        return answer;
    }

    @Test
    public void scoreLandsOnlyOnTheAnswerOfThatStudent() {
        JudgeQuestionManager manager = JudgeQuestionManager.getInstance();
        List<QuestionLogInfosEntity> page = new ArrayList<>();
        page.add(answer(3001));
        page.add(answer(3002));
        // With page 1 the two answers become records 0 and 1 in the order added, as the
        // getRecord(0) check for student 3001 below shows.
        manager.putPage(1, page);
        SubmitJudgeQuestionParam.JudgeInfo judge = new SubmitJudgeQuestionParam.JudgeInfo();
        judge.setQuestionId(90212);
        judge.setJudgeScore(2.5f);

        // Record 1 belongs to student 3002, so a score sent for 3001 at index 1 is not applied.
        manager.judgeRecord(1, 3001, Collections.singletonList(judge));
        assertFalse(manager.getRecord(1).isJudged());

        // Index 0 does hold student 3001's answer, so the same score lands and the record is
        // marked judged with 2.5.
        manager.judgeRecord(0, 3001, Collections.singletonList(judge));
        assertTrue(manager.getRecord(0).isJudged());
        assertEquals(2.5f, manager.getRecord(0).getJudgeScore(), 0f);
    }

    @Test
    public void questionIsClosedWhenFewerAnswersArriveThanAreLeft() {
        JudgeQuestionManager manager = JudgeQuestionManager.getInstance();
        QuestionStructEntity question = new QuestionStructEntity();
        question.setQuestionId(90212);
        // 20 answers in total and 5 already judged leaves 15 to mark.
        question.setQuestionTotalCnt(20);
        question.setQuestionJudgeCnt(5);
        List<QuestionStructEntity> questions = new ArrayList<>();
        questions.add(question);
        manager.setQuestionStructs(questions);
        manager.setCurrentQuestionId(90212);

        // Reporting 15 remaining equals what is left, so the question stays open.
        assertFalse(manager.updateRemainingCount(15));
        assertFalse(manager.isCurrentQuestionJudgingOk());

        // Reporting 0 remaining is fewer than the 15 left, so the question closes and its judged
        // count jumps to the total, 20.
        assertTrue(manager.updateRemainingCount(0));
        assertEquals(20, manager.getCurrentQuestion().getQuestionJudgeCnt());
        assertTrue(manager.isCurrentQuestionJudgingOk());
    }
}
