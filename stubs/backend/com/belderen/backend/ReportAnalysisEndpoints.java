package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of a report's analysis modules: three rates, score ranking, small-exercise
 * (per question) scores, grading, student distribution and its score sections, reach lines,
 * critical students, question types, knowledge points, exercise comments, and the teacher's
 * display preferences. Every figure is computed from the stored scores: a paper keeps each present
 * student's score per question ("scores": studentId -> [score per question]).
 *
 * Subject code 0 (or less) stands for the exam's total over all its papers. The lines of the
 * reach-line and critical analyses are the teacher's saved upper lines, else fractions of the full
 * score (LINES); the critical band is the saved one, else CRITICAL_BAND of the full score either
 * side of a line; grades are given by rank (GRADES).
 */
final class ReportAnalysisEndpoints extends Part {

    /** Failed is below LOW of the full score; excellent, good and pass follow the saved rates (ReportSettingEndpoints.rates). */
    private static final double LOW = 0.4;
    /** Reach lines: name and fraction of the full score. */
    private static final String[] LINE_NAMES = {"一本线", "二本线"};
    private static final double[] LINES = {0.8, 0.6};
    private static final double CRITICAL_BAND = 0.05;
    /** Grades by rank: name and the share of students up to and including it. */
    private static final String[] GRADE_NAMES = {"A", "B", "C", "D", "E"};
    private static final double[] GRADES = {0.15, 0.50, 0.85, 0.98, 1.0};
    /** The assigned score band of each grade. */
    private static final int[][] ASSIGN = {{86, 100}, {71, 85}, {56, 70}, {41, 55}, {30, 40}};
    private static final int DEFAULT_SECTIONS = 10;

    @Override
    protected void register(Routes routes) {
        routes.add("api/v100/analysis/excellentRate/query", this::threeRates);
        routes.add("api/v100/analysis/rank/query", this::scoreRank);
        routes.add("api/v100/analysis/question/query", this::questionScores);
        routes.add("api/v100/gradingScore/subjectOrGroup/analysis/query", this::grading);
        routes.add("api/v100/gradingScore/studentRank/detail/query", this::gradingStudents);
        routes.add("api/wireless/v100/config/gradingSubject/query", this::gradingSubjects);
        routes.add("api/v100/analysis/studentDistribute/query", this::distribution);
        routes.add("api/v100/config/section/query", this::sectionConfig);
        routes.add("api/v100/config/section/save", this::saveSectionConfig);
        routes.add("api/v100/analysis/reachLine/query", this::reachLine);
        routes.add("api/v100/critical/analysis/query", this::critical);
        routes.add("api/v100/analysis/exerciseType/query", this::questionTypes);
        routes.add("api/v100/analysis/knowledge/query", this::knowledge);
        routes.add("api/wireless/v100/examReport/fetchExamPaperAnalysis", this::paperAnalysis);
        routes.add("api/wireless/v100/taskReport/fetchTaskPaperAnalysis", this::paperAnalysis);
        routes.add("api/wireless/v100/paperAnalysis/fetchScoreSection", this::questionAnalysis);
        routes.add("api/wireless/v100/paperAnalysis/fetchCombination", this::combination);
        routes.add("api/wireless/v100/paperAnalysis/fetchPaperMark", this::paperMark);
        routes.add("api/wireless/v100/examReport/fetStudentAnswerPhotos", this::answerPhotos);
        routes.add("api/wireless/v100/taskReport/fetStudentAnswerPhotos", this::answerPhotos);
        routes.add("api/wireless/v100/task/groups", this::taskGroups);
        routes.add("api/wireless/report/teacherPreference/query", this::preference);
        routes.add("api/wireless/report/teacherPreference/save", this::savePreference);
        routes.add("api/web/report/compareExam/school", this::compareExamSchool);
    }

    // ---- reads of the stored exam

    /**
     * The exam with the examNo asked for. Homework reports send the homework's taskId there: the
     * homework then stands as an exam of one paper (see paperById).
     */
    private static JsonObject exam(Call call) {
        JsonObject exam = call.store.find("exams", "examNo", call.str("examNo"));
        if (exam == null) {
            JsonObject task = call.store.find("homework", "taskId", call.str("examNo"));
            if (task == null) {
                throw new IllegalArgumentException("考试不存在: " + call.str("examNo"));
            }
            exam = new JsonObject();
            exam.addProperty("examNo", call.str("examNo"));
            exam.addProperty("examName", task.get("taskName").getAsString());
            exam.add("groupIds", task.getAsJsonArray("groupIds"));
            exam.add("gradeId", task.get("gradeId"));
            exam.addProperty("schoolId", call.teacher().getAsJsonArray("schoolIds").get(0).getAsLong());
        }
        return exam;
    }

    private static List<JsonObject> papers(Call call, String examNo) {
        List<JsonObject> papers = new ArrayList<>(call.store.where("papers", "examNo", examNo));
        if (papers.isEmpty() && call.store.find("homework", "taskId", examNo) != null) {
            JsonObject task = call.store.find("homework", "taskId", examNo);
            JsonObject paper = paperById(call, task.get("taskId").getAsLong());
            paper.add("subjectCode", task.get("subjectCode"));
            papers.add(paper);
        }
        papers.sort(Comparator.comparingInt(p -> p.get("subjectCode").getAsInt()));
        return ReportSettingEndpoints.counted(call.store, call.teacherId(), examNo, papers);
    }

    /** The papers that make up a subject: the one paper of that subject, or all for the total. */
    private static List<JsonObject> papersOf(Call call, String examNo, int subjectCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject paper : papers(call, examNo)) {
            if (subjectCode <= 0 || paper.get("subjectCode").getAsInt() == subjectCode) {
                out.add(paper);
            }
        }
        if (out.isEmpty()) {
            throw new IllegalArgumentException("该考试没有此科目: " + subjectCode);
        }
        return out;
    }

    private static double fullScore(List<JsonObject> papers) {
        double full = 0;
        for (JsonObject paper : papers) {
            for (JsonElement question : paper.getAsJsonArray("questions")) {
                full += question.getAsJsonObject().get("fullScore").getAsDouble() * weight(papers, paper);
            }
        }
        return full;
    }

    /** A subject's saved weight in the total (ReportSettingEndpoints.counted); 1 for a subject alone. */
    private static double weight(List<JsonObject> papers, JsonObject paper) {
        return papers.size() > 1 && paper.has("weight") ? paper.get("weight").getAsDouble() : 1;
    }

    /** The scores a student got per question of one paper, or null when absent. */
    private static JsonArray row(JsonObject paper, long studentId) {
        JsonElement row = paper.getAsJsonObject("scores").get(String.valueOf(studentId));
        return row == null || row.isJsonNull() ? null : row.getAsJsonArray();
    }

    private static double at(JsonArray row, int index) {
        JsonElement score = index < row.size() ? row.get(index) : null;
        return score == null || score.isJsonNull() ? 0 : score.getAsDouble();
    }

    /**
     * A student's score over the papers (unmarked questions count 0, subjects at their weight), or
     * null when absent from all, or from one when the absent rule makes that absent from the total.
     */
    private static Double score(List<JsonObject> papers, long studentId) {
        Double total = null;
        for (JsonObject paper : papers) {
            JsonArray row = row(paper, studentId);
            if (row != null) {
                double sum = 0;
                for (int i = 0; i < row.size(); i++) {
                    sum += at(row, i);
                }
                total = (total == null ? 0 : total) + sum * weight(papers, paper);
            } else if (papers.size() > 1 && paper.has("absentInTotal") && paper.get("absentInTotal").getAsBoolean()) {
                return null;
            }
        }
        return total;
    }

    private static String subjectName(Call call, int subjectCode) {
        if (subjectCode <= 0) {
            return "总分";
        }
        JsonObject subject = call.store.find("subjects", "subjectCode", subjectCode);
        return subject == null ? String.valueOf(subjectCode) : subject.get("subjectName").getAsString();
    }

    private static String groupName(Call call, long groupId) {
        JsonObject group = call.store.find("groups", "groupId", groupId);
        return group == null ? "" : group.get("groupName").getAsString();
    }

    /** The classes asked for, or all classes of the exam when none are. */
    private static List<Long> groupIds(Call call, JsonObject exam, JsonArray asked) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : asked.size() > 0 ? asked : exam.getAsJsonArray("groupIds")) {
            ids.add(id.getAsLong());
        }
        return ids;
    }

    private static List<JsonObject> students(Call call, long groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject student : call.store.table("students")) {
            if (Store.contains(student, "groupIds", groupId)) {
                out.add(student);
            }
        }
        return out;
    }

    /** The students of the classes, each once, with the first of the classes they are in. */
    private static Map<JsonObject, Long> students(Call call, List<Long> groupIds) {
        Map<JsonObject, Long> out = new LinkedHashMap<>();
        for (long groupId : groupIds) {
            for (JsonObject student : students(call, groupId)) {
                out.putIfAbsent(student, groupId);
            }
        }
        return out;
    }

    private static long id(JsonObject student) {
        return student.get("studentId").getAsLong();
    }

    private static String name(JsonObject student) {
        return student.get("studentName").getAsString();
    }

    private static List<Double> present(List<JsonObject> papers, List<JsonObject> students) {
        List<Double> scores = new ArrayList<>();
        for (JsonObject student : students) {
            Double score = score(papers, id(student));
            if (score != null) {
                scores.add(score);
            }
        }
        return scores;
    }

    private static String percent(double rate) {
        return String.format(Locale.ROOT, "%.1f%%", rate * 100);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double mean(List<Double> values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    private static double sigma(List<Double> values) {
        double mean = mean(values);
        double sum = 0;
        for (double value : values) {
            sum += (value - mean) * (value - mean);
        }
        return values.isEmpty() ? 0 : Math.sqrt(sum / values.size());
    }

    /** Quantile of sorted values, linear between neighbours. */
    private static double quantile(List<Double> sorted, double q) {
        double pos = q * (sorted.size() - 1);
        int low = (int) Math.floor(pos);
        int high = (int) Math.ceil(pos);
        return sorted.get(low) + (sorted.get(high) - sorted.get(low)) * (pos - low);
    }

    /** Distinction: the mean of the top 27% less the mean of the bottom 27%, over the full score. */
    private static double distinction(List<Double> values, double full) {
        if (values.size() < 2 || full <= 0) {
            return 0;
        }
        List<Double> sorted = new ArrayList<>(values);
        sorted.sort(null);
        int n = Math.max(1, (int) Math.round(sorted.size() * 0.27));
        return round((mean(sorted.subList(sorted.size() - n, sorted.size())) - mean(sorted.subList(0, n))) / full);
    }

    private static int count(List<Double> values, double atLeast) {
        int n = 0;
        for (double value : values) {
            if (value >= atLeast) {
                n++;
            }
        }
        return n;
    }

    /** Rank of each student by score, 1 for the highest; equal scores share a rank. */
    private static Map<Long, Integer> ranks(List<JsonObject> papers, Iterable<JsonObject> students) {
        List<double[]> scored = new ArrayList<>();
        for (JsonObject student : students) {
            Double score = score(papers, id(student));
            if (score != null) {
                scored.add(new double[]{id(student), score});
            }
        }
        Map<Long, Integer> ranks = new HashMap<>();
        for (double[] a : scored) {
            int rank = 1;
            for (double[] b : scored) {
                if (b[1] > a[1]) {
                    rank++;
                }
            }
            ranks.put((long) a[0], rank);
        }
        return ranks;
    }

    // ---- three rates

    private static JsonObject rateRow(String viewName, List<Double> scores, int total, double full, int[] rates) {
        JsonObject row = new JsonObject();
        row.addProperty("viewName", viewName);
        row.addProperty("totalStudent", total);
        row.addProperty("actualStudent", scores.size());
        if (scores.isEmpty()) {
            return row;
        }
        List<Double> sorted = new ArrayList<>(scores);
        sorted.sort(null);
        double avg = mean(scores);
        row.addProperty("avgScore", round(avg));
        row.addProperty("maxScore", sorted.get(sorted.size() - 1));
        row.addProperty("minScore", sorted.get(0));
        row.addProperty("sigma", round(sigma(scores)));
        row.addProperty("difficulty", full > 0 ? round(avg / full) : 0);
        row.addProperty("distinction", distinction(scores, full));
        row.addProperty("excellentRate", percent(count(scores, rates[0] * full / 100) / (double) scores.size()));
        row.addProperty("goodRate", percent(count(scores, rates[1] * full / 100) / (double) scores.size()));
        row.addProperty("passRate", percent(count(scores, rates[2] * full / 100) / (double) scores.size()));
        row.addProperty("failedRate", percent((scores.size() - count(scores, LOW * full)) / (double) scores.size()));
        // Box: whiskers at the last values within 1.5 IQR of the quartiles; the rest are outliers.
        double q1 = quantile(sorted, 0.25), q3 = quantile(sorted, 0.75), iqr = q3 - q1;
        JsonObject box = new JsonObject();
        JsonArray outliers = new JsonArray();
        double low = Double.NaN, high = Double.NaN;
        for (double value : sorted) {
            if (value < q1 - 1.5 * iqr || value > q3 + 1.5 * iqr) {
                outliers.add(value);
            } else {
                low = Double.isNaN(low) ? value : low;
                high = value;
            }
        }
        box.addProperty("boxLowScore", low);
        box.addProperty("lowFourScore", round(q1));
        box.addProperty("middleScore", round(quantile(sorted, 0.5)));
        box.addProperty("highFourScore", round(q3));
        box.addProperty("boxHighScore", high);
        box.add("outliersScore", outliers);
        row.add("boxChart", box);
        return row;
    }

    private Object threeRates(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        JsonArray rows = new JsonArray();
        JsonObject byGroup = call.body().getAsJsonObject("compareGroup");
        JsonObject bySubject = call.body().getAsJsonObject("compareSubject");
        if (bySubject != null) {
            long groupId = bySubject.get("groupId").getAsLong();
            List<JsonObject> students = students(call, groupId);
            for (JsonElement code : bySubject.getAsJsonArray("subjectCodeList")) {
                List<JsonObject> papers = papersOf(call, examNo, code.getAsInt());
                rows.add(rateRow(subjectName(call, code.getAsInt()), present(papers, students), students.size(), fullScore(papers),
                        ReportSettingEndpoints.rates(call.store, call.teacherId(), examNo, code.getAsInt())));
            }
        } else {
            int subjectCode = byGroup == null ? 0 : byGroup.get("subjectCode").getAsInt();
            JsonArray asked = byGroup == null || !byGroup.has("groupIdList") ? new JsonArray() : byGroup.getAsJsonArray("groupIdList");
            List<JsonObject> papers = papersOf(call, examNo, subjectCode);
            for (long groupId : groupIds(call, exam, asked)) {
                List<JsonObject> students = students(call, groupId);
                JsonObject row = rateRow(groupName(call, groupId), present(papers, students), students.size(), fullScore(papers),
                        ReportSettingEndpoints.rates(call.store, call.teacherId(), examNo, subjectCode));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("analysisResultList", rows);
        return Reply.ok(data);
    }

    // ---- ranking

    private Object scoreRank(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        List<Long> groups = groupIds(call, exam, call.array("groupIdList"));
        Map<JsonObject, Long> students = students(call, groups);
        Map<JsonObject, Long> everyone = students(call, groupIds(call, exam, new JsonArray()));
        List<Integer> codes = new ArrayList<>();
        for (JsonElement code : call.array("subjectCodeList")) {
            codes.add(code.getAsInt());
        }
        if (codes.isEmpty()) {
            codes.add(0);
        }
        String compareNo = call.str("compareExamNo");
        String filter = call.str("studentName");
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, Long> entry : students.entrySet()) {
            JsonObject student = entry.getKey();
            if (filter != null && !filter.isEmpty() && !name(student).contains(filter)) {
                continue;
            }
            JsonArray subjects = new JsonArray();
            for (int code : codes) {
                List<JsonObject> papers = papersOf(call, examNo, code);
                JsonObject subject = new JsonObject();
                subject.addProperty("subjectCode", code);
                subject.addProperty("subjectName", subjectName(call, code));
                Double score = score(papers, id(student));
                subject.addProperty("score", score);
                if (score != null) {
                    int gradeRank = ranks(papers, everyone.keySet()).get(id(student));
                    int groupRank = ranks(papers, students(call, entry.getValue())).get(id(student));
                    subject.addProperty("gradeRank", gradeRank);
                    subject.addProperty("groupRank", groupRank);
                    if (compareNo != null && !compareNo.isEmpty() && call.store.find("exams", "examNo", compareNo) != null) {
                        List<JsonObject> before = papersOf(call, compareNo, code);
                        Integer oldGrade = ranks(before, everyone.keySet()).get(id(student));
                        Integer oldGroup = ranks(before, students(call, entry.getValue())).get(id(student));
                        if (oldGrade != null) {
                            subject.addProperty("gradeRankDist", oldGrade - gradeRank);
                            subject.addProperty("groupRankDist", oldGroup - groupRank);
                        }
                    }
                }
                subjects.add(subject);
            }
            JsonObject row = new JsonObject();
            row.addProperty("studentName", name(student));
            row.addProperty("schoolNo", student.get("account").getAsString());
            row.addProperty("groupName", groupName(call, entry.getValue()));
            row.add("subjectResultList", subjects);
            rows.add(row);
        }
        JsonArray compare = new JsonArray();
        for (JsonObject other : call.store.where("exams", "schoolId", exam.get("schoolId").getAsLong())) {
            if (!other.get("examNo").getAsString().equals(examNo) && other.get("gradeId").equals(exam.get("gradeId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("compareExamNo", other.get("examNo").getAsString());
                item.addProperty("compareExamName", other.get("examName").getAsString());
                compare.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("analysisResultList", rows);
        data.add("compareExamInfos", compare);
        JsonObject compared = compareNo == null ? null : call.store.find("exams", "examNo", compareNo);
        if (compared != null) {
            data.addProperty("compareExamNo", compareNo);
            data.addProperty("compareExamName", compared.get("examName").getAsString());
        }
        return Reply.ok(data);
    }

    // ---- small-exercise (per question) scores

    private Object questionScores(Call call) {
        JsonObject exam = exam(call);
        List<JsonObject> papers = papersOf(call, exam.get("examNo").getAsString(), call.integer("subjectCode", 0));
        List<Long> groups = groupIds(call, exam, call.array("groupIdList"));
        JsonArray rows = new JsonArray();
        if (call.bool("onlyGroup", false)) {
            for (long groupId : groups) {
                JsonObject row = questionRow(papers, students(call, groupId));
                row.addProperty("groupId", groupId);
                row.addProperty("groupName", groupName(call, groupId));
                rows.add(row);
            }
        } else {
            Map<JsonObject, Long> students = students(call, groups);
            Map<Long, Integer> gradeRanks = ranks(papers, students(call, groupIds(call, exam, new JsonArray())).keySet());
            String filter = call.str("studentName");
            for (Map.Entry<JsonObject, Long> entry : students.entrySet()) {
                JsonObject student = entry.getKey();
                if (filter != null && !filter.isEmpty() && !name(student).contains(filter)) {
                    continue;
                }
                List<JsonObject> one = new ArrayList<>();
                one.add(student);
                JsonObject row = questionRow(papers, one);
                row.addProperty("groupId", entry.getValue());
                row.addProperty("groupName", groupName(call, entry.getValue()));
                row.addProperty("studentName", name(student));
                row.addProperty("schoolNo", student.get("account").getAsString());
                row.addProperty("gradeRank", gradeRanks.get(id(student)));
                row.addProperty("groupRank", ranks(papers, students(call, entry.getValue())).get(id(student)));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("analysisResultList", rows);
        return Reply.ok(data);
    }

    /** Per question: the mean score of the present students, its rate and who got full marks. */
    private static JsonObject questionRow(List<JsonObject> papers, List<JsonObject> students) {
        JsonArray questions = new JsonArray();
        for (JsonObject paper : papers) {
            JsonArray items = paper.getAsJsonArray("questions");
            for (int q = 0; q < items.size(); q++) {
                JsonObject question = items.get(q).getAsJsonObject();
                double full = question.get("fullScore").getAsDouble();
                double sum = 0;
                int present = 0;
                JsonArray fullMarks = new JsonArray();
                for (JsonObject student : students) {
                    JsonArray row = row(paper, id(student));
                    if (row != null) {
                        present++;
                        sum += at(row, q);
                        if (at(row, q) >= full) {
                            fullMarks.add(name(student));
                        }
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("questionName", question.get("questionNo").getAsString());
                item.addProperty("fullScore", full);
                if (present > 0) {
                    double score = round(sum / present);
                    item.addProperty("score", score);
                    item.addProperty("rate", round(score / full));
                    item.addProperty("rateStr", percent(score / full));
                }
                item.addProperty("fullScoreNum", fullMarks.size());
                item.add("fullScoreStudentList", fullMarks);
                questions.add(item);
            }
        }
        JsonObject row = new JsonObject();
        row.add("questionResultList", questions);
        return row;
    }

    // ---- grading

    /** The grade index of each present student, by rank among the students given. */
    private static Map<Long, Integer> grades(List<JsonObject> papers, Iterable<JsonObject> students) {
        Map<Long, Integer> ranks = ranks(papers, students);
        Map<Long, Integer> grades = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : ranks.entrySet()) {
            double share = entry.getValue() / (double) ranks.size();
            int grade = 0;
            while (grade < GRADES.length - 1 && share > GRADES[grade] + 1e-9) {
                grade++;
            }
            grades.put(entry.getKey(), grade);
        }
        return grades;
    }

    /** Assigned scores: each grade's raw scores mapped linearly onto its band of ASSIGN. */
    private static Map<Long, Double> assigned(List<JsonObject> papers, Iterable<JsonObject> students) {
        Map<Long, Integer> grades = grades(papers, students);
        Map<Long, Double> out = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : grades.entrySet()) {
            double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
            for (Map.Entry<Long, Integer> other : grades.entrySet()) {
                if (other.getValue().equals(entry.getValue())) {
                    low = Math.min(low, score(papers, other.getKey()));
                    high = Math.max(high, score(papers, other.getKey()));
                }
            }
            int[] band = ASSIGN[entry.getValue()];
            double x = score(papers, entry.getKey());
            out.put(entry.getKey(), high == low ? band[1] : round(band[0] + (x - low) / (high - low) * (band[1] - band[0])));
        }
        return out;
    }

    /** 1 + the number of the students with a higher value; null when the student has none. */
    private static Integer rank(Map<Long, Double> values, long studentId, Iterable<JsonObject> among) {
        Double own = values.get(studentId);
        if (own == null) {
            return null;
        }
        int rank = 1;
        for (JsonObject student : among) {
            Double other = values.get(id(student));
            rank += other != null && other > own ? 1 : 0;
        }
        return rank;
    }

    private static JsonObject gradingRow(String viewName, Map<Long, Integer> grades, List<JsonObject> students) {
        JsonArray results = new JsonArray();
        int present = 0;
        for (JsonObject student : students) {
            present += grades.containsKey(id(student)) ? 1 : 0;
        }
        for (int g = 0; g < GRADE_NAMES.length; g++) {
            JsonArray names = new JsonArray();
            for (JsonObject student : students) {
                Integer grade = grades.get(id(student));
                if (grade != null && grade == g) {
                    names.add(name(student));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("gradingNo", g + 1);
            result.addProperty("gradingName", GRADE_NAMES[g]);
            result.addProperty("name", GRADE_NAMES[g]);
            result.addProperty("studentCount", names.size());
            result.add("studentNameList", names);
            result.addProperty("studentRate", present == 0 ? 0 : round(names.size() / (double) present));
            results.add(result);
        }
        JsonObject row = new JsonObject();
        row.addProperty("viewName", viewName);
        row.addProperty("assignScoreType", "等级");
        row.add("gradingInfoResultList", results);
        return row;
    }

    private Object grading(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        Map<JsonObject, Long> everyone = students(call, groupIds(call, exam, new JsonArray()));
        JsonArray rows = new JsonArray();
        JsonObject bySubject = call.body().getAsJsonObject("compareSubjects");
        JsonObject byGroup = call.body().getAsJsonObject("compareGroups");
        if (bySubject != null) {
            long groupId = bySubject.get("groupId").getAsLong();
            for (JsonElement code : bySubject.getAsJsonArray("subjectCodeList")) {
                List<JsonObject> papers = papersOf(call, examNo, code.getAsInt());
                rows.add(gradingRow(subjectName(call, code.getAsInt()), grades(papers, everyone.keySet()), students(call, groupId)));
            }
        } else {
            int subjectCode = byGroup == null ? 0 : byGroup.get("subjectCode").getAsInt();
            JsonArray asked = byGroup == null || !byGroup.has("groupIdList") ? new JsonArray() : byGroup.getAsJsonArray("groupIdList");
            List<JsonObject> papers = papersOf(call, examNo, subjectCode);
            Map<Long, Integer> grades = grades(papers, everyone.keySet());
            for (long groupId : groupIds(call, exam, asked)) {
                rows.add(gradingRow(groupName(call, groupId), grades, students(call, groupId)));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxGradingNo", GRADE_NAMES.length);
        data.add("analysisResultList", rows);
        return Reply.ok(data);
    }

    /** The exam's subjects and the total's rank type, as the teacher's saved grading setting has them. */
    private Object gradingSubjects(Call call) {
        String examNo = exam(call).get("examNo").getAsString();
        JsonObject saved = new JsonObject();
        for (JsonObject row : call.store.where("reportSettings", "teacherId", call.teacherId())) {
            if ("grading".equals(row.get("setting").getAsString()) && examNo.equals(row.get("scope").getAsString())) {
                saved = row.getAsJsonObject("data");
            }
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject paper : papers(call, examNo)) {
            int code = paper.get("subjectCode").getAsInt();
            boolean select = true;
            for (JsonElement s : saved.has("subjects") ? saved.getAsJsonArray("subjects") : new JsonArray()) {
                if (s.getAsJsonObject().get("subjectId").getAsInt() == code && s.getAsJsonObject().has("check")) {
                    select = s.getAsJsonObject().get("check").getAsBoolean();
                }
            }
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectId", code);
            subject.addProperty("subjectName", subjectName(call, code));
            subject.addProperty("select", select);
            subjects.add(subject);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalRankType", saved.has("totalRankType") ? saved.get("totalRankType").getAsInt() : 1);
        data.add("subjects", subjects);
        return Reply.ok(data);
    }

    private Object gradingStudents(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        Map<JsonObject, Long> everyone = students(call, groupIds(call, exam, new JsonArray()));
        Map<JsonObject, Long> students = students(call, groupIds(call, exam, call.array("groupIdList")));
        List<Integer> codes = new ArrayList<>();
        for (JsonElement code : call.array("subjectCodeList")) {
            codes.add(code.getAsInt());
        }
        String filter = call.str("studentName");
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, Long> entry : students.entrySet()) {
            JsonObject student = entry.getKey();
            // The ranked students only: those who sat every subject asked.
            if (filter != null && !filter.isEmpty() && !name(student).contains(filter)
                    || codes.stream().anyMatch(code -> score(papersOf(call, examNo, code), id(student)) == null)) {
                continue;
            }
            JsonArray subjects = new JsonArray();
            for (int code : codes) {
                List<JsonObject> papers = papersOf(call, examNo, code);
                JsonObject subject = new JsonObject();
                subject.addProperty("subjectCode", code);
                subject.addProperty("subjectName", subjectName(call, code));
                subject.addProperty("score", score(papers, id(student)));
                subject.addProperty("gradeRank", ranks(papers, everyone.keySet()).get(id(student)));
                subject.addProperty("groupRank", ranks(papers, students(call, entry.getValue())).get(id(student)));
                Integer grade = grades(papers, everyone.keySet()).get(id(student));
                subject.addProperty("gradingName", grade == null ? null : GRADE_NAMES[grade]);
                Map<Long, Double> assigned = assigned(papers, everyone.keySet());
                subject.addProperty("assignScore", assigned.get(id(student)));
                subject.addProperty("assignGradeRank", rank(assigned, id(student), everyone.keySet()));
                subject.addProperty("assignGroupRank", rank(assigned, id(student), students(call, entry.getValue())));
                subjects.add(subject);
            }
            JsonObject row = new JsonObject();
            row.addProperty("studentId", id(student));
            row.addProperty("studentName", name(student));
            row.addProperty("schoolNo", student.get("account").getAsString());
            row.addProperty("groupId", entry.getValue());
            row.addProperty("groupName", groupName(call, entry.getValue()));
            row.add("subjectResultList", subjects);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("examNo", examNo);
        data.add("studentResultList", rows);
        return Reply.ok(data);
    }

    // ---- student distribution and its sections

    /** The saved score sections of an exam's subject, or DEFAULT_SECTIONS equal ones. */
    private static List<int[]> sections(Call call, String examNo, int subjectCode, double full) {
        List<int[]> sections = new ArrayList<>();
        for (JsonObject saved : call.store.where("sectionConfigs", "examNo", examNo)) {
            if (saved.get("subjectCode").getAsInt() == subjectCode) {
                for (JsonElement section : saved.getAsJsonArray("sectionList")) {
                    JsonObject s = section.getAsJsonObject();
                    sections.add(new int[]{s.get("start").getAsInt(), s.get("end").getAsInt()});
                }
                return sections;
            }
        }
        int top = (int) Math.ceil(full);
        for (int i = 0; i < DEFAULT_SECTIONS; i++) {
            sections.add(new int[]{top * i / DEFAULT_SECTIONS, top * (i + 1) / DEFAULT_SECTIONS});
        }
        return sections;
    }

    private Object sectionConfig(Call call) {
        JsonObject exam = exam(call);
        int subjectCode = call.integer("subjectCode", 0);
        double full = fullScore(papersOf(call, exam.get("examNo").getAsString(), subjectCode));
        JsonArray list = new JsonArray();
        List<int[]> sections = sections(call, exam.get("examNo").getAsString(), subjectCode, full);
        for (int i = 0; i < sections.size(); i++) {
            JsonObject section = new JsonObject();
            section.addProperty("index", i);
            section.addProperty("start", sections.get(i)[0]);
            section.addProperty("end", sections.get(i)[1]);
            list.add(section);
        }
        JsonObject data = new JsonObject();
        data.addProperty("min", 0);
        data.addProperty("max", (int) Math.ceil(full));
        data.addProperty("subjectCode", subjectCode);
        data.addProperty("subjectName", subjectName(call, subjectCode));
        data.addProperty("newAnalysisDimensionCode", call.integer("newAnalysisDimensionCode", 0));
        data.add("sectionList", list);
        return Reply.ok(data);
    }

    private Object saveSectionConfig(Call call) {
        JsonObject exam = exam(call);
        int subjectCode = call.integer("subjectCode", 0);
        double full = fullScore(papersOf(call, exam.get("examNo").getAsString(), subjectCode));
        JsonArray list = call.array("sectionList");
        if (list.size() == 0) {
            return Reply.fail("请至少设置一个分数段");
        }
        int last = -1;
        for (JsonElement element : list) {
            JsonObject section = element.getAsJsonObject();
            if (!section.has("start") || !section.has("end") || section.get("start").isJsonNull() || section.get("end").isJsonNull()) {
                return Reply.fail("分数段不完整");
            }
            int start = section.get("start").getAsInt(), end = section.get("end").getAsInt();
            if (start >= end || start < last || end > Math.ceil(full)) {
                return Reply.fail("分数段设置有误");
            }
            last = end;
        }
        String examNo = exam.get("examNo").getAsString();
        for (JsonObject saved : new ArrayList<>(call.store.where("sectionConfigs", "examNo", examNo))) {
            if (saved.get("subjectCode").getAsInt() == subjectCode) {
                call.store.remove("sectionConfigs", saved);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("examNo", examNo);
        row.addProperty("subjectCode", subjectCode);
        row.add("sectionList", list);
        call.store.insert("sectionConfigs", row);
        return Reply.ok();
    }

    private Object distribution(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        int subjectCode = call.integer("subjectCode", 0);
        List<JsonObject> papers = papersOf(call, examNo, subjectCode);
        double full = fullScore(papers);
        List<int[]> sections = sections(call, examNo, subjectCode, full);
        if (!call.bool("ascOrder", true)) {
            List<int[]> reversed = new ArrayList<>();
            for (int i = sections.size() - 1; i >= 0; i--) {
                reversed.add(sections.get(i));
            }
            sections = reversed;
        }
        JsonArray headers = new JsonArray();
        for (int i = 0; i < sections.size(); i++) {
            JsonObject header = new JsonObject();
            header.addProperty("index", i);
            header.addProperty("start", sections.get(i)[0]);
            header.addProperty("end", sections.get(i)[1]);
            header.addProperty("includeEnd", sections.get(i)[1] >= Math.ceil(full));
            header.addProperty("name", "[" + sections.get(i)[0] + "-" + sections.get(i)[1] + ")");
            headers.add(header);
        }
        List<Double> all = new ArrayList<>();
        JsonArray groups = new JsonArray();
        for (long groupId : groupIds(call, exam, call.array("groupIdList"))) {
            List<JsonObject> students = students(call, groupId);
            int present = 0;
            JsonArray periods = new JsonArray();
            int cumulative = 0;
            for (int[] section : sections) {
                boolean last = section[1] >= Math.ceil(full);
                JsonArray names = new JsonArray();
                double sum = 0;
                for (JsonObject student : students) {
                    Double score = score(papers, id(student));
                    if (score != null && score >= section[0] && (score < section[1] || last && score <= section[1])) {
                        names.add(name(student));
                        sum += score;
                    }
                }
                cumulative += names.size();
                JsonObject period = new JsonObject();
                period.addProperty("start", section[0]);
                period.addProperty("end", section[1]);
                period.addProperty("name", "[" + section[0] + "-" + section[1] + ")");
                period.addProperty("thisPeriodCount", names.size());
                period.addProperty("totalCount", cumulative);
                period.addProperty("thisAverage", names.size() == 0 ? 0 : round(sum / names.size()));
                period.add("studentSubAccountNameList", names);
                periods.add(period);
            }
            for (JsonObject student : students) {
                Double score = score(papers, id(student));
                if (score != null) {
                    present++;
                    all.add(score);
                }
            }
            for (JsonElement period : periods) {
                int n = period.getAsJsonObject().get("thisPeriodCount").getAsInt();
                period.getAsJsonObject().addProperty("rate", percent(present == 0 ? 0 : n / (double) present));
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupId", groupId);
            group.addProperty("name", groupName(call, groupId));
            group.addProperty("joinExamStudentCount", present);
            group.add("periodStatisticsList", periods);
            groups.add(group);
        }
        double mu = mean(all), sigma = sigma(all);
        JsonArray points = new JsonArray();
        String[] names = {"μ-3σ", "μ-2σ", "μ-σ", "μ", "μ+σ", "μ+2σ", "μ+3σ"};
        for (int k = -3; k <= 3 && sigma > 0; k++) {
            double x = mu + k * sigma;
            if (x < 0 || x > full) {
                continue;
            }
            JsonObject point = new JsonObject();
            point.addProperty("x", (float) x);
            point.addProperty("xname", names[k + 3]);
            point.addProperty("y", (float) (Math.exp(-k * k / 2.0) / (sigma * Math.sqrt(2 * Math.PI))));
            points.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("headerList", headers);
        data.add("groupList", groups);
        data.addProperty("mu", round(mu));
        data.addProperty("sigma", round(sigma));
        data.addProperty("totalScore", full);
        data.add("normalDistributionKeyPoints", points);
        return Reply.ok(data);
    }

    // ---- reach lines and critical students

    private static JsonObject studentScore(Call call, JsonObject student, long groupId, String subjectName, double subject, double total) {
        JsonObject row = new JsonObject();
        row.addProperty("groupName", groupName(call, groupId));
        row.addProperty("subAccountId", id(student));
        row.addProperty("subAccountName", name(student));
        row.addProperty("studentName", name(student));
        row.addProperty("subjectName", subjectName);
        row.addProperty("subjectScore", subject);
        row.addProperty("totalScore", total);
        return row;
    }

    /** Line i of a set of papers, in points: the sum of each paper's saved upper line, else LINES[i] of its full score. */
    private static double line(Call call, List<JsonObject> papers, int i) {
        double line = 0;
        for (JsonObject paper : papers) {
            line += ReportSettingEndpoints.subjectValue(call.store, call.teacherId(), paper.get("examNo").getAsString(), "admission",
                    "subjectAdmissionMobileConfig", "noneAdmissionGearMobileConfigList", paper.get("subjectCode").getAsInt(),
                    i == 0 ? "firstThreshold" : "secondThreshold", fullScore(java.util.Collections.singletonList(paper)) * LINES[i]);
        }
        return Math.round(line * 10) / 10.0;
    }

    private static int subjectOf(Call call) {
        JsonArray codes = call.array("subjectOrganCodeList");
        return codes.size() > 0 ? codes.get(0).getAsInt() : 0;
    }

    private Object reachLine(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        int code = subjectOf(call);
        List<JsonObject> totals = papersOf(call, examNo, 0);
        List<JsonObject> subject = papersOf(call, examNo, code);
        List<Long> groups = groupIds(call, exam, call.array("groupIdList"));
        // Grade-wide counts per line: [total-line reachers, single reachers, double reachers].
        int[][] whole = new int[LINES.length][3];
        Map<Long, int[][]> perGroup = new LinkedHashMap<>();
        Map<Long, List<List<JsonObject>>> lists = new HashMap<>();
        for (long groupId : groups) {
            int[][] counts = new int[LINES.length][3];
            List<List<JsonObject>> names = new ArrayList<>();
            for (int i = 0; i < LINES.length; i++) {
                names.add(new ArrayList<>());
                names.add(new ArrayList<>());
                for (JsonObject student : students(call, groupId)) {
                    Double total = score(totals, id(student)), own = score(subject, id(student));
                    if (total == null || own == null) {
                        continue;
                    }
                    boolean totalReached = total >= line(call, totals, i), ownReached = own >= line(call, subject, i);
                    counts[i][0] += totalReached ? 1 : 0;
                    if (ownReached) {
                        counts[i][1]++;
                        names.get(2 * i).add(studentScore(call, student, groupId, subjectName(call, code), own, total));
                    }
                    if (ownReached && totalReached) {
                        counts[i][2]++;
                        names.get(2 * i + 1).add(studentScore(call, student, groupId, subjectName(call, code), own, total));
                    }
                }
                for (int k = 0; k < 3; k++) {
                    whole[i][k] += counts[i][k];
                }
            }
            perGroup.put(groupId, counts);
            lists.put(groupId, names);
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<Long, int[][]> entry : perGroup.entrySet()) {
            JsonArray periods = new JsonArray();
            for (int i = 0; i < LINES.length; i++) {
                int[] c = entry.getValue()[i];
                JsonObject period = new JsonObject();
                period.addProperty("index", i);
                period.addProperty("name", LINE_NAMES[i]);
                period.addProperty("nameExplain", subjectName(call, code) + " " + line(call, subject, i) + "分 / 总分 " + line(call, totals, i) + "分");
                period.addProperty("start", (int) line(call, subject, i));
                period.add("singleStatistics", lineStats(i, c[0], c[1], whole[i][0], whole[i][1], lists.get(entry.getKey()).get(2 * i)));
                period.add("doubleStatistics", lineStats(i, c[0], c[2], whole[i][0], whole[i][2], lists.get(entry.getKey()).get(2 * i + 1)));
                periods.add(period);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", entry.getKey());
            record.addProperty("name", groupName(call, entry.getKey()));
            record.add("periodList", periods);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("recordList", records);
        return Reply.ok(data);
    }

    /** Target: the students over the total line; real: those over the line asked (rate = real / target). */
    private static JsonObject lineStats(int index, int target, int real, int totalTarget, int totalReal, List<JsonObject> students) {
        JsonObject stats = new JsonObject();
        stats.addProperty("index", index);
        stats.addProperty("name", LINE_NAMES[index]);
        stats.addProperty("objectCount", target);
        stats.addProperty("realCount", real);
        stats.addProperty("rate", target == 0 ? "--" : percent(real / (double) target));
        stats.addProperty("totalObjectCount", totalTarget);
        stats.addProperty("totalRealCount", totalReal);
        stats.addProperty("totalRate", totalTarget == 0 ? "--" : percent(totalReal / (double) totalTarget));
        JsonArray list = new JsonArray();
        for (JsonObject student : students) {
            list.add(student);
        }
        stats.add("studentScoreList", list);
        return stats;
    }

    private Object critical(Call call) {
        JsonObject exam = exam(call);
        String examNo = exam.get("examNo").getAsString();
        int code = subjectOf(call);
        List<JsonObject> papers = papersOf(call, examNo, code);
        List<JsonObject> totals = papersOf(call, examNo, 0);
        double band = fullScore(papers) * CRITICAL_BAND;
        JsonArray records = new JsonArray();
        for (long groupId : groupIds(call, exam, call.array("groupIdList"))) {
            JsonArray periods = new JsonArray();
            for (int i = 0; i < LINES.length; i++) {
                double line = line(call, papers, i);
                String gear = (i == 0 ? "first" : "second") + "CriticalGearMobileConfigList";
                double minus = ReportSettingEndpoints.subjectValue(call.store, call.teacherId(), examNo, "critical",
                        "subjectCriticalMobileConfig", gear, code, "leftMinus", band);
                double plus = ReportSettingEndpoints.subjectValue(call.store, call.teacherId(), examNo, "critical",
                        "subjectCriticalMobileConfig", gear, code, "rightAddition", band);
                JsonArray below = new JsonArray(), above = new JsonArray();
                for (JsonObject student : students(call, groupId)) {
                    Double score = score(papers, id(student));
                    if (score == null) {
                        continue;
                    }
                    JsonObject row = studentScore(call, student, groupId, subjectName(call, code), score, score(totals, id(student)));
                    row.addProperty("subjectId", code);
                    if (score < line && score >= line - minus) {
                        below.add(row);
                    } else if (score >= line && score < line + plus) {
                        above.add(row);
                    }
                }
                JsonObject period = new JsonObject();
                period.addProperty("index", i);
                period.addProperty("name", LINE_NAMES[i]);
                period.addProperty("nameExplain", LINE_NAMES[i] + " " + line + "分");
                period.addProperty("upFloatCount", below.size());
                period.addProperty("upFloatExplain", String.format(Locale.ROOT, "低于线%.1f分以内", minus));
                period.add("upFloatStudentList", below);
                period.addProperty("downFloatCount", above.size());
                period.addProperty("downFloatExplain", String.format(Locale.ROOT, "高于线%.1f分以内", plus));
                period.add("downFloatStudentList", above);
                periods.add(period);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", groupId);
            record.addProperty("name", groupName(call, groupId));
            record.add("periodList", periods);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("recordList", records);
        return Reply.ok(data);
    }

    // ---- question types and knowledge points

    /** Mean score over the present students of the questions picked, and their full score. */
    private static double[] questionsScore(List<JsonObject> papers, List<JsonObject> students, java.util.function.Predicate<JsonObject> pick) {
        double full = 0, sum = 0;
        int present = 0;
        for (JsonObject student : students) {
            double got = 0;
            boolean here = false;
            for (JsonObject paper : papers) {
                JsonArray row = row(paper, id(student));
                JsonArray questions = paper.getAsJsonArray("questions");
                for (int q = 0; q < questions.size(); q++) {
                    if (pick.test(questions.get(q).getAsJsonObject()) && row != null) {
                        got += at(row, q);
                        here = true;
                    }
                }
            }
            if (here) {
                present++;
                sum += got;
            }
        }
        for (JsonObject paper : papers) {
            for (JsonElement question : paper.getAsJsonArray("questions")) {
                if (pick.test(question.getAsJsonObject())) {
                    full += question.getAsJsonObject().get("fullScore").getAsDouble();
                }
            }
        }
        return new double[]{present == 0 ? 0 : round(sum / present), full};
    }

    private Object questionTypes(Call call) {
        JsonObject exam = exam(call);
        List<JsonObject> papers = papersOf(call, exam.get("examNo").getAsString(), call.integer("subjectCode", 0));
        List<Long> groups = groupIds(call, exam, call.array("groupIdList"));
        List<JsonObject> everyone = new ArrayList<>(students(call, groups).keySet());
        JsonArray headers = new JsonArray();
        for (long groupId : groups) {
            JsonObject header = new JsonObject();
            header.addProperty("id", groupId);
            header.addProperty("name", groupName(call, groupId));
            headers.add(header);
        }
        Map<Integer, String> types = new LinkedHashMap<>();
        for (JsonObject paper : papers) {
            for (JsonElement question : paper.getAsJsonArray("questions")) {
                JsonObject q = question.getAsJsonObject();
                types.putIfAbsent(q.get("typeId").getAsInt(), q.get("typeName").getAsString());
            }
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<Integer, String> type : types.entrySet()) {
            java.util.function.Predicate<JsonObject> pick = q -> q.get("typeId").getAsInt() == type.getKey();
            double[] whole = questionsScore(papers, everyone, pick);
            List<Double> each = new ArrayList<>();
            for (JsonObject student : everyone) {
                List<JsonObject> one = new ArrayList<>();
                one.add(student);
                if (score(papers, id(student)) != null) {
                    each.add(questionsScore(papers, one, pick)[0]);
                }
            }
            JsonArray values = new JsonArray();
            for (long groupId : groups) {
                double[] group = questionsScore(papers, students(call, groupId), pick);
                JsonObject value = new JsonObject();
                value.addProperty("name", groupName(call, groupId));
                value.addProperty("score", group[0]);
                value.addProperty("rate", percent(group[1] == 0 ? 0 : group[0] / group[1]));
                values.add(value);
            }
            JsonObject record = new JsonObject();
            record.addProperty("name", type.getValue());
            record.addProperty("exerciseTypeId", type.getKey());
            record.addProperty("score", whole[1]);
            record.addProperty("rate", percent(whole[1] == 0 ? 0 : whole[0] / whole[1]));
            record.addProperty("exerciseTypeDifficulty", whole[1] == 0 ? 0 : round(whole[0] / whole[1]));
            record.addProperty("exerciseTypeDistinction", distinction(each, whole[1]));
            record.add("valueList", values);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("headerList", headers);
        data.add("recordList", records);
        return Reply.ok(data);
    }

    /** A knowledge point's questions are those tagged with it or with one below it. */
    private static boolean under(Call call, long knowledgeId, JsonObject question) {
        for (JsonElement tag : question.getAsJsonArray("knowledgeIds")) {
            long id = tag.getAsLong();
            for (int depth = 0; id != 0 && depth < 10; depth++) {
                if (id == knowledgeId) {
                    return true;
                }
                JsonObject point = call.store.find("knowledgePoints", "knowledgeId", id);
                id = point == null ? 0 : point.get("parentId").getAsLong();
            }
        }
        return false;
    }

    private JsonObject knowledgeRecord(Call call, JsonObject point, int level, List<JsonObject> papers, List<Long> groups) {
        long knowledgeId = point.get("knowledgeId").getAsLong();
        JsonArray values = new JsonArray();
        for (long groupId : groups) {
            double[] group = questionsScore(papers, students(call, groupId), q -> under(call, knowledgeId, q));
            JsonObject value = new JsonObject();
            value.addProperty("name", groupName(call, groupId));
            value.addProperty("score", group[0]);
            value.addProperty("rate", percent(group[1] == 0 ? 0 : group[0] / group[1]));
            values.add(value);
        }
        JsonArray children = new JsonArray();
        for (JsonObject child : call.store.where("knowledgePoints", "parentId", knowledgeId)) {
            if (hasQuestions(call, child.get("knowledgeId").getAsLong(), papers)) {
                children.add(knowledgeRecord(call, child, level + 1, papers, groups));
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("knowledgeId", knowledgeId);
        record.addProperty("knowledgeLevel", level);
        record.addProperty("name", point.get("knowledgeName").getAsString());
        record.add("valueList", values);
        record.add("childrenList", children);
        return record;
    }

    private static boolean hasQuestions(Call call, long knowledgeId, List<JsonObject> papers) {
        for (JsonObject paper : papers) {
            for (JsonElement question : paper.getAsJsonArray("questions")) {
                if (under(call, knowledgeId, question.getAsJsonObject())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object knowledge(Call call) {
        JsonObject exam = exam(call);
        List<JsonObject> papers = papersOf(call, exam.get("examNo").getAsString(), call.integer("subjectCode", 0));
        List<Long> groups = groupIds(call, exam, call.array("groupIdList"));
        JsonArray headers = new JsonArray();
        for (long groupId : groups) {
            JsonObject header = new JsonObject();
            header.addProperty("id", groupId);
            header.addProperty("name", groupName(call, groupId));
            headers.add(header);
        }
        JsonArray records = new JsonArray();
        for (JsonObject root : call.store.where("knowledgePoints", "parentId", 0)) {
            if (hasQuestions(call, root.get("knowledgeId").getAsLong(), papers)) {
                records.add(knowledgeRecord(call, root, 1, papers, groups));
            }
        }
        JsonObject data = new JsonObject();
        data.add("headerList", headers);
        data.add("recordList", records);
        return Reply.ok(data);
    }

    // ---- exercise comments: the paper's questions and one question's score sections

    /**
     * The exam paper with the id, or a homework shaped like one: its exercises as the questions
     * and each submission's scores per exercise as the student's row.
     */
    private static JsonObject paperById(Call call, long id) {
        JsonObject paper = call.store.find("papers", "paperId", id);
        if (paper != null) {
            return paper;
        }
        JsonObject task = call.store.find("homework", "taskId", id);
        if (task == null) {
            throw new IllegalArgumentException("试卷不存在: " + id);
        }
        JsonArray questions = new JsonArray();
        JsonArray exerciseIds = task.getAsJsonArray("exerciseIds");
        for (int i = 0; i < exerciseIds.size(); i++) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", exerciseIds.get(i).getAsLong());
            JsonObject question = new JsonObject();
            question.addProperty("questionNo", String.valueOf(i + 1));
            question.addProperty("questionId", exerciseIds.get(i).getAsLong());
            question.addProperty("exerciseId", exerciseIds.get(i).getAsLong());
            question.addProperty("typeId", exercise == null ? 0 : exercise.get("typeId").getAsInt());
            question.addProperty("typeName", exercise == null ? "" : exercise.get("typeName").getAsString());
            question.add("knowledgeIds", exercise == null ? new JsonArray() : exercise.getAsJsonArray("knowledgeIds"));
            question.addProperty("fullScore", exercise == null ? 0 : exercise.get("score").getAsDouble());
            question.addProperty("objective", exercise != null && exercise.getAsJsonArray("options").size() > 0);
            questions.add(question);
        }
        JsonObject scores = new JsonObject();
        JsonObject answersOf = new JsonObject();
        for (JsonElement element : task.getAsJsonArray("submissions")) {
            JsonObject submission = element.getAsJsonObject();
            JsonArray row = new JsonArray();
            JsonArray answers = new JsonArray();
            for (JsonElement exerciseId : exerciseIds) {
                JsonElement score = JsonNull.INSTANCE;
                JsonObject flag = new JsonObject();
                for (JsonElement answer : submission.getAsJsonArray("answers")) {
                    JsonObject a = answer.getAsJsonObject();
                    if (a.get("exerciseId").getAsLong() == exerciseId.getAsLong()) {
                        score = a.has("score") ? a.get("score") : score;
                        flag = a;
                    }
                }
                row.add(score);
                answers.add(flag);
            }
            scores.add(submission.get("studentId").getAsString(), row);
            answersOf.add(submission.get("studentId").getAsString(), answers);
        }
        JsonObject shaped = new JsonObject();
        shaped.addProperty("paperName", task.get("taskName").getAsString());
        shaped.add("groupIds", task.getAsJsonArray("groupIds"));
        shaped.add("questions", questions);
        shaped.add("scores", scores);
        shaped.add("answers", answersOf);
        return shaped;
    }

    /** The students of the class asked for, or of all the classes of the exam or homework. */
    private static List<JsonObject> paperStudents(Call call, JsonObject paper, long groupId) {
        if (groupId > 0) {
            return students(call, groupId);
        }
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : paperGroups(call, paper)) {
            ids.add(id.getAsLong());
        }
        return new ArrayList<>(students(call, ids).keySet());
    }

    /** The classes of the paper's exam, or of the homework. */
    private static JsonArray paperGroups(Call call, JsonObject paper) {
        return paper.has("examNo")
                ? call.store.find("exams", "examNo", paper.get("examNo").getAsString()).getAsJsonArray("groupIds")
                : paper.getAsJsonArray("groupIds");
    }

    /** The classes of an exam paper or a homework. */
    private Object taskGroups(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        JsonArray groups = new JsonArray();
        for (JsonElement id : paperGroups(call, paper)) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", id.getAsLong());
            group.addProperty("groupName", groupName(call, id.getAsLong()));
            group.addProperty("taskId", call.lng("taskId", 0));
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("groupList", groups);
        return Reply.ok(data);
    }

    private Object paperAnalysis(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        List<JsonObject> students = paperStudents(call, paper, call.lng("groupId", 0));
        JsonArray views = new JsonArray();
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = questions.get(q).getAsJsonObject();
            double full = question.get("fullScore").getAsDouble();
            List<Double> scores = new ArrayList<>();
            for (JsonObject student : students) {
                JsonArray row = row(paper, id(student));
                if (row != null) {
                    scores.add(at(row, q));
                }
            }
            double avg = round(mean(scores));
            JsonObject exercise = call.store.find("exercises", "exerciseId", question.get("exerciseId").getAsLong());
            // exerciseId carries the question's id: fetchScoreSection asks for a question by it.
            JsonObject view = new JsonObject();
            view.addProperty("exerciseId", question.get("questionId").getAsLong());
            view.addProperty("exerciseIndex", question.get("questionNo").getAsString());
            view.addProperty("taskExerciseIndex", q + 1);
            view.addProperty("exerciseTypeName", question.get("typeName").getAsString());
            view.addProperty("exerciseFullScore", full);
            view.addProperty("exerciseAvgScore", avg);
            view.addProperty("exerciseScoreRate", full == 0 ? 0 : round(avg / full));
            view.addProperty("scoreRateStr", percent(full == 0 ? 0 : avg / full));
            view.addProperty("exerciseDifficulty", full == 0 ? 0 : round(avg / full));
            view.addProperty("exerciseDistinction", distinction(scores, full));
            view.addProperty("exerciseIsJudged", !scores.isEmpty());
            view.addProperty("exerciseContent", exercise == null ? "" : exercise.get("content").getAsString());
            JsonArray terms = new JsonArray();
            terms.add(termInfo(call, paper, q));
            view.add("analysisTermInfos", terms);
            views.add(view);
        }
        JsonObject data = new JsonObject();
        data.addProperty("examName", paper.get("paperName").getAsString());
        data.addProperty("judgeByScore", true);
        data.add("exerciseInfoViews", views);
        return Reply.ok(data);
    }

    /** The index of the question asked for in the paper, or -1. */
    private static int questionIndex(Call call, JsonObject paper) {
        JsonArray questions = paper.getAsJsonArray("questions");
        int q = -1;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getAsJsonObject().get("questionId").getAsLong() == call.lng("questionId", 0)) {
                q = i;
            }
        }
        return q;
    }

    /** One question: its students grouped by the score they got (full, part, none). */
    private Object questionAnalysis(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        int q = questionIndex(call, paper);
        if (q < 0) {
            return Reply.fail("题目不存在");
        }
        return Reply.ok(termInfo(call, paper, q));
    }

    /** The answers of the class the teacher marked excellent (markType 1) or as typical mistakes (2). */
    private Object paperMark(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        int q = questionIndex(call, paper);
        if (q < 0) {
            return Reply.fail("题目不存在");
        }
        return Reply.ok(termInfo(call, paper, q).getAsJsonArray("paperMarkTypeInfos").get(call.integer("markType", 1) - 1));
    }

    /**
     * An objective question's answers in the class: each answer given, by how many (and their share
     * of the students who sat the paper), and whether it scored full; the total of those who answered.
     */
    private Object combination(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        int q = questionIndex(call, paper);
        if (q < 0) {
            return Reply.fail("题目不存在");
        }
        double full = paper.getAsJsonArray("questions").get(q).getAsJsonObject().get("fullScore").getAsDouble();
        Map<String, JsonObject> byAnswer = new java.util.TreeMap<>();
        int present = 0;
        int total = 0;
        for (JsonObject student : paperStudents(call, paper, call.lng("groupId", 0))) {
            JsonArray row = row(paper, id(student));
            JsonElement given = answer(call, paper, q, id(student)).get("answer");
            present += row == null ? 0 : 1;
            if (row != null && given != null && !given.getAsString().isEmpty()) {
                total++;
                JsonObject item = byAnswer.computeIfAbsent(given.getAsString(), k -> new JsonObject());
                item.addProperty("studentAnswer", given.getAsString());
                item.addProperty("studentNum", item.has("studentNum") ? item.get("studentNum").getAsInt() + 1 : 1);
                item.addProperty("rightAnswer", at(row, q) >= full);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : byAnswer.values()) {
            item.addProperty("rate", round(item.get("studentNum").getAsInt() / (double) present));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("answerAnalysis", items);
        data.addProperty("totalStudentNum", total);
        data.addProperty("totalRate", present == 0 ? 0 : round(total / (double) present));
        return Reply.ok(data);
    }

    /** The pictures of a student's answer: a homework answer's image, or the exam sheet's cut as marking shows it. */
    private Object answerPhotos(Call call) {
        JsonObject paper = paperById(call, call.lng("taskId", 0));
        int q = questionIndex(call, paper);
        long studentId = call.lng("studentId", 0);
        JsonArray keys = new JsonArray();
        if (q >= 0 && row(paper, studentId) != null) {
            JsonElement image = answer(call, paper, q, studentId).get("imageKey");
            if (paper.has("paperId")) {
                keys.add("sheet-" + paper.get("paperId").getAsLong() + "-" + studentId + "-"
                        + paper.getAsJsonArray("questions").get(q).getAsJsonObject().get("questionNo").getAsString());
            } else if (image != null && !image.getAsString().isEmpty()) {
                keys.add(image);
            }
        }
        JsonObject data = new JsonObject();
        data.add("answerPhotoKeys", keys);
        return Reply.ok(data);
    }

    /**
     * A student's answer to question q: a homework's stored answer (answer, imageKey, excellent,
     * mistake), or what table paperAnswers holds for an exam question (chosen options by student,
     * the students whose answers are marked excellent or mistake).
     */
    private static JsonObject answer(Call call, JsonObject paper, int q, long studentId) {
        String key = String.valueOf(studentId);
        if (paper.has("answers")) {
            JsonElement answers = paper.getAsJsonObject("answers").get(key);
            return answers == null ? new JsonObject() : answers.getAsJsonArray().get(q).getAsJsonObject();
        }
        JsonObject answer = new JsonObject();
        long questionId = paper.getAsJsonArray("questions").get(q).getAsJsonObject().get("questionId").getAsLong();
        for (JsonObject row : call.store.where("paperAnswers", "questionId", questionId)) {
            if (row.has("answers") && row.getAsJsonObject("answers").has(key)) {
                answer.add("answer", row.getAsJsonObject("answers").get(key));
            }
            for (String mark : new String[]{"excellent", "mistake"}) {
                answer.addProperty(mark, row.has(mark) && row.getAsJsonArray(mark).contains(new com.google.gson.JsonPrimitive(studentId)));
            }
        }
        return answer;
    }

    private static JsonObject termInfo(Call call, JsonObject paper, int q) {
        JsonObject question = paper.getAsJsonArray("questions").get(q).getAsJsonObject();
        double full = question.get("fullScore").getAsDouble();
        Map<Double, JsonArray> byScore = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        List<Double> scores = new ArrayList<>();
        JsonArray unanswered = new JsonArray();
        // The answers the teacher marked excellent (markType 1) or as a typical mistake (2).
        JsonArray[] marked = {new JsonArray(), new JsonArray()};
        // Judging has begun once one answer to the question has a score.
        boolean judged = false;
        // The options the students chose are stored: the combination analysis has answers to count.
        boolean chosen = false;
        for (JsonObject student : paperStudents(call, paper, call.lng("groupId", 0))) {
            JsonArray row = row(paper, id(student));
            if (row == null) {
                unanswered.add(name(student));
                continue;
            }
            double score = at(row, q);
            scores.add(score);
            judged |= q < row.size() && !row.get(q).isJsonNull();
            JsonObject info = new JsonObject();
            info.addProperty("studentId", id(student));
            info.addProperty("studentName", name(student));
            info.addProperty("score", score);
            byScore.computeIfAbsent(score, k -> new JsonArray()).add(info);
            JsonObject answer = answer(call, paper, q, id(student));
            for (int m = 0; m < 2; m++) {
                JsonElement flag = answer.get(m == 0 ? "excellent" : "mistake");
                if (flag != null && flag.getAsBoolean()) {
                    marked[m].add(info);
                }
            }
            chosen |= answer.has("answer") && !answer.get("answer").getAsString().isEmpty();
        }
        JsonArray markTypes = new JsonArray();
        for (int m = 0; m < 2; m++) {
            JsonObject markType = new JsonObject();
            markType.addProperty("markType", m + 1);
            markType.addProperty("markTypeName", m == 0 ? "优秀作答" : "典型错误");
            markType.addProperty("studentCount", marked[m].size());
            markType.add("studentInfos", marked[m]);
            markTypes.add(markType);
        }
        JsonArray terms = new JsonArray();
        for (Map.Entry<Double, JsonArray> entry : byScore.entrySet()) {
            JsonObject term = new JsonObject();
            term.addProperty("termName", entry.getKey() + "分");
            term.addProperty("termCount", entry.getValue().size());
            term.addProperty("countPercent", percent(entry.getValue().size() / (double) scores.size()));
            term.addProperty("rightAnswer", entry.getKey() >= full);
            term.addProperty("isObjective", question.get("objective").getAsBoolean());
            term.add("studentAnalysisInfos", entry.getValue());
            terms.add(term);
        }
        double avg = round(mean(scores));
        JsonObject data = new JsonObject();
        data.addProperty("questionId", question.get("questionId").getAsLong());
        data.addProperty("questionIndex", question.get("questionNo").getAsString());
        data.addProperty("fullScore", full);
        data.addProperty("groupAvgScore", avg);
        data.addProperty("scoreRate", percent(full == 0 ? 0 : avg / full));
        data.addProperty("difficulty", full == 0 ? 0 : round(avg / full));
        data.addProperty("distinction", distinction(scores, full));
        data.addProperty("objective", question.get("objective").getAsBoolean());
        data.addProperty("answerTotalCount", scores.size());
        data.addProperty("isCorrecting", judged);
        data.addProperty("combination", question.get("objective").getAsBoolean() && chosen);
        data.addProperty("unAnswerCount", unanswered.size());
        data.add("unAnswerStudentNames", unanswered);
        data.add("paperMarkTypeInfos", markTypes);
        data.add("analysisTermInfos", terms);
        return data;
    }

    // ---- preferences and compare exams

    /** The saved preferences of the teacher for exam or homework reports, by the key's last part. */
    private Object preference(Call call) {
        JsonObject data = new JsonObject();
        boolean exam = call.bool("exam", false);
        for (JsonObject saved : call.store.where("preferences", "teacherId", call.teacherId())) {
            if (saved.get("exam").getAsBoolean() == exam) {
                String key = saved.get("key").getAsString();
                data.add(key.substring(key.lastIndexOf('.') + 1), saved.get("value"));
            }
        }
        return Reply.ok(data);
    }

    private Object savePreference(Call call) {
        String key = call.str("key");
        if (key == null || key.isEmpty()) {
            return Reply.fail("缺少设置项");
        }
        boolean exam = call.bool("exam", false);
        for (JsonObject saved : new ArrayList<>(call.store.where("preferences", "teacherId", call.teacherId()))) {
            if (saved.get("exam").getAsBoolean() == exam && saved.get("key").getAsString().equals(key)) {
                call.store.remove("preferences", saved);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("teacherId", call.teacherId());
        row.addProperty("exam", exam);
        row.addProperty("key", key);
        JsonElement value = call.body().get("value");
        row.add("value", value == null ? JsonNull.INSTANCE : value);
        call.store.insert("preferences", row);
        return Reply.ok();
    }

    /** Whether the teacher's schools hold an exam to compare with (two or more exams). */
    private Object compareExamSchool(Call call) {
        int exams = 0;
        for (JsonElement schoolId : call.teacher().getAsJsonArray("schoolIds")) {
            exams += call.store.where("exams", "schoolId", schoolId.getAsLong()).size();
        }
        return Reply.ok(exams > 1);
    }
}
