package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Endpoints of the homework jobs: the homework list and its types, a homework's
 * questions and students (committed or not), its preview, the answers of a student or of a
 * question, marking (scores, excellent and mistake flags, score statistics) and the due date. A
 * homework (table "homework") goes to classes (groupIds) and keeps each student's submission with
 * a score per exercise, null while not marked. Each exercise is one question (questionId =
 * exerciseId); one with options is objective, the others are marked by the teacher.
 */
final class HomeworkEndpoints extends Part {

    static final int ONLINE = 12;
    static final int OFFLINE = 11;
    static final int PUSH_TO_GROUPS = 21;

    @Override
    protected void register(Routes routes) {
        routes.add("api/wireless/taskCenter/listTasks", this::listTasks);
        routes.add("api/wireless/taskCenter/fetch/task/types", this::taskTypes);
        routes.add("api/wireless/taskCenter/listCommitExercises", this::commitExercises);
        routes.add("api/wireless/taskCenter/listCommitStudents", call -> students(call, true));
        routes.add("api/wireless/taskCenter/listUnCommitStudents", call -> students(call, false));
        routes.add("api/wireless/taskCenter/task/preview", this::preview);
        routes.add("api/wireless/taskCenter/commit/status", this::commitStatus);
        routes.add("api/wireless/taskCenter/exercise/answer/info", this::exerciseAnswers);
        routes.add("api/wireless/taskCenter/student/exerciseLog/and/preview", this::studentLog);
        routes.add("api/wireless/taskCenter/push/or/dueSubmit/date/update", this::updateDates);
        routes.add("api/wireless/taskCenter/delete/online/task", this::deleteTask);
        routes.add("api/wireless/taskCenter/fetch/handOut/info", this::handOutInfo);
        routes.add("api/wireless/taskCenter/fetch/handOut/students", this::handOutStudents);
        routes.add("api/wireless/taskCenter/judge/question/list", this::judgeList);
        routes.add("api/wireless/taskCenter/question/submit", this::submitScore);
        routes.add("api/wireless/taskCenter/question/excellent/mark", this::markExcellent);
        routes.add("api/wireless/taskCenter/judge/question/judgeScore", this::judgeScores);
        routes.add("api/wireless/taskCenter/question/judge/over", this::judgeOver);
        routes.add("api/wireless/taskCenter/set/score/fetch", this::scoreSetting);
        routes.add("api/wireless/taskCenter/set/score/save", this::saveScoreSetting);
    }

    @Override
    protected String seedFile() {
        return "homework.json";
    }

    /** Students the homework went to: those of its classes. */
    static List<JsonObject> targetStudents(Store store, JsonObject homework) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : store.table("students")) {
            if (ExamEndpoints.hasAny(student.getAsJsonArray("groupIds"), homework.getAsJsonArray("groupIds"))) {
                students.add(student);
            }
        }
        return students;
    }

    /**
     * The teacher's homework, handed out (taskClass 1) or waiting to be (0), online or offline
     * (taskType 12 or 11, 0 for both), of one kind (taskType1, 0 for all), pushed between startDate
     * and endDate when given; newest first, one page.
     */
    private Object listTasks(Call call) {
        Store store = call.store;
        long now = System.currentTimeMillis();
        int taskClass = call.integer("taskClass", 1);
        int mode = call.integer("taskType", 0);
        int kind = call.integer("taskType1", 0);
        long start = call.lng("startDate", 0);
        long end = call.lng("endDate", 0);
        List<JsonObject> tasks = new ArrayList<>(store.where("homework", "teacherId", call.teacherId()));
        tasks.sort(Comparator.comparing((JsonObject h) -> h.get("pushTime").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject homework : tasks) {
            long pushed = ExamEndpoints.millis(homework.get("pushTime").getAsString());
            boolean online = homework.get("online").getAsBoolean();
            if ((taskClass == 1) != (pushed <= now)
                    || (mode == ONLINE && !online) || (mode == OFFLINE && online)
                    || (kind > 0 && homework.get("taskType").getAsInt() != kind)
                    || (start > 0 && pushed < start) || (end > 0 && pushed > end)) {
                continue;
            }
            rows.add(taskInfo(store, homework, now));
        }
        JsonObject page = Reply.page(rows, call.pageNum(), call.pageSize());
        page.add("tasksInfo", page.remove("result"));
        return Reply.ok(page);
    }

    private static JsonObject taskInfo(Store store, JsonObject homework, long now) {
        List<JsonObject> students = targetStudents(store, homework);
        JsonArray submissions = homework.getAsJsonArray("submissions");
        int marked = 0;
        int answers = 0;
        String lastCommit = "";
        for (JsonElement element : submissions) {
            JsonObject submission = element.getAsJsonObject();
            String time = submission.get("submitTime").getAsString();
            lastCommit = time.compareTo(lastCommit) > 0 ? time : lastCommit;
            for (JsonElement answer : submission.getAsJsonArray("answers")) {
                answers++;
                if (!answer.getAsJsonObject().get("score").isJsonNull()) {
                    marked++;
                }
            }
        }
        JsonArray groupIds = new JsonArray();
        JsonArray groupNames = new JsonArray();
        int groupType = 0;
        for (JsonElement id : homework.getAsJsonArray("groupIds")) {
            JsonObject group = store.find("groups", "groupId", id.getAsLong());
            groupIds.add(id.getAsLong());
            groupNames.add(group.get("groupName").getAsString());
            groupType = group.get("groupType").getAsInt();
        }
        JsonObject row = new JsonObject();
        row.addProperty("taskInfoId", homework.get("taskId").getAsLong());
        row.addProperty("taskName", homework.get("taskName").getAsString());
        row.addProperty("taskType", homework.get("taskType").getAsInt());
        row.addProperty("taskTypeName", homework.get("typeName").getAsString());
        row.addProperty("onlineOrOffline", homework.get("online").getAsBoolean() ? ONLINE : OFFLINE);
        row.addProperty("pushType", PUSH_TO_GROUPS);
        row.addProperty("groupType", groupType);
        row.add("groupsId", groupIds);
        row.add("groupsName", groupNames);
        row.addProperty("createDate", homework.has("createTime")
                ? homework.get("createTime").getAsString() : homework.get("pushTime").getAsString());
        row.addProperty("pushDate", homework.get("pushTime").getAsString());
        row.addProperty("dueSubmitDate", homework.get("dueTime").getAsString());
        row.addProperty("lastCommitDate", lastCommit);
        row.addProperty("lastReceiveDate", lastCommit);
        row.addProperty("commitNum", submissions.size());
        row.addProperty("studentTotalNum", students.size());
        row.addProperty("judgeRate", answers == 0 ? "0%" : Math.round(marked * 100.0 / answers) + "%");
        row.addProperty("isCommit", submissions.size() > 0);
        row.addProperty("isDeadline", ExamEndpoints.millis(homework.get("dueTime").getAsString()) < now);
        row.addProperty("isTargetExist", !students.isEmpty());
        row.add("studentsInfo", new JsonArray());
        return row;
    }

    // ---- reads shared by the endpoints below

    private static JsonObject homework(Call call, String idKey) {
        long taskId = call.lng(idKey, 0);
        JsonObject homework = call.store.find("homework", "taskId", taskId);
        if (homework == null || homework.get("teacherId").getAsLong() != call.teacherId()) {
            throw new IllegalArgumentException("作业不存在: " + taskId);
        }
        return homework;
    }

    private static List<JsonObject> exercises(Store store, JsonObject homework) {
        List<JsonObject> exercises = new ArrayList<>();
        for (JsonElement id : homework.getAsJsonArray("exerciseIds")) {
            exercises.add(store.find("exercises", "exerciseId", id.getAsLong()));
        }
        return exercises;
    }

    private static boolean objective(JsonObject exercise) {
        return exercise.getAsJsonArray("options").size() > 0;
    }

    /** The homework's students, of one class when groupId is given. */
    private static List<JsonObject> students(Call call, JsonObject homework) {
        long groupId = call.lng("groupId", 0);
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : targetStudents(call.store, homework)) {
            if (groupId == 0 || Store.contains(student, "groupIds", groupId)) {
                students.add(student);
            }
        }
        return students;
    }

    private static JsonObject submission(JsonObject homework, long studentId) {
        for (JsonElement element : homework.getAsJsonArray("submissions")) {
            if (element.getAsJsonObject().get("studentId").getAsLong() == studentId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject submission, long exerciseId) {
        if (submission != null) {
            for (JsonElement element : submission.getAsJsonArray("answers")) {
                if (element.getAsJsonObject().get("exerciseId").getAsLong() == exerciseId) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean marked(JsonObject answer) {
        return answer != null && !answer.get("score").isJsonNull();
    }

    private static JsonArray photoKeys(JsonObject answer) {
        JsonArray keys = new JsonArray();
        if (answer != null && answer.has("imageKey") && !answer.get("imageKey").getAsString().isEmpty()) {
            keys.add(answer.get("imageKey").getAsString());
        }
        return keys;
    }

    private static String questionNo(JsonObject homework, long exerciseId) {
        JsonArray ids = homework.getAsJsonArray("exerciseIds");
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == exerciseId) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /** A question as QuestionInfo reads it; judge tells whether every given answer is marked. */
    private static JsonObject questionInfo(Store store, JsonObject homework, JsonObject exercise,
                                           List<JsonObject> submissions) {
        long exerciseId = exercise.get("exerciseId").getAsLong();
        boolean judged = true;
        for (JsonObject submission : submissions) {
            JsonObject answer = answer(submission, exerciseId);
            if (answer != null && !marked(answer)) {
                judged = false;
            }
        }
        JsonArray options = new JsonArray();
        for (JsonElement element : exercise.getAsJsonArray("options")) {
            String text = element.getAsString();
            int dot = text.indexOf('.');
            JsonObject option = new JsonObject();
            option.addProperty("optionName", dot > 0 ? text.substring(0, dot).trim() : text);
            option.addProperty("optionContent", dot > 0 ? text.substring(dot + 1).trim() : text);
            options.add(option);
        }
        JsonArray knowledges = new JsonArray();
        for (JsonElement id : exercise.getAsJsonArray("knowledgeIds")) {
            JsonObject knowledge = store.find("knowledgePoints", "knowledgeId", id.getAsLong());
            if (knowledge != null) {
                knowledges.add(knowledge.get("knowledgeName").getAsString());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("questionId", exerciseId);
        info.addProperty("questionNo", questionNo(homework, exerciseId));
        info.addProperty("objective", objective(exercise));
        info.addProperty("judge", judged);
        info.addProperty("questionContent", exercise.get("content").getAsString());
        info.addProperty("rightAnswer", exercise.get("answer").getAsString());
        info.addProperty("analysis", exercise.get("analysis").getAsString());
        info.add("knowledges", knowledges);
        info.add("options", options);
        info.add("littleQuestionInfos", new JsonArray());
        return info;
    }

    /** An exercise as ExerciseInfo reads it, with the given student's answer log when given. */
    private static JsonObject exerciseInfo(Store store, JsonObject homework, JsonObject exercise,
                                           JsonObject submission) {
        long exerciseId = exercise.get("exerciseId").getAsLong();
        List<JsonObject> submissions = new ArrayList<>();
        for (JsonElement element : homework.getAsJsonArray("submissions")) {
            submissions.add(element.getAsJsonObject());
        }
        JsonArray questions = new JsonArray();
        questions.add(questionInfo(store, homework, exercise, submissions));
        JsonObject info = new JsonObject();
        info.addProperty("exerciseId", exerciseId);
        info.addProperty("exerciseNo", questionNo(homework, exerciseId));
        // One question each: no stem of its own, the text is the question's.
        info.addProperty("exerciseContent", "");
        info.addProperty("difficult", exercise.get("difficulty").getAsInt());
        info.addProperty("exerciseSources", exercise.get("typeName").getAsString());
        info.add("questionInfoViews", questions);
        if (submission != null) {
            JsonObject answer = answer(submission, exerciseId);
            JsonObject log = new JsonObject();
            log.addProperty("questionId", exerciseId);
            log.addProperty("questionIndexNo", questionNo(homework, exerciseId));
            log.addProperty("judgeScore", marked(answer) ? answer.get("score").getAsFloat() : 0f);
            log.addProperty("userAnswer", answer == null ? "" : answer.get("answer").getAsString());
            log.add("photoKey", photoKeys(answer));
            log.addProperty("isNotDo", answer == null || answer.get("answer").getAsString().isEmpty());
            log.addProperty("isObjective", objective(exercise));
            log.addProperty("scoringMode", 0);
            log.add("littleQuestionInfoLogs", new JsonArray());
            JsonArray logs = new JsonArray();
            logs.add(log);
            info.add("questionInfoLogs", logs);
        }
        return info;
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    // ---- the homework list's filters

    /** The kinds of the teacher's homework, each once, in the order first met. */
    private Object taskTypes(Call call) {
        Map<Integer, String> kinds = new LinkedHashMap<>();
        for (JsonObject homework : call.store.where("homework", "teacherId", call.teacherId())) {
            kinds.putIfAbsent(homework.get("taskType").getAsInt(), homework.get("typeName").getAsString());
        }
        JsonArray types = new JsonArray();
        for (Map.Entry<Integer, String> kind : kinds.entrySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("taskTypeCode", kind.getKey());
            type.addProperty("taskTypeName", kind.getValue());
            types.add(type);
        }
        return Reply.ok(types);
    }

    // ---- a homework's detail

    /** The questions of a homework with whether the class's committed answers are all marked. */
    private Object commitExercises(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        List<JsonObject> submissions = new ArrayList<>();
        for (JsonObject student : students(call, homework)) {
            JsonObject submission = submission(homework, student.get("studentId").getAsLong());
            if (submission != null) {
                submissions.add(submission);
            }
        }
        JsonArray questions = new JsonArray();
        for (JsonObject exercise : exercises(call.store, homework)) {
            questions.add(questionInfo(call.store, homework, exercise, submissions));
        }
        JsonObject data = new JsonObject();
        data.add("exercisesCommitInfo", questions);
        return Reply.ok(data);
    }

    /**
     * The class's students who committed (completeStatus 1 when all their answers to subjective
     * questions are marked, else 0, with the counts), or those who did not (completeStatus 2).
     */
    private Object students(Call call, boolean committed) {
        JsonObject homework = homework(call, "taskInfoId");
        List<JsonObject> exercises = exercises(call.store, homework);
        boolean hasSubjective = false;
        for (JsonObject exercise : exercises) {
            hasSubjective |= !objective(exercise);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject student : students(call, homework)) {
            JsonObject submission = submission(homework, student.get("studentId").getAsLong());
            if ((submission != null) != committed) {
                continue;
            }
            int answered = 0;
            int judged = 0;
            for (JsonObject exercise : exercises) {
                JsonObject answer = answer(submission, exercise.get("exerciseId").getAsLong());
                if (answer != null && !objective(exercise)) {
                    answered++;
                    judged += marked(answer) ? 1 : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("studentId", student.get("studentId").getAsLong());
            row.addProperty("studentName", student.get("studentName").getAsString());
            row.addProperty("avatar", student.get("headImgId").getAsString());
            row.addProperty("completeStatus", !committed ? 2 : judged == answered ? 1 : 0);
            row.addProperty("questionCommitNum", answered);
            row.addProperty("questionJudgeNum", judged);
            row.add("unScanPageNum", new JsonArray());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isHasSubjective", hasSubjective);
        data.add("studentsInfo", rows);
        return Reply.ok(data);
    }

    /** The homework's exercises grouped by question type, in the order first met. */
    private Object preview(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject exercise : exercises(call.store, homework)) {
            byType.computeIfAbsent(exercise.get("typeName").getAsString(), k -> new JsonArray())
                    .add(exerciseInfo(call.store, homework, exercise, null));
        }
        JsonArray types = new JsonArray();
        int index = 0;
        for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("exerciseTypeIndex", index++);
            row.addProperty("exerciseStructName", type.getKey());
            row.add("exerciseInfoViews", type.getValue());
            types.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("taskInfoId", homework.get("taskId").getAsLong());
        data.addProperty("taskName", homework.get("taskName").getAsString());
        data.addProperty("pushDate", homework.get("pushTime").getAsString());
        data.addProperty("dueSubmitDate", homework.get("dueTime").getAsString());
        data.addProperty("onlineOrOffline", homework.get("online").getAsBoolean() ? ONLINE : OFFLINE);
        data.addProperty("isExerciseComplete", true);
        data.add("exerciseTypeViews", types);
        return Reply.ok(data);
    }

    private Object commitStatus(Call call) {
        JsonObject homework = homework(call, "taskId");
        JsonObject data = new JsonObject();
        data.addProperty("hasCommit", homework.getAsJsonArray("submissions").size() > 0);
        return Reply.ok(data);
    }

    /** The chosen questions (all when none are named) with their content and answers. */
    private Object exerciseAnswers(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        JsonArray wanted = call.array("questionIds");
        JsonArray infos = new JsonArray();
        for (JsonObject exercise : exercises(call.store, homework)) {
            if (wanted.size() == 0 || wanted.contains(exercise.get("exerciseId"))) {
                infos.add(exerciseInfo(call.store, homework, exercise, null));
            }
        }
        return Reply.ok(exerciseData(homework, infos));
    }

    /** One student's answers to every exercise of the homework. */
    private Object studentLog(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        JsonObject submission = submission(homework, call.lng("studentId", 0));
        if (submission == null) {
            return Reply.fail("该学生未提交作业");
        }
        JsonArray infos = new JsonArray();
        for (JsonObject exercise : exercises(call.store, homework)) {
            infos.add(exerciseInfo(call.store, homework, exercise, submission));
        }
        return Reply.ok(exerciseData(homework, infos));
    }

    private static JsonObject exerciseData(JsonObject homework, JsonArray infos) {
        JsonObject data = new JsonObject();
        data.addProperty("taskInfoId", homework.get("taskId").getAsLong());
        data.addProperty("taskName", homework.get("taskName").getAsString());
        data.addProperty("isExerciseComplete", true);
        data.add("exerciseInfoViews", infos);
        return data;
    }

    /** New hand-out and due times (milliseconds); the due time must come after the hand-out. */
    private Object updateDates(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long push = call.lng("pushDate", ExamEndpoints.millis(homework.get("pushTime").getAsString()));
        long due = call.lng("dueSubmitDate", ExamEndpoints.millis(homework.get("dueTime").getAsString()));
        if (due <= push) {
            return Reply.fail("截止时间需晚于布置时间");
        }
        homework.addProperty("pushTime", time(push));
        homework.addProperty("dueTime", time(due));
        return Reply.ok();
    }

    /** The server's time and, when taskId names one of the teacher's homework, its name. */
    private Object handOutInfo(Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("dateTime", System.currentTimeMillis());
        if (call.lng("taskId", 0) != 0) {
            info.addProperty("taskName", homework(call, "taskId").get("taskName").getAsString());
        }
        return Reply.ok(info);
    }

    /** The students of the teacher's classes of a stage (0: all), each once. */
    private Object handOutStudents(Call call) {
        int stage = call.integer("eduStageId", 0);
        JsonArray groupIds = new JsonArray();
        for (JsonElement groupId : call.teacher().getAsJsonArray("groupIds")) {
            JsonObject group = call.store.find("groups", "groupId", groupId.getAsLong());
            JsonObject grade = group == null ? null : call.store.find("grades", "gradeId", group.get("gradeId").getAsLong());
            if (grade != null && (stage == 0 || grade.get("eduStageId").getAsInt() == stage)) {
                groupIds.add(groupId);
            }
        }
        JsonArray students = new JsonArray();
        for (JsonObject row : call.store.table("students")) {
            if (ExamEndpoints.hasAny(row.getAsJsonArray("groupIds"), groupIds)) {
                JsonObject student = new JsonObject();
                student.addProperty("studentId", row.get("studentId").getAsLong());
                student.addProperty("studentName", row.get("studentName").getAsString());
                student.addProperty("headImgId", row.get("headImgId").getAsString());
                students.add(student);
            }
        }
        return Reply.ok(students);
    }

    private Object deleteTask(Call call) {
        JsonObject homework = homework(call, "taskId");
        call.store.remove("homework", homework);
        return Reply.ok();
    }

    // ---- marking

    /**
     * The answers to mark: of one question by every committed student of the class (questionId),
     * or of one student to every subjective question (studentId); judgeScore keeps only the
     * answers given that score.
     */
    private Object judgeList(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long questionId = call.lng("questionId", 0);
        long studentId = call.lng("studentId", 0);
        boolean byScore = call.has("judgeScore");
        double score = call.dbl("judgeScore", 0);
        JsonArray logs = new JsonArray();
        for (JsonObject student : students(call, homework)) {
            long id = student.get("studentId").getAsLong();
            JsonObject submission = submission(homework, id);
            if (submission == null || (studentId > 0 && id != studentId)) {
                continue;
            }
            for (JsonObject exercise : exercises(call.store, homework)) {
                long exerciseId = exercise.get("exerciseId").getAsLong();
                JsonObject answer = answer(submission, exerciseId);
                if (answer == null || objective(exercise) || (questionId > 0 && exerciseId != questionId)
                        || (byScore && (!marked(answer) || answer.get("score").getAsDouble() != score))) {
                    continue;
                }
                JsonObject log = new JsonObject();
                log.addProperty("exerciseId", exerciseId);
                log.addProperty("questionId", exerciseId);
                log.addProperty("questionNo", questionNo(homework, exerciseId));
                log.addProperty("studentId", id);
                log.addProperty("studentName", student.get("studentName").getAsString());
                log.addProperty("totalScore", exercise.get("score").getAsFloat());
                log.addProperty("judgeScore", marked(answer) ? answer.get("score").getAsFloat() : 0f);
                log.addProperty("isJudged", marked(answer));
                log.addProperty("isNotDo", answer.get("answer").getAsString().isEmpty());
                log.addProperty("isFilling", exercise.get("typeId").getAsInt() == 2);
                log.addProperty("isExcellent", answer.has("excellent") && answer.get("excellent").getAsBoolean());
                log.addProperty("isMistakes", answer.has("mistake") && answer.get("mistake").getAsBoolean());
                log.addProperty("scoringMode", 0);
                log.add("photoKey", photoKeys(answer));
                log.add("scoresAward", new JsonArray());
                log.add("smallJudgeQuestionLogList", new JsonArray());
                logs.add(log);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("taskInfoId", homework.get("taskId").getAsLong());
        data.addProperty("onlineOrOffline", homework.get("online").getAsBoolean() ? ONLINE : OFFLINE);
        data.add("judgeQuestionLogList", logs);
        return Reply.envelope(Reply.OK, logs.size() == 0 ? "没有待批阅的作答" : "success", data);
    }

    /** Stores a student's score for one question: from 0 to the question's full score. */
    private Object submitScore(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long questionId = call.lng("questionId", call.lng("exerciseId", 0));
        JsonObject exercise = call.store.find("exercises", "exerciseId", questionId);
        JsonObject answer = answer(submission(homework, call.lng("studentId", 0)), questionId);
        if (exercise == null || answer == null) {
            return Reply.fail("没有该学生的作答");
        }
        double score = call.dbl("judgeScore", -1);
        if (score < 0 || score > exercise.get("score").getAsDouble()) {
            return Reply.fail("分数需在0到" + exercise.get("score").getAsString() + "分之间");
        }
        answer.addProperty("score", score);
        return Reply.ok();
    }

    /** Marks (markQuestionList) or unmarks (cancelQuestionList) answers: excellent (markType 1) or mistake. */
    private Object markExcellent(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        JsonObject submission = submission(homework, call.lng("studentId", 0));
        if (submission == null) {
            return Reply.fail("没有该学生的作答");
        }
        String flag = call.integer("markType", 1) == 1 ? "excellent" : "mistake";
        for (String list : new String[]{"markQuestionList", "cancelQuestionList"}) {
            for (JsonElement element : call.array(list)) {
                JsonObject answer = answer(submission, element.getAsJsonObject().get("questionId").getAsLong());
                if (answer != null) {
                    answer.addProperty(flag, list.startsWith("mark"));
                }
            }
        }
        return Reply.ok();
    }

    /** How many of the class's answers to a question are marked, and how many got each score. */
    private Object judgeScores(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long questionId = call.lng("questionId", 0);
        int total = 0;
        int judged = 0;
        Map<Float, Integer> counts = new LinkedHashMap<>();
        for (JsonObject student : students(call, homework)) {
            JsonObject answer = answer(submission(homework, student.get("studentId").getAsLong()), questionId);
            if (answer == null) {
                continue;
            }
            total++;
            if (marked(answer)) {
                judged++;
                counts.merge(answer.get("score").getAsFloat(), 1, Integer::sum);
            }
        }
        JsonArray scores = new JsonArray();
        counts.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(entry -> {
            JsonObject row = new JsonObject();
            row.addProperty("judgeScore", entry.getKey());
            row.addProperty("studentNum", entry.getValue());
            scores.add(row);
        });
        JsonObject data = new JsonObject();
        data.addProperty("judgeCount", judged);
        data.addProperty("totalCount", total);
        data.add("examQuestionJudgeInfos", scores);
        return Reply.ok(data);
    }

    /** Whether every committed answer of the class to the question is marked. */
    private Object judgeOver(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long questionId = call.lng("questionId", 0);
        boolean over = true;
        for (JsonObject student : students(call, homework)) {
            JsonObject answer = answer(submission(homework, student.get("studentId").getAsLong()), questionId);
            if (answer != null && !marked(answer)) {
                over = false;
            }
        }
        return Reply.ok(over);
    }

    // ---- the teacher's score rule of a question (the score panel's keys)

    private static JsonObject storedSetting(Call call) {
        for (JsonObject row : call.store.where("homeworkScoreSettings", "taskInfoId", call.lng("taskInfoId", 0))) {
            if (row.get("questionId").getAsLong() == call.lng("questionId", 0)
                    && row.get("teacherId").getAsLong() == call.teacherId()) {
                return row;
            }
        }
        return null;
    }

    private Object scoreSetting(Call call) {
        homework(call, "taskInfoId");
        JsonObject stored = storedSetting(call);
        JsonObject data = new JsonObject();
        data.addProperty("isSetting", stored != null);
        data.addProperty("check", stored != null);
        data.addProperty("isShowScore", stored == null || stored.get("isShowScore").getAsBoolean());
        data.addProperty("commonScore", stored == null ? "" : stored.get("commonScore").getAsString());
        data.addProperty("scoreStep", stored == null ? 1f : stored.get("scoreStep").getAsFloat());
        return Reply.ok(data);
    }

    /** Keeps a score rule whose step and common scores fit the question's full score. */
    private Object saveScoreSetting(Call call) {
        JsonObject homework = homework(call, "taskInfoId");
        long questionId = call.lng("questionId", 0);
        JsonObject exercise = call.store.find("exercises", "exerciseId", questionId);
        if (exercise == null || !homework.getAsJsonArray("exerciseIds").contains(exercise.get("exerciseId"))) {
            return Reply.fail("题目不存在: " + questionId);
        }
        return ExamEndpoints.saveScoreRule(call, "homeworkScoreSettings", homework.get("taskId").getAsLong(),
                exercise.get("score").getAsFloat());
    }
}
