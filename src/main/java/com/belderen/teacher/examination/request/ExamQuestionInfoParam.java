package com.belderen.teacher.examination.request;

/**
 * Fetches content, answers and analysis of the given questions of a paper.
 */
public class ExamQuestionInfoParam extends DynJudgeExamQuestionRecordParam {
}
