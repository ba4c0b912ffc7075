package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the report export and the custom report. An export builds a score table
 * (CSV) from the exam's stored scores, keeps it as a file and lists it in the teacher's download
 * list (table "reportDownloads"), from where the app downloads it (api/report/export/file) or has
 * it e-mailed; e-mails are written to the log instead of being sent. The custom report is
 * "calculated" from the same scores: a calculation gets a task key and reports its progress.
 */
final class ReportExportEndpoints extends Part {

    /** Export templates (report kinds) the custom export offers. */
    private static final String[][] TEMPLATES = {{"T1", "成绩单"}, {"T2", "班级成绩汇总"}, {"T3", "学科成绩排名"}};

    @Override
    protected void register(Routes routes) {
        routes.add("api/v100/export/submit", this::submit);
        routes.add("api/v100/export/fetchLastConfig", this::lastConfig);
        routes.add("api/wireless/exam/reportExport/select/list", this::subjectGroups);
        routes.add("api/wireless/task/reportExport/select/list", ReportEndpoints::taskSubjectGroups);
        routes.add("api/wireless/report/export/get/downloadList", this::downloadList);
        routes.add("api/wireless/report/export/count/downloadList", this::downloadCount);
        routes.add("api/wireless/report/export/info/downloadList", this::downloadDetail);
        routes.add("api/wireless/report/export/retry/downloadList", this::retry);
        routes.add("api/wireless/report/export/info/sendEmail", this::sendDownloadEmail);
        routes.add("api/wireless/report/export/template", this::templates);
        routes.add("api/wireless/v100/examReport/export/template", this::templates);
        routes.add("api/wireless/report/export/batch", this::exportTemplates);
        routes.add("api/wireless/v100/examReport/export/batch", this::exportTemplates);
        routes.open("api/report/export/file", this::file);
        routes.open("api/report/custom/page", this::customPage);
        routes.add("api/wireless/v100/fineReport/loadControls", this::controls);
        routes.add("api/wireless/v100/fineReport/calculReport", this::calculate);
        routes.add("api/wireless/v100/fineReport/queryProgress", this::progress);
        routes.add("api/wireless/v100/fineReport/queryReportStatus", this::reportStatus);
        routes.add("api/wireless/v100/fineReport/checkGroupAndStudent", this::checkCondition);
        routes.add("api/wireless/v100/fineReport/selectGroup", this::selectGroups);
        routes.add("api/wireless/v100/fineReport/selectSubject", this::selectSubjects);
        routes.add("api/wireless/v100/fineReport/selectTeacher", this::selectTeachers);
        routes.add("api/wireless/v100/fineReport/searchStudent", this::searchStudents);
        routes.add("api/wireless/v100/fineReport/selectStudentByName", this::studentsByName);
        routes.add("api/wireless/v100/fineReport/selectStudentByRankOrScore", this::studentsByRank);
    }

    // ---- scores

    private static double total(JsonArray scores) {
        double total = 0;
        for (JsonElement score : scores) {
            total += score.isJsonNull() ? 0 : score.getAsDouble();
        }
        return total;
    }

    private static String subjectName(Store store, int code) {
        JsonObject subject = store.find("subjects", "subjectCode", code);
        return subject == null ? "" : subject.get("subjectName").getAsString();
    }

    /** The exam, or the homework whose task id the number is (a homework report passes it as its examNo). */
    private static JsonObject report(Store store, String examNo) {
        JsonObject exam = examNo == null ? null : store.find("exams", "examNo", examNo);
        return exam != null || examNo == null || !examNo.matches("\\d+") ? exam : store.find("homework", "taskId", Long.parseLong(examNo));
    }

    /**
     * Each present student of the exam (or homework) with a score, per subject (0 = all subjects
     * summed).
     */
    private static List<JsonObject> students(Store store, String examNo, int subjectCode, List<Long> groupIds) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject task = report(store, examNo);
        JsonArray submissions = task != null && task.has("submissions")
                && (subjectCode == 0 || task.get("subjectCode").getAsInt() == subjectCode) ? task.getAsJsonArray("submissions") : new JsonArray();
        for (JsonObject student : store.table("students")) {
            long studentId = student.get("studentId").getAsLong();
            JsonObject group = null;
            for (JsonObject candidate : store.table("groups")) {
                long groupId = candidate.get("groupId").getAsLong();
                if (Store.contains(student, "groupIds", groupId) && (groupIds.isEmpty() || groupIds.contains(groupId))
                        && candidate.get("groupType").getAsInt() == 1) {
                    group = candidate;
                }
            }
            double score = 0;
            boolean sat = false;
            for (JsonObject paper : store.where("papers", "examNo", examNo)) {
                JsonElement scores = paper.getAsJsonObject("scores").get(String.valueOf(studentId));
                if (scores != null && (subjectCode == 0 || paper.get("subjectCode").getAsInt() == subjectCode)) {
                    score += total(scores.getAsJsonArray());
                    sat = true;
                }
            }
            for (JsonElement submission : submissions) {
                if (submission.getAsJsonObject().get("studentId").getAsLong() == studentId) {
                    for (JsonElement answer : submission.getAsJsonObject().getAsJsonArray("answers")) {
                        JsonElement mark = answer.getAsJsonObject().get("score");
                        score += mark == null || mark.isJsonNull() ? 0 : mark.getAsDouble();
                    }
                    sat = true;
                }
            }
            if (sat && group != null) {
                JsonObject row = new JsonObject();
                row.addProperty("studentId", studentId);
                row.addProperty("studentName", student.get("studentName").getAsString());
                row.addProperty("groupId", group.get("groupId").getAsLong());
                row.addProperty("groupName", group.get("groupName").getAsString());
                row.addProperty("score", score);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        for (JsonObject row : rows) {
            row.addProperty("gradeRank", rank(rows, row, false));
            row.addProperty("groupRank", rank(rows, row, true));
        }
        return rows;
    }

    private static int rank(List<JsonObject> rows, JsonObject row, boolean inGroup) {
        int rank = 1;
        for (JsonObject other : rows) {
            if ((!inGroup || other.get("groupId").getAsLong() == row.get("groupId").getAsLong())
                    && other.get("score").getAsDouble() > row.get("score").getAsDouble()) {
                rank++;
            }
        }
        return rank;
    }

    private static List<Long> longs(JsonArray array) {
        List<Long> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsLong());
        }
        return values;
    }

    private static List<Integer> examSubjects(Store store, String examNo) {
        List<Integer> codes = new ArrayList<>();
        for (JsonObject paper : store.where("papers", "examNo", examNo)) {
            codes.add(paper.get("subjectCode").getAsInt());
        }
        JsonObject task = codes.isEmpty() ? report(store, examNo) : null;
        if (task != null && task.has("subjectCode")) {
            codes.add(task.get("subjectCode").getAsInt());
        }
        return codes;
    }

    // ---- exports

    /**
     * The score table of an exam: one block per subject, a row per student with the class and
     * grade ranks when the teacher's export defaults show ranks (id 1).
     */
    static byte[] scoreTable(Store store, long teacherId, String examNo, List<Integer> subjects, List<Long> groupIds) {
        boolean ranks = ReportSettingEndpoints.exportEnabled(store, teacherId, 1);
        StringBuilder csv = new StringBuilder("科目,学生ID,姓名,班级,得分").append(ranks ? ",班级排名,年级排名" : "").append('\n');
        for (int subject : subjects) {
            for (JsonObject row : students(store, examNo, subject, groupIds)) {
                csv.append(subject == 0 ? "总分" : subjectName(store, subject)).append(',')
                        .append(row.get("studentId").getAsLong()).append(',')
                        .append(row.get("studentName").getAsString()).append(',')
                        .append(row.get("groupName").getAsString()).append(',')
                        .append(row.get("score").getAsDouble())
                        .append(ranks ? "," + row.get("groupRank").getAsInt() + "," + row.get("gradeRank").getAsInt() : "").append('\n');
            }
        }
        return csv.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject addDownload(Call call, String examNo, String sourceName, String content,
                                   List<Integer> subjects, List<Long> groupIds, JsonArray emails) {
        JsonObject exam = report(call.store, examNo);
        JsonObject row = new JsonObject();
        long id = call.store.nextId("reportDownloads", "id");
        row.addProperty("id", id);
        row.addProperty("teacherId", call.teacherId());
        row.addProperty("examNo", examNo);
        row.addProperty("examName", (exam.has("examName") ? exam.get("examName") : exam.get("taskName")).getAsString());
        row.addProperty("sourceName", sourceName);
        row.addProperty("downloadContent", content);
        row.addProperty("createDate", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(new Date()));
        String key = call.store.putFile(scoreTable(call.store, call.teacherId(), examNo, subjects, groupIds));
        row.addProperty("fileKey", key);
        row.addProperty("filePath", BackendServer.baseUrl() + "api/report/export/file?fileKey=" + key);
        row.addProperty("statusCode", 2);
        row.addProperty("statusName", "已完成");
        row.addProperty("progress", "100%");
        row.addProperty("downloadType", 1);
        row.add("subjects", Reply.array(toJson(subjects)));
        row.add("groupIds", Reply.array(toJson(groupIds)));
        call.store.insert("reportDownloads", row);
        if (emails.size() > 0) {
            mail(row, emails);
        }
        return row;
    }

    private static List<JsonElement> toJson(List<? extends Number> values) {
        List<JsonElement> elements = new ArrayList<>();
        for (Number value : values) {
            elements.add(new com.google.gson.JsonPrimitive(value));
        }
        return elements;
    }

    private static void mail(JsonObject download, JsonArray emails) {
        StringBuilder to = new StringBuilder();
        for (JsonElement email : emails) {
            to.append(to.length() == 0 ? "" : ", ").append(email.getAsString());
        }
        download.addProperty("emails", to.toString());
        System.out.println("[backend] e-mail to " + to + ": " + download.get("examName").getAsString() + " "
                + download.get("sourceName").getAsString() + ", " + download.get("filePath").getAsString());
    }

    private static String invalidEmail(JsonArray emails) {
        for (JsonElement email : emails) {
            if (!email.getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return "邮箱格式不正确：" + email.getAsString();
            }
        }
        return null;
    }

    private Object submit(Call call) {
        String examNo = call.str("examNo");
        if (report(call.store, examNo) == null) {
            return Reply.fail("考试不存在");
        }
        JsonArray emails = call.array("emails");
        String bad = invalidEmail(emails);
        if (bad != null) {
            return Reply.fail(bad);
        }
        List<Integer> subjects = new ArrayList<>();
        for (JsonElement element : call.array("subjects")) {
            subjects.add(element.getAsInt());
        }
        if (subjects.isEmpty()) {
            subjects = examSubjects(call.store, examNo);
        }
        int reports = call.array("excelReports").size() + call.array("pdfReports").size();
        if (reports == 0) {
            return Reply.fail("请选择导出内容");
        }
        addDownload(call, examNo, "常规报告", reports + "项报告", subjects, longs(call.array("groupIds")), emails);
        JsonObject last = call.body().deepCopy();
        last.remove("emails");
        JsonObject row = lastConfigRow(call, examNo);
        row.addProperty("lastConfig", last.toString());
        return Reply.ok();
    }

    private JsonObject lastConfigRow(Call call, String examNo) {
        for (JsonObject row : call.store.where("exportConfigs", "teacherId", call.teacherId())) {
            if (examNo.equals(row.get("examNo").getAsString())) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("teacherId", call.teacherId());
        row.addProperty("examNo", examNo);
        row.addProperty("lastConfig", "");
        return call.store.insert("exportConfigs", row);
    }

    private Object lastConfig(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("lastConfig", lastConfigRow(call, String.valueOf(call.str("examNo"))).get("lastConfig").getAsString());
        return Reply.ok(data);
    }

    private Object subjectGroups(Call call) {
        String examNo = call.str("examNo");
        JsonObject exam = examNo == null ? null : call.store.find("exams", "examNo", examNo);
        if (exam == null) {
            return Reply.fail("考试不存在");
        }
        JsonArray subjects = new JsonArray();
        for (int code : examSubjects(call.store, examNo)) {
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectId", code);
            subject.addProperty("subjectName", subjectName(call.store, code));
            subjects.add(subject);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("groupIds")) {
            JsonObject group = call.store.find("groups", "groupId", id.getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("groupId", id.getAsLong());
            info.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
            info.addProperty("majorId", group == null ? 0 : group.get("majorId").getAsInt());
            groups.add(info);
        }
        JsonObject data = new JsonObject();
        data.addProperty("gradeId", exam.get("gradeId").getAsInt());
        data.add("subjectList", subjects);
        data.add("groupInfos", groups);
        return Reply.ok(data);
    }

    private List<JsonObject> downloads(Call call) {
        String examNo = call.str("examNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store.where("reportDownloads", "teacherId", call.teacherId())) {
            if (examNo == null || examNo.isEmpty() || examNo.equals(row.get("examNo").getAsString())) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    private static JsonObject info(JsonObject row) {
        JsonObject info = row.deepCopy();
        info.remove("teacherId");
        info.remove("fileKey");
        info.remove("subjects");
        info.remove("groupIds");
        return info;
    }

    private Object downloadList(Call call) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject row : downloads(call)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("createDate", row.get("createDate").getAsString());
            entry.addProperty("examName", row.get("examName").getAsString());
            entry.addProperty("sourceName", row.get("sourceName").getAsString());
            JsonArray items = new JsonArray();
            items.add(info(row));
            entry.add("downloadItemList", items);
            entries.add(entry);
        }
        JsonObject page = Reply.page(entries, call.pageNum(), call.integer("pageSize", 10));
        return Reply.envelope(Reply.OK, "success", page);
    }

    private Object downloadCount(Call call) {
        return Reply.ok(downloads(call).size());
    }

    private JsonObject download(Call call) {
        JsonObject row = call.store.find("reportDownloads", "id", call.lng("id", 0));
        return row != null && row.get("teacherId").getAsLong() == call.teacherId() ? row : null;
    }

    /** What an export holds: one entry per class and subject. */
    private Object downloadDetail(Call call) {
        JsonObject row = download(call);
        if (row == null) {
            return Reply.fail("下载记录不存在");
        }
        JsonArray details = new JsonArray();
        List<Long> groupIds = longs(row.getAsJsonArray("groupIds"));
        if (groupIds.isEmpty()) {
            groupIds = longs(report(call.store, row.get("examNo").getAsString()).getAsJsonArray("groupIds"));
        }
        for (long groupId : groupIds) {
            JsonObject group = call.store.find("groups", "groupId", groupId);
            for (JsonElement subject : row.getAsJsonArray("subjects")) {
                JsonObject detail = new JsonObject();
                detail.addProperty("groupId", groupId);
                detail.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
                detail.addProperty("subject", subject.getAsInt());
                detail.addProperty("subjectName", subjectName(call.store, subject.getAsInt()));
                detail.addProperty("downloadContent", row.get("downloadContent").getAsString());
                detail.addProperty("enable", true);
                details.add(detail);
            }
        }
        return Reply.ok(details);
    }

    private Object retry(Call call) {
        JsonObject row = download(call);
        if (row == null) {
            return Reply.fail("下载记录不存在");
        }
        String key = call.store.putFile(scoreTable(call.store, call.teacherId(), row.get("examNo").getAsString(),
                intList(row.getAsJsonArray("subjects")), longs(row.getAsJsonArray("groupIds"))));
        row.addProperty("fileKey", key);
        row.addProperty("filePath", BackendServer.baseUrl() + "api/report/export/file?fileKey=" + key);
        return Reply.ok(info(row));
    }

    private static List<Integer> intList(JsonArray array) {
        List<Integer> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsInt());
        }
        return values;
    }

    private Object sendDownloadEmail(Call call) {
        JsonObject row = download(call);
        if (row == null) {
            return Reply.fail("下载记录不存在");
        }
        JsonArray emails = call.array("emails");
        if (emails.size() == 0) {
            return Reply.fail("请输入邮箱");
        }
        String bad = invalidEmail(emails);
        if (bad != null) {
            return Reply.fail(bad);
        }
        mail(row, emails);
        return Reply.ok();
    }

    private Object file(Call call) {
        byte[] bytes = call.str("fileKey") == null ? null : call.store.file(call.str("fileKey"));
        return bytes == null ? Reply.fail(Reply.NOT_FOUND, "文件不存在") : Reply.raw("text/csv; charset=utf-8", bytes);
    }

    private Object templates(Call call) {
        JsonArray list = new JsonArray();
        for (String[] template : TEMPLATES) {
            JsonObject row = new JsonObject();
            row.addProperty("templateId", template[0]);
            row.addProperty("name", template[1]);
            row.add("photos", new JsonArray());
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** Exports the chosen templates of an exam and e-mails them. */
    private Object exportTemplates(Call call) {
        String examNo = call.str("examNo");
        if (examNo == null || call.store.find("exams", "examNo", examNo) == null) {
            return Reply.fail("考试不存在");
        }
        JsonArray templates = call.array("templates");
        if (templates.size() == 0) {
            return Reply.fail("请选择导出内容");
        }
        JsonArray emails = call.array("emails");
        if (call.has("email")) {
            emails.add(call.str("email"));
        }
        String bad = invalidEmail(emails);
        if (bad != null) {
            return Reply.fail(bad);
        }
        StringBuilder names = new StringBuilder();
        for (JsonElement template : templates) {
            String id = template.getAsJsonObject().get("templateId").getAsString();
            for (String[] known : TEMPLATES) {
                if (known[0].equals(id)) {
                    names.append(names.length() == 0 ? "" : "、").append(known[1]);
                }
            }
        }
        addDownload(call, examNo, "自定义报告", names.toString(), examSubjects(call.store, examNo), new ArrayList<>(), emails);
        return Reply.ok();
    }

    // ---- custom report: the page the web view shows, controls, calculation, role filters

    /** The custom report templates of exam (category 1) and homework (2) reports, each a page this server serves. */
    static JsonArray templateTree(int category) {
        JsonArray nodes = new JsonArray();
        for (int i = 0; (category == 1 || category == 2) && i < TEMPLATES.length; i++) {
            JsonObject node = new JsonObject();
            node.addProperty("id", i + 1);
            node.addProperty("name", TEMPLATES[i][1]);
            node.addProperty("address", BackendServer.baseUrl() + "api/report/custom/page?template=" + TEMPLATES[i][0]);
            nodes.add(node);
        }
        return nodes;
    }

    private static List<Long> idList(String text) {
        List<Long> ids = new ArrayList<>();
        if (text != null) {
            for (String part : text.split(",")) {
                if (!part.trim().isEmpty()) {
                    ids.add(Long.parseLong(part.trim()));
                }
            }
        }
        return ids;
    }

    /**
     * A custom report page (template address + "&exam_no=..&subject_list=..&group_list=..
     * &student_id=.."): the score table of the chosen subjects and classes, or of one student.
     */
    private Object customPage(Call call) {
        String examNo = call.str("exam_no");
        JsonObject exam = report(call.store, examNo);
        if (exam == null) {
            return Reply.raw("text/html; charset=utf-8", "<html><body><p>考试不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        List<Integer> subjects = new ArrayList<>();
        for (long id : idList(call.str("subject_list"))) {
            subjects.add((int) id);
        }
        if (subjects.isEmpty()) {
            subjects = examSubjects(call.store, examNo);
        }
        long studentId = call.lng("student_id", 0);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(exam.get(exam.has("examName") ? "examName" : "taskName").getAsString()).append(' ')
                .append(templateName(call.str("template"))).append("</h3>");
        for (int subject : subjects) {
            html.append("<h4>").append(subjectName(call.store, subject)).append("</h4><table border=\"1\">")
                    .append("<tr><th>姓名</th><th>班级</th><th>得分</th><th>班级排名</th><th>年级排名</th></tr>");
            for (JsonObject row : students(call.store, examNo, subject, idList(call.str("group_list")))) {
                if (studentId == 0 || row.get("studentId").getAsLong() == studentId) {
                    html.append("<tr><td>").append(row.get("studentName").getAsString()).append("</td><td>")
                            .append(row.get("groupName").getAsString()).append("</td><td>")
                            .append(row.get("score").getAsDouble()).append("</td><td>")
                            .append(row.get("groupRank").getAsInt()).append("</td><td>")
                            .append(row.get("gradeRank").getAsInt()).append("</td></tr>");
                }
            }
            html.append("</table>");
        }
        html.append("</body></html>");
        return Reply.raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String templateName(String id) {
        for (String[] template : TEMPLATES) {
            if (template[0].equals(id)) {
                return template[1];
            }
        }
        return "";
    }

    /**
     * The filters of a template's page: the exam's subjects (control 11) and classes (31), and by
     * template the student role (80, T1), the teacher role (70, T2) or the score sections (60, T3).
     */
    private Object controls(Call call) {
        String examNo = String.valueOf(call.str("examNo"));
        JsonObject exam = report(call.store, examNo);
        JsonArray subjects = new JsonArray();
        for (int code : examSubjects(call.store, examNo)) {
            subjects.add(option(code, subjectName(call.store, code), subjects.size() == 0));
        }
        JsonArray groups = new JsonArray();
        for (JsonElement id : exam == null ? new JsonArray() : exam.getAsJsonArray("groupIds")) {
            JsonObject group = call.store.find("groups", "groupId", id.getAsLong());
            groups.add(option(id.getAsLong(), group == null ? "" : group.get("groupName").getAsString(), groups.size() == 0));
        }
        JsonArray details = new JsonArray();
        details.add(control(11, "学科", 1, subjects));
        details.add(control(31, "班级", 1, groups));
        int template = (int) call.lng("templateId", 1);
        details.add(template == 2 ? control(70, "教师", 2, new JsonArray())
                : template == 3 ? control(60, "分数段", 2, new JsonArray()) : control(80, "学生", 2, new JsonArray()));
        JsonObject data = new JsonObject();
        data.add("controlDetails", details);
        return Reply.ok(data);
    }

    private static JsonObject control(int id, String name, int type, JsonArray options) {
        JsonObject control = new JsonObject();
        control.addProperty("controlId", id);
        control.addProperty("controlName", name);
        control.addProperty("controlType", type);
        control.add("controlOptions", options);
        return control;
    }

    private static JsonObject option(long id, String name, boolean check) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        option.addProperty("optionType", 1);
        option.addProperty("isCheck", check);
        return option;
    }

    private Object calculate(Call call) {
        String examNo = call.str("examNo");
        if (report(call.store, examNo) == null) {
            return Reply.fail("考试不存在");
        }
        JsonObject task = new JsonObject();
        String key = "calc-" + call.store.nextId("reportCalculations", "id");
        task.addProperty("id", call.store.nextId("reportCalculations", "id"));
        task.addProperty("taskKey", key);
        task.addProperty("examNo", examNo);
        task.addProperty("teacherId", call.teacherId());
        task.addProperty("polls", 0);
        call.store.insert("reportCalculations", task);
        JsonObject data = new JsonObject();
        data.addProperty("taskKey", key);
        data.addProperty("hasPermission", true);
        return Reply.ok(data);
    }

    /** A calculation finishes after two progress queries: each one adds half (progress 0-1). */
    private Object progress(Call call) {
        JsonObject task = call.store.find("reportCalculations", "taskKey", String.valueOf(call.str("taskKey")));
        if (task == null) {
            return Reply.fail("计算任务不存在");
        }
        int polls = task.get("polls").getAsInt() + 1;
        task.addProperty("polls", polls);
        JsonObject data = new JsonObject();
        data.addProperty("taskKey", task.get("taskKey").getAsString());
        data.addProperty("progress", Math.min(1.0, polls * 0.5));
        data.addProperty("isQueuing", false);
        data.addProperty("isFailed", false);
        data.addProperty("aheadTaskNum", 0);
        return Reply.ok(data);
    }

    private Object reportStatus(Call call) {
        String examNo = String.valueOf(call.str("examNo"));
        JsonObject done = null;
        for (JsonObject task : call.store.where("reportCalculations", "examNo", examNo)) {
            done = task;
        }
        JsonObject data = new JsonObject();
        data.addProperty("examNo", examNo);
        data.addProperty("hasPermission", true);
        data.addProperty("hasCalculated", done != null && done.get("polls").getAsInt() >= 2);
        data.addProperty("isCalculating", done != null && done.get("polls").getAsInt() < 2);
        data.addProperty("isNeedReCalculate", done == null);
        data.addProperty("taskKey", done == null ? "" : done.get("taskKey").getAsString());
        return Reply.ok(data);
    }

    private Object checkCondition(Call call) {
        String examNo = String.valueOf(call.str("examNo"));
        boolean hasStudents = !students(call.store, examNo, 0, longs(call.array("groupIds"))).isEmpty();
        JsonObject data = new JsonObject();
        data.addProperty("result", hasStudents);
        data.addProperty("openWindow", !hasStudents);
        data.addProperty("message", hasStudents ? "" : "所选班级没有参加考试的学生");
        return Reply.ok(data);
    }

    private Object selectGroups(Call call) {
        JsonObject exam = report(call.store, call.str("examNo"));
        JsonArray groups = new JsonArray();
        if (exam != null) {
            for (JsonElement id : exam.getAsJsonArray("groupIds")) {
                JsonObject group = call.store.find("groups", "groupId", id.getAsLong());
                JsonObject info = new JsonObject();
                info.addProperty("groupId", id.getAsLong());
                info.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
                groups.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.add("groupInfos", groups);
        data.add("subjectIds", Reply.array(toJson(exam == null ? new ArrayList<Integer>() : examSubjects(call.store, call.str("examNo")))));
        return Reply.ok(data);
    }

    private Object selectSubjects(Call call) {
        JsonArray subjects = new JsonArray();
        for (int code : examSubjects(call.store, String.valueOf(call.str("examNo")))) {
            JsonObject subject = new JsonObject();
            subject.addProperty("subject", code);
            subject.addProperty("subjectCode", code);
            subject.addProperty("subjectName", subjectName(call.store, code));
            subjects.add(subject);
        }
        JsonObject data = new JsonObject();
        data.add("subjectInfos", subjects);
        return Reply.ok(data);
    }

    private Object selectTeachers(Call call) {
        String keyword = call.str("teacherName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject teacher : call.store.table("teachers")) {
            String name = teacher.get("name").getAsString();
            if (keyword != null && !keyword.isEmpty() && !name.contains(keyword)
                    || !Store.contains(teacher, "schoolIds", call.lng("schoolId", 0))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("teacherId", teacher.get("teacherId").getAsLong());
            row.addProperty("teacherName", name);
            JsonArray subjects = new JsonArray();
            JsonObject subject = new JsonObject();
            subject.addProperty("subject", teacher.get("subjectCode").getAsInt());
            subject.addProperty("subjectName", subjectName(call.store, teacher.get("subjectCode").getAsInt()));
            subjects.add(subject);
            row.add("subjectInfos", subjects);
            JsonArray groups = new JsonArray();
            if (teacher.has("groupIds")) {
                for (JsonElement id : teacher.getAsJsonArray("groupIds")) {
                    JsonObject group = call.store.find("groups", "groupId", id.getAsLong());
                    JsonObject info = new JsonObject();
                    info.addProperty("groupId", id.getAsLong());
                    info.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
                    groups.add(info);
                }
            }
            row.add("groupInfos", groups);
            rows.add(row);
        }
        return Reply.ok(listPage(rows, call, "teacherSubjectGroupInfos"));
    }

    private List<JsonObject> examStudents(Call call) {
        String examNo = call.str("examNo");
        if (examNo == null) {
            JsonArray examNos = call.array("examNoList");
            examNo = examNos.size() > 0 ? examNos.get(0).getAsString() : "";
        }
        JsonArray groupIds = call.array("groupIdList").size() > 0 ? call.array("groupIdList") : call.array("groupObjectIdList");
        return students(call.store, examNo, 0, longs(groupIds));
    }

    /** The exam's students whose name holds the text the request gives under nameKey (all when none). */
    private List<JsonObject> examStudents(Call call, String nameKey) {
        String name = call.str(nameKey);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : examStudents(call)) {
            if (name == null || name.isEmpty() || row.get("studentName").getAsString().contains(name)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Object searchStudents(Call call) {
        JsonObject data = new JsonObject();
        data.add("studentInfos", Reply.array(examStudents(call, "studentNameKey")));
        return Reply.ok(data);
    }

    private Object studentsByName(Call call) {
        return Reply.ok(listPage(examStudents(call, "studentName"), call, "studentInfos"));
    }

    /** Students whose rank (type 1) or score (type 2) lies between start and end. */
    private Object studentsByRank(Call call) {
        int type = call.integer("type", 1);
        double start = call.dbl("start", 0);
        double end = call.dbl("end", Double.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : examStudents(call)) {
            double value = type == 1 ? row.get("gradeRank").getAsDouble() : row.get("score").getAsDouble();
            if (value >= start && value <= end) {
                rows.add(row);
            }
        }
        return Reply.ok(listPage(rows, call, "studentScoreRankInfos"));
    }

    private static JsonObject listPage(List<JsonObject> rows, Call call, String listName) {
        JsonObject page = Reply.page(rows, call.pageNum(), call.pageSize());
        JsonObject data = new JsonObject();
        data.add(listName, page.get("result"));
        for (String key : new String[]{"pageNum", "pageSize", "pages", "total"}) {
            data.add(key, page.get(key));
        }
        return data;
    }
}
