/*
 * Collects the taskCenter route strings as implicitly public static final constants, each matching
 * a path in HomeworkApi. As compile-time constants they are inlined into the classes that read
 * them, which must be recompiled to see a change.
 */
package com.belderen.teacher.api;

public interface HomeworkEndpoints {

    /**
     * This is the only path here with a leading slash; used as a Retrofit path, it resolves from
     * the host root rather than under the base URL's path.
     */
    String FETCH_TASK_TYPES = "/api/wireless/taskCenter/fetch/task/types";
    String LIST_TASKS = "api/wireless/taskCenter/listTasks";
    String LIST_COMMIT_STUDENTS = "api/wireless/taskCenter/listCommitStudents";
    String LIST_UN_COMMIT_STUDENTS = "api/wireless/taskCenter/listUnCommitStudents";
    String LIST_COMMIT_EXERCISES = "api/wireless/taskCenter/listCommitExercises";
    String TASK_PREVIEW = "api/wireless/taskCenter/task/preview";
    String COMMIT_STATUS = "api/wireless/taskCenter/commit/status";
    String DELETE_ONLINE_TASK = "api/wireless/taskCenter/delete/online/task";
    String STUDENT_EXERCISE_LOG_AND_PREVIEW = "api/wireless/taskCenter/student/exerciseLog/and/preview";
    String EXERCISE_ANSWER_INFO = "api/wireless/taskCenter/exercise/answer/info";
    String JUDGE_QUESTION_JUDGE_SCORE = "api/wireless/taskCenter/judge/question/judgeScore";
    String QUESTION_JUDGE_OVER = "api/wireless/taskCenter/question/judge/over";
    String JUDGE_QUESTION_LIST = "api/wireless/taskCenter/judge/question/list";
    String QUESTION_SUBMIT = "api/wireless/taskCenter/question/submit";
    String QUESTION_EXCELLENT_MARK = "api/wireless/taskCenter/question/excellent/mark";
    String FETCH_PUSH_TASK_INFO = "api/wireless/taskCenter/fetch/push/task/info";
    String TASK_CREATE = "api/wireless/taskCenter/task/create";
    String FETCH_PUSH_GROUP_INFO = "api/wireless/taskCenter/fetch/push/group/info";
    /**
     * The score-setting routes mirror the ones in ExamEndpoints, with taskCenter in place of
     * examCenter.
     */
    String SCORE_SETTING_FETCH = "api/wireless/taskCenter/set/score/fetch";
    String SCORE_SETTING_SAVE = "api/wireless/taskCenter/set/score/save";
    String PUSH_OR_DUE_SUBMIT_DATE_UPDATE = "api/wireless/taskCenter/push/or/dueSubmit/date/update";
}
