package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Endpoints of the Mine tab's jobs: class management (grades, classes to join, joining and
 * leaving, virtual classes, students), live courses (course lists by day, teachers, enter codes,
 * evaluations), the payment accounts and tutoring (requests, the teacher's tutoring, video
 * upload). Data: seed.json's groups, students and teachers, and courses.json's courses,
 * evaluations and tutoring requests.
 */
final class ClassLiveEndpoints extends Part {

    private static final int ADMIN_CLASS = 1;
    private static final int VIRTUAL_CLASS = 3;
    private static final int ADD_STUDENTS = 1;
    private static final int REMOVE_STUDENTS = 2;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Random random = new Random();

    @Override
    protected String seedFile() {
        return "courses.json";
    }

    @Override
    protected void register(Routes routes) {
        // classes (teacher host)
        routes.add("api/wireless/v252/group/grades/fetch", this::grades);
        routes.add("api/wireless/v250/teacher/group/list", this::joinableClasses);
        routes.add("api/wireless/v252/group/students/fetchByTeacher", this::adminStudents);
        routes.add("api/wireless/v252/group/students/fetchByGroup", this::groupStudents);
        routes.add("api/wireless/v252/group/students/markName/Modify", this::renameStudent);
        routes.add("api/wireless/v252/group/exit", this::exitGroup);
        routes.add("api/wireless/v252/group/students/search", this::searchStudents);
        // classes (user system host)
        routes.add("api/v100/user_new/teacher/group/manage", this::manageGroup);
        routes.add("api/v100/user_new/teacher/updateStudentsGroupRelation", this::studentsRelation);
        routes.add("api/v100/user_new/teacher/updateTeacherGroupRelation", this::joinGroup);
        // live courses
        routes.add("api/v100/user_new/enterYearGrades", this::enterYearGrades);
        routes.add("api/v100/user_new/teacher/info/list", this::searchTeachers);
        routes.add("api/v100/live/teacher/course/list", call -> courses(call, true));
        routes.add("api/v100/live/liveadmin/course/list", call -> courses(call, false));
        routes.add("api/v100/live/course/evaluation/result", this::evaluation);
        routes.add("api/v100/live/teacher/course/code", call -> courseKey(call, "C"));
        routes.add("api/v100/live/teacher/course/sign", call -> courseKey(call, "S"));
        routes.add("api/v100/live/liveadmin/update/course/teacher", this::updateCourseTeacher);
        // payment accounts
        routes.add("api/wireless/v254/user/payment/info/fetch", this::paymentInfo);
        routes.add("api/wireless/v254/user/payment/alipay/info/bind", this::bindAlipay);
        routes.add("api/wireless/v254/user/payment/bank/info/bind", this::bindBank);
        // tutoring
        routes.add("api/wireless/tutorial/list", this::tutorials);
        routes.add("api/wireless/tutorial/unread/count", this::unreadTutorials);
        routes.add("api/wireless/tutorial/detail", this::tutorialDetail);
        routes.add("api/wireless/tutorial/content", this::tutorialContent);
        routes.add("api/wireless/tutorial/delete", this::deleteTutorial);
        routes.add("api/wireless/tutorial/add", call -> saveTutorial(call, false));
        routes.add("api/wireless/tutorial/update", call -> saveTutorial(call, true));
        routes.add("api/upload/thinvideo", this::uploadVideo);
    }

    // ---- classes

    private Object grades(Call call) {
        JsonArray grades = new JsonArray();
        for (JsonObject grade : call.store.table("grades")) {
            if (!grade.has("graduated") || !grade.get("graduated").getAsBoolean()) {
                grades.add(grade);
            }
        }
        return Reply.ok(grades);
    }

    private static boolean inSchools(JsonObject teacher, JsonObject row) {
        return Store.contains(teacher, "schoolIds", row.get("schoolId").getAsLong());
    }

    /** The administrative classes of the teacher's schools that the teacher has not joined, by grade. */
    private Object joinableClasses(Call call) {
        Map<Integer, JsonObject> byGrade = new LinkedHashMap<>();
        for (JsonObject grade : call.store.table("grades")) {
            for (JsonObject group : call.store.where("groups", "gradeId", grade.get("gradeId").getAsInt())) {
                if (group.get("groupType").getAsInt() != ADMIN_CLASS || !inSchools(call.teacher(), group)
                        || Store.contains(call.teacher(), "groupIds", group.get("groupId").getAsLong())) {
                    continue;
                }
                JsonObject entry = byGrade.computeIfAbsent(grade.get("gradeId").getAsInt(), id -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("grade", grade.get("gradeName").getAsString());
                    created.add("classInfoList", new JsonArray());
                    return created;
                });
                JsonObject info = new JsonObject();
                info.addProperty("groupId", group.get("groupId").getAsLong());
                info.addProperty("groupNumber", classNumber(group.get("groupName").getAsString()));
                info.addProperty("groupName", group.get("groupName").getAsString());
                entry.getAsJsonArray("classInfoList").add(info);
            }
        }
        return Reply.ok(Reply.array(new ArrayList<>(byGrade.values())));
    }

    /** The number in a class name such as "七年级2班" (0 when it has none). */
    private static int classNumber(String name) {
        String digits = name.replaceAll("^.*?(\\d+)\\D*$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : 0;
    }

    private static JsonObject student(JsonObject row, JsonObject group) {
        JsonObject student = new JsonObject();
        student.addProperty("studentId", row.get("studentId").getAsLong());
        student.addProperty("studentName", row.has("markName") && group != null
                && row.getAsJsonObject("markName").has(group.get("groupId").getAsString())
                ? row.getAsJsonObject("markName").get(group.get("groupId").getAsString()).getAsString()
                : row.get("studentName").getAsString());
        student.addProperty("account", row.get("account").getAsString());
        student.addProperty("headImgId", row.get("headImgId").getAsString());
        student.addProperty("bActive", !row.has("active") || row.get("active").getAsBoolean());
        return student;
    }

    private JsonObject ownGroup(Call call) {
        JsonObject group = call.store.find("groups", "groupId", call.lng("groupId", 0));
        return group != null && Store.contains(call.teacher(), "groupIds", group.get("groupId").getAsLong()) ? group : null;
    }

    private Object groupStudents(Call call) {
        JsonObject group = ownGroup(call);
        if (group == null) {
            return Reply.fail("班级不存在");
        }
        JsonArray students = new JsonArray();
        for (JsonObject row : call.store.table("students")) {
            if (Store.contains(row, "groupIds", group.get("groupId").getAsLong())) {
                students.add(student(row, group));
            }
        }
        return Reply.ok(students);
    }

    /** The students of the teacher's administrative classes, marked by membership in the given virtual class and in others. */
    private Object adminStudents(Call call) {
        long groupId = call.lng("groupId", 0);
        List<Long> adminGroups = new ArrayList<>();
        List<Long> virtualGroups = new ArrayList<>();
        for (JsonObject group : call.store.table("groups")) {
            if (!inSchools(call.teacher(), group)) {
                continue;
            }
            int type = group.get("groupType").getAsInt();
            if (type == ADMIN_CLASS && Store.contains(call.teacher(), "groupIds", group.get("groupId").getAsLong())) {
                adminGroups.add(group.get("groupId").getAsLong());
            } else if (type == VIRTUAL_CLASS) {
                virtualGroups.add(group.get("groupId").getAsLong());
            }
        }
        JsonArray students = new JsonArray();
        for (JsonObject row : call.store.table("students")) {
            JsonObject adminGroup = null;
            for (Long id : adminGroups) {
                if (Store.contains(row, "groupIds", id)) {
                    adminGroup = call.store.find("groups", "groupId", id);
                }
            }
            if (adminGroup == null) {
                continue;
            }
            JsonObject student = student(row, null);
            student.addProperty("groupName", adminGroup.get("groupName").getAsString());
            boolean inOther = false;
            for (Long id : virtualGroups) {
                inOther |= id != groupId && Store.contains(row, "groupIds", id);
            }
            student.addProperty("bInThisVirtual", Store.contains(row, "groupIds", groupId));
            student.addProperty("bInOtherVirtual", inOther);
            students.add(student);
        }
        return Reply.ok(students);
    }

    private Object searchStudents(Call call) {
        String name = call.str("studentName");
        long groupId = call.lng("groupId", 0);
        int enterYear = call.integer("enterYear", 0);
        JsonArray found = new JsonArray();
        for (JsonObject row : call.store.table("students")) {
            if (!inSchools(call.teacher(), row) || name == null || name.isEmpty()
                    || !row.get("studentName").getAsString().contains(name)) {
                continue;
            }
            if (enterYear > 0 && !inEnterYear(call.store, row, enterYear)) {
                continue;
            }
            JsonObject student = student(row, null);
            student.addProperty("inReqGroup", Store.contains(row, "groupIds", groupId));
            found.add(student);
        }
        return Reply.ok(found);
    }

    private static boolean inEnterYear(Store store, JsonObject student, int enterYear) {
        for (JsonElement id : student.getAsJsonArray("groupIds")) {
            JsonObject group = store.find("groups", "groupId", id.getAsLong());
            if (group != null && group.get("enterYear").getAsInt() == enterYear) {
                return true;
            }
        }
        return false;
    }

    private Object renameStudent(Call call) {
        JsonObject group = ownGroup(call);
        JsonObject student = call.store.find("students", "studentId", call.lng("studentId", 0));
        String comment = call.str("comment");
        if (group == null || student == null || !Store.contains(student, "groupIds", group.get("groupId").getAsLong())) {
            return Reply.fail("学生不在该班级");
        }
        if (comment == null || comment.trim().isEmpty()) {
            return Reply.fail("备注名不能为空");
        }
        if (!student.has("markName")) {
            student.add("markName", new JsonObject());
        }
        student.getAsJsonObject("markName").addProperty(group.get("groupId").getAsString(), comment.trim());
        return Reply.ok();
    }

    private Object exitGroup(Call call) {
        JsonObject group = ownGroup(call);
        if (group == null) {
            return Reply.fail("未加入该班级");
        }
        remove(call.teacher().getAsJsonArray("groupIds"), group.get("groupId").getAsLong());
        return Reply.ok();
    }

    private Object joinGroup(Call call) {
        JsonObject group = call.store.find("groups", "groupId", call.lng("groupId", 0));
        if (group == null || !inSchools(call.teacher(), group)) {
            return Reply.fail("班级不存在");
        }
        if (Store.contains(call.teacher(), "groupIds", group.get("groupId").getAsLong())) {
            return Reply.fail("已加入该班级");
        }
        call.teacher().getAsJsonArray("groupIds").add(group.get("groupId").getAsLong());
        return Reply.ok();
    }

    /** Creates a virtual class, renames one, or deletes one, as the body says. */
    private Object manageGroup(Call call) {
        JsonObject body = call.body();
        if (body.has("createVirtualGroupDto") && body.get("createVirtualGroupDto").isJsonObject()) {
            JsonObject dto = body.getAsJsonObject("createVirtualGroupDto");
            String name = dto.has("groupName") ? dto.get("groupName").getAsString().trim() : "";
            if (name.isEmpty()) {
                return Reply.fail("班级名称不能为空");
            }
            long id = call.store.nextId("groups", "groupId");
            JsonObject group = new JsonObject();
            group.addProperty("groupId", id);
            group.addProperty("groupName", name);
            int type = dto.has("virtualGroupTypeCode") ? dto.get("virtualGroupTypeCode").getAsInt() : 0;
            group.addProperty("groupType", type == 21 ? 2 : VIRTUAL_CLASS);
            group.addProperty("groupTypeDes", type == 21 ? "教学班" : "虚拟班");
            group.addProperty("code", "C" + id);
            group.addProperty("enterYear", dto.has("entryYear") ? dto.get("entryYear").getAsInt() : 0);
            JsonObject grade = call.store.find("grades", "enterYear", group.get("enterYear").getAsInt());
            group.addProperty("gradeId", grade == null ? 0 : grade.get("gradeId").getAsInt());
            group.addProperty("schoolId", call.teacher().getAsJsonArray("schoolIds").get(0).getAsLong());
            group.addProperty("majorId", call.teacher().get("subjectCode").getAsInt());
            call.store.insert("groups", group);
            call.teacher().getAsJsonArray("groupIds").add(id);
            JsonObject created = new JsonObject();
            created.addProperty("groupId", id);
            created.addProperty("inviteCode", "C" + id);
            return Reply.ok(created);
        }
        if (body.has("updateVirtualGroupDto") && body.get("updateVirtualGroupDto").isJsonObject()) {
            JsonObject dto = body.getAsJsonObject("updateVirtualGroupDto");
            JsonObject group = call.store.find("groups", "groupId", dto.get("groupId").getAsLong());
            String name = dto.has("groupName") ? dto.get("groupName").getAsString().trim() : "";
            if (group == null || !Store.contains(call.teacher(), "groupIds", group.get("groupId").getAsLong())) {
                return Reply.fail("班级不存在");
            }
            if (name.isEmpty()) {
                return Reply.fail("班级名称不能为空");
            }
            group.addProperty("groupName", name);
            return Reply.ok();
        }
        long deleted = call.lng("deletedPrivateGroupId", 0);
        JsonObject group = call.store.find("groups", "groupId", deleted);
        if (group == null || group.get("groupType").getAsInt() == ADMIN_CLASS
                || !Store.contains(call.teacher(), "groupIds", deleted)) {
            return Reply.fail("班级不存在");
        }
        call.store.remove("groups", group);
        for (JsonObject teacher : call.store.table("teachers")) {
            remove(teacher.getAsJsonArray("groupIds"), deleted);
        }
        for (JsonObject student : call.store.table("students")) {
            remove(student.getAsJsonArray("groupIds"), deleted);
        }
        return Reply.ok();
    }

    /** Adds students to a class (operateType 1) or removes them (2). */
    private Object studentsRelation(Call call) {
        JsonObject group = ownGroup(call);
        int operation = call.integer("operateType", 0);
        if (group == null) {
            return Reply.fail("班级不存在");
        }
        if (operation != ADD_STUDENTS && operation != REMOVE_STUDENTS) {
            return Reply.fail("操作类型错误");
        }
        long groupId = group.get("groupId").getAsLong();
        for (JsonElement id : call.array("studentSubAccountIdList")) {
            JsonObject student = call.store.find("students", "studentId", id.getAsLong());
            if (student == null) {
                continue;
            }
            JsonArray groups = student.getAsJsonArray("groupIds");
            if (operation == ADD_STUDENTS && !Store.contains(student, "groupIds", groupId)) {
                groups.add(groupId);
            } else if (operation == REMOVE_STUDENTS) {
                remove(groups, groupId);
            }
        }
        return Reply.ok();
    }

    private static void remove(JsonArray array, long value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsLong() == value) {
                array.remove(i);
            }
        }
    }

    // ---- live courses

    private Object enterYearGrades(Call call) {
        JsonArray grades = new JsonArray();
        for (JsonObject grade : call.store.table("grades")) {
            if (grade.has("graduated") && grade.get("graduated").getAsBoolean()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("educationStage", grade.get("eduStageId").getAsInt());
            item.addProperty("stage", grade.get("eduStageId").getAsInt());
            item.addProperty("enterYear", grade.get("enterYear").getAsInt());
            item.addProperty("gradeName", grade.get("gradeName").getAsString());
            item.addProperty("shortDesc", grade.get("gradeName").getAsString());
            grades.add(item);
        }
        return Reply.ok(grades);
    }

    private Object searchTeachers(Call call) {
        long schoolId = call.lng("schoolId", 0);
        String name = call.str("subAccountName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject teacher : call.store.table("teachers")) {
            if ((schoolId > 0 && !Store.contains(teacher, "schoolIds", schoolId))
                    || (name != null && !teacher.get("name").getAsString().contains(name))) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("subAccountId", teacher.get("teacherId").getAsLong());
            info.addProperty("subAccountName", teacher.get("name").getAsString());
            info.addProperty("phone", teacher.get("phone").getAsString());
            info.addProperty("headImgKey", teacher.get("headImgKey").getAsString());
            found.add(info);
        }
        JsonObject page = Reply.page(found, call.pageNum(), call.pageSize());
        page.add("list", page.get("result"));
        return Reply.ok(page);
    }

    private static long todayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** A course row as the app reads it; its times are its day offset and minutes from today. */
    private static JsonObject courseInfo(Store store, JsonObject course, long now) {
        JsonObject info = new JsonObject();
        long start = todayStart() + course.get("dayOffset").getAsLong() * DAY_MS
                + course.get("startMinute").getAsLong() * 60_000L;
        long end = start + course.get("minutes").getAsLong() * 60_000L;
        for (String field : new String[]{"courseId", "courseName", "courseTypeCode", "courseTypeName",
                "subjectCode", "roomId", "allowComment"}) {
            info.add(field, course.get(field));
        }
        JsonObject subject = store.find("subjects", "subjectCode", course.get("subjectCode").getAsInt());
        info.addProperty("subjectName", subject == null ? "" : subject.get("subjectName").getAsString());
        JsonObject teacher = store.find("teachers", "teacherId", course.get("teacherId").getAsLong());
        info.addProperty("teacherSubAccountId", course.get("teacherId").getAsLong());
        info.addProperty("teacherName", teacher == null ? "" : teacher.get("name").getAsString());
        JsonObject grade = store.find("grades", "enterYear", course.get("enterYear").getAsInt());
        info.addProperty("grade", grade == null ? "" : grade.get("gradeName").getAsString());
        info.addProperty("startTime", start);
        info.addProperty("endTime", end);
        // an ended course with a recording is played back (4), one without stays ended (3)
        int status = now < start ? 1 : now < end ? 2 : course.has("recordedToken") ? 4 : 3;
        info.addProperty("courseStatusCode", status);
        info.addProperty("courseStatusName", status == 1 ? "未开始" : status == 2 ? "直播中" : status == 4 ? "回放" : "已结束");
        info.add("recordedToken", course.get("recordedToken"));
        info.addProperty("playbackExpired", false);
        return info;
    }

    /** The courses between startDate and endDate, by day: the teacher's own, or the school's for a live manager. */
    private Object courses(Call call, boolean ownOnly) {
        long from = call.lng("startDate", 0);
        long to = call.lng("endDate", Long.MAX_VALUE);
        int subject = call.integer("subject", 0);
        String name = call.str("courseName");
        JsonArray gradeList = call.array("gradeList");
        long now = System.currentTimeMillis();
        Map<Long, JsonObject> days = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>(call.store.table("courses"));
        rows.sort((a, b) -> Long.compare(a.get("dayOffset").getAsLong() * 1440 + a.get("startMinute").getAsLong(),
                b.get("dayOffset").getAsLong() * 1440 + b.get("startMinute").getAsLong()));
        for (JsonObject course : rows) {
            JsonObject info = courseInfo(call.store, course, now);
            long start = info.get("startTime").getAsLong();
            if (start < from || start > to || !inSchools(call.teacher(), course)
                    || (ownOnly && course.get("teacherId").getAsLong() != call.teacherId())
                    || (subject > 0 && course.get("subjectCode").getAsInt() != subject)
                    || (name != null && !name.isEmpty() && !course.get("courseName").getAsString().contains(name))
                    || !inGrades(gradeList, course.get("enterYear").getAsInt())) {
                continue;
            }
            long day = start - Math.floorMod(start - todayStart(), DAY_MS);
            JsonObject entry = days.computeIfAbsent(day, d -> {
                JsonObject created = new JsonObject();
                created.addProperty("date", d);
                created.addProperty("today", d == todayStart());
                created.add("courseItemEntityList", new JsonArray());
                return created;
            });
            entry.getAsJsonArray("courseItemEntityList").add(info);
        }
        return Reply.ok(Reply.array(new ArrayList<>(days.values())));
    }

    private static boolean inGrades(JsonArray gradeList, int enterYear) {
        if (gradeList.size() == 0) {
            return true;
        }
        for (JsonElement grade : gradeList) {
            JsonObject item = grade.getAsJsonObject();
            if (!item.has("entryYear") || item.get("entryYear").getAsInt() == 0
                    || item.get("entryYear").getAsInt() == enterYear) {
                return true;
            }
        }
        return false;
    }

    private JsonObject ownCourse(Call call) {
        JsonObject course = call.store.find("courses", "courseId", call.lng("courseId", 0));
        return course != null && inSchools(call.teacher(), course) ? course : null;
    }

    /** A one-time code to enter the course's room ("C") or to sign in as its teacher ("S"). */
    private Object courseKey(Call call, String prefix) {
        JsonObject course = ownCourse(call);
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        if ("S".equals(prefix) && course.get("teacherId").getAsLong() != call.teacherId()) {
            return Reply.fail("您不是该课程的老师");
        }
        return Reply.ok(prefix + course.get("roomId").getAsString() + "-" + (100000 + random.nextInt(900000)));
    }

    private Object updateCourseTeacher(Call call) {
        JsonObject course = ownCourse(call);
        JsonObject teacher = call.store.find("teachers", "teacherId", call.lng("teacherSubAccountId", 0));
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        if (teacher == null || !inSchools(teacher, course)) {
            return Reply.fail("老师不存在");
        }
        course.addProperty("teacherId", teacher.get("teacherId").getAsLong());
        return Reply.ok();
    }

    /** The ratings of a course (1 to 5 stars) by students and parents: counts and shares per star. */
    private Object evaluation(Call call) {
        JsonObject course = ownCourse(call);
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        int[] students = new int[5];
        int[] parents = new int[5];
        int sum = 0;
        int count = 0;
        for (JsonObject rating : call.store.where("evaluations", "courseId", course.get("courseId").getAsLong())) {
            int star = Math.max(1, Math.min(5, rating.get("score").getAsInt()));
            if ("parent".equals(rating.get("by").getAsString())) {
                parents[star - 1]++;
            } else {
                students[star - 1]++;
            }
            sum += star;
            count++;
        }
        int[] total = new int[5];
        for (int i = 0; i < 5; i++) {
            total[i] = students[i] + parents[i];
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", count == 0 ? 0f : Math.round(sum * 10f / count) / 10f);
        put(result, "student", students);
        put(result, "parent", parents);
        put(result, "total", total);
        return Reply.ok(result);
    }

    private static void put(JsonObject result, String who, int[] counts) {
        int all = 0;
        for (int c : counts) {
            all += c;
        }
        JsonArray scores = new JsonArray();
        JsonArray percents = new JsonArray();
        for (int c : counts) {
            scores.add(c);
            percents.add(all == 0 ? "0%" : Math.round(c * 100f / all) + "%");
        }
        result.add(who + "EvaluationScoreList", scores);
        result.add(who + "EvaluationPercentList", percents);
    }

    // ---- payment accounts

    private static JsonObject payment(JsonObject teacher) {
        if (!teacher.has("payment")) {
            JsonObject payment = new JsonObject();
            payment.add("bankInfos", new JsonArray());
            teacher.add("payment", payment);
        }
        return teacher.getAsJsonObject("payment");
    }

    private Object paymentInfo(Call call) {
        JsonObject info = payment(call.teacher()).deepCopy();
        info.addProperty("phoneNumDec", call.teacher().get("phone").getAsString());
        return Reply.ok(info);
    }

    private static boolean blank(String... values) {
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private Object bindAlipay(Call call) {
        if (blank(call.str("alipayNo"), call.str("alipayName"), call.str("idCardNo"))) {
            return Reply.fail("请填写完整的支付宝信息");
        }
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayNo", call.str("alipayNo").trim());
        alipay.addProperty("alipayName", call.str("alipayName").trim());
        alipay.addProperty("alipayIDCardNo", call.str("idCardNo").trim());
        payment(call.teacher()).add("alipayInfo", alipay);
        return Reply.ok();
    }

    private Object bindBank(Call call) {
        if (blank(call.str("bankName"), call.str("bankCardNo"), call.str("bankAccountName"), call.str("idCardNo"))) {
            return Reply.fail("请填写完整的银行卡信息");
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("bankName", call.str("bankName").trim());
        bank.addProperty("bankAddress", call.str("bankAddress") == null ? "" : call.str("bankAddress").trim());
        bank.addProperty("bankAccountName", call.str("bankAccountName").trim());
        bank.addProperty("bankIDCardNo", call.str("idCardNo").trim());
        bank.addProperty("bankCardNo", call.str("bankCardNo").trim());
        JsonArray banks = payment(call.teacher()).getAsJsonArray("bankInfos");
        for (int i = banks.size() - 1; i >= 0; i--) {
            if (banks.get(i).getAsJsonObject().get("bankCardNo").getAsString().equals(call.str("bankCardNo").trim())) {
                banks.remove(i);
            }
        }
        banks.add(bank);
        return Reply.ok();
    }

    // ---- tutoring

    private JsonObject ownTutorial(Call call) {
        JsonObject tutorial = call.store.find("tutorials", "tutorialExerciseId", call.lng("tutorialexerciseid", 0));
        return tutorial != null && tutorial.get("teacherId").getAsLong() == call.teacherId() ? tutorial : null;
    }

    private static boolean tutored(JsonObject tutorial) {
        return tutorial.has("tutoring") && tutorial.get("tutoring").isJsonObject();
    }

    /** The teacher's requests not yet tutored (type 0) or tutored (1), newest first (sort 1) or most requested (2). */
    private Object tutorials(Call call) {
        int type = call.integer("tutorialtypeid", 0);
        int sort = call.integer("sorttype", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tutorial : call.store.where("tutorials", "teacherId", call.teacherId())) {
            if (tutored(tutorial) == (type == 1)) {
                rows.add(tutorial);
            }
        }
        rows.sort((a, b) -> sort == 2
                ? Integer.compare(b.getAsJsonArray("requests").size(), a.getAsJsonArray("requests").size())
                : Long.compare(b.get("requestDate").getAsLong(), a.get("requestDate").getAsLong()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject tutorial : rows) {
            JsonObject item = new JsonObject();
            item.add("tutorialExerciseId", tutorial.get("tutorialExerciseId"));
            item.add("exerciseContent", tutorial.get("exerciseContent"));
            item.add("question", tutorial.get("question"));
            item.addProperty("isRead", tutorial.get("read").getAsBoolean() ? 1 : 0);
            item.add("requestDate", tutorial.get("requestDate"));
            item.addProperty("requestPersonCount", tutorial.getAsJsonArray("requests").size());
            items.add(item);
        }
        return Reply.ok(Reply.page(items, call.integer("pagenum", 1), call.integer("pagesize", 0)));
    }

    private Object unreadTutorials(Call call) {
        int unread = 0;
        for (JsonObject tutorial : call.store.where("tutorials", "teacherId", call.teacherId())) {
            if (!tutorial.get("read").getAsBoolean() && !tutored(tutorial)) {
                unread++;
            }
        }
        return Reply.ok(unread);
    }

    /** A request's exercise and the students' requests; reading it marks it read. */
    private Object tutorialDetail(Call call) {
        JsonObject tutorial = ownTutorial(call);
        if (tutorial == null) {
            return Reply.fail("辅导不存在");
        }
        tutorial.addProperty("read", true);
        JsonObject detail = new JsonObject();
        detail.add("exerciseContent", tutorial.get("exerciseContent"));
        detail.add("oneChoiceExercise", tutorial.get("oneChoiceExercise"));
        detail.add("question", tutorial.get("question"));
        detail.add("categoryTypeList", tutorial.get("categoryTypeList"));
        detail.add("requestTutorialList", tutorial.get("requests"));
        return Reply.ok(detail);
    }

    private Object tutorialContent(Call call) {
        JsonObject tutorial = ownTutorial(call);
        if (tutorial == null) {
            return Reply.fail("辅导不存在");
        }
        return Reply.ok(tutored(tutorial) ? tutorial.getAsJsonObject("tutoring") : new JsonObject());
    }

    private Object deleteTutorial(Call call) {
        JsonObject tutorial = ownTutorial(call);
        if (tutorial == null || !tutored(tutorial)) {
            return Reply.fail("辅导不存在");
        }
        tutorial.remove("tutoring");
        return Reply.ok();
    }

    /** A recorded tutoring video, kept like the image host's files. */
    private Object uploadVideo(Call call) {
        byte[] file = Multipart.file(call.header("Content-Type"), call.rawBody());
        if (file == null || file.length == 0) {
            return Reply.fail("请选择要上传的视频");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileKey", call.store.putFile(file));
        return Reply.ok(data);
    }

    private Object saveTutorial(Call call, boolean update) {
        JsonObject tutorial = ownTutorial(call);
        if (tutorial == null) {
            return Reply.fail("辅导不存在");
        }
        if (update != tutored(tutorial)) {
            return Reply.fail(update ? "尚未辅导该题" : "该题已辅导");
        }
        String content = call.str("content") == null ? "" : call.str("content").trim();
        JsonArray pictures = call.array("imgurls");
        String video = call.str("videourl");
        if (update && call.integer("isdelvideo", 0) == 1) {
            video = "";
        } else if (update && (video == null || video.isEmpty())) {
            video = tutorial.getAsJsonObject("tutoring").get("videourl").getAsString();
        }
        if (content.isEmpty() && pictures.size() == 0 && (video == null || video.isEmpty())) {
            return Reply.fail("辅导内容不能为空");
        }
        JsonObject tutoring = new JsonObject();
        tutoring.addProperty("content", content);
        tutoring.add("imgurl", pictures);
        tutoring.addProperty("videourl", video == null ? "" : video);
        tutorial.add("tutoring", tutoring);
        return Reply.ok();
    }
}
