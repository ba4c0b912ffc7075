package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the report settings: each setting page reads its configuration and
 * saves it (table "reportSettings", one row per teacher, setting and scope: the exam number, or
 * the grade for the grade-wide pages). A read answers the setting built from the exam's subjects,
 * classes and questions, overlaid with what the teacher saved; "querySysDefault" answers the
 * built default alone. The report figures read the saved rates through {@link #rates}, upper lines
 * and critical bands through {@link #subjectValue}, the absent rule and subject weights through
 * {@link #counted}.
 */
final class ReportSettingEndpoints extends Part {

    interface Defaults {
        JsonObject build(Call call);
    }

    @Override
    protected void register(Routes routes) {
        setting(routes, "api/v100/config/excellentRate", "excellentRate", this::excellentDefault);
        setting(routes, "api/v100/config/absent", "absent", this::absentDefault);
        setting(routes, "api/wireless/v100/config/critical", "critical", this::criticalDefault);
        setting(routes, "api/wireless/v100/config/admission", "admission", this::admissionDefault);
        setting(routes, "api/wireless/v100/config/goal", "goal", this::goalDefault);
        setting(routes, "api/wireless/v100/config/retreat", "retreat", this::retreatDefault);
        setting(routes, "api/v100/config/weightedScore", "weightedScore", this::questionWeightDefault);
        setting(routes, "api/v100/config/subject/weighted", "subjectWeighted", this::subjectWeightDefault);
        setting(routes, "api/wireless/v100/config/stuDisplay", "stuDisplay", this::studentDisplayDefault);
        setting(routes, "api/wireless/v100/config/grading", "grading", this::gradingDefault);
        setting(routes, "api/wireless/v100/config/rankMode", "rankMode", this::rankModeDefault);
        routes.add("api/wireless/v100/config/gradingType/query", this::gradingType);
        routes.add("api/wireless/v100/config/gradingType/batchQuery", this::gradingTypes);
        routes.add("api/v100/config/weightedScore/reset", this::decimalSetting);
        routes.add("api/v100/config/weightedScore/override", this::saveDecimalSetting);
        routes.add("api/v100/config/export/query", call -> exportConfig(call, false));
        routes.add("api/v100/config/export/default", call -> exportConfig(call, true));
        routes.add("api/wireless/v100/examReport/config/query", call -> exportConfig(call, false));
        routes.add("api/v100/config/export/save", this::saveExportConfig);
        routes.add("api/wireless/v100/examReport/config/create", this::saveExportConfig);
        routes.add("api/web/report/compareExam/query", this::compareExams);
        routes.add("api/web/report/compareExam/save", this::saveCompareExams);
        routes.add("api/wireless/v100/paperAnalysis/ScoreSectionInfo", this::scoreSections);
        routes.add("api/wireless/v100/paperAnalysis/configScoreSection", this::saveScoreSections);
        routes.add("api/wireless/v100/paperAnalysis/RecoverDefault", this::recoverScoreSections);
    }

    // ---- the read/save pair every setting page shares

    private void setting(Routes routes, String base, String kind, Defaults defaults) {
        routes.add(base + "/query", call -> {
            JsonObject data = defaults.build(call);
            JsonObject saved = call.bool("querySysDefault", false) ? null : saved(call, kind);
            if (saved != null) {
                merge(data, saved.getAsJsonObject("data"));
            }
            data.addProperty("ownEditPermission", true);
            return Reply.ok(data);
        });
        routes.add(base + "/save", call -> {
            JsonObject data = call.body().deepCopy();
            if ("subjectWeighted".equals(kind) && data.has("subjectConfigList")) {
                data.add("subjectWeightedConfigList", data.remove("subjectConfigList"));
            }
            store(call, kind, data);
            return Reply.ok();
        });
    }

    /** Scope of a setting: the exam (or homework) it is made for, else the grade. */
    private static String scope(Call call) {
        String examNo = call.str("examNo");
        if (examNo != null && !examNo.isEmpty()) {
            return examNo;
        }
        long taskId = call.lng("taskId", 0);
        return taskId > 0 ? "task:" + taskId : "grade:" + call.integer("gradeId", 0);
    }

    private static JsonObject saved(Call call, String kind) {
        return savedRow(call.store, call.teacherId(), kind, scope(call));
    }

    private static JsonObject savedRow(Store store, long teacherId, String kind, String scope) {
        for (JsonObject row : store.where("reportSettings", "teacherId", teacherId)) {
            if (kind.equals(row.get("setting").getAsString()) && scope.equals(row.get("scope").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static void store(Call call, String kind, JsonObject data) {
        JsonObject row = saved(call, kind);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teacherId", call.teacherId());
            row.addProperty("setting", kind);
            row.addProperty("scope", scope(call));
            call.store.insert("reportSettings", row);
        }
        row.add("data", data);
    }

    /**
     * Lays the saved values over the built setting: objects key by key, lists of rows matched by
     * their subject, class, question or config value, anything else replaced.
     */
    static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement mine = target.get(entry.getKey());
            JsonElement theirs = entry.getValue();
            if (mine != null && mine.isJsonObject() && theirs.isJsonObject()) {
                merge(mine.getAsJsonObject(), theirs.getAsJsonObject());
            } else if (mine != null && mine.isJsonArray() && theirs.isJsonArray() && rowKey(mine.getAsJsonArray()) != null) {
                String key = rowKey(mine.getAsJsonArray());
                for (JsonElement item : theirs.getAsJsonArray()) {
                    JsonObject match = item.isJsonObject() && item.getAsJsonObject().has(key)
                            ? find(mine.getAsJsonArray(), key, item.getAsJsonObject().get(key)) : null;
                    if (match != null) {
                        merge(match, item.getAsJsonObject());
                    }
                }
            } else {
                target.add(entry.getKey(), theirs.deepCopy());
            }
        }
    }

    private static String rowKey(JsonArray rows) {
        if (rows.size() == 0 || !rows.get(0).isJsonObject()) {
            return null;
        }
        JsonObject first = rows.get(0).getAsJsonObject();
        for (String key : new String[]{"groupId", "questionId", "configValue", "subjectCode", "id"}) {
            if (first.has(key)) {
                return key;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray rows, String key, JsonElement value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- what the settings are built from: the exam's papers (subjects, questions) and classes

    private static List<JsonObject> papers(Call call) {
        String examNo = call.str("examNo");
        return examNo == null ? new ArrayList<>() : call.store.where("papers", "examNo", examNo);
    }

    private static double fullScore(JsonObject paper) {
        double full = 0;
        for (JsonElement question : paper.getAsJsonArray("questions")) {
            full += question.getAsJsonObject().get("fullScore").getAsDouble();
        }
        return full;
    }

    private static String subjectName(Store store, int subjectCode) {
        JsonObject subject = store.find("subjects", "subjectCode", subjectCode);
        return subject == null ? "" : subject.get("subjectName").getAsString();
    }

    /** The subjects of the exam, or the teacher's own subject for a grade-wide page. */
    private static List<JsonObject> subjects(Call call) {
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject paper : papers(call)) {
            int code = paper.get("subjectCode").getAsInt();
            subjects.add(subject(call.store, code, fullScore(paper)));
        }
        if (subjects.isEmpty() && call.teacher() != null) {
            subjects.add(subject(call.store, call.teacher().get("subjectCode").getAsInt(), 100));
        }
        return subjects;
    }

    private static JsonObject subject(Store store, int code, double full) {
        JsonObject subject = new JsonObject();
        subject.addProperty("subjectCode", code);
        subject.addProperty("subjectName", subjectName(store, code));
        subject.addProperty("totalScore", (int) Math.round(full));
        return subject;
    }

    /** The classes of the exam, or of the grade, that the teacher teaches. */
    private static List<JsonObject> groups(Call call) {
        List<JsonObject> groups = new ArrayList<>();
        JsonObject exam = call.str("examNo") == null ? null : call.store.find("exams", "examNo", call.str("examNo"));
        int gradeId = call.integer("gradeId", 0);
        for (JsonObject group : call.store.table("groups")) {
            boolean inExam = exam != null && Store.contains(exam, "groupIds", group.get("groupId").getAsLong());
            boolean inGrade = exam == null && (gradeId == 0 || group.get("gradeId").getAsInt() == gradeId);
            if (inExam || inGrade) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static JsonObject level(JsonObject data) {
        data.addProperty("newAnalysisDimensionCode", 1);
        data.addProperty("newConfigLevelCode", 1);
        data.addProperty("newConfigLevelName", "学校");
        return data;
    }

    private static JsonArray perSubject(Call call, String... fieldsAndValues) {
        JsonArray rows = new JsonArray();
        for (JsonObject subject : subjects(call)) {
            JsonObject row = subject.deepCopy();
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                String value = fieldsAndValues[i + 1];
                if (value != null) {
                    row.addProperty(fieldsAndValues[i], Double.parseDouble(value));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- the built settings

    private JsonObject excellentDefault(Call call) {
        JsonObject data = level(new JsonObject());
        data.addProperty("excellentRateTypeCode", 1);
        data.add("subjectExcellentRateConfigList", perSubject(call,
                "excellentRateThreshold", "85", "goodRateThreshold", "70", "passRateThreshold", "60"));
        return data;
    }

    private JsonObject absentDefault(Call call) {
        JsonObject data = level(new JsonObject());
        data.addProperty("subjectDominateUnknown", false);
        data.add("subjectAbsentConfigList", perSubject(call, "minThreshold", "0", "maxThreshold", "0"));
        JsonObject unknown = new JsonObject();
        unknown.addProperty("subjectCode", 0);
        unknown.addProperty("subjectName", "未知科目");
        unknown.addProperty("minThreshold", 0);
        unknown.addProperty("maxThreshold", 0);
        data.add("unknownSubjectAbsentConfig", unknown);
        return data;
    }

    private JsonObject criticalDefault(Call call) {
        JsonObject config = new JsonObject();
        config.addProperty("name", "临界生设置");
        config.add("firstCriticalGearMobileConfigList", perSubject(call, "leftMinus", "5", "rightAddition", "5"));
        config.add("secondCriticalGearMobileConfigList", perSubject(call, "leftMinus", "5", "rightAddition", "5"));
        config.add("thirdCriticalGearMobileConfigList", perSubject(call, "leftMinus", "5", "rightAddition", "5"));
        JsonObject data = level(new JsonObject());
        data.add("subjectCriticalMobileConfig", config);
        return data;
    }

    private JsonObject admissionDefault(Call call) {
        JsonObject config = new JsonObject();
        config.addProperty("name", "上线设置");
        JsonArray none = new JsonArray();
        for (JsonObject subject : subjects(call)) {
            double full = subject.get("totalScore").getAsDouble();
            JsonObject row = subject.deepCopy();
            row.addProperty("firstThreshold", (int) Math.round(full * 0.8));
            row.addProperty("secondThreshold", (int) Math.round(full * 0.6));
            row.addProperty("thirdThreshold", (int) Math.round(full * 0.4));
            none.add(row);
        }
        config.add("noneAdmissionGearMobileConfigList", none);
        config.add("scienceAdmissionGearMobileConfigList", new JsonArray());
        config.add("artAdmissionGearMobileConfigList", new JsonArray());
        JsonObject data = level(new JsonObject());
        data.add("subjectAdmissionMobileConfig", config);
        return data;
    }

    private JsonArray perSubjectAndGroup(Call call, String listName, String... fields) {
        JsonArray subjects = new JsonArray();
        for (JsonObject subject : subjects(call)) {
            JsonObject row = subject.deepCopy();
            JsonArray groups = new JsonArray();
            for (JsonObject group : groups(call)) {
                JsonObject g = new JsonObject();
                g.addProperty("groupId", group.get("groupId").getAsLong());
                g.addProperty("groupName", group.get("groupName").getAsString());
                g.addProperty("classTeacherName", "");
                g.addProperty("subjectCode", subject.get("subjectCode").getAsInt());
                for (String field : fields) {
                    g.add(field, null);
                }
                groups.add(g);
            }
            row.add(listName, groups);
            subjects.add(row);
        }
        return subjects;
    }

    private JsonObject goalDefault(Call call) {
        JsonObject data = level(new JsonObject());
        data.add("subjectGoalMobileConfigDetailList", perSubjectAndGroup(call, "groupGoalConfigList"));
        return data;
    }

    private JsonObject retreatDefault(Call call) {
        JsonObject data = level(new JsonObject());
        data.add("subjectRetreatMobileConfigDetailList", perSubjectAndGroup(call, "groupRetreatConfigList"));
        return data;
    }

    private JsonObject questionWeightDefault(Call call) {
        JsonArray questions = new JsonArray();
        for (JsonObject paper : papers(call)) {
            int code = paper.get("subjectCode").getAsInt();
            for (JsonElement element : paper.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("questionId", question.get("questionId").getAsLong());
                row.addProperty("questionName", "第" + question.get("questionNo").getAsString() + "题");
                row.addProperty("questionTypeName", question.get("typeName").getAsString());
                row.addProperty("objName", question.get("objective").getAsBoolean() ? "客观题" : "主观题");
                row.addProperty("subjectCode", code);
                row.addProperty("subjectName", subjectName(call.store, code));
                row.addProperty("totalScore", question.get("fullScore").getAsDouble());
                row.addProperty("weightedFactor", 1.0);
                questions.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("questionDetailList", questions);
        return data;
    }

    private JsonObject subjectWeightDefault(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("newConfigLevelCode", 1);
        data.add("subjectWeightedConfigList", perSubject(call, "weightedFactor", "1"));
        return data;
    }

    private static final Object[][] STUDENT_REPORT_ITEMS = {{1, "成绩概览", new Object[][]{{11, "总分"}, {12, "班级排名"}, {13, "年级排名"}}},
            {2, "学科分析", new Object[][]{{21, "学科得分"}, {22, "得分率"}, {23, "等级"}}},
            {3, "试题分析", new Object[][]{{31, "小题得分"}, {32, "错题"}, {33, "知识点"}}}};

    private JsonObject studentDisplayDefault(Call call) {
        JsonArray configs = new JsonArray();
        for (Object[] item : STUDENT_REPORT_ITEMS) {
            JsonObject config = displayItem((Integer) item[0], (String) item[1]);
            JsonArray children = new JsonArray();
            for (Object[] child : (Object[][]) item[2]) {
                children.add(displayItem((Integer) child[0], (String) child[1]));
            }
            config.add("children", children);
            configs.add(config);
        }
        JsonObject data = new JsonObject();
        data.addProperty("schoolShowRank", true);
        data.add("configs", configs);
        return data;
    }

    private static final String[] RANK_MODES = {"并列占位排名", "并列不占位排名"};

    /** Rank modes with the saved one (else the first) selected. */
    private JsonObject rankModeDefault(Call call) {
        JsonObject saved = call.bool("querySysDefault", false) ? null : saved(call, "rankMode");
        int selected = saved == null ? 1 : saved.getAsJsonObject("data").get("rankMode").getAsInt();
        JsonArray modes = new JsonArray();
        for (int i = 0; i < RANK_MODES.length; i++) {
            JsonObject mode = new JsonObject();
            mode.addProperty("rankModeCode", i + 1);
            mode.addProperty("rankModeName", RANK_MODES[i]);
            mode.addProperty("isSelect", selected == i + 1);
            modes.add(mode);
        }
        JsonObject data = new JsonObject();
        data.add("rankModeConfigList", modes);
        return data;
    }

    private static JsonObject displayItem(int value, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("configValue", value);
        item.addProperty("configName", name);
        item.addProperty("enable", true);
        return item;
    }

    // ---- grading: four levels A-D over each subject's full score

    private static final String[] GRADES = {"A", "B", "C", "D"};
    private static final double[] GRADE_FLOORS = {0.85, 0.7, 0.6, 0};

    private static JsonObject gradingInfo(Store store, JsonObject subject, int gradingType, int scoreType) {
        double full = subject.get("totalScore").getAsDouble();
        JsonObject info = new JsonObject();
        info.addProperty("subjectId", subject.get("subjectCode").getAsInt());
        info.addProperty("subjectName", subject.get("subjectName").getAsString());
        info.addProperty("gradingType", gradingType);
        info.addProperty("scoreType", scoreType);
        info.addProperty("gradingTypeName", new String[]{"总排名比例", "具体名次", "具体分数"}[gradingType - 1]);
        info.addProperty("scoreTypeName", scoreType == 1 ? "分值区间" : "固定分值");
        JsonArray details = new JsonArray();
        for (int i = 0; i < GRADES.length; i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", i + 1);
            detail.addProperty("gradingNo", i + 1);
            detail.addProperty("gradingName", GRADES[i]);
            detail.addProperty("minValue", Math.round(full * GRADE_FLOORS[i]));
            detail.addProperty("maxValue", i == 0 ? Math.round(full) : Math.round(full * GRADE_FLOORS[i - 1]));
            detail.addProperty("value", gradingType == 1 ? 25 : Math.round(full * GRADE_FLOORS[i]));
            details.add(detail);
        }
        info.add("gradingDetails", details);
        return info;
    }

    private JsonObject gradingDefault(Call call) {
        JsonArray infos = new JsonArray();
        JsonArray subjects = new JsonArray();
        for (JsonObject subject : subjects(call)) {
            infos.add(gradingInfo(call.store, subject, 2, 1));
            JsonObject s = new JsonObject();
            s.addProperty("subjectId", subject.get("subjectCode").getAsInt());
            s.addProperty("subjectName", subject.get("subjectName").getAsString());
            s.addProperty("check", true);
            subjects.add(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalRankType", 1);
        data.addProperty("needWeightedScore", 0);
        data.add("gradingInfos", infos);
        data.add("subjects", subjects);
        return data;
    }

    private Object gradingType(Call call) {
        int code = call.integer("subjectId", 0);
        for (JsonObject subject : subjects(call)) {
            if (subject.get("subjectCode").getAsInt() == code) {
                return Reply.ok(gradingInfo(call.store, subject, call.integer("gradingType", 2), call.integer("scoreType", 1)));
            }
        }
        return Reply.fail("该科目没有考试");
    }

    private Object gradingTypes(Call call) {
        JsonArray infos = new JsonArray();
        for (JsonElement element : call.array("subjectInfos")) {
            JsonObject wanted = element.getAsJsonObject();
            for (JsonObject subject : subjects(call)) {
                if (subject.get("subjectCode").getAsInt() == wanted.get("subjectId").getAsInt()) {
                    infos.add(gradingInfo(call.store, subject, wanted.get("gradingType").getAsInt(), wanted.get("scoreType").getAsInt()));
                }
            }
        }
        return Reply.ok(infos);
    }

    // ---- the weighting factor of one subject (batch weight dialog)

    private Object decimalSetting(Call call) {
        JsonObject saved = saved(call, "weightFactor:" + call.integer("subjectCode", 0));
        return Reply.ok(saved == null ? 1.0 : saved.getAsJsonObject("data").get("weightedFactor").getAsDouble());
    }

    private Object saveDecimalSetting(Call call) {
        double factor = call.dbl("weightedFactor", 0);
        if (factor <= 0) {
            return Reply.fail("请输入大于0的权重");
        }
        JsonObject data = new JsonObject();
        data.addProperty("weightedFactor", factor);
        store(call, "weightFactor:" + call.integer("subjectCode", 0), data);
        return Reply.ok();
    }

    // ---- export defaults (Mine tab and the report settings' export page)

    /**
     * The options as the export settings read them: the rank and absent pairs (include, leave
     * out) and the name list (three choices) are radio groups with the first on by default; the
     * three knowledge level ranges are boxes, all on.
     */
    private static final Object[][] EXPORT_CONFIGS = {{"scoreRanks", 1, "显示排名", true}, {"scoreRanks", 2, "不显示排名", false},
            {"briefingNameList", 3, "显示错题学生名单", true}, {"briefingNameList", 9, "显示答对学生名单", false},
            {"briefingNameList", 10, "不显示学生名单", false}, {"briefingQuestion", 4, "简报显示试题分析", true},
            {"briefingExercise", 5, "简报显示错题", true}, {"absentStudents", 6, "包含缺考学生", true},
            {"absentStudents", 11, "不包含缺考学生", false}, {"knowledgeExams", 7, "优秀(85%-100%)", true},
            {"knowledgeExams", 12, "良好(60%-85%)", true}, {"knowledgeExams", 13, "待提高(0%-60%)", true},
            {"knowledgeTasks", 8, "优秀(85%-100%)", true}, {"knowledgeTasks", 14, "良好(60%-85%)", true},
            {"knowledgeTasks", 15, "待提高(0%-60%)", true}};

    private Object exportConfig(Call call, boolean defaults) {
        JsonObject saved = defaults ? null : savedRow(call.store, call.teacherId(), "export", "all");
        JsonArray enabled = saved == null ? null : saved.getAsJsonObject("data").getAsJsonArray("enabledConfigIds");
        JsonObject data = new JsonObject();
        for (Object[] config : EXPORT_CONFIGS) {
            JsonArray list = data.has((String) config[0]) ? data.getAsJsonArray((String) config[0]) : new JsonArray();
            JsonObject info = new JsonObject();
            info.addProperty("id", (Integer) config[1]);
            info.addProperty("name", (String) config[2]);
            info.addProperty("enabled", enabled == null ? (Boolean) config[3] : contains(enabled, (Integer) config[1]));
            list.add(info);
            data.add((String) config[0], list);
        }
        data.addProperty("ownEditPermission", true);
        return Reply.ok(data);
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement element : ids) {
            if (element.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private Object saveExportConfig(Call call) {
        JsonObject row = savedRow(call.store, call.teacherId(), "export", "all");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teacherId", call.teacherId());
            row.addProperty("setting", "export");
            row.addProperty("scope", "all");
            call.store.insert("reportSettings", row);
        }
        JsonObject data = new JsonObject();
        data.add("enabledConfigIds", call.array("enabledConfigIds"));
        row.add("data", data);
        return Reply.ok();
    }

    /** Whether an export option (EXPORT_CONFIGS id) is on for the teacher, by default as EXPORT_CONFIGS says. */
    static boolean exportEnabled(Store store, long teacherId, int configId) {
        JsonObject saved = savedRow(store, teacherId, "export", "all");
        for (Object[] config : EXPORT_CONFIGS) {
            if (saved == null && (Integer) config[1] == configId) {
                return (Boolean) config[3];
            }
        }
        return saved != null && contains(saved.getAsJsonObject("data").getAsJsonArray("enabledConfigIds"), configId);
    }

    // ---- compare exams: for each class, the earlier exam its results are compared with

    private Object compareExams(Call call) {
        String examNo = call.str("examNo");
        JsonObject exam = examNo == null ? null : call.store.find("exams", "examNo", examNo);
        if (exam == null) {
            return Reply.fail("考试不存在");
        }
        JsonObject saved = call.integer("reDefault", 0) == 1 ? null : saved(call, "compareExam:" + call.integer("subjectCode", 0));
        JsonArray rows = new JsonArray();
        for (JsonObject group : groups(call)) {
            long groupId = group.get("groupId").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("groupId", groupId);
            row.addProperty("groupName", group.get("groupName").getAsString());
            JsonObject earlier = earlierExam(call.store, exam, groupId);
            JsonObject chosen = saved == null ? null : find(saved.getAsJsonObject("data").getAsJsonArray("groupCompareExams"),
                    "groupId", row.get("groupId"));
            if (chosen != null) {
                row.addProperty("examNo", chosen.get("examNo").getAsString());
                row.addProperty("examName", chosen.has("examName") ? chosen.get("examName").getAsString() : "");
            } else if (earlier != null) {
                row.addProperty("examNo", earlier.get("examNo").getAsString());
                row.addProperty("examName", earlier.get("examName").getAsString());
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("groupCompareExams", rows);
        return Reply.ok(data);
    }

    /** The latest exam before this one that the class sat. */
    private static JsonObject earlierExam(Store store, JsonObject exam, long groupId) {
        JsonObject best = null;
        String time = exam.get("examTime").getAsString();
        for (JsonObject other : store.table("exams")) {
            String otherTime = other.get("examTime").getAsString();
            if (otherTime.compareTo(time) < 0 && Store.contains(other, "groupIds", groupId)
                    && (best == null || otherTime.compareTo(best.get("examTime").getAsString()) > 0)) {
                best = other;
            }
        }
        return best;
    }

    private Object saveCompareExams(Call call) {
        JsonArray chosen = call.array("groupCompareExams");
        for (JsonElement element : chosen) {
            String examNo = element.getAsJsonObject().has("examNo") ? element.getAsJsonObject().get("examNo").getAsString() : null;
            if (examNo == null || call.store.find("exams", "examNo", examNo) == null) {
                return Reply.fail("请选择对比考试");
            }
        }
        JsonObject data = new JsonObject();
        data.add("groupCompareExams", chosen);
        store(call, "compareExam:" + call.integer("subjectCode", 0), data);
        return Reply.ok();
    }

    // ---- score sections of a question or paper (custom score intervals)

    private static String sectionScope(Call call) {
        return "task:" + call.lng("taskId", 0) + ":" + call.lng("questionId", 0) + ":" + call.integer("modelType", 0);
    }

    private static JsonArray evenSections(double full, int count) {
        JsonArray sections = new JsonArray();
        double step = full / count;
        for (int i = 0; i < count; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("index", i);
            section.addProperty("start", Math.round(step * i * 10) / 10.0);
            section.addProperty("end", Math.round(step * (i + 1) * 10) / 10.0);
            sections.add(section);
        }
        return sections;
    }

    private Object scoreSections(Call call) {
        JsonObject saved = savedRow(call.store, call.teacherId(), "scoreSection", sectionScope(call));
        if (saved != null) {
            return Reply.ok(saved.getAsJsonObject("data"));
        }
        return Reply.ok(defaultSections(call, call.dbl("questionScore", 100)));
    }

    private static JsonObject defaultSections(Call call, double full) {
        JsonObject data = new JsonObject();
        data.addProperty("taskId", call.lng("taskId", 0));
        data.addProperty("questionId", call.lng("questionId", 0));
        data.addProperty("modelType", call.integer("modelType", 0));
        data.addProperty("configType", 1);
        data.addProperty("scoreConfig", 5);
        data.add("scoreSections", evenSections(full, 5));
        data.add("scoreNumSections", new JsonArray());
        return data;
    }

    private Object saveScoreSections(Call call) {
        JsonArray sections = call.array("scoreSections");
        for (JsonElement element : sections) {
            JsonObject section = element.getAsJsonObject();
            if (!section.has("start") || !section.has("end")
                    || section.get("start").getAsDouble() > section.get("end").getAsDouble()) {
                return Reply.fail("分数段设置有误");
            }
        }
        JsonObject data = call.body().deepCopy();
        JsonObject row = savedRow(call.store, call.teacherId(), "scoreSection", sectionScope(call));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teacherId", call.teacherId());
            row.addProperty("setting", "scoreSection");
            row.addProperty("scope", sectionScope(call));
            call.store.insert("reportSettings", row);
        }
        row.add("data", data);
        return Reply.ok();
    }

    private Object recoverScoreSections(Call call) {
        JsonObject row = savedRow(call.store, call.teacherId(), "scoreSection", sectionScope(call));
        if (row != null) {
            call.store.remove("reportSettings", row);
        }
        return Reply.ok();
    }

    // ---- for the report figures

    /**
     * The excellent, good and pass rate thresholds (percent of the full score) the teacher set for
     * one subject of an exam: the exam's own setting, else the built default 85/70/60.
     */
    static int[] rates(Store store, long teacherId, String examNo, int subjectCode) {
        int[] rates = {85, 70, 60};
        JsonObject saved = savedRow(store, teacherId, "excellentRate", examNo);
        if (saved != null && saved.getAsJsonObject("data").has("subjectExcellentRateConfigList")) {
            for (JsonElement element : saved.getAsJsonObject("data").getAsJsonArray("subjectExcellentRateConfigList")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("subjectCode").getAsInt() == subjectCode) {
                    rates[0] = row.get("excellentRateThreshold").getAsInt();
                    rates[1] = row.get("goodRateThreshold").getAsInt();
                    rates[2] = row.get("passRateThreshold").getAsInt();
                }
            }
        }
        return rates;
    }

    /**
     * A number the teacher saved for one subject of an exam in a setting's per-subject list, e.g.
     * the first upper line: ("admission", "subjectAdmissionMobileConfig",
     * "noneAdmissionGearMobileConfigList", "firstThreshold"); else the fallback.
     */
    static double subjectValue(Store store, long teacherId, String examNo, String kind, String config, String list,
                               int subjectCode, String field, double fallback) {
        JsonObject saved = savedRow(store, teacherId, kind, examNo);
        JsonObject data = saved == null ? null : saved.getAsJsonObject("data").getAsJsonObject(config);
        for (JsonElement element : data != null && data.has(list) ? data.getAsJsonArray(list) : new JsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("subjectCode").getAsInt() == subjectCode && row.has(field) && !row.get(field).isJsonNull()) {
                return row.get(field).getAsDouble();
            }
        }
        return fallback;
    }

    /**
     * The papers of an exam as the teacher's saved absent rule and subject weights make them count
     * in the report's figures: a student whose score on a subject lies in that subject's saved band
     * (minThreshold..maxThreshold) is absent from it; with "single subject absent"
     * (subjectDominateUnknown) a student absent from a subject is absent from the total too
     * ("absentInTotal"); a subject counts in the total at its saved weight ("weight").
     */
    static List<JsonObject> counted(Store store, long teacherId, String examNo, List<JsonObject> papers) {
        JsonObject absent = savedRow(store, teacherId, "absent", examNo);
        JsonObject weights = savedRow(store, teacherId, "subjectWeighted", examNo);
        if (absent == null && weights == null) {
            return papers;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject paper : papers) {
            JsonObject copy = paper.deepCopy();
            int code = copy.get("subjectCode").getAsInt();
            JsonObject band = subjectRow(absent, "subjectAbsentConfigList", code, "maxThreshold");
            for (Map.Entry<String, JsonElement> row : paper.getAsJsonObject("scores").entrySet()) {
                double total = 0;
                for (JsonElement score : row.getValue().getAsJsonArray()) {
                    total += score.isJsonNull() ? 0 : score.getAsDouble();
                }
                if (band != null && total >= band.get("minThreshold").getAsDouble() && total <= band.get("maxThreshold").getAsDouble()) {
                    copy.getAsJsonObject("scores").remove(row.getKey());
                    copy.getAsJsonArray("absentStudentIds").add(Long.parseLong(row.getKey()));
                }
            }
            copy.addProperty("absentInTotal", absent != null && absent.getAsJsonObject("data").has("subjectDominateUnknown")
                    && absent.getAsJsonObject("data").get("subjectDominateUnknown").getAsBoolean());
            JsonObject weight = subjectRow(weights, "subjectWeightedConfigList", code, "weightedFactor");
            if (weight != null) {
                copy.addProperty("weight", weight.get("weightedFactor").getAsDouble());
            }
            out.add(copy);
        }
        return out;
    }

    /** The saved row of one subject in a setting's list, when it holds the field. */
    private static JsonObject subjectRow(JsonObject saved, String list, int subjectCode, String field) {
        JsonObject data = saved == null ? null : saved.getAsJsonObject("data");
        for (JsonElement element : data != null && data.has(list) ? data.getAsJsonArray(list) : new JsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("subjectCode").getAsInt() == subjectCode && row.has(field) && !row.get(field).isJsonNull()) {
                return row;
            }
        }
        return null;
    }
}
