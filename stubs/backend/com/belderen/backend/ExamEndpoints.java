/*
 * Answers the exam-list, marking and score-rule routes from JSON rows in the call's store, with
 * each handler reading its parameters from the Call and returning a Reply. A paper's status comes
 * from its stored scores: a published paper counts as published, otherwise any null score means
 * marking is ongoing, and otherwise the paper is marked. Submit checks every score against its
 * question's full score before writing any of them. It then stores each score in the student's row
 * and records the teacher under "studentId:questionId" in the paper's judgedBy object, which is
 * created on first use. Catalog and averages read that object to count or average a teacher's own
 * marks, and mark counts always skip objective questions.
 */
package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Endpoints of the exam jobs: the exam list, the marking list, and marking itself
 * (question catalog, papers to mark, history, submit, progress, question info). An exam has one
 * paper per subject (table "papers"); a paper keeps each present student's score per question,
 * null while the question is not marked. The paper id doubles as the marking task id
 * (taskInfoId).
 */
final class ExamEndpoints extends Part {

    static final int STATUS_JUDGING = 51;
    static final int STATUS_JUDGED = 61;
    static final int STATUS_PUBLISHED = 71;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    @Override
    protected void register(Routes routes) {
        routes.add("api/wireless/examCenter/exam/paperList/page", this::examList);
        routes.add("api/wireless/examCenter/judge/paperList/page", this::judgeList);
        routes.add("api/wireless/judge/question/catalog", this::catalog);
        routes.add("api/wireless/ration/judge/question/fetch", this::nextToMark);
        routes.add("api/wireless/ration/judge/question/history/page", this::history);
        routes.add("api/wireless/submit/judge/for/student", this::submit);
        routes.add("api/wireless/judge/progress/info", this::progress);
        routes.add("api/wireless/judge/question/info", this::questionInfo);
        routes.add("api/wireless/examCenter/set/score/fetch", this::scoreSetting);
        routes.add("api/wireless/examCenter/set/score/save", this::saveScoreSetting);
        routes.add("api/wireless/examCenter/grade/fetch", this::averages);
        routes.add("api/wireless/grades/byUser", this::teacherGrades);
        routes.add("api/wireless/examCenter/graduated/grades/bySchool", this::graduatedGrades);
    }

    // ---- shared reads, also for the report parts

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    static JsonObject paper(Call call, long paperId) {
        JsonObject paper = call.store.find("papers", "paperId", paperId);
        if (paper == null) {
            throw new IllegalArgumentException("试卷不存在: " + paperId);
        }
        return paper;
    }

    /** The paper's status code, from its stored scores: marking, marked or published. */
    static int paperStatus(JsonObject paper) {
        if (paper.get("published").getAsBoolean()) {
            return STATUS_PUBLISHED;
        }
        for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
            for (JsonElement score : row.getValue().getAsJsonArray()) {
                if (score.isJsonNull()) {
                    return STATUS_JUDGING;
                }
            }
        }
        return STATUS_JUDGED;
    }

    static String statusName(int status) {
        return status == STATUS_PUBLISHED ? "已发布" : status == STATUS_JUDGED ? "评卷完成" : "评卷中";
    }

    static String subjectName(Store store, int subjectCode) {
        JsonObject subject = store.find("subjects", "subjectCode", subjectCode);
        return subject == null ? "" : subject.get("subjectName").getAsString();
    }

    static int questionIndex(JsonObject paper, long questionId) {
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getAsJsonObject().get("questionId").getAsLong() == questionId) {
                return i;
            }
        }
        throw new IllegalArgumentException("小题不存在: " + questionId);
    }

    static boolean hasAny(JsonArray ids, JsonArray others) {
        for (JsonElement id : ids) {
            if (others.contains(id)) {
                return true;
            }
        }
        return false;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    // ---- exam list

    private boolean visible(JsonObject exam, JsonObject teacher, List<JsonObject> papers) {
        if (!Store.contains(teacher, "schoolIds", exam.get("schoolId").getAsLong())) {
            return false;
        }
        if (exam.get("creatorId").getAsLong() == teacher.get("teacherId").getAsLong()
                || hasAny(exam.getAsJsonArray("groupIds"), teacher.getAsJsonArray("groupIds"))) {
            return true;
        }
        for (JsonObject paper : papers) {
            if (paper.getAsJsonArray("markerIds").contains(teacher.get("teacherId"))) {
                return true;
            }
        }
        return false;
    }

    /** The teacher's exams, newest first, filtered as asked, one page. */
    private Object examList(Call call) {
        Store store = call.store;
        JsonObject teacher = call.teacher();
        int gradeId = call.integer("grade", 0);
        int enterYear = call.integer("enterYear", 0);
        int stage = call.integer("educationStage", 0);
        int examType = call.integer("examType", 0);
        int examModel = call.integer("examModel", 0);
        String graduated = call.str("graduated");
        String date = call.str("searchDate");
        String keyWord = call.str("keyWord");
        List<JsonObject> exams = new ArrayList<>(store.table("exams"));
        exams.sort(Comparator.comparing((JsonObject e) -> e.get("examTime").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : exams) {
            List<JsonObject> papers = store.where("papers", "examNo", exam.get("examNo").getAsString());
            JsonObject grade = store.find("grades", "gradeId", exam.get("gradeId").getAsInt());
            boolean isGraduated = grade != null && grade.has("graduated") && grade.get("graduated").getAsBoolean();
            if (!visible(exam, teacher, papers)
                    || (graduated != null && Boolean.parseBoolean(graduated) != isGraduated)
                    || (gradeId > 0 && exam.get("gradeId").getAsInt() != gradeId)
                    || (enterYear > 0 && exam.get("enterYear").getAsInt() != enterYear)
                    || (stage > 0 && (grade == null || grade.get("eduStageId").getAsInt() != stage))
                    || (examType > 0 && exam.get("examType").getAsInt() != examType)
                    || (examModel > 0 && exam.get("examModel").getAsInt() != examModel)
                    || (date != null && !date.isEmpty() && !exam.get("examTime").getAsString().regionMatches(0, date, 0, 7))
                    || (keyWord != null && !exam.get("examName").getAsString().contains(keyWord))) {
                continue;
            }
            rows.add(examRow(store, exam, papers, teacher));
        }
        return Reply.ok(Reply.page(rows, call.pageNum(), call.pageSize()));
    }

    private static JsonObject examRow(Store store, JsonObject exam, List<JsonObject> papers, JsonObject teacher) {
        boolean creator = exam.get("creatorId").getAsLong() == teacher.get("teacherId").getAsLong();
        JsonObject row = new JsonObject();
        row.addProperty("examNo", exam.get("examNo").getAsString());
        row.addProperty("examName", exam.get("examName").getAsString());
        row.addProperty("examTypeName", exam.get("examTypeName").getAsString());
        row.addProperty("examModel", exam.get("examModel").getAsInt());
        row.addProperty("examTime", millis(exam.get("examTime").getAsString()));
        row.addProperty("creatorId", exam.get("creatorId").getAsLong());
        row.addProperty("archived", exam.get("archived").getAsBoolean());
        row.addProperty("examManageUser", creator);
        row.addProperty("hasSuperManageUser", creator);
        row.addProperty("canOperateManageUser", creator);
        boolean anyPublished = false;
        JsonArray paperInfos = new JsonArray();
        for (JsonObject paper : papers) {
            int status = paperStatus(paper);
            anyPublished |= status == STATUS_PUBLISHED;
            JsonObject info = new JsonObject();
            JsonArray subjectIds = new JsonArray();
            subjectIds.add(paper.get("subjectCode").getAsInt());
            info.add("subjectIds", subjectIds);
            info.addProperty("subjectMajorName", subjectName(store, paper.get("subjectCode").getAsInt()));
            info.addProperty("examPaperStatusCode", status);
            info.addProperty("paperId", paper.get("paperId").getAsLong());
            info.addProperty("paperName", paper.get("paperName").getAsString());
            paperInfos.add(info);
        }
        row.addProperty("showStudentReport", anyPublished);
        row.add("paperInfos", paperInfos);
        return row;
    }

    // ---- marking list

    /** The papers the teacher marks or arbitrates, newest first, with marking progress. */
    private Object judgeList(Call call) {
        Store store = call.store;
        JsonElement me = call.teacher().get("teacherId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : store.table("papers")) {
            boolean marker = paper.getAsJsonArray("markerIds").contains(me);
            boolean arbiter = paper.getAsJsonArray("arbiterIds").contains(me);
            if (!marker && !arbiter) {
                continue;
            }
            JsonObject exam = store.find("exams", "examNo", paper.get("examNo").getAsString());
            JsonObject grade = store.find("grades", "gradeId", exam.get("gradeId").getAsInt());
            int status = paperStatus(paper);
            int[] counts = markCounts(paper, -1);
            JsonObject row = new JsonObject();
            row.addProperty("examModel", exam.get("examModel").getAsInt());
            row.addProperty("examNo", exam.get("examNo").getAsString());
            row.addProperty("examPaperStatus", statusName(status));
            row.addProperty("examPaperStatusCode", status);
            row.addProperty("examTime", exam.get("examTime").getAsString());
            row.addProperty("examType", exam.get("examType").getAsInt());
            row.addProperty("examTypeName", exam.get("examTypeName").getAsString());
            row.addProperty("grade", grade == null ? "" : grade.get("gradeName").getAsString());
            row.addProperty("hasArbitPower", arbiter);
            row.addProperty("hasMarkingPaperPower", marker);
            row.addProperty("isExerciseComplete", true);
            row.addProperty("isJudgeStart", status == STATUS_JUDGING || status == STATUS_JUDGED);
            row.addProperty("judgedNum", counts[0]);
            row.addProperty("totalNum", counts[1]);
            row.addProperty("markProgress", percent(counts[0], counts[1]));
            row.addProperty("paperId", paper.get("paperId").getAsLong());
            row.addProperty("paperName", paper.get("paperName").getAsString());
            row.addProperty("subjectMajorName", subjectName(store, paper.get("subjectCode").getAsInt()));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("examTime").getAsString()).reversed());
        return Reply.ok(Reply.page(rows, call.pageNum(), call.pageSize()));
    }

    /** {marked, all} answers of the paper's subjective questions, or of one question (index). */
    static int[] markCounts(JsonObject paper, int onlyIndex) {
        JsonArray questions = paper.getAsJsonArray("questions");
        int judged = 0;
        int total = 0;
        for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
            JsonArray scores = row.getValue().getAsJsonArray();
            for (int i = 0; i < questions.size(); i++) {
                if ((onlyIndex >= 0 && i != onlyIndex)
                        || questions.get(i).getAsJsonObject().get("objective").getAsBoolean()) {
                    continue;
                }
                total++;
                if (!scores.get(i).isJsonNull()) {
                    judged++;
                }
            }
        }
        return new int[]{judged, total};
    }

    // ---- marking

    private Object catalog(Call call) {
        JsonObject paper = paper(call, call.lng("paperId", 0));
        JsonObject judgedBy = judgedBy(paper);
        String me = String.valueOf(call.teacherId());
        JsonArray struct = new JsonArray();
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            if (question.get("objective").getAsBoolean()) {
                continue;
            }
            int[] counts = markCounts(paper, i);
            int mine = 0;
            for (Map.Entry<String, JsonElement> entry : judgedBy.entrySet()) {
                if (entry.getKey().endsWith(":" + question.get("questionId").getAsLong())
                        && entry.getValue().getAsString().equals(me)) {
                    mine++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("isFilling", question.get("typeId").getAsInt() == 2);
            item.addProperty("dynamicAssignType", false);
            item.addProperty("exerciseId", question.get("exerciseId").getAsLong());
            item.addProperty("exerciseStructName", question.get("typeName").getAsString());
            item.addProperty("questionJudgeCnt", counts[0]);
            item.addProperty("questionId", question.get("questionId").getAsLong());
            item.addProperty("questionIndexNo", question.get("questionNo").getAsString());
            item.addProperty("selfJudgeNum", mine);
            item.addProperty("questionTotalCnt", counts[1]);
            item.addProperty("isJudgingOk", counts[0] == counts[1]);
            JsonArray award = new JsonArray();
            for (int s = 0; s <= question.get("fullScore").getAsInt(); s++) {
                award.add((float) s);
            }
            item.add("scoresAward", award);
            struct.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("taskInfoId", paper.get("paperId").getAsLong());
        data.add("questionStruct", struct);
        return Reply.ok(data);
    }

    private static JsonObject judgedBy(JsonObject paper) {
        if (!paper.has("judgedBy")) {
            paper.add("judgedBy", new JsonObject());
        }
        return paper.getAsJsonObject("judgedBy");
    }

    private static JsonObject answerRow(JsonObject paper, JsonObject question, String studentId, JsonElement score) {
        JsonObject row = new JsonObject();
        String sheet = "sheet-" + paper.get("paperId").getAsLong() + "-" + studentId + "-" + question.get("questionNo").getAsString();
        JsonArray photoKey = new JsonArray();
        photoKey.add(sheet);
        row.addProperty("fileUrl", sheet);
        row.addProperty("createFileUrl", sheet);
        row.add("photoKey", photoKey);
        row.addProperty("hasLittleQuestion", false);
        row.addProperty("isArbit", false);
        row.addProperty("isExcellent", false);
        row.addProperty("isException", false);
        row.addProperty("isMistakes", false);
        row.addProperty("isJudged", !score.isJsonNull());
        row.addProperty("judgeScore", score.isJsonNull() ? 0f : score.getAsFloat());
        row.addProperty("questionId", question.get("questionId").getAsLong());
        row.addProperty("questionIndexNo", question.get("questionNo").getAsString());
        row.addProperty("studentId", Long.parseLong(studentId));
        row.addProperty("totalScore", question.get("fullScore").getAsFloat());
        row.add("judgeInfoList", new JsonArray());
        return row;
    }

    private static JsonObject records(JsonObject question, List<JsonObject> rows, int pageNum, int pageSize, int total) {
        JsonObject data = new JsonObject();
        data.addProperty("assignTypeChange", false);
        data.addProperty("dynamicAssignType", false);
        data.addProperty("exerciseId", question.get("exerciseId").getAsLong());
        data.addProperty("isHorizontal", false);
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalNum", total);
        data.add("questionLogInfos", Reply.array(rows));
        return data;
    }

    /** The next answers of the question that nobody has marked yet. */
    private Object nextToMark(Call call) {
        JsonObject paper = paper(call, call.lng("taskInfoId", 0));
        int index = questionIndex(paper, call.lng("questionId", 0));
        JsonObject question = paper.getAsJsonArray("questions").get(index).getAsJsonObject();
        int pageSize = Math.max(call.integer("pageSize", 1), 1);
        List<JsonObject> rows = new ArrayList<>();
        int left = 0;
        for (Map.Entry<String, JsonElement> entry : byStudent(paper)) {
            JsonElement score = entry.getValue().getAsJsonArray().get(index);
            if (score.isJsonNull()) {
                left++;
                if (rows.size() < pageSize) {
                    rows.add(answerRow(paper, question, entry.getKey(), score));
                }
            }
        }
        return Reply.ok(records(question, rows, 1, pageSize, left));
    }

    /** The marked answers of the question in student order, optionally only those of one score. */
    private Object history(Call call) {
        JsonObject paper = paper(call, call.lng("taskInfoId", 0));
        int index = questionIndex(paper, call.lng("questionId", 0));
        JsonObject question = paper.getAsJsonArray("questions").get(index).getAsJsonObject();
        String only = call.str("judgeScore");
        List<JsonObject> marked = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : byStudent(paper)) {
            JsonElement score = entry.getValue().getAsJsonArray().get(index);
            if (!score.isJsonNull() && (only == null || score.getAsFloat() == Float.parseFloat(only))) {
                marked.add(answerRow(paper, question, entry.getKey(), score));
            }
        }
        JsonObject page = Reply.page(marked, call.pageNum(), call.pageSize());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : page.getAsJsonArray("result")) {
            rows.add(row.getAsJsonObject());
        }
        return Reply.ok(records(question, rows, page.get("pageNum").getAsInt(), page.get("pageSize").getAsInt(), marked.size()));
    }

    /** Stores the teacher's scores for one student's answers (0 up to the question's full score). */
    private Object submit(Call call) {
        JsonObject paper = paper(call, call.lng("paperId", 0));
        if (paper.get("published").getAsBoolean()) {
            return Reply.fail("成绩已发布，不能再评卷");
        }
        String studentId = String.valueOf(call.lng("studentId", 0));
        JsonElement row = paper.getAsJsonObject("scores").get(studentId);
        if (row == null) {
            return Reply.fail("该学生没有答卷");
        }
        JsonArray judgeList = call.array("judgeList");
        if (judgeList.size() == 0) {
            return Reply.fail("没有分数");
        }
        JsonArray scores = row.getAsJsonArray();
        // checked first, so a bad score stores none of the list
        for (JsonElement item : judgeList) {
            JsonObject judge = item.getAsJsonObject();
            int index = questionIndex(paper, judge.get("questionId").getAsLong());
            float score = judge.get("judgeScore").getAsFloat();
            float full = paper.getAsJsonArray("questions").get(index).getAsJsonObject().get("fullScore").getAsFloat();
            if (score < 0 || score > full) {
                return Reply.fail("分数超出范围（0-" + full + "）");
            }
        }
        for (JsonElement item : judgeList) {
            JsonObject judge = item.getAsJsonObject();
            long questionId = judge.get("questionId").getAsLong();
            scores.set(questionIndex(paper, questionId), judge.get("judgeScore"));
            judgedBy(paper).addProperty(studentId + ":" + questionId, call.teacherId());
        }
        JsonObject data = new JsonObject();
        data.addProperty("assignTypeChange", false);
        return Reply.ok(data);
    }

    /** Marked and unmarked answers of the question and the paper, and how the scores spread. */
    private Object progress(Call call) {
        JsonObject paper = paper(call, call.lng("taskInfoId", 0));
        int index = questionIndex(paper, call.lng("questionId", 0));
        int[] question = markCounts(paper, index);
        int[] all = markCounts(paper, -1);
        Map<Float, Integer> spread = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : paper.getAsJsonObject("scores").entrySet()) {
            JsonElement score = entry.getValue().getAsJsonArray().get(index);
            if (!score.isJsonNull()) {
                spread.merge(score.getAsFloat(), 1, Integer::sum);
            }
        }
        JsonArray scoreList = new JsonArray();
        for (Map.Entry<Float, Integer> entry : spread.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("score", entry.getKey());
            item.addProperty("studentNum", entry.getValue());
            item.addProperty("isException", false);
            scoreList.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("exceptionNum", 0);
        data.addProperty("judgedNum", question[0]);
        data.addProperty("unJudgedNum", question[1] - question[0]);
        data.addProperty("totalNum", question[1]);
        data.addProperty("questionJudgeProgress", percent(question[0], question[1]));
        data.addProperty("taskJudgeProgress", percent(all[0], all[1]));
        data.add("scoreList", scoreList);
        return Reply.ok(data);
    }

    /** The exercises behind the asked questions, with content, answers and analysis. */
    private Object questionInfo(Call call) {
        JsonObject paper = paper(call, call.lng("paperId", 0));
        JsonArray details = new JsonArray();
        for (JsonElement id : call.array("questionIds")) {
            JsonObject question = paper.getAsJsonArray("questions").get(questionIndex(paper, id.getAsLong())).getAsJsonObject();
            JsonObject exercise = call.store.find("exercises", "exerciseId", question.get("exerciseId").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("questionNo", question.get("questionNo").getAsString());
            info.addProperty("questionContent", exercise.get("content").getAsString());
            JsonArray answers = new JsonArray();
            answers.add(exercise.get("answer").getAsString());
            info.add("answers", answers);
            info.addProperty("analysis", exercise.get("analysis").getAsString());
            info.add("questionInfos", new JsonArray());
            JsonObject detail = new JsonObject();
            detail.addProperty("exerciseNo", question.get("questionNo").getAsString());
            detail.addProperty("exerciseContent", exercise.get("content").getAsString());
            JsonArray infos = new JsonArray();
            infos.add(info);
            detail.add("questionInfos", infos);
            details.add(detail);
        }
        JsonObject data = new JsonObject();
        data.addProperty("exerciseComplete", true);
        data.add("exerciseDetails", details);
        return Reply.ok(data);
    }

    /** The paper's score rows in student id order. */
    static List<Map.Entry<String, JsonElement>> byStudent(JsonObject paper) {
        List<Map.Entry<String, JsonElement>> rows = new ArrayList<>(paper.getAsJsonObject("scores").entrySet());
        rows.sort(Comparator.comparing((Map.Entry<String, JsonElement> e) -> Long.parseLong(e.getKey())));
        return rows;
    }

    // ---- score rules

    private static JsonObject storedSetting(Call call, String table) {
        long paperId = call.lng("taskInfoId", 0);
        long questionId = call.lng("questionId", 0);
        for (JsonObject row : call.store.where(table, "taskInfoId", paperId)) {
            if (row.get("questionId").getAsLong() == questionId && row.get("teacherId").getAsLong() == call.teacherId()) {
                return row;
            }
        }
        return null;
    }

    /** The teacher's score rule for the question: step, shown full score, common scores. */
    private Object scoreSetting(Call call) {
        paper(call, call.lng("taskInfoId", 0));
        JsonObject stored = storedSetting(call, "scoreSettings");
        JsonObject data = new JsonObject();
        data.addProperty("isSetting", stored != null);
        data.addProperty("check", stored != null);
        data.addProperty("isShowScore", stored == null || stored.get("isShowScore").getAsBoolean());
        data.addProperty("commonScore", stored == null ? "" : stored.get("commonScore").getAsString());
        data.addProperty("scoreStep", stored == null ? 1f : stored.get("scoreStep").getAsFloat());
        return Reply.ok(data);
    }

    private Object saveScoreSetting(Call call) {
        JsonObject paper = paper(call, call.lng("taskInfoId", 0));
        float full = paper.getAsJsonArray("questions").get(questionIndex(paper, call.lng("questionId", 0)))
                .getAsJsonObject().get("fullScore").getAsFloat();
        return saveScoreRule(call, "scoreSettings", paper.get("paperId").getAsLong(), full);
    }

    /**
     * Keeps the teacher's score rule of a question (exam paper or homework, each in its table)
     * when its step and common scores fit the question's full score.
     */
    static Object saveScoreRule(Call call, String table, long taskInfoId, float full) {
        float step = (float) call.dbl("scoreStep", 1);
        if (step <= 0 || step > full) {
            return Reply.fail("步长需大于0且不超过满分" + full);
        }
        String common = call.str("commonScore") == null ? "" : call.str("commonScore").trim();
        for (String score : common.isEmpty() ? new String[0] : common.split("[,，]")) {
            float value = Float.parseFloat(score.trim());
            if (value < 0 || value > full) {
                return Reply.fail("常用分" + score.trim() + "超出范围（0-" + full + "）");
            }
        }
        JsonObject row = storedSetting(call, table);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("taskInfoId", taskInfoId);
            row.addProperty("questionId", call.lng("questionId", 0));
            row.addProperty("teacherId", call.teacherId());
            call.store.insert(table, row);
        }
        row.addProperty("scoreStep", step);
        row.addProperty("isShowScore", call.bool("isShowScore", true));
        row.addProperty("commonScore", common);
        return Reply.ok();
    }

    // ---- marking statistics and grades

    /** Per question: mean and standard deviation of all marked scores and of the teacher's own. */
    private Object averages(Call call) {
        JsonObject paper = paper(call, call.lng("taskInfoId", 0));
        JsonObject judgedBy = judgedBy(paper);
        String me = String.valueOf(call.teacherId());
        JsonArray statistics = new JsonArray();
        for (JsonElement id : call.array("questionIds")) {
            int index = questionIndex(paper, id.getAsLong());
            List<Double> all = new ArrayList<>();
            List<Double> mine = new ArrayList<>();
            for (Map.Entry<String, JsonElement> row : byStudent(paper)) {
                JsonElement score = row.getValue().getAsJsonArray().get(index);
                if (score.isJsonNull()) {
                    continue;
                }
                all.add(score.getAsDouble());
                JsonElement marker = judgedBy.get(row.getKey() + ":" + id.getAsLong());
                if (marker != null && marker.getAsString().equals(me)) {
                    mine.add(score.getAsDouble());
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("questionNo", paper.getAsJsonArray("questions").get(index).getAsJsonObject().get("questionNo").getAsString());
            item.addProperty("allAve", round(mean(all)));
            item.addProperty("allSD", round(deviation(all)));
            item.addProperty("teacherAve", round(mean(mine)));
            item.addProperty("teacherSD", round(deviation(mine)));
            statistics.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("gradeStatistics", statistics);
        return Reply.ok(data);
    }

    static double mean(List<Double> values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    static double deviation(List<Double> values) {
        double mean = mean(values);
        double sum = 0;
        for (double value : values) {
            sum += (value - mean) * (value - mean);
        }
        return values.isEmpty() ? 0 : Math.sqrt(sum / values.size());
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private Object teacherGrades(Call call) {
        JsonArray grades = new JsonArray();
        for (JsonElement id : call.teacher().getAsJsonArray("gradeIds")) {
            JsonObject grade = call.store.find("grades", "gradeId", id.getAsInt());
            if (grade != null) {
                JsonObject item = new JsonObject();
                item.addProperty("gradeId", grade.get("gradeId").getAsInt());
                item.addProperty("gradeName", grade.get("gradeName").getAsString());
                grades.add(item);
            }
        }
        return Reply.ok(grades);
    }

    /** The school's graduated classes by enrolment year (grades marked graduated). */
    private Object graduatedGrades(Call call) {
        JsonArray years = new JsonArray();
        for (JsonObject grade : call.store.table("grades")) {
            if (grade.has("graduated") && grade.get("graduated").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.addProperty("enterYear", grade.get("enterYear").getAsInt());
                item.addProperty("gradeName", grade.get("gradeName").getAsString());
                item.addProperty("shortDesc", grade.get("enterYear").getAsInt() + "级");
                item.addProperty("educationStage", grade.get("eduStageId").getAsInt());
                item.addProperty("stage", grade.get("eduStageId").getAsInt());
                years.add(item);
            }
        }
        return Reply.ok(years);
    }
}
