/*
 * Imitates the server's report endpoints by answering each registered route from the JSON tables
 * of the shared store, so its figures show nothing about how the real service computes them. Exam
 * papers keep, per present student id, one score per question, where null means unmarked. Homework
 * keeps submissions with scored answers. Shared readers turn these into totals, full scores,
 * marked counts, one-decimal averages and rounded percent strings. The list, progress, overview,
 * per-student and error endpoints build their replies from those figures, with rate thresholds and
 * absence rules taken from ReportSettingEndpoints. The export routes store a generated score table
 * and then either return its address or record it as a finished download.
 */
package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the learning-analysis tab: the exam and homework report lists, the
 * marking progress per class, the report status of an exam, the QR code on an answer sheet, the
 * subjects and classes of a report, and a student's report. Every figure is computed from the
 * stored scores: an exam's papers keep each present student's score per question, a homework
 * keeps each submission's score per exercise.
 */
final class ReportEndpoints extends Part {

    /** QrCodeEntity.taskType: 1 homework, 2 exam (marking). */
    private static final int QR_HOMEWORK = 1;
    private static final int QR_EXAM = 2;

    @Override
    protected void register(Routes routes) {
        routes.add("api/wireless/v100/fineReport/fetchExamList", this::examList);
        routes.add("api/wireless/v100/fineReport/fetchTaskList", this::homeworkList);
        routes.add("api/wireless/report/fetchGradeProgressForOverview", this::examProgress);
        routes.add("api/wireless/v200/taskReport/fetchTaskGradeProgressForTaskOverview", this::homeworkProgress);
        routes.add("api/wireless/v100/stageReport/fetchExamPaperListByExamNo", this::examReportStatus);
        routes.add("api/wireless/v100/stageReport/getSubjectOrganEnums", this::subjectEnums);
        routes.add("api/wireless/v100/fineReport/queryTeacherPositions", this::teacherPositions);
        routes.add("api/card/mobile/fetch/task/byQrCode", this::qrCode);
        routes.add("api/wireless/report/select", this::reportSubjects);
        routes.add("api/wireless/reportExport/analysis/select/list", this::reportSubjects);
        routes.add("api/wireless/reportExport/fetchStudentPersonalTaskReportList", this::studentList);
        routes.add("api/wireless/v100/examReport/fetchStudentExamReport", this::studentExamReport);
        routes.add("api/wireless/v100/taskReport/fetchStudentPersonalTaskReportHead", this::studentHomeworkHead);
        routes.add("api/wireless/report/getAbsent", this::examAbsent);
        routes.add("api/wireless/v400/taskReport/getAbsent", this::homeworkAbsent);
        routes.add("api/wireless/report/navbarConfig/query", this::navbarConfig);
        routes.add("api/wireless/v100/fineReport/loadTemplates", this::templates);
        routes.add("api/wireless/report/overviewModule/query", this::overview);
        routes.add("api/wireless/report/moduleConfig/save", this::saveModuleConfig);
        routes.add("api/wireless/v100/examReport/getExamReportForStudent", this::examQuestionRates);
        routes.add("api/wireless/v100/taskReport/fetchStudentPersonalTaskReport", this::homeworkQuestionRates);
        routes.add("api/wireless/report/student/errors", this::examErrors);
        routes.add("api/wireless/task/student/errors", this::homeworkErrors);
        routes.add("api/wireless/report/student/sheet", this::studentSheet);
        routes.add("api/wireless/fetch/original/sheet", this::originalSheet);
        routes.add("api/wireless/v100/fineReport/querySubjectInfos", this::teacherSubjects);
        routes.add("api/wireless/reportExport/printInfo", this::generate);
        routes.add("api/wireless/v100/reportExport/downloadOrderReport", this::generate);
        routes.add("api/v100/export/realTime", this::generate);
    }

    // ---- shared reads

    private static JsonObject exam(Call call, String examNo) {
        JsonObject exam = call.store.find("exams", "examNo", examNo);
        if (exam == null) {
            throw new IllegalArgumentException("考试不存在: " + examNo);
        }
        return exam;
    }

    private static JsonObject homework(Call call, long taskId) {
        JsonObject task = call.store.find("homework", "taskId", taskId);
        if (task == null) {
            throw new IllegalArgumentException("作业不存在: " + taskId);
        }
        return task;
    }

    private static List<JsonObject> papersOf(Call call, String examNo) {
        List<JsonObject> papers = new ArrayList<>(call.store.where("papers", "examNo", examNo));
        papers.sort(Comparator.comparingInt(p -> p.get("subjectCode").getAsInt()));
        return papers;
    }

    private static JsonObject group(Call call, long groupId) {
        return call.store.find("groups", "groupId", groupId);
    }

    private static String groupName(Call call, long groupId) {
        JsonObject group = group(call, groupId);
        return group == null ? "" : group.get("groupName").getAsString();
    }

    private static JsonObject student(Call call, long studentId) {
        return call.store.find("students", "studentId", studentId);
    }

    private static boolean inGroup(JsonObject student, long groupId) {
        return student != null && Store.contains(student, "groupIds", groupId);
    }

    /** The classes of an exam or homework that the signed-in teacher teaches. */
    private static List<Long> teacherGroups(Call call, JsonArray groupIds) {
        List<Long> mine = new ArrayList<>();
        for (JsonElement id : groupIds) {
            if (Store.contains(call.teacher(), "groupIds", id.getAsLong())) {
                mine.add(id.getAsLong());
            }
        }
        return mine;
    }

    /** A student's total on a paper (unmarked questions count 0), or null when absent. */
    private static Double paperTotal(JsonObject paper, long studentId) {
        JsonElement row = paper.getAsJsonObject("scores").get(String.valueOf(studentId));
        if (row == null) {
            return null;
        }
        double total = 0;
        for (JsonElement score : row.getAsJsonArray()) {
            if (!score.isJsonNull()) {
                total += score.getAsDouble();
            }
        }
        return total;
    }

    private static double paperFullScore(JsonObject paper) {
        double full = 0;
        for (JsonElement question : paper.getAsJsonArray("questions")) {
            full += question.getAsJsonObject().get("fullScore").getAsDouble();
        }
        return full;
    }

    /** Marked and total answers of a paper, optionally only for one class. */
    private static int[] markedOf(Call call, JsonObject paper, long groupId) {
        int marked = 0;
        int all = 0;
        for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
            if (groupId > 0 && !inGroup(student(call, Long.parseLong(row.getKey())), groupId)) {
                continue;
            }
            for (JsonElement score : row.getValue().getAsJsonArray()) {
                all++;
                if (!score.isJsonNull()) {
                    marked++;
                }
            }
        }
        return new int[]{marked, all};
    }

    private static boolean paperComplete(JsonObject paper) {
        return ExamEndpoints.paperStatus(paper) != ExamEndpoints.STATUS_JUDGING;
    }

    private static double average(List<Double> values) {
        if (values.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return Math.round(sum / values.size() * 10) / 10.0;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : String.format(Locale.ROOT, "%d%%", Math.round(part * 100.0 / whole));
    }

    /** The students of the given classes, in id order, each once. */
    private static List<JsonObject> studentsOf(Call call, List<Long> groupIds) {
        Map<Long, JsonObject> students = new LinkedHashMap<>();
        for (JsonObject student : call.store.table("students")) {
            for (long groupId : groupIds) {
                if (inGroup(student, groupId)) {
                    students.put(student.get("studentId").getAsLong(), student);
                }
            }
        }
        return new ArrayList<>(students.values());
    }

    /** A homework submission's score, summed over its answers. */
    private static double submissionScore(JsonObject submission) {
        double total = 0;
        for (JsonElement answer : submission.getAsJsonArray("answers")) {
            JsonElement score = answer.getAsJsonObject().get("score");
            if (score != null && !score.isJsonNull()) {
                total += score.getAsDouble();
            }
        }
        return total;
    }

    private static double homeworkFullScore(Call call, JsonObject task) {
        double full = 0;
        for (JsonElement id : task.getAsJsonArray("exerciseIds")) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", id.getAsLong());
            if (exercise != null) {
                full += exercise.get("score").getAsDouble();
            }
        }
        return full;
    }

    private static JsonObject submissionOf(JsonObject task, long studentId) {
        for (JsonElement submission : task.getAsJsonArray("submissions")) {
            if (submission.getAsJsonObject().get("studentId").getAsLong() == studentId) {
                return submission.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean submissionMarked(JsonObject submission) {
        for (JsonElement answer : submission.getAsJsonArray("answers")) {
            JsonElement score = answer.getAsJsonObject().get("score");
            if (score == null || score.isJsonNull()) {
                return false;
            }
        }
        return true;
    }

    private static boolean inRange(long time, long start, long end) {
        return (start <= 0 || time >= start) && (end <= 0 || time <= end);
    }

    // ---- the report lists

    /** The subjects a teacher sets homework in: the own subject and those of the homework given. */
    private Object teacherSubjects(Call call) {
        long teacherId = call.lng("teacherId", call.teacherId());
        java.util.TreeSet<Integer> codes = new java.util.TreeSet<>();
        JsonObject teacher = call.store.find("teachers", "teacherId", teacherId);
        if (teacher != null) {
            codes.add(teacher.get("subjectCode").getAsInt());
        }
        for (JsonObject task : call.store.where("homework", "teacherId", teacherId)) {
            codes.add(task.get("subjectCode").getAsInt());
        }
        JsonArray subjects = new JsonArray();
        for (int code : codes) {
            JsonObject subject = new JsonObject();
            subject.addProperty("subject", code);
            subject.addProperty("subjectName", ExamEndpoints.subjectName(call.store, code));
            subjects.add(subject);
        }
        JsonObject data = new JsonObject();
        data.add("subjectInfos", subjects);
        return Reply.ok(data);
    }

    private Object examList(Call call) {
        long schoolId = call.lng("schoolId", 0);
        int gradeId = call.integer("gradeId", 0);
        JsonArray types = call.array("examTypes");
        List<JsonObject> exams = new ArrayList<>();
        for (JsonObject exam : call.store.table("exams")) {
            long time = ExamEndpoints.millis(exam.get("examTime").getAsString());
            boolean typeOk = types.size() == 0 || Store.contains(wrap("t", types), "t", exam.get("examType").getAsInt());
            if ((schoolId <= 0 || exam.get("schoolId").getAsLong() == schoolId)
                    && (gradeId <= 0 || exam.get("gradeId").getAsInt() == gradeId)
                    && typeOk && inRange(time, call.lng("startTime", 0), call.lng("endTime", 0))) {
                exams.add(exam);
            }
        }
        exams.sort(Comparator.comparingLong((JsonObject e) -> ExamEndpoints.millis(e.get("examTime").getAsString())).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : exams) {
            JsonObject row = new JsonObject();
            row.addProperty("examNo", exam.get("examNo").getAsString());
            row.addProperty("examName", exam.get("examName").getAsString());
            row.addProperty("examTime", ExamEndpoints.millis(exam.get("examTime").getAsString()));
            row.addProperty("examType", exam.get("examType").getAsInt());
            row.addProperty("examTypeName", exam.get("examTypeName").getAsString());
            row.addProperty("examModel", exam.get("examModel").getAsInt());
            row.addProperty("hasGroupOk", !teacherGroups(call, exam.getAsJsonArray("groupIds")).isEmpty());
            JsonArray subjects = new JsonArray();
            for (JsonObject paper : papersOf(call, exam.get("examNo").getAsString())) {
                JsonObject subject = new JsonObject();
                int code = paper.get("subjectCode").getAsInt();
                subject.addProperty("subject", code);
                subject.addProperty("subjectName", ExamEndpoints.subjectName(call.store, code));
                subject.addProperty("isExerciseComplete", paperComplete(paper));
                subjects.add(subject);
            }
            row.add("subjectInfos", subjects);
            rows.add(row);
        }
        JsonObject page = Reply.page(rows, call.pageNum(), call.pageSize());
        page.add("examDetailInfos", page.remove("result"));
        return Reply.ok(page);
    }

    private static JsonObject wrap(String key, JsonArray array) {
        JsonObject object = new JsonObject();
        object.add(key, array);
        return object;
    }

    private Object homeworkList(Call call) {
        int gradeId = call.integer("gradeId", 0);
        int subject = call.integer("subject", 0);
        JsonArray types = call.array("taskTypes");
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : call.store.table("homework")) {
            long time = ExamEndpoints.millis(task.get("pushTime").getAsString());
            boolean typeOk = types.size() == 0 || Store.contains(wrap("t", types), "t", task.get("taskType").getAsInt());
            if (task.get("teacherId").getAsLong() == call.teacherId()
                    && (gradeId <= 0 || task.get("gradeId").getAsInt() == gradeId)
                    && (subject <= 0 || task.get("subjectCode").getAsInt() == subject)
                    && typeOk && inRange(time, call.lng("startTime", 0), call.lng("endTime", 0))) {
                tasks.add(task);
            }
        }
        tasks.sort(Comparator.comparingLong((JsonObject t) -> ExamEndpoints.millis(t.get("pushTime").getAsString())).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : tasks) {
            List<JsonObject> students = studentsOf(call, longs(task.getAsJsonArray("groupIds")));
            JsonArray submissions = task.getAsJsonArray("submissions");
            int marked = 0;
            for (JsonElement submission : submissions) {
                if (submissionMarked(submission.getAsJsonObject())) {
                    marked++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("taskId", task.get("taskId").getAsLong());
            row.addProperty("taskName", task.get("taskName").getAsString());
            row.addProperty("taskType", task.get("taskType").getAsInt());
            row.addProperty("taskTypeName", task.get("typeName").getAsString());
            row.addProperty("createTime", ExamEndpoints.millis(task.get("createTime").getAsString()));
            row.addProperty("commitRate", percent(submissions.size(), students.size()));
            row.addProperty("judgeRate", percent(marked, submissions.size()));
            row.addProperty("isExerciseComplete", submissions.size() > 0 && marked == submissions.size());
            row.addProperty("hasGroupOk", !teacherGroups(call, task.getAsJsonArray("groupIds")).isEmpty());
            JsonObject subjectInfo = new JsonObject();
            int code = task.get("subjectCode").getAsInt();
            subjectInfo.addProperty("subject", code);
            subjectInfo.addProperty("subjectName", ExamEndpoints.subjectName(call.store, code));
            row.add("subjectInfo", subjectInfo);
            rows.add(row);
        }
        JsonObject page = Reply.page(rows, call.pageNum(), call.pageSize());
        page.add("taskDetailInfos", page.remove("result"));
        return Reply.ok(page);
    }

    private static List<Long> longs(JsonArray array) {
        List<Long> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsLong());
        }
        return values;
    }

    /** Marking progress of one exam subject per class, best marked class first. */
    private Object examProgress(Call call) {
        JsonObject exam = exam(call, call.str("examNo"));
        int subject = call.integer("subjectOrganEnum", 0);
        JsonObject paper = null;
        for (JsonObject candidate : papersOf(call, exam.get("examNo").getAsString())) {
            if (subject <= 0 || candidate.get("subjectCode").getAsInt() == subject) {
                paper = candidate;
                break;
            }
        }
        if (paper == null) {
            return Reply.fail("该考试没有这个学科");
        }
        return paperProgress(call, exam, paper);
    }

    /** Attendance and marking progress of one exam paper per class. */
    private static Object paperProgress(Call call, JsonObject exam, JsonObject paper) {
        List<JsonObject> rows = new ArrayList<>();
        for (long groupId : longs(exam.getAsJsonArray("groupIds"))) {
            List<JsonObject> students = studentsOf(call, java.util.Collections.singletonList(groupId));
            int present = 0;
            for (JsonObject student : students) {
                if (paperTotal(paper, student.get("studentId").getAsLong()) != null) {
                    present++;
                }
            }
            int[] marked = markedOf(call, paper, groupId);
            JsonObject row = new JsonObject();
            row.addProperty("groupName", groupName(call, groupId));
            row.addProperty("commitRate", students.isEmpty() ? 0 : Math.round(present * 1000.0 / students.size()) / 1000.0);
            row.addProperty("judgeRate", marked[1] == 0 ? 0 : Math.round(marked[0] * 1000.0 / marked[1]) / 1000.0);
            rows.add(row);
        }
        return Reply.ok(Reply.array(ranked(rows)));
    }

    /** Submit and marking progress of one homework (or, by its task id, one exam paper) per class. */
    private Object homeworkProgress(Call call) {
        JsonObject paper = call.store.find("papers", "paperId", call.lng("taskId", 0));
        if (paper != null) {
            return paperProgress(call, exam(call, paper.get("examNo").getAsString()), paper);
        }
        JsonObject task = homework(call, call.lng("taskId", 0));
        List<JsonObject> rows = new ArrayList<>();
        for (long groupId : longs(task.getAsJsonArray("groupIds"))) {
            List<JsonObject> students = studentsOf(call, java.util.Collections.singletonList(groupId));
            int submitted = 0;
            int marked = 0;
            for (JsonObject student : students) {
                JsonObject submission = submissionOf(task, student.get("studentId").getAsLong());
                if (submission != null) {
                    submitted++;
                    if (submissionMarked(submission)) {
                        marked++;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("groupName", groupName(call, groupId));
            row.addProperty("commitRate", students.isEmpty() ? 0 : Math.round(submitted * 1000.0 / students.size()) / 1000.0);
            row.addProperty("judgeRate", submitted == 0 ? 0 : Math.round(marked * 1000.0 / submitted) / 1000.0);
            rows.add(row);
        }
        return Reply.ok(Reply.array(ranked(rows)));
    }

    /** Sorts by marking rate, highest first, and numbers the rows from 1. */
    private static List<JsonObject> ranked(List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("judgeRate").getAsDouble()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        return rows;
    }

    /** One row per subject paper of an exam: examinees, absentees, scan and marking progress. */
    private Object examReportStatus(Call call) {
        JsonObject exam = exam(call, call.str("examNo"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : papersOf(call, exam.get("examNo").getAsString())) {
            int present = paper.getAsJsonObject("scores").size();
            int absent = paper.getAsJsonArray("absentStudentIds").size();
            int[] marked = markedOf(call, paper, 0);
            int code = paper.get("subjectCode").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("taskInfoId", paper.get("paperId").getAsLong());
            row.addProperty("subjectMajorId", code);
            row.addProperty("subjectMajorName", ExamEndpoints.subjectName(call.store, code));
            row.addProperty("examineeNum", present + absent);
            row.addProperty("absentNum", absent);
            row.addProperty("scanProgress", percent(present, present + absent));
            row.addProperty("judgeProgress", percent(marked[0], marked[1]));
            row.addProperty("isExerciseComplete", paperComplete(paper));
            rows.add(row);
        }
        return Reply.ok(Reply.array(rows));
    }

    /** The subjects a report list can be filtered by: the teacher's own, or all. */
    private Object subjectEnums(Call call) {
        boolean all = call.bool("allSubject", false);
        JsonArray subjects = new JsonArray();
        for (JsonObject subject : call.store.table("subjects")) {
            int code = subject.get("subjectCode").getAsInt();
            if (all || code == call.teacher().get("subjectCode").getAsInt()) {
                JsonObject item = new JsonObject();
                item.addProperty("subject", code);
                item.addProperty("subjectName", subject.get("subjectName").getAsString());
                subjects.add(item);
            }
        }
        return Reply.ok(subjects);
    }

    /**
     * The teacher's positions. Position 7 (subject teacher) limits the subject filter to the
     * teacher's subject; a teacher who may see every report holds position 1 (school leader).
     */
    private Object teacherPositions(Call call) {
        JsonObject permissions = call.teacher().getAsJsonObject("permissions");
        boolean leader = permissions != null && permissions.size() >= 5;
        JsonObject position = new JsonObject();
        position.addProperty("positionId", leader ? 1 : 7);
        position.addProperty("positionName", leader ? "校领导" : "任课老师");
        JsonArray positions = new JsonArray();
        positions.add(position);
        JsonObject data = new JsonObject();
        data.add("positionList", positions);
        return Reply.ok(data);
    }

    /**
     * The task behind a scanned answer-sheet code. Codes read "E:<examNo>:<subject>:<studentId>"
     * for an exam sheet and "H:<taskId>:<studentId>" for a homework sheet; the student part may be
     * left out (a class sheet).
     */
    private Object qrCode(Call call) {
        String code = call.str("codeId");
        String[] parts = code == null ? new String[0] : code.trim().split(":");
        JsonObject data = new JsonObject();
        long studentId = 0;
        if (parts.length >= 3 && "E".equals(parts[0])) {
            JsonObject exam = exam(call, parts[1]);
            int subject = Integer.parseInt(parts[2]);
            JsonObject paper = null;
            for (JsonObject candidate : papersOf(call, parts[1])) {
                if (candidate.get("subjectCode").getAsInt() == subject) {
                    paper = candidate;
                }
            }
            if (paper == null) {
                return Reply.fail("二维码无效");
            }
            studentId = parts.length > 3 ? Long.parseLong(parts[3]) : 0;
            data.addProperty("taskType", QR_EXAM);
            data.addProperty("examNo", parts[1]);
            data.addProperty("taskInfoId", String.valueOf(paper.get("paperId").getAsLong()));
            data.addProperty("taskName", exam.get("examName").getAsString());
            data.addProperty("schoolId", String.valueOf(exam.get("schoolId").getAsLong()));
            data.addProperty("subjectOrganCode", subject);
            data.addProperty("gradeCode", exam.get("gradeId").getAsInt());
            data.addProperty("exerciseComplete", paperComplete(paper));
            setGroup(call, data, longs(exam.getAsJsonArray("groupIds")), studentId);
        } else if (parts.length >= 2 && "H".equals(parts[0])) {
            JsonObject task = homework(call, Long.parseLong(parts[1]));
            studentId = parts.length > 2 ? Long.parseLong(parts[2]) : 0;
            JsonObject submission = studentId > 0 ? submissionOf(task, studentId) : null;
            data.addProperty("taskType", QR_HOMEWORK);
            data.addProperty("taskInfoId", String.valueOf(task.get("taskId").getAsLong()));
            data.addProperty("taskName", task.get("taskName").getAsString());
            JsonObject teacher = call.store.find("teachers", "teacherId", task.get("teacherId").getAsLong());
            data.addProperty("schoolId", String.valueOf(teacher.getAsJsonArray("schoolIds").get(0).getAsLong()));
            data.addProperty("subjectOrganCode", task.get("subjectCode").getAsInt());
            data.addProperty("gradeCode", task.get("gradeId").getAsInt());
            data.addProperty("exerciseComplete", submission != null && submissionMarked(submission));
            setGroup(call, data, longs(task.getAsJsonArray("groupIds")), studentId);
        } else {
            return Reply.fail("二维码无效");
        }
        if (studentId > 0) {
            JsonObject student = student(call, studentId);
            if (student == null) {
                return Reply.fail("二维码无效");
            }
            data.addProperty("subAccountId", String.valueOf(studentId));
            data.addProperty("name", student.get("studentName").getAsString());
        }
        return Reply.ok(data);
    }

    /** The class of the scanned sheet: the student's class in the task, else its first class. */
    private static void setGroup(Call call, JsonObject data, List<Long> groupIds, long studentId) {
        long groupId = groupIds.isEmpty() ? 0 : groupIds.get(0);
        for (long id : groupIds) {
            if (studentId > 0 && inGroup(student(call, studentId), id)) {
                groupId = id;
                break;
            }
        }
        data.addProperty("groupId", groupId);
        data.addProperty("gradeName", groupName(call, groupId));
    }

    // ---- the subjects and classes of an exam report

    /** The subjects of an exam, each with the exam's classes the teacher may see. */
    private Object reportSubjects(Call call) {
        JsonObject exam = exam(call, call.str("examNo"));
        List<Long> groups = teacherGroups(call, exam.getAsJsonArray("groupIds"));
        JsonArray subjects = new JsonArray();
        boolean allPublish = true;
        for (JsonObject paper : papersOf(call, exam.get("examNo").getAsString())) {
            int code = paper.get("subjectCode").getAsInt();
            if (!call.bool("allSubject", true) && code != call.teacher().get("subjectCode").getAsInt()) {
                continue;
            }
            allPublish &= paper.get("published").getAsBoolean();
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectId", code);
            subject.addProperty("subjectName", ExamEndpoints.subjectName(call.store, code));
            subject.addProperty("paperStatus", ExamEndpoints.paperStatus(paper));
            JsonArray groupList = new JsonArray();
            for (long groupId : groups) {
                JsonObject group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.addProperty("groupName", groupName(call, groupId));
                group.addProperty("groupType", group(call, groupId).get("groupType").getAsInt());
                group.addProperty("taskId", paper.get("paperId").getAsLong());
                groupList.add(group);
            }
            subject.add("groupList", groupList);
            subjects.add(subject);
        }
        JsonObject data = new JsonObject();
        data.addProperty("examName", exam.get("examName").getAsString());
        data.addProperty("gradeId", exam.get("gradeId").getAsInt());
        data.addProperty("allPublish", allPublish);
        data.add("subjectAndMajorList", subjects);
        return Reply.ok(data);
    }

    /** Students of an exam paper that was given but not sat, by class. */
    private Object examAbsent(Call call) {
        JsonObject exam = exam(call, call.str("examNo"));
        int subject = call.integer("subjectOrganEnum", 0);
        long onlyGroup = call.lng("groupId", 0);
        List<Long> absentIds = new ArrayList<>();
        for (JsonObject paper : papersOf(call, exam.get("examNo").getAsString())) {
            if (subject <= 0 || paper.get("subjectCode").getAsInt() == subject) {
                for (JsonElement id : paper.getAsJsonArray("absentStudentIds")) {
                    if (!absentIds.contains(id.getAsLong())) {
                        absentIds.add(id.getAsLong());
                    }
                }
            }
        }
        return absentByGroup(call, longs(exam.getAsJsonArray("groupIds")), onlyGroup, absentIds);
    }

    /** Students of a homework's classes that handed nothing in, by class. */
    private Object homeworkAbsent(Call call) {
        JsonObject task = homework(call, call.lng("taskId", 0));
        long onlyGroup = call.lng("groupId", 0);
        List<Long> absentIds = new ArrayList<>();
        for (JsonObject student : studentsOf(call, longs(task.getAsJsonArray("groupIds")))) {
            long id = student.get("studentId").getAsLong();
            if (submissionOf(task, id) == null) {
                absentIds.add(id);
            }
        }
        return absentByGroup(call, longs(task.getAsJsonArray("groupIds")), onlyGroup, absentIds);
    }

    private static Object absentByGroup(Call call, List<Long> groupIds, long onlyGroup, List<Long> absentIds) {
        JsonArray groups = new JsonArray();
        for (long groupId : groupIds) {
            if (onlyGroup > 0 && groupId != onlyGroup) {
                continue;
            }
            JsonArray students = new JsonArray();
            for (long id : absentIds) {
                JsonObject student = student(call, id);
                if (inGroup(student, groupId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("studentId", id);
                    row.addProperty("name", student.get("studentName").getAsString());
                    students.add(row);
                }
            }
            if (students.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.addProperty("groupName", groupName(call, groupId));
                group.add("students", students);
                groups.add(group);
            }
        }
        if (groups.size() == 0) {
            return Reply.fail("没有缺考学生");
        }
        JsonObject data = new JsonObject();
        data.add("groupStudentInfo", groups);
        return Reply.ok(data);
    }

    /** Report module tabs (navbar config type 3 exam, 4 homework): value and title, in order. */
    private static final Object[][] EXAM_MODULES = {{1, "报告概览"}, {2, "三率分析"}, {3, "小题分析"}, {4, "成绩排名"},
            {5, "等级分析"}, {6, "学生分布"}, {7, "上线分析"}, {13, "临界生分析"}, {8, "题型分析"}, {9, "知识点分析"},
            {10, "试题讲评"}, {11, "学生报告"}};
    private static final Object[][] HOMEWORK_MODULES = {{1, "报告概览"}, {2, "三率分析"}, {3, "小题分析"},
            {8, "题型分析"}, {9, "知识点分析"}, {10, "试题讲评"}, {11, "学生报告"}};

    /**
     * The teacher's report tabs: the saved order and switches (table "moduleConfigs", one row per
     * teacher and configType with a "configValues" list of {value, enable}), else the default.
     */
    private Object navbarConfig(Call call) {
        int configType = call.integer("configType", 3);
        Object[][] modules = configType == 4 ? HOMEWORK_MODULES : EXAM_MODULES;
        Map<Integer, String> titles = new LinkedHashMap<>();
        for (Object[] module : modules) {
            titles.put((Integer) module[0], (String) module[1]);
        }
        JsonArray rows = new JsonArray();
        JsonObject saved = call.bool("querySysDefault", false) ? null : savedConfig(call, "moduleConfigs", configType);
        if (saved != null) {
            for (JsonElement element : saved.getAsJsonArray("configValues")) {
                int value = element.getAsJsonObject().get("value").getAsInt();
                if (titles.containsKey(value)) {
                    rows.add(navbarRow(value, titles.remove(value), element.getAsJsonObject().get("enable").getAsBoolean()));
                }
            }
        }
        for (Map.Entry<Integer, String> rest : titles.entrySet()) {
            rows.add(navbarRow(rest.getKey(), rest.getValue(), true));
        }
        return Reply.ok(rows);
    }

    private static JsonObject navbarRow(int value, String title, boolean enable) {
        JsonObject row = new JsonObject();
        row.addProperty("value", value);
        row.addProperty("title", title);
        row.addProperty("enable", enable);
        return row;
    }

    private static JsonObject savedConfig(Call call, String table, int configType) {
        for (JsonObject row : call.store.where(table, "teacherId", call.teacherId())) {
            if (row.get("configType").getAsInt() == configType) {
                return row;
            }
        }
        return null;
    }

    /** Custom report templates (ReportExportEndpoints serves their pages). */
    private Object templates(Call call) {
        JsonObject data = new JsonObject();
        data.add("treeNodes", ReportExportEndpoints.templateTree(call.integer("category", 1)));
        return Reply.ok(data);
    }

    /** Overview module (configType 1 exam, 2 homework) or report tab (3, 4) order and switches, per teacher. */
    private Object saveModuleConfig(Call call) {
        int configType = call.integer("configType", 1);
        JsonObject row = savedConfig(call, "moduleConfigs", configType);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teacherId", call.teacherId());
            row.addProperty("configType", configType);
            call.store.insert("moduleConfigs", row);
        }
        row.add("configValues", call.array("configValues"));
        return Reply.ok();
    }

    /**
     * The overview of one subject of an exam (configType 1, examNo) or of a homework (configType
     * 2, examNo holds the task id) for one class: progress, attendance, full score, highest,
     * lowest, mean and median score and the four rates (excellent, good and pass at the teacher's
     * saved thresholds, by default 85%, 70% and 60% of the full score), each for the class and the
     * whole grade. Whom the saved absent rule makes absent counts as absent (ReportSettingEndpoints.counted).
     */
    private Object overview(Call call) {
        int configType = call.integer("configType", 1);
        long groupId = call.lng("groupId", 0);
        int subject = call.integer("subjectOrganEnum", 0);
        Map<Long, Double> scores = new LinkedHashMap<>();
        List<Long> absent = new ArrayList<>();
        double full;
        int marked;
        int answers;
        int taskOrder = 0;
        int taskCount = 0;
        String gradeName;
        int subjectId;
        if (configType == 1) {
            JsonObject exam = exam(call, call.str("examNo"));
            JsonObject paper = null;
            List<JsonObject> papers = ReportSettingEndpoints.counted(call.store, call.teacherId(), exam.get("examNo").getAsString(),
                    papersOf(call, exam.get("examNo").getAsString()));
            for (JsonObject candidate : papers) {
                taskCount++;
                if (paperComplete(candidate)) {
                    taskOrder++;
                }
                if (paper == null && (subject <= 0 || candidate.get("subjectCode").getAsInt() == subject)) {
                    paper = candidate;
                }
            }
            if (paper == null) {
                return Reply.fail("该考试没有这个学科");
            }
            for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
                scores.put(Long.parseLong(row.getKey()), paperTotal(paper, Long.parseLong(row.getKey())));
            }
            absent.addAll(longs(paper.getAsJsonArray("absentStudentIds")));
            full = paperFullScore(paper);
            int[] counts = markedOf(call, paper, groupId);
            marked = counts[0];
            answers = counts[1];
            subjectId = paper.get("subjectCode").getAsInt();
            JsonObject grade = call.store.find("grades", "gradeId", exam.get("gradeId").getAsInt());
            gradeName = grade == null ? "" : grade.get("gradeName").getAsString();
        } else {
            JsonObject task = homework(call, Long.parseLong(call.str("examNo")));
            List<Long> groups = longs(task.getAsJsonArray("groupIds"));
            marked = 0;
            for (JsonElement element : task.getAsJsonArray("submissions")) {
                JsonObject submission = element.getAsJsonObject();
                scores.put(submission.get("studentId").getAsLong(), submissionScore(submission));
                if (submissionMarked(submission)) {
                    marked++;
                }
            }
            answers = scores.size();
            for (JsonObject student : studentsOf(call, groups)) {
                if (!scores.containsKey(student.get("studentId").getAsLong())) {
                    absent.add(student.get("studentId").getAsLong());
                }
            }
            taskCount = 1;
            taskOrder = answers > 0 && marked == answers ? 1 : 0;
            full = homeworkFullScore(call, task);
            subjectId = task.get("subjectCode").getAsInt();
            JsonObject grade = call.store.find("grades", "gradeId", task.get("gradeId").getAsInt());
            gradeName = grade == null ? "" : grade.get("gradeName").getAsString();
        }
        List<Double> grade = new ArrayList<>(scores.values());
        List<Double> group = new ArrayList<>();
        for (Map.Entry<Long, Double> entry : scores.entrySet()) {
            if (inGroup(student(call, entry.getKey()), groupId)) {
                group.add(entry.getValue());
            }
        }
        int groupAbsent = 0;
        for (long id : absent) {
            if (inGroup(student(call, id), groupId)) {
                groupAbsent++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("subjectId", subjectId);
        data.addProperty("subjectName", ExamEndpoints.subjectName(call.store, subjectId));
        data.addProperty("gradeName", gradeName);
        data.addProperty("taskOrderNum", taskOrder);
        data.addProperty("allTaskNum", taskCount);
        data.addProperty("judgeRate", percent(marked, answers));
        data.addProperty("studentNum", group.size() + groupAbsent);
        data.addProperty("attendNum", group.size());
        data.addProperty("absentNum", groupAbsent);
        data.addProperty("fullScore", full);
        int[] rates = ReportSettingEndpoints.rates(call.store, call.teacherId(), call.str("examNo"), subjectId);
        figures(data, "group", group, full, rates);
        figures(data, "grade", grade, full, rates);
        JsonArray sorts = new JsonArray();
        JsonObject saved = savedConfig(call, "moduleConfigs", configType);
        List<Integer> types = new ArrayList<>();
        if (saved != null) {
            for (JsonElement element : saved.getAsJsonArray("configValues")) {
                JsonObject value = element.getAsJsonObject();
                types.add(value.get("value").getAsInt());
                sorts.add(sortRow(value.get("value").getAsInt(), value.get("enable").getAsBoolean()));
            }
        }
        for (int type = 1; type <= 12; type++) {
            if (!types.contains(type)) {
                sorts.add(sortRow(type, true));
            }
        }
        data.add("moduleSorts", sorts);
        return Reply.ok(data);
    }

    private static JsonObject sortRow(int type, boolean show) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("show", show);
        return row;
    }

    /** Max, min, mean, median and the four rates of some scores, as {prefix}MaxScore etc. */
    private static void figures(JsonObject data, String prefix, List<Double> scores, double full, int[] rates) {
        List<Double> sorted = new ArrayList<>(scores);
        sorted.sort(null);
        int n = sorted.size();
        data.addProperty(prefix + "MaxScore", n == 0 ? 0 : sorted.get(n - 1));
        data.addProperty(prefix + "MinScore", n == 0 ? 0 : sorted.get(0));
        data.addProperty(prefix + "AvgScore", average(sorted));
        data.addProperty(prefix + "MidScore", n == 0 ? 0 : n % 2 == 1 ? sorted.get(n / 2)
                : (sorted.get(n / 2 - 1) + sorted.get(n / 2)) / 2);
        int excellent = 0;
        int good = 0;
        int pass = 0;
        for (double score : sorted) {
            if (score >= full * rates[0] / 100) {
                excellent++;
            }
            if (score >= full * rates[1] / 100) {
                good++;
            }
            if (score >= full * rates[2] / 100) {
                pass++;
            }
        }
        data.addProperty(prefix + "ExcellentRate", percent(excellent, n));
        data.addProperty(prefix + "GoodRate", percent(good, n));
        data.addProperty(prefix + "PassRate", percent(pass, n));
        data.addProperty(prefix + "FailureRate", percent(n - pass, n));
    }

    // ---- a student's report

    /**
     * The students of a class in an exam (reportType 1, examNo) or a homework (taskId), with their
     * score: by score, highest first (sortType 2), or by student number; searchName filters.
     */
    private Object studentList(Call call) {
        long groupId = call.lng("groupId", 0);
        String search = call.str("searchName");
        boolean exam = call.integer("reportType", 1) == 1;
        int sortType = call.integer("sortType", 2);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> papers = exam ? papersOf(call, exam(call, call.str("examNo")).get("examNo").getAsString()) : null;
        JsonObject task = exam ? null : homework(call, call.lng("taskId", 0));
        for (JsonObject student : studentsOf(call, java.util.Collections.singletonList(groupId))) {
            String name = student.get("studentName").getAsString();
            if (search != null && !search.isEmpty() && !name.contains(search)) {
                continue;
            }
            long id = student.get("studentId").getAsLong();
            double score = 0;
            if (exam) {
                for (JsonObject paper : papers) {
                    Double total = paperTotal(paper, id);
                    score += total == null ? 0 : total;
                }
            } else {
                JsonObject submission = submissionOf(task, id);
                score = submission == null ? 0 : submissionScore(submission);
            }
            JsonObject row = new JsonObject();
            row.addProperty("studentId", id);
            row.addProperty("studentName", name);
            row.addProperty("studentNo", student.get("account").getAsString());
            row.addProperty("groupId", groupId);
            row.addProperty("score", score);
            row.addProperty("attention", false);
            rows.add(row);
        }
        if (sortType == 2) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("score").getAsDouble()).reversed());
        } else {
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("studentNo").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("judgeByScore", true);
        data.addProperty("sortTypeCode", sortType);
        data.add("studentInfos", Reply.array(rows));
        return Reply.ok(data);
    }

    /** One student's exam: total, class and grade averages, and each subject's score. */
    private Object studentExamReport(Call call) {
        JsonObject exam = exam(call, call.str("examNo"));
        long studentId = call.lng("studentId", 0);
        long groupId = call.lng("groupId", 0);
        if (student(call, studentId) == null) {
            return Reply.fail("学生不存在");
        }
        double total = 0;
        double full = 0;
        boolean allPublish = true;
        Map<Long, Double> gradeTotals = new LinkedHashMap<>();
        JsonArray subjects = new JsonArray();
        String weakest = null;
        double weakestRate = Double.MAX_VALUE;
        for (JsonObject paper : papersOf(call, exam.get("examNo").getAsString())) {
            allPublish &= paper.get("published").getAsBoolean();
            double paperFull = paperFullScore(paper);
            full += paperFull;
            Double own = paperTotal(paper, studentId);
            total += own == null ? 0 : own;
            List<Double> groupScores = new ArrayList<>();
            for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
                long id = Long.parseLong(row.getKey());
                double score = paperTotal(paper, id);
                gradeTotals.merge(id, score, Double::sum);
                if (inGroup(student(call, id), groupId)) {
                    groupScores.add(score);
                }
            }
            int code = paper.get("subjectCode").getAsInt();
            String name = ExamEndpoints.subjectName(call.store, code);
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectId", code);
            subject.addProperty("subjectName", name);
            subject.addProperty("taskId", paper.get("paperId").getAsLong());
            subject.addProperty("studentScore", own == null ? 0 : own);
            subject.addProperty("groupScore", average(groupScores));
            subjects.add(subject);
            if (own != null && paperFull > 0 && own / paperFull < weakestRate) {
                weakestRate = own / paperFull;
                weakest = name;
            }
        }
        List<Double> groupTotals = new ArrayList<>();
        for (Map.Entry<Long, Double> entry : gradeTotals.entrySet()) {
            if (inGroup(student(call, entry.getKey()), groupId)) {
                groupTotals.add(entry.getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentScore", total);
        data.addProperty("totalScore", full);
        data.addProperty("groupAverage", average(groupTotals));
        data.addProperty("gradeAverage", average(new ArrayList<>(gradeTotals.values())));
        data.addProperty("totalStudentCount", gradeTotals.size());
        data.addProperty("allPublish", allPublish);
        data.addProperty("weakSubjectName", weakest);
        data.add("subjectScores", subjects);
        return Reply.ok(data);
    }

    /** One student's homework: score, full score, class and grade averages. */
    private Object studentHomeworkHead(Call call) {
        JsonObject task = homework(call, call.lng("taskId", 0));
        long studentId = call.lng("studentId", 0);
        long groupId = call.lng("groupId", 0);
        JsonObject submission = submissionOf(task, studentId);
        if (submission == null) {
            return Reply.fail("该学生未提交作业");
        }
        List<Double> all = new ArrayList<>();
        List<Double> group = new ArrayList<>();
        for (JsonElement element : task.getAsJsonArray("submissions")) {
            JsonObject other = element.getAsJsonObject();
            double score = submissionScore(other);
            all.add(score);
            if (inGroup(student(call, other.get("studentId").getAsLong()), groupId)) {
                group.add(score);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentScore", submissionScore(submission));
        data.addProperty("totalScore", homeworkFullScore(call, task));
        data.addProperty("groupAverage", average(group));
        data.addProperty("gradeAverage", average(all));
        data.addProperty("attendStudentNum", all.size());
        data.addProperty("onlineOrOffline", task.get("online").getAsBoolean() ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * One answer of the student next to the class (groupAnalysis) and the whole task
     * (sameLevelAnalysis): a question of an exam paper or an exercise of a homework.
     */
    private static final class Answer {
        String index;
        long exerciseId;
        String typeName;
        double full;
        boolean objective;
        Double own;
        String ownAnswer;
        List<Double> group = new ArrayList<>();
        List<Double> all = new ArrayList<>();
        List<Long> knowledgeIds = new ArrayList<>();
    }

    /** The answers of a student on an exam paper (taskId is the paper id). */
    private static List<Answer> examAnswers(Call call) {
        JsonObject paper = ExamEndpoints.paper(call, call.lng("taskId", 0));
        long studentId = call.lng("studentId", 0);
        long groupId = call.lng("groupId", 0);
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonElement ownRow = paper.getAsJsonObject("scores").get(String.valueOf(studentId));
        List<Answer> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            Answer answer = new Answer();
            answer.index = question.get("questionNo").getAsString();
            answer.exerciseId = question.get("exerciseId").getAsLong();
            answer.typeName = question.get("typeName").getAsString();
            answer.full = question.get("fullScore").getAsDouble();
            answer.objective = question.get("objective").getAsBoolean();
            answer.knowledgeIds = longs(question.getAsJsonArray("knowledgeIds"));
            if (ownRow != null && !ownRow.getAsJsonArray().get(i).isJsonNull()) {
                answer.own = ownRow.getAsJsonArray().get(i).getAsDouble();
            }
            for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
                JsonElement score = row.getValue().getAsJsonArray().get(i);
                if (!score.isJsonNull()) {
                    answer.all.add(score.getAsDouble());
                    if (inGroup(student(call, Long.parseLong(row.getKey())), groupId)) {
                        answer.group.add(score.getAsDouble());
                    }
                }
            }
            answers.add(answer);
        }
        return answers;
    }

    /** The answers of a student in a homework, one per exercise. */
    private static List<Answer> homeworkAnswers(Call call) {
        JsonObject task = homework(call, call.lng("taskId", 0));
        long groupId = call.lng("groupId", 0);
        JsonObject own = submissionOf(task, call.lng("studentId", 0));
        List<Answer> answers = new ArrayList<>();
        int index = 0;
        for (JsonElement id : task.getAsJsonArray("exerciseIds")) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", id.getAsLong());
            Answer answer = new Answer();
            answer.index = String.valueOf(++index);
            answer.exerciseId = id.getAsLong();
            answer.typeName = exercise.get("typeName").getAsString();
            answer.full = exercise.get("score").getAsDouble();
            answer.objective = exercise.get("options") != null && exercise.getAsJsonArray("options").size() > 0;
            answer.knowledgeIds = longs(exercise.getAsJsonArray("knowledgeIds"));
            for (JsonElement element : task.getAsJsonArray("submissions")) {
                JsonObject submission = element.getAsJsonObject();
                for (JsonElement given : submission.getAsJsonArray("answers")) {
                    JsonObject row = given.getAsJsonObject();
                    JsonElement score = row.get("score");
                    if (row.get("exerciseId").getAsLong() != answer.exerciseId || score == null || score.isJsonNull()) {
                        continue;
                    }
                    answer.all.add(score.getAsDouble());
                    if (inGroup(student(call, submission.get("studentId").getAsLong()), groupId)) {
                        answer.group.add(score.getAsDouble());
                    }
                    if (submission == own) {
                        answer.own = score.getAsDouble();
                        answer.ownAnswer = row.get("answer").getAsString();
                    }
                }
            }
            answers.add(answer);
        }
        return answers;
    }

    private Object examQuestionRates(Call call) {
        return questionRates(call, examAnswers(call));
    }

    private Object homeworkQuestionRates(Call call) {
        return questionRates(call, homeworkAnswers(call));
    }

    /** Each question: the student's score and rate, and the class's and the task's avg/max/min. */
    private static Object questionRates(Call call, List<Answer> answers) {
        JsonArray rows = new JsonArray();
        for (Answer answer : answers) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", answer.exerciseId);
            JsonObject row = new JsonObject();
            row.addProperty("exerciseOrderNum", answer.index);
            row.addProperty("totalScore", answer.full);
            row.addProperty("rightAnswer", exercise == null ? "" : exercise.get("answer").getAsString());
            JsonArray points = new JsonArray();
            for (long id : answer.knowledgeIds) {
                JsonObject point = call.store.find("knowledgePoints", "knowledgeId", id);
                if (point != null) {
                    points.add(point.get("knowledgeName").getAsString());
                }
            }
            row.add("knowledgePoints", points);
            JsonObject self = new JsonObject();
            double own = answer.own == null ? 0 : answer.own;
            self.addProperty("score", own);
            self.addProperty("scoreRate", rate(own, answer.full));
            self.addProperty("judgeResult", answer.own == null ? "未批阅" : own >= answer.full ? "正确" : own > 0 ? "半对" : "错误");
            self.addProperty("exerciseAnswer", answer.ownAnswer == null ? "" : answer.ownAnswer);
            row.add("selfAnalysis", self);
            row.add("groupAnalysis", spread(answer.group, answer.full));
            row.add("sameLevelAnalysis", spread(answer.all, answer.full));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("exerciseAnalysisList", rows);
        return Reply.ok(data);
    }

    private static double rate(double score, double full) {
        return full <= 0 ? 0 : Math.round(score / full * 1000) / 1000.0;
    }

    private static JsonObject spread(List<Double> scores, double full) {
        JsonObject row = new JsonObject();
        if (scores.isEmpty()) {
            return row;
        }
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        for (double score : scores) {
            max = Math.max(max, score);
            min = Math.min(min, score);
        }
        double avg = average(scores);
        row.addProperty("avgScore", avg);
        row.addProperty("avgScoreRate", rate(avg, full));
        row.addProperty("maxScore", max);
        row.addProperty("maxScoreRate", rate(max, full));
        row.addProperty("minScore", min);
        row.addProperty("minScoreRate", rate(min, full));
        return row;
    }

    private Object examErrors(Call call) {
        return errors(call, examAnswers(call));
    }

    private Object homeworkErrors(Call call) {
        return errors(call, homeworkAnswers(call));
    }

    /** The questions the student lost marks on, grouped by question type in paper order. */
    private static Object errors(Call call, List<Answer> answers) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (Answer answer : answers) {
            if (answer.own == null || answer.own >= answer.full) {
                continue;
            }
            JsonObject exercise = call.store.find("exercises", "exerciseId", answer.exerciseId);
            JsonObject view = new JsonObject();
            view.addProperty("exerciseId", answer.exerciseId);
            view.addProperty("exerciseIndex", answer.index);
            view.addProperty("showExerciseIndex", true);
            view.addProperty("exerciseContent", exercise == null ? "" : exercise.get("content").getAsString());
            view.add("qItems", new JsonArray());
            JsonObject log = new JsonObject();
            log.addProperty("qindex", answer.index);
            log.addProperty("userAnswer", answer.ownAnswer == null ? "" : answer.ownAnswer);
            log.addProperty("objective", answer.objective);
            log.add("photos", new JsonArray());
            JsonArray logs = new JsonArray();
            logs.add(log);
            view.add("questionLogs", logs);
            byType.computeIfAbsent(answer.typeName, key -> new JsonArray()).add(view);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byType.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("exerciseStructName", entry.getKey());
            group.add("exerciseInfoViews", entry.getValue());
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("studentErrorList", list);
        return Reply.ok(data);
    }

    /**
     * The picture keys of a student's scanned answer sheet (one per page; none when absent): the app
     * builds each picture's address from the image host and the key. taskId is an exam paper or a
     * homework.
     */
    private static List<String> sheetPages(Call call, String kind) {
        long taskId = call.lng("taskId", 0);
        long studentId = call.lng("studentId", 0);
        JsonObject paper = call.store.find("papers", "paperId", taskId);
        boolean answered = paper != null ? paper.getAsJsonObject("scores").has(String.valueOf(studentId))
                : submissionOf(homework(call, taskId), studentId) != null;
        List<String> pages = new ArrayList<>();
        for (int page = 1; answered && page <= 2; page++) {
            pages.add(kind + "-" + taskId + "-" + studentId + "-" + page);
        }
        return pages;
    }

    // ---- what an analysis page's operation menu exports

    /**
     * Makes the report an operation menu asks for from the stored scores (an exam by examNo or
     * paper id, else a homework by task id): realTime hands back its address at once, the others
     * put it in the download list (table "reportDownloads", which ReportExportEndpoints serves).
     */
    private Object generate(Call call) {
        long taskId = call.lng("taskId", 0);
        JsonObject paper = call.store.find("papers", "paperId", taskId);
        String examNo = call.str("examNo") != null ? call.str("examNo") : paper == null ? null : paper.get("examNo").getAsString();
        JsonObject exam = examNo == null ? null : call.store.find("exams", "examNo", examNo);
        JsonObject task = exam == null ? call.store.find("homework", "taskId", taskId) : null;
        if (exam == null && task == null) {
            return Reply.fail("报告不存在");
        }
        byte[] file;
        if (exam != null) {
            List<Integer> subjects = new ArrayList<>();
            for (JsonElement subject : call.array("subjects")) {
                subjects.add(subject.getAsInt());
            }
            if (subjects.isEmpty()) {
                papersOf(call, examNo).forEach(each -> subjects.add(each.get("subjectCode").getAsInt()));
            }
            List<Long> groupIds = longs(call.array("groupIds"));
            if (call.lng("groupId", 0) > 0) {
                groupIds.add(call.lng("groupId", 0));
            }
            file = ReportExportEndpoints.scoreTable(call.store, call.teacherId(), examNo, subjects, groupIds);
        } else {
            StringBuilder table = new StringBuilder("学生ID,姓名,得分\n");
            for (JsonElement submission : task.getAsJsonArray("submissions")) {
                JsonObject student = student(call, submission.getAsJsonObject().get("studentId").getAsLong());
                table.append(student.get("studentId").getAsLong()).append(',').append(student.get("studentName").getAsString())
                        .append(',').append(submissionScore(submission.getAsJsonObject())).append('\n');
            }
            file = table.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        String key = call.store.putFile(file);
        String url = BackendServer.baseUrl() + "api/report/export/file?fileKey=" + key;
        if (call.path.endsWith("realTime")) {
            JsonObject data = new JsonObject();
            data.addProperty("fileUrl", url);
            return Reply.ok(data);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store.nextId("reportDownloads", "id"));
        row.addProperty("teacherId", call.teacherId());
        row.addProperty("examNo", exam != null ? examNo : String.valueOf(taskId));
        row.addProperty("examName", (exam != null ? exam : task).get(exam != null ? "examName" : "taskName").getAsString());
        row.addProperty("sourceName", "分析报告");
        row.addProperty("downloadContent", "成绩单");
        row.addProperty("createDate", new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(new java.util.Date()));
        row.addProperty("fileKey", key);
        row.addProperty("filePath", url);
        row.addProperty("statusCode", 2);
        row.addProperty("statusName", "已完成");
        row.addProperty("progress", "100%");
        row.addProperty("downloadType", 1);
        row.add("subjects", new JsonArray());
        row.add("groupIds", new JsonArray());
        call.store.insert("reportDownloads", row);
        return Reply.ok();
    }

    /** The subject and classes of a homework report: the task form of the export's select list. */
    static Object taskSubjectGroups(Call call) {
        JsonObject task = homework(call, call.lng("taskId", 0));
        JsonArray groups = new JsonArray();
        for (long groupId : longs(task.getAsJsonArray("groupIds"))) {
            JsonObject group = group(call, groupId);
            JsonObject info = new JsonObject();
            info.addProperty("groupId", groupId);
            info.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
            info.addProperty("majorId", group == null ? 0 : group.get("majorId").getAsInt());
            info.addProperty("taskId", task.get("taskId").getAsLong());
            groups.add(info);
        }
        int subject = task.get("subjectCode").getAsInt();
        JsonObject subjectInfo = new JsonObject();
        subjectInfo.addProperty("subjectId", subject);
        subjectInfo.addProperty("subjectName", ExamEndpoints.subjectName(call.store, subject));
        JsonObject data = new JsonObject();
        data.addProperty("gradeId", task.get("gradeId").getAsInt());
        data.addProperty("subjectCode", subject);
        data.addProperty("subjectName", subjectInfo.get("subjectName").getAsString());
        data.add("subjectList", Reply.array(java.util.Collections.singletonList(subjectInfo)));
        data.add("groupInfos", groups);
        return Reply.ok(data);
    }

    private Object studentSheet(Call call) {
        List<String> pages = sheetPages(call, "card");
        if (pages.isEmpty()) {
            return Reply.fail("该学生没有答题卡");
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        pages.forEach(list::add);
        data.add("sheetList", list);
        return Reply.ok(data);
    }

    private Object originalSheet(Call call) {
        List<String> pages = sheetPages(call, "sheet");
        if (pages.isEmpty()) {
            return Reply.fail("该学生没有原卷");
        }
        JsonArray list = new JsonArray();
        pages.forEach(list::add);
        return Reply.ok(list);
    }
}
