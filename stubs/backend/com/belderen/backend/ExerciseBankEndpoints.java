package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the exercise-bank jobs: building homework from the bank (stages,
 * textbooks and their chapter trees, knowledge trees, exercise types, exercises found by chapter or
 * knowledge point), the draft the exercises are gathered in (table "drafts": each teacher has one
 * working draft per stage and subject, saved=false; saving names it and puts it in the draft box),
 * and handing a draft out as homework (a row of table "homework", which the homework list shows).
 */
final class ExerciseBankEndpoints extends Part {

    private static final String DRAFTS = "drafts";
    /** The app's class kind for the data file's groupType 1, 2 and 3. */
    private static final int[] APP_GROUP_TYPES = {0, 11, 22, 21};

    @Override
    protected String seedFile() {
        return "exercisebank.json";
    }

    @Override
    protected void register(Routes routes) {
        routes.add("api/wireless/v336/group/teacher/stage/infos/fetch", this::stages);
        routes.add("/api/v100/exercisebank/textbook/fetch", this::textbooks);
        routes.add("/api/v100/exercisebank/textbook/fetchTree", this::textbookTree);
        routes.add("api/v200/exercisebank/knowledge/knowledge_tree_fetch", this::knowledgeTree);
        routes.add("api/v100/recommend/teacher/fetchExerciseTypeInfo", this::exerciseTypes);
        routes.add("api/v100/recommend/ebookSeries/teacher/queryByKonwledge", call -> findExercises(call, false));
        routes.add("api/v100/recommend/ebookSeries/teacher/queryByChapter", call -> findExercises(call, true));
        routes.add("api/wireless/v300/create/homework", this::exercisesByIds);
        routes.add("api/wireless/v300/fetch/task/exercise/preview", this::taskExercises);
        routes.add("api/v100/exercisebank/draft/join_all_exercise", this::joinDraft);
        routes.add("api/v100/exercisebank/draft/fetch_statistics", this::draftStatistics);
        routes.add("api/v100/exercisebank/draft/save", this::saveDraft);
        routes.add("api/v100/exercisebank/draft/page_fetch", this::draftPage);
        routes.add("api/v100/exercisebank/draft/fetch", this::draftPreview);
        routes.add("api/v100/exercisebank/draft/delete", this::deleteDraft);
        routes.add("api/wireless/taskCenter/fetch/push/task/info", this::pushTargets);
        routes.add("api/wireless/taskCenter/fetch/push/group/info", this::pushGroups);
        routes.add("api/wireless/taskCenter/task/create", this::createTask);
    }

    // ---- stages, textbooks, trees, exercises ----

    /** The stages of the teacher's grades, each once. */
    private Object stages(Call call) {
        Map<Integer, String> stages = teacherStages(call);
        JsonArray items = new JsonArray();
        for (Map.Entry<Integer, String> stage : stages.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("stageId", stage.getKey());
            item.addProperty("stageName", stage.getValue());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("stageInfos", items);
        return Reply.ok(data);
    }

    private static Map<Integer, String> teacherStages(Call call) {
        Map<Integer, String> stages = new LinkedHashMap<>();
        for (JsonElement gradeId : call.teacher().getAsJsonArray("gradeIds")) {
            JsonObject grade = call.store.find("grades", "gradeId", gradeId.getAsLong());
            if (grade != null) {
                stages.put(grade.get("eduStageId").getAsInt(), grade.get("eduStageName").getAsString());
            }
        }
        return stages;
    }

    /** The textbooks of a subject for the teacher's stages; the first one is the default. */
    private Object textbooks(Call call) {
        int subject = call.integer("subjectCode", call.teacher().get("subjectCode").getAsInt());
        Map<Integer, String> stages = teacherStages(call);
        JsonArray books = new JsonArray();
        for (JsonObject book : call.store.where("textbooks", "subjectCode", subject)) {
            if (!stages.containsKey(book.get("eduStageId").getAsInt())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("isDefault", books.size() == 0);
            row.addProperty("textBookId", book.get("textbookId").getAsLong());
            row.addProperty("textBookName", book.get("textbookName").getAsString()
                    + "（" + book.get("version").getAsString() + "）");
            books.add(row);
        }
        return Reply.ok(books);
    }

    /** One textbook with its chapter tree. */
    private Object textbookTree(Call call) {
        long bookId = call.lng("textBookId", 0);
        JsonObject book = call.store.find("textbooks", "textbookId", bookId);
        if (book == null) {
            return Reply.fail("教材不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("bookId", bookId);
        row.addProperty("bookName", book.get("textbookName").getAsString());
        row.addProperty("index", 0);
        row.add("chapterTreeResponses", chapters(call.store, bookId, 0));
        JsonArray books = new JsonArray();
        books.add(row);
        return Reply.ok(books);
    }

    private static JsonArray chapters(Store store, long bookId, long parentId) {
        JsonArray nodes = new JsonArray();
        for (JsonObject chapter : store.where("chapters", "textbookId", bookId)) {
            if (chapter.get("parentId").getAsLong() != parentId) {
                continue;
            }
            long id = chapter.get("chapterId").getAsLong();
            JsonObject node = new JsonObject();
            node.addProperty("chapterId", id);
            node.addProperty("chapterName", chapter.get("chapterName").getAsString());
            node.add("treeResponses", chapters(store, bookId, id));
            nodes.add(node);
        }
        return nodes;
    }

    /** The knowledge tree of a stage and subject. */
    private Object knowledgeTree(Call call) {
        int stage = call.integer("educationStageCode", 0);
        int subject = call.integer("subjectCode", 0);
        return Reply.ok(knowledge(call.store, stage, subject, 0));
    }

    private static JsonArray knowledge(Store store, int stage, int subject, long parentId) {
        JsonArray nodes = new JsonArray();
        for (JsonObject point : store.where("knowledgePoints", "parentId", parentId)) {
            if (point.get("eduStageId").getAsInt() != stage || point.get("subjectCode").getAsInt() != subject) {
                continue;
            }
            long id = point.get("knowledgeId").getAsLong();
            JsonObject node = new JsonObject();
            node.addProperty("knowledgeId", id);
            node.addProperty("knowledgeName", point.get("knowledgeName").getAsString());
            node.add("children", knowledge(store, stage, subject, id));
            nodes.add(node);
        }
        return nodes;
    }

    /** The exercise types found among the exercises of the teacher's subject and the stage. */
    private Object exerciseTypes(Call call) {
        int stage = call.integer("educationStageId", 0);
        int subject = call.teacher().get("subjectCode").getAsInt();
        Map<Long, String> types = new LinkedHashMap<>();
        for (JsonObject exercise : call.store.table("exercises")) {
            if (exercise.get("subjectCode").getAsInt() == subject
                    && (stage == 0 || exercise.get("eduStageId").getAsInt() == stage)) {
                types.put(exercise.get("typeId").getAsLong(), exercise.get("typeName").getAsString());
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Long, String> type : types.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", type.getKey());
            row.addProperty("name", type.getValue());
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * Exercises of a stage and subject under the given chapters (with their sub-chapters) or
     * knowledge points (with their sub-points), of the given types and difficulty; one page.
     */
    private Object findExercises(Call call, boolean byChapter) {
        Store store = call.store;
        int stage = call.integer("educationStageCode", 0);
        int subject = call.integer("subjectCode", 0);
        int difficulty = call.integer("diffValue", 0);
        List<Long> types = longs(call.array("exerciseTypeIdList"));
        List<Long> nodes = byChapter
                ? withChildren(store, "chapters", "chapterId", longs(call.array("chapterIdList")))
                : withChildren(store, "knowledgePoints", "knowledgeId", longs(call.array("knowledgeIds")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exercise : store.table("exercises")) {
            if (exercise.get("eduStageId").getAsInt() != stage || exercise.get("subjectCode").getAsInt() != subject
                    || (difficulty > 0 && exercise.get("difficulty").getAsInt() != difficulty)
                    || (!types.isEmpty() && !types.contains(exercise.get("typeId").getAsLong()))) {
                continue;
            }
            boolean hit = false;
            if (byChapter) {
                hit = exercise.has("chapterId") && nodes.contains(exercise.get("chapterId").getAsLong());
            } else {
                for (JsonElement id : exercise.getAsJsonArray("knowledgeIds")) {
                    hit |= nodes.contains(id.getAsLong());
                }
            }
            if (hit) {
                rows.add(bankExercise(store, exercise));
            }
        }
        JsonObject page = Reply.page(rows, call.pageNum(), call.pageSize());
        page.add("datas", page.remove("result"));
        return Reply.ok(page);
    }

    /** The ids with every id below them in the table's parentId tree. */
    private static List<Long> withChildren(Store store, String table, String idField, List<Long> ids) {
        List<Long> all = new ArrayList<>(ids);
        for (int i = 0; i < all.size(); i++) {
            for (JsonObject child : store.where(table, "parentId", all.get(i))) {
                long id = child.get(idField).getAsLong();
                if (!all.contains(id)) {
                    all.add(id);
                }
            }
        }
        return all;
    }

    /** An exercise as the selection list shows it (NewExercise2Entity). */
    private static JsonObject bankExercise(Store store, JsonObject exercise) {
        JsonObject row = new JsonObject();
        long id = exercise.get("exerciseId").getAsLong();
        row.addProperty("exerciseId", id);
        row.addProperty("exerciseNumber", String.valueOf(id));
        row.addProperty("exerciseTypeCode", exercise.get("typeId").getAsInt());
        row.addProperty("exerciseTypeName", exercise.get("typeName").getAsString());
        row.addProperty("content", exercise.get("content").getAsString());
        row.add("knowledgeDetails", knowledgeNames(store, exercise));
        JsonObject question = new JsonObject();
        question.addProperty("questionId", id);
        question.addProperty("questionNumber", "1");
        question.addProperty("questionTypeCode", exercise.get("typeId").getAsInt());
        question.addProperty("basicScore", exercise.get("score").getAsInt());
        question.addProperty("content", exercise.get("content").getAsString());
        question.add("option", options(exercise, "optionName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("answer", exercise.get("answer").getAsString());
        answer.addProperty("explain", exercise.get("analysis").getAsString());
        question.add("answer", answer);
        JsonArray questions = new JsonArray();
        questions.add(question);
        row.add("question", questions);
        return row;
    }

    /** The exercise's knowledge points as [{knowledgeName}]. */
    private static JsonArray knowledgeNames(Store store, JsonObject exercise) {
        JsonArray knowledge = new JsonArray();
        for (JsonElement kid : exercise.getAsJsonArray("knowledgeIds")) {
            JsonObject point = store.find("knowledgePoints", "knowledgeId", kid.getAsLong());
            if (point != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("knowledgeName", point.get("knowledgeName").getAsString());
                knowledge.add(detail);
            }
        }
        return knowledge;
    }

    /** The options "A. text" of an exercise as {label field, content}. */
    private static JsonArray options(JsonObject exercise, String labelField) {
        JsonArray options = new JsonArray();
        if (exercise.has("options")) {
            for (JsonElement element : exercise.getAsJsonArray("options")) {
                String text = element.getAsString();
                int dot = text.indexOf('.');
                JsonObject option = new JsonObject();
                option.addProperty(labelField, dot > 0 ? text.substring(0, dot).trim() : "");
                option.addProperty("content", dot > 0 ? text.substring(dot + 1).trim() : text);
                options.add(option);
            }
        }
        return options;
    }

    /** The exercises of the given ids, in that order (ExerciseEntity). */
    private Object exercisesByIds(Call call) {
        JsonArray rows = new JsonArray();
        for (long id : longs(call.array("exerciseIds"))) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", id);
            if (exercise != null) {
                rows.add(exerciseRow(exercise, rows.size() + 1));
            }
        }
        return Reply.ok(rows);
    }

    /** A handed-out homework's exercises grouped by type (OrderedExerciseGroupEntity). */
    private Object taskExercises(Call call) {
        JsonObject homework = call.store.find("homework", "taskId", call.lng("taskId", 0));
        if (homework == null || homework.get("teacherId").getAsLong() != call.teacherId()) {
            return Reply.fail("作业不存在");
        }
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        int index = 0;
        for (JsonElement id : homework.getAsJsonArray("exerciseIds")) {
            JsonObject exercise = call.store.find("exercises", "exerciseId", id.getAsLong());
            if (exercise == null) {
                continue;
            }
            long type = exercise.get("typeId").getAsLong();
            JsonObject group = groups.get(type);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("exerciseTypeId", type);
                group.addProperty("exerciseTypeName", exercise.get("typeName").getAsString());
                group.addProperty("exerciseStructName", exercise.get("typeName").getAsString());
                group.add("exerciseInfoList", new JsonArray());
                groups.put(type, group);
            }
            group.getAsJsonArray("exerciseInfoList").add(exerciseRow(exercise, ++index));
        }
        return Reply.ok(Reply.array(new ArrayList<>(groups.values())));
    }

    private static JsonObject exerciseRow(JsonObject exercise, int index) {
        JsonObject row = new JsonObject();
        row.addProperty("exerciseId", exercise.get("exerciseId").getAsLong());
        row.addProperty("exerciseTypeId", exercise.get("typeId").getAsLong());
        row.addProperty("exerciseTypeCode", exercise.get("typeId").getAsInt());
        row.addProperty("exerciseTypeName", exercise.get("typeName").getAsString());
        row.addProperty("exerciseContent", exercise.get("content").getAsString());
        row.addProperty("exerciseEditIndex", String.valueOf(index));
        row.addProperty("difficultyDegree", exercise.get("difficulty").getAsInt());
        row.addProperty("knowledgeIds", joined(exercise.getAsJsonArray("knowledgeIds")));
        JsonObject question = new JsonObject();
        question.addProperty("questionContent", exercise.get("content").getAsString());
        question.addProperty("questionExplain", exercise.get("analysis").getAsString());
        question.addProperty("questionIsObjective", exercise.has("options"));
        question.add("option", options(exercise, "option"));
        JsonArray answers = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("content", exercise.get("answer").getAsString());
        answers.add(answer);
        question.add("answers", answers);
        JsonArray questions = new JsonArray();
        questions.add(question);
        row.add("exerciseQuestionList", questions);
        return row;
    }

    // ---- drafts ----

    /** The teacher's working draft of the stage and subject, started when there is none. */
    private static JsonObject workingDraft(Call call, int stage, int subject) {
        for (JsonObject draft : call.store.where(DRAFTS, "teacherId", call.teacherId())) {
            if (!draft.get("saved").getAsBoolean() && draft.get("eduStageId").getAsInt() == stage
                    && draft.get("subjectCode").getAsInt() == subject) {
                return draft;
            }
        }
        JsonObject draft = new JsonObject();
        draft.addProperty("draftId", call.store.nextId(DRAFTS, "draftId"));
        draft.addProperty("teacherId", call.teacherId());
        draft.addProperty("eduStageId", stage);
        draft.addProperty("subjectCode", subject);
        draft.addProperty("title", "");
        draft.addProperty("createTime", now());
        draft.addProperty("saved", false);
        draft.add("exerciseIds", new JsonArray());
        return call.store.insert(DRAFTS, draft);
    }

    /** A draft of the teacher, or null. */
    private static JsonObject ownDraft(Call call, long draftId) {
        JsonObject draft = call.store.find(DRAFTS, "draftId", draftId);
        return draft != null && draft.get("teacherId").getAsLong() == call.teacherId() ? draft : null;
    }

    /** Puts the exercises (each once), in the order sent, in the working draft in place of what it held. */
    private Object joinDraft(Call call) {
        JsonObject draft = workingDraft(call, call.integer("educationStageCode", 0), call.integer("subjectCode", 0));
        JsonArray ids = new JsonArray();
        for (long id : longs(call.array("exerciseIds"))) {
            if (call.store.find("exercises", "exerciseId", id) == null) {
                return Reply.fail("试题不存在: " + id);
            }
            if (!ids.contains(new JsonPrimitive(id))) {
                ids.add(id);
            }
        }
        draft.add("exerciseIds", ids);
        JsonObject data = new JsonObject();
        data.addProperty("draftId", draft.get("draftId").getAsLong());
        return Reply.ok(data);
    }

    /** What the working draft holds, by exercise type. */
    private Object draftStatistics(Call call) {
        JsonObject draft = workingDraft(call, call.integer("educationStageCode", 0), call.integer("subjectCode", 0));
        JsonObject data = new JsonObject();
        data.addProperty("draftId", draft.get("draftId").getAsLong());
        JsonArray details = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> type : byType(call.store, draft).entrySet()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("exerciseTypeId", type.getKey());
            detail.addProperty("exerciseTypeName", type.getValue().get(0).get("typeName").getAsString());
            JsonArray ids = new JsonArray();
            for (JsonObject exercise : type.getValue()) {
                ids.add(exercise.get("exerciseId").getAsLong());
            }
            detail.add("exerciseIds", ids);
            details.add(detail);
        }
        data.add("draftStatisticsDetails", details);
        return Reply.ok(data);
    }

    /** The draft's exercises grouped by type, types in the order they first appear. */
    private static Map<Long, List<JsonObject>> byType(Store store, JsonObject draft) {
        Map<Long, List<JsonObject>> types = new LinkedHashMap<>();
        for (JsonElement id : draft.getAsJsonArray("exerciseIds")) {
            JsonObject exercise = store.find("exercises", "exerciseId", id.getAsLong());
            if (exercise != null) {
                types.computeIfAbsent(exercise.get("typeId").getAsLong(), k -> new ArrayList<>()).add(exercise);
            }
        }
        return types;
    }

    /** Names the working draft and puts it in the draft box; the next exercises start a new one. */
    private Object saveDraft(Call call) {
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("请输入草稿名称");
        }
        JsonObject draft = workingDraft(call, call.integer("educationStageCode", 0), call.integer("subjectCode", 0));
        if (draft.getAsJsonArray("exerciseIds").size() == 0) {
            return Reply.fail("草稿中没有试题");
        }
        draft.addProperty("title", name.trim());
        draft.addProperty("createTime", now());
        draft.addProperty("saved", true);
        return Reply.ok();
    }

    /** One page of the draft box of a stage and subject, newest first. */
    private Object draftPage(Call call) {
        int stage = call.integer("educationStageCode", 0);
        int subject = call.integer("subjectCode", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject draft : call.store.where(DRAFTS, "teacherId", call.teacherId())) {
            if (draft.get("saved").getAsBoolean() && draft.get("eduStageId").getAsInt() == stage
                    && draft.get("subjectCode").getAsInt() == subject) {
                JsonObject row = new JsonObject();
                row.addProperty("draftId", draft.get("draftId").getAsLong());
                row.addProperty("title", draft.get("title").getAsString());
                row.addProperty("createTime", draft.get("createTime").getAsString());
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return Reply.ok(Reply.page(rows, call.pageNum(), call.pageSize()));
    }

    /** A draft's exercises as the paper preview shows them (DraftPreviewEntity); 0 is the working draft. */
    private Object draftPreview(Call call) {
        long draftId = call.lng("draftId", 0);
        JsonObject draft = draftId == 0
                ? workingDraft(call, call.integer("educationStageCode", 0), call.integer("subjectCode", 0))
                : ownDraft(call, draftId);
        if (draft == null) {
            return Reply.fail("草稿不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", draft.get("title").getAsString());
        data.addProperty("hasTitle", true);
        JsonArray sections = new JsonArray();
        int total = 0;
        int number = 0;
        for (Map.Entry<Long, List<JsonObject>> type : byType(call.store, draft).entrySet()) {
            JsonObject section = new JsonObject();
            JsonArray details = new JsonArray();
            int score = 0;
            for (JsonObject exercise : type.getValue()) {
                number++;
                score += exercise.get("score").getAsInt();
                JsonObject detail = new JsonObject();
                detail.addProperty("exerciseId", exercise.get("exerciseId").getAsLong());
                detail.addProperty("mobilExerciseId", exercise.get("exerciseId").getAsLong());
                detail.addProperty("exerciseNumber", String.valueOf(number));
                detail.add("exerciseSources", new JsonArray());
                detail.add("knowledgeDetails", knowledgeNames(call.store, exercise));
                detail.addProperty("exerciseTypeId", type.getKey());
                detail.addProperty("exerciseTypeCode", type.getKey());
                detail.addProperty("exerciseTypeName", exercise.get("typeName").getAsString());
                detail.addProperty("content", exercise.get("content").getAsString());
                detail.addProperty("difficultyDegreeCode", exercise.get("difficulty").getAsInt());
                detail.addProperty("subjectCode", exercise.get("subjectCode").getAsInt());
                JsonObject question = new JsonObject();
                question.addProperty("questionId", exercise.get("exerciseId").getAsLong());
                question.addProperty("questionNumber", String.valueOf(number));
                question.addProperty("content", exercise.get("content").getAsString());
                question.addProperty("basicScore", exercise.get("score").getAsInt());
                question.addProperty("score", exercise.get("score").getAsInt());
                question.addProperty("leaf", true);
                question.add("option", options(exercise, "optionName"));
                JsonObject answer = new JsonObject();
                answer.addProperty("answer", exercise.get("answer").getAsString());
                question.add("answer", answer);
                JsonArray questions = new JsonArray();
                questions.add(question);
                detail.add("question", questions);
                details.add(detail);
            }
            total += score;
            section.addProperty("exerciseTypeId", type.getKey());
            section.addProperty("exerciseTypeCode", type.getKey());
            section.addProperty("exerciseTypeName", type.getValue().get(0).get("typeName").getAsString());
            section.addProperty("exerciseTotalNumber", type.getValue().size());
            section.addProperty("exerciseTotalScore", score);
            section.add("exerciseDetail", details);
            sections.add(section);
        }
        data.addProperty("totalScore", total);
        data.add("exerciseTypeDetails", sections);
        return Reply.ok(data);
    }

    private Object deleteDraft(Call call) {
        JsonObject draft = ownDraft(call, call.lng("draftId", 0));
        if (draft == null) {
            return Reply.fail("草稿不存在");
        }
        call.store.remove(DRAFTS, draft);
        return Reply.ok();
    }

    // ---- handing out ----

    /**
     * The classes the draft can go to, as the app's wrapper reads them (HomeworkSimpleInfoEntity
     * is its own envelope: data holds pushGroupInfoList).
     */
    private Object pushTargets(Call call) {
        JsonObject data = new JsonObject();
        data.add("pushGroupInfoList", pushKinds(call, call.integer("eduStageId", 0)));
        return Reply.ok(data);
    }

    /** The classes the draft can go to, by kind (the group picker). */
    private Object pushGroups(Call call) {
        return Reply.ok(pushKinds(call, call.integer("eduStageId", 0)));
    }

    /**
     * The teacher's classes of a stage (0: all), by kind. The app numbers the kinds 11
     * (administrative), 22 (teaching) and 21 (virtual); the data file 1, 2 and 3.
     */
    private static JsonArray pushKinds(Call call, int stage) {
        Map<Integer, JsonObject> kinds = new LinkedHashMap<>();
        for (JsonElement groupId : call.teacher().getAsJsonArray("groupIds")) {
            JsonObject group = call.store.find("groups", "groupId", groupId.getAsLong());
            JsonObject grade = group == null ? null : call.store.find("grades", "gradeId", group.get("gradeId").getAsLong());
            if (grade == null || (stage != 0 && grade.get("eduStageId").getAsInt() != stage)) {
                continue;
            }
            int type = APP_GROUP_TYPES[group.get("groupType").getAsInt()];
            JsonObject kind = kinds.get(type);
            if (kind == null) {
                kind = new JsonObject();
                kind.addProperty("groupType", type);
                kind.addProperty("groupTypeName", group.get("groupTypeDes").getAsString());
                kind.add("groupInfoList", new JsonArray());
                kinds.put(type, kind);
            }
            JsonObject info = new JsonObject();
            info.addProperty("groupId", group.get("groupId").getAsLong());
            info.addProperty("groupName", group.get("groupName").getAsString());
            info.addProperty("majorId", group.get("majorId").getAsInt());
            kind.getAsJsonArray("groupInfoList").add(info);
        }
        return Reply.array(new ArrayList<>(kinds.values()));
    }

    /**
     * Hands a draft out as homework to classes of the teacher: now (no or 0 timedTaskDate) or then, due at
     * dueSubmitDate (offline homework: lastReceiveDate). The draft leaves the draft box.
     */
    private Object createTask(Call call) {
        String name = call.str("taskName");
        JsonObject draft = ownDraft(call, call.lng("draftId", 0));
        List<Long> groupIds = longs(call.array("groupIds"));
        boolean online = call.bool("isOnline", true);
        long timed = call.lng("timedTaskDate", 0);
        long start = timed > 0 ? timed : System.currentTimeMillis();
        long due = call.lng(online ? "dueSubmitDate" : "lastReceiveDate", 0);
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("请输入作业名称");
        }
        if (draft == null || draft.getAsJsonArray("exerciseIds").size() == 0) {
            return Reply.fail("作业中没有试题");
        }
        if (groupIds.isEmpty()) {
            return Reply.fail("请选择班级");
        }
        for (long groupId : groupIds) {
            if (!Store.contains(call.teacher(), "groupIds", groupId)) {
                return Reply.fail("不能布置到该班级: " + groupId);
            }
        }
        if (due != 0 && due <= start) {
            return Reply.fail("截止时间须晚于布置时间");
        }
        JsonObject group = call.store.find("groups", "groupId", groupIds.get(0));
        JsonObject homework = new JsonObject();
        homework.addProperty("taskId", call.store.nextId("homework", "taskId"));
        homework.addProperty("taskName", name.trim());
        homework.addProperty("subjectCode", draft.get("subjectCode").getAsInt());
        homework.addProperty("gradeId", group.get("gradeId").getAsLong());
        homework.addProperty("eduStageId", draft.get("eduStageId").getAsInt());
        homework.addProperty("teacherId", call.teacherId());
        JsonArray groups = new JsonArray();
        for (long id : groupIds) {
            groups.add(id);
        }
        homework.add("groupIds", groups);
        homework.add("exerciseIds", draft.getAsJsonArray("exerciseIds").deepCopy());
        homework.addProperty("pushTime", format(start));
        homework.addProperty("dueTime", format(due != 0 ? due : start + 24L * 3600 * 1000));
        homework.addProperty("taskType", 1);
        homework.addProperty("typeName", "课后作业");
        homework.addProperty("online", online);
        homework.addProperty("createTime", now());
        homework.add("submissions", new JsonArray());
        call.store.insert("homework", homework);
        call.store.remove(DRAFTS, draft);
        return Reply.ok();
    }

    // ---- helpers ----

    private static List<Long> longs(JsonArray array) {
        List<Long> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsLong());
        }
        return values;
    }

    private static String joined(JsonArray array) {
        StringBuilder text = new StringBuilder();
        for (JsonElement element : array) {
            text.append(text.length() > 0 ? "," : "").append(element.getAsString());
        }
        return text.toString();
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
