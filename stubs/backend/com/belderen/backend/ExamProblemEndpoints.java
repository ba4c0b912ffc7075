package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Problem papers of the exam jobs: answers a marker could not mark (blurred, blank,
 * doubtful ...) are reported into table "paperExceptions" (seeded from problempapers.json); the exam's
 * managers and markers list them per task and question, give them a score (stored in the paper's
 * scores like any mark) or send them back to normal marking. Also the image host's merge call.
 */
final class ExamProblemEndpoints extends Part {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    protected String seedFile() {
        return "problempapers.json";
    }

    @Override
    protected void register(Routes routes) {
        routes.add("api/wireless/examCenter/exception/list/page", this::exams);
        routes.add("api/wireless/examCenter/my/exception/list", this::mine);
        routes.add("api/wireless/examCenter/exception/list/by/taskId", this::byQuestion);
        routes.add("api/wireless/examCenter/handle/exception/questionNo", this::openQuestions);
        routes.add("api/wireless/examCenter/exception/paper/fetch", this::fetch);
        routes.add("api/wireless/examCenter/handle/exception", this::handle);
        routes.add("api/wireless/examCenter/exception/paper/back/to/judge", this::backToJudge);
        routes.add("api/wireless/save/exam/paper/exception", this::report);
        routes.open("api/merge/pictures", this::merge);
    }

    private static JsonObject question(JsonObject paper, long questionId) {
        return paper.getAsJsonArray("questions").get(ExamEndpoints.questionIndex(paper, questionId)).getAsJsonObject();
    }

    private static String name(Store store, String table, String idField, long id, String nameField) {
        JsonObject row = store.find(table, idField, id);
        return row == null ? "" : row.get(nameField).getAsString();
    }

    private static boolean handled(JsonObject exception) {
        return exception.get("handle").getAsBoolean();
    }

    private static boolean mayHandle(Store store, JsonObject paper, long teacherId) {
        JsonObject exam = store.find("exams", "examNo", paper.get("examNo").getAsString());
        return exam.get("creatorId").getAsLong() == teacherId
                || Store.contains(paper, "markerIds", teacherId)
                || Store.contains(paper, "arbiterIds", teacherId);
    }

    /** The tasks (subject papers) with problem papers that the teacher may handle, newest first. */
    private Object exams(Call call) {
        Store store = call.store;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : store.table("papers")) {
            long paperId = paper.get("paperId").getAsLong();
            if (store.where("paperExceptions", "taskInfoId", paperId).isEmpty()
                    || !mayHandle(store, paper, call.teacherId())) {
                continue;
            }
            JsonObject exam = store.find("exams", "examNo", paper.get("examNo").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("taskInfoId", paperId);
            row.addProperty("examName", exam.get("examName").getAsString());
            row.addProperty("examTypeName", exam.get("examTypeName").getAsString());
            row.addProperty("examModel", exam.get("examModel").getAsInt());
            row.addProperty("examDate", exam.get("examTime").getAsString().substring(0, 10));
            row.addProperty("subjectMajorName", ExamEndpoints.subjectName(store, paper.get("subjectCode").getAsInt()));
            JsonArray managers = new JsonArray();
            managers.add(exam.get("creatorId").getAsLong());
            row.add("examManageUserList", managers);
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("examDate").getAsString().compareTo(a.get("examDate").getAsString()));
        return Reply.ok(Reply.page(rows, call.pageNum(), call.pageSize()));
    }

    private static JsonObject item(Store store, JsonObject paper, JsonObject exception) {
        JsonObject item = new JsonObject();
        item.addProperty("id", exception.get("id").getAsInt());
        item.addProperty("questionId", exception.get("questionId").getAsLong());
        item.addProperty("questionNo", question(paper, exception.get("questionId").getAsLong()).get("questionNo").getAsString());
        item.addProperty("studentId", exception.get("studentId").getAsLong());
        item.addProperty("studentName", name(store, "students", "studentId", exception.get("studentId").getAsLong(), "studentName"));
        item.addProperty("createDate", exception.get("createDate").getAsString());
        item.addProperty("exceptionTypeName", exception.get("exceptionTypeName").getAsString());
        item.addProperty("handle", handled(exception));
        if (handled(exception)) {
            item.addProperty("handleDate", exception.get("handleDate").getAsString());
            item.addProperty("handlerName", name(store, "teachers", "teacherId", exception.get("handlerId").getAsLong(), "name"));
        }
        return item;
    }

    /** The problem papers the teacher reported in the task. */
    private Object mine(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskInfoId", 0));
        JsonArray rows = new JsonArray();
        for (JsonObject exception : call.store.where("paperExceptions", "taskInfoId", paper.get("paperId").getAsLong())) {
            if (exception.get("reporterId").getAsLong() == call.teacherId()) {
                rows.add(item(call.store, paper, exception));
            }
        }
        return rows.size() == 0 ? Reply.envelope(Reply.FAILED, "暂无问题卷", rows) : Reply.ok(rows);
    }

    /** The task's problem papers, handled (isHandle 1) or not, grouped by question. */
    private Object byQuestion(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskInfoId", 0));
        boolean wantHandled = call.integer("isHandle", 0) == 1;
        Map<Long, JsonObject> questions = new LinkedHashMap<>();
        for (JsonObject exception : call.store.where("paperExceptions", "taskInfoId", paper.get("paperId").getAsLong())) {
            if (handled(exception) != wantHandled) {
                continue;
            }
            long questionId = exception.get("questionId").getAsLong();
            JsonObject group = questions.computeIfAbsent(questionId, id -> {
                JsonObject q = new JsonObject();
                q.addProperty("questionId", id);
                q.addProperty("questionNo", question(paper, id).get("questionNo").getAsString());
                q.add("exceptionStudentList", new JsonArray());
                return q;
            });
            group.getAsJsonArray("exceptionStudentList").add(item(call.store, paper, exception));
        }
        JsonObject data = new JsonObject();
        data.add("exceptionQuestionList", Reply.array(new ArrayList<>(questions.values())));
        return questions.isEmpty() ? Reply.envelope(Reply.FAILED, "暂无问题卷", data) : Reply.ok(data);
    }

    /** The questions of the task that still have unhandled problem papers. */
    private Object openQuestions(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskInfoId", 0));
        Map<Long, JsonObject> questions = new LinkedHashMap<>();
        for (JsonObject exception : call.store.where("paperExceptions", "taskInfoId", paper.get("paperId").getAsLong())) {
            long questionId = exception.get("questionId").getAsLong();
            if (!handled(exception) && !questions.containsKey(questionId)) {
                JsonObject q = new JsonObject();
                q.addProperty("questionId", questionId);
                q.addProperty("questionNo", question(paper, questionId).get("questionNo").getAsString());
                questions.put(questionId, q);
            }
        }
        return Reply.envelope(Reply.OK, questions.isEmpty() ? "问题卷已全部处理" : "", Reply.array(new ArrayList<>(questions.values())));
    }

    /** One student's problem paper of the question, or the question's first unhandled one. */
    private Object fetch(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskInfoId", 0));
        long questionId = call.lng("questionId", 0);
        long studentId = call.lng("studentId", 0);
        JsonObject found = null;
        for (JsonObject exception : call.store.where("paperExceptions", "taskInfoId", paper.get("paperId").getAsLong())) {
            if (exception.get("questionId").getAsLong() == questionId
                    && (studentId != 0 ? exception.get("studentId").getAsLong() == studentId : !handled(exception))) {
                found = exception;
                break;
            }
        }
        if (found == null) {
            return Reply.envelope(Reply.OK, "该题的问题卷已处理完", JsonNull.INSTANCE);
        }
        JsonObject q = question(paper, questionId);
        String sheet = "sheet-" + paper.get("paperId").getAsLong() + "-" + found.get("studentId").getAsLong() + "-" + q.get("questionNo").getAsString();
        JsonObject data = item(call.store, paper, found);
        data.addProperty("taskInfoId", paper.get("paperId").getAsLong());
        data.addProperty("paperId", paper.get("paperId").getAsLong());
        data.addProperty("exerciseId", q.get("exerciseId").getAsLong());
        data.addProperty("exerciseQuestionIndex", q.get("questionNo").getAsString());
        data.addProperty("totalScore", q.get("fullScore").getAsFloat());
        data.addProperty("isHorizontal", false);
        data.addProperty("exceptionRemark", found.has("exceptionRemark") ? found.get("exceptionRemark").getAsString() : "");
        data.addProperty("creatorName", name(call.store, "teachers", "teacherId", found.get("reporterId").getAsLong(), "name"));
        JsonObject student = call.store.find("students", "studentId", found.get("studentId").getAsLong());
        JsonObject group = call.store.find("groups", "groupId", student.getAsJsonArray("groupIds").get(0).getAsLong());
        data.addProperty("groupName", group.get("groupName").getAsString());
        data.addProperty("gradeName", name(call.store, "grades", "gradeId", group.get("gradeId").getAsLong(), "gradeName"));
        data.addProperty("fileUrl", sheet);
        data.addProperty("createFileUrl", sheet);
        JsonArray photoKey = new JsonArray();
        photoKey.add(sheet);
        data.add("photoKey", photoKey);
        data.remove("createDate");
        data.remove("handleDate");
        if (handled(found)) {
            data.addProperty("handleScore", found.get("handleScore").getAsFloat());
        }
        return Reply.ok(data);
    }

    private static JsonObject exception(Call call) {
        JsonObject exception = call.store.find("paperExceptions", "id", call.integer("id", 0));
        if (exception == null) {
            throw new IllegalArgumentException("问题卷不存在: " + call.integer("id", 0));
        }
        return exception;
    }

    /** Scores the problem paper: the score is stored as the student's mark of the question. */
    private Object handle(Call call) {
        JsonObject exception = exception(call);
        JsonObject paper = ExamEndpoints.paper(call, exception.get("taskInfoId").getAsLong());
        if (paper.get("published").getAsBoolean()) {
            return Reply.fail("成绩已发布，不能再处理问题卷");
        }
        float score = (float) call.dbl("handleScore", -1);
        float full = question(paper, exception.get("questionId").getAsLong()).get("fullScore").getAsFloat();
        if (score < 0 || score > full) {
            return Reply.fail("分数超出范围（0-" + full + "）");
        }
        String studentId = String.valueOf(exception.get("studentId").getAsLong());
        paper.getAsJsonObject("scores").getAsJsonArray(studentId)
                .set(ExamEndpoints.questionIndex(paper, exception.get("questionId").getAsLong()), new JsonPrimitive(score));
        exception.addProperty("handle", true);
        exception.addProperty("handleScore", score);
        exception.addProperty("handlerId", call.teacherId());
        exception.addProperty("handleDate", LocalDateTime.now().format(DAY));
        return Reply.ok();
    }

    /** Sends the problem paper back to normal marking: it leaves the list, its mark stays open. */
    private Object backToJudge(Call call) {
        JsonObject exception = exception(call);
        call.store.remove("paperExceptions", exception);
        return Reply.ok();
    }

    /** A marker reports a student's answers of the given questions as problem papers. */
    private Object report(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskInfoId", 0));
        long studentId = call.lng("studentId", 0);
        if (!paper.getAsJsonObject("scores").has(String.valueOf(studentId))) {
            return Reply.fail("该学生没有答卷");
        }
        long nextId = call.store.nextId("paperExceptions", "id");
        int type = call.integer("exceptionType", 4);
        for (JsonElement req : call.array("exerciseReqs")) {
            long questionId = req.getAsJsonObject().get("questionId").getAsLong();
            question(paper, questionId);
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId++);
            row.addProperty("taskInfoId", paper.get("paperId").getAsLong());
            row.addProperty("questionId", questionId);
            row.addProperty("studentId", studentId);
            row.addProperty("exceptionType", type);
            row.addProperty("exceptionTypeName", type == 1 ? "答案模糊" : type == 2 ? "答案有疑问" : type == 3 ? "答案污损" : "其他");
            row.addProperty("exceptionRemark", call.str("exceptionRemark") == null ? "" : call.str("exceptionRemark"));
            row.addProperty("reporterId", call.teacherId());
            row.addProperty("createDate", LocalDateTime.now().format(DAY));
            row.addProperty("handle", false);
            call.store.insert("paperExceptions", row);
        }
        return Reply.ok();
    }

    /** The address of the picture merged from the file keys (the image host draws it). */
    private Object merge(Call call) {
        String keys = call.str("fileKeys");
        if (keys == null || keys.isEmpty()) {
            return Reply.fail("没有图片");
        }
        JsonObject data = new JsonObject();
        data.addProperty("uri", BackendServer.baseUrl() + "api/show/mergeimage?fileKeys=" + keys);
        return Reply.ok(data);
    }
}
