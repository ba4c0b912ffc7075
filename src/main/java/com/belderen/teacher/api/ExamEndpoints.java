/*
 * Collects the exam-center route strings as interface constants, which Java makes public, static
 * and final; each value equals a path annotation in ExamApi. As compile-time constants they are
 * copied into any class that reads them, so a changed value reaches those classes only after they
 * are recompiled.
 */
package com.belderen.teacher.api;

public interface ExamEndpoints {

    /**
     * Like every path here it has no leading slash, so in Retrofit it resolves under the base
     * URL's path instead of replacing it.
     */
    String HANDLE_EXCEPTION_QUESTION_NO = "api/wireless/examCenter/handle/exception/questionNo";
    String EXAM_GRADE_FETCH = "api/wireless/examCenter/grade/fetch";
    String MERGE_PICTURES = "api/merge/pictures";
    String BACK_TO_JUDGE = "api/wireless/examCenter/exception/paper/back/to/judge";
    String USER_GRADES = "api/wireless/grades/byUser";
    String GRADUATED_GRADES_BY_SCHOOL = "api/wireless/examCenter/graduated/grades/bySchool";
    String EXAM_PAPER_LIST = "api/wireless/examCenter/exam/paperList/page";
    String JUDGE_PAPER_LIST = "api/wireless/examCenter/judge/paperList/page";
    String JUDGE_QUESTION_CATALOG = "api/wireless/judge/question/catalog";
    String JUDGE_QUESTION_INFO = "api/wireless/judge/question/info";
    String TEST_QUESTION_INFO = "api/wireless/test/question/info";
    String JUDGE_PROGRESS_INFO = "api/wireless/judge/progress/info";
    String SAVE_EXAM_PAPER_EXCEPTION = "api/wireless/save/exam/paper/exception";

    /**
     * These two routes map to ExamApi calls that take the same PaperTypeParam, so the path alone
     * decides mark versus cancel.
     */
    String MARK_EXCELLENT_PAPER = "api/wireless/mark/excellent/paper";
    String CANCEL_EXCELLENT_PAPER = "api/wireless/cancel/excellent/paper";

    /**
     * The dynamic and ration routes sit outside examCenter, unlike the arbit and score-setting
     * routes below.
     */
    String DYNAMIC_JUDGE_HISTORY_PAGE = "api/wireless/dynamic/judge/question/history/page";
    String DYNAMIC_JUDGE_QUESTION_FETCH = "api/wireless/dynamic/judge/question/fetch";
    String DYNAMIC_QUESTION_SUBMIT = "api/wireless/dynamic/question/submit";
    String RATION_JUDGE_HISTORY_PAGE = "api/wireless/ration/judge/question/history/page";
    String RATION_JUDGE_QUESTION_FETCH = "api/wireless/ration/judge/question/fetch";
    String SUBMIT_JUDGE_FOR_STUDENT = "api/wireless/submit/judge/for/student";
    //仲裁
    String ARBIT_JUDGE_HISTORY_PAGE = "api/wireless/examCenter/arbit/judge/question/history/page";
    String ARBIT_JUDGE_QUESTION_FETCH = "api/wireless/examCenter/arbit/judge/question/fetch";
    String ARBIT_QUESTION_SUBMIT = "api/wireless/examCenter/arbit/question/submit";
    //分数设置
    String SCORE_SETTING_FETCH = "api/wireless/examCenter/set/score/fetch";
    String SCORE_SETTING_SAVE = "api/wireless/examCenter/set/score/save";
    /**
     * The exception routes cover a paged list, a per-task list, the "my" list, paper fetch and the
     * handle submit, whose question-number lookup is the first constant in this interface.
     */
    String EXCEPTION_LIST_PAGE = "api/wireless/examCenter/exception/list/page";
    String EXCEPTION_LIST_BY_TASK_ID = "api/wireless/examCenter/exception/list/by/taskId";
    String MY_EXCEPTION_LIST = "api/wireless/examCenter/my/exception/list";
    String EXCEPTION_PAPER_FETCH = "api/wireless/examCenter/exception/paper/fetch";
    String HANDLE_EXCEPTION = "api/wireless/examCenter/handle/exception";

}
