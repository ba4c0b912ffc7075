/*
 * Serves the account requests: register maps request paths to handlers, and the handlers
 * registered with add are the ones that read the caller through call.teacher() or
 * call.teacherId(). Every handler reads and changes rows held in call.store, edits teacher rows in
 * place and answers through Reply. Password login counts failures per phone; once two are counted
 * it needs a ticket left by validateCaptcha, and once five are counted it refuses until
 * resetPassword takes a modifypwd SMS code and clears the count. Activation runs verifyActiveInfo,
 * which calls checkSms, before activateAccount, which calls takeSms on the same code; both first
 * match the phone, school, user account and name through inactiveTeacher. Pictures come from
 * stored uploads, or else from placeholders drawn by Png.
 */
package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the start and account jobs: upgrade info, permissions, the
 * teacher's classes, teacher detail, password and SMS login, login error count, slider-captcha
 * check, image codes, SMS codes, reset and change password, verify and activate an account,
 * schools, districts, token exchange, logout, QR-code login, uploads and the image host's
 * pictures.
 */
final class AccountEndpoints extends Part {

    /** From this many failed password logins on, the app asks for a captcha first (LoginActivity). */
    private static final int CAPTCHA_THRESHOLD = 2;
    /** From this many failed password logins on, the password must be reset by SMS. */
    private static final int RESET_THRESHOLD = 5;
    /** From this many code requests on, the app asks for a captcha before the next one. */
    private static final int SMS_CAPTCHA_COUNT = 2;
    /** From this many code requests on, no more codes are sent. */
    private static final int SMS_LIMIT = 10;

    private static final String SMS_LOGIN = "login";
    private static final String SMS_MODIFY_PASSWORD = "modifypwd";
    private static final String SMS_ACTIVATE = "useractive";
    private static final String SMS_RELEASE = "release";
    private static final String SMS_PAYMENT = "payment";

    @Override
    protected void register(Routes routes) {
        // sso host
        routes.open("api/wireless/login", this::login);
        routes.open("api/wireless/op/errorcount", call -> Reply.ok(call.store.loginErrors(call.str("phone"))));
        routes.open("api/wireless/validate/imgcode", this::validateCaptcha);
        routes.open("api/wireless/login/sms/authcode", call -> sendSms(call, SMS_LOGIN));
        routes.open("api/wireless/modifypwd/sms/authcode", call -> sendSms(call, SMS_MODIFY_PASSWORD));
        routes.open("api/wireless/useractive/sms/authcode", call -> sendSms(call, SMS_ACTIVATE));
        routes.open("api/wireless/release/sms/authcode", call -> sendSms(call, SMS_RELEASE));
        routes.open("api/wireless/exchangetoken", this::exchangeToken);
        routes.open("api/wireless/logout", this::logout);
        routes.add("api/v100/ssonew/qrcode/filltoken", this::fillQrCodeToken);

        // user system host
        routes.open("api/v100/user_new/fetch/region/tree/info", this::regions);
        routes.open("api/v100/user_new/page/fetch/school/info", this::schoolPage);
        routes.open("api/v100/user_new/check/teacherOrStudent/active/info", this::verifyActiveInfo);
        routes.open("api/v100/user_new/active/account", this::activateAccount);
        routes.open("api/v100/user_new/account/modifyPasswordBySmsCode", this::resetPassword);
        routes.add("api/v100/user_new/account/modifyPasswordByOldPassword", this::changePassword);
        routes.add("api/v100/user_new/fetch/teacher/own/schools", this::ownSchools);
        routes.add("api/v100/user_new/teacher/detail", call -> Reply.ok(teacherDetail(call.store, call.teacher())));
        routes.add("api/v100/user_new/fetch/page/operation", this::permissions);
        routes.add("api/v100/user_new/fetch/school/detail/info", this::schoolDetail);
        routes.add("api/v100/user_new/subAccount/modify/baseInfo", this::modifyBaseInfo);
        routes.add("api/v100/user_new/self/phone/release", this::releasePhone);

        // teacher host
        routes.open("api/wireless/system/fetchLastVersion", this::lastVersion);
        routes.add("api/wireless/v310/group/fetchByTeacher", this::teacherGroups);
        routes.add("api/wireless/v310/user/payment/modify/sms/code/fetch", this::sendPaymentSms);
        routes.add("api/wireless/v254/user/payment/modify/sms/code/verify", this::verifyPaymentSms);

        // image host
        routes.open("api/generate/authcodekey", this::newImageCode);
        routes.open("api/generate/authcode", this::imageCodePicture);
        routes.open("api/show/picture", call -> picture(call, call.str("fileKey"), 1, 1));
        routes.open("api/download/file", call -> picture(call, call.str("fileKey"), 1, 1));
        routes.open("api/show/mergeimage", call -> picture(call, call.str("fileKeys"), 1, keyCount(call)));
        routes.open("api/show/mergeimageHorizontal", call -> picture(call, call.str("fileKeys"), keyCount(call), 1));
        routes.add("api/upload/file", this::upload);
    }

    // ---- login

    private Object login(Call call) {
        Store store = call.store;
        String phone = call.str("phone");
        JsonObject teacher = store.find("teachers", "phone", phone);
        if (teacher == null || phone == null || phone.isEmpty()) {
            return Reply.fail("账号不存在");
        }
        if (!teacher.get("active").getAsBoolean()) {
            return Reply.fail("账号未激活，请先激活账号");
        }
        if (call.integer("loginType", 0) == 1) {
            if (!store.takeSms(SMS_LOGIN, phone, call.str("smsAuthCode"))) {
                return Reply.fail("验证码错误");
            }
        } else {
            int errors = store.loginErrors(phone);
            if (errors >= RESET_THRESHOLD) {
                return Reply.fail(Reply.MUST_RESET_PASSWORD, "密码错误次数过多，请重置密码");
            }
            if (errors >= CAPTCHA_THRESHOLD && !store.takeCaptcha(call.str("ticket"))) {
                return Reply.fail("请先完成安全验证");
            }
            String password = teacher.get("password").getAsString();
            if (password.isEmpty() || !password.equals(call.str("pwd"))) {
                store.countLoginError(phone);
                return Reply.fail("账号或密码错误");
            }
            if (teacher.get("defaultPassword").getAsBoolean()) {
                return Reply.fail(Reply.DEFAULT_PASSWORD, "当前为默认密码，请修改密码后登录");
            }
        }
        store.clearLoginErrors(phone);
        return Reply.ok(store.signIn(teacher));
    }

    /** The slider captcha is checked by its own service; here its ticket is kept for the login. */
    private Object validateCaptcha(Call call) {
        String ticket = call.str("ticket");
        if (ticket == null || ticket.isEmpty() || call.str("randStr") == null) {
            return Reply.fail("安全验证未通过");
        }
        call.store.passCaptcha(ticket);
        return Reply.ok();
    }

    private Object exchangeToken(Call call) {
        JsonObject tokens = call.store.exchange(call.header(BackendServer.REFRESH_HEADER));
        return tokens == null ? Reply.fail("登录已过期，请重新登录") : Reply.ok(tokens);
    }

    private Object logout(Call call) {
        call.store.signOut(call.header(BackendServer.TOKEN_HEADER));
        return Reply.ok();
    }

    private Object fillQrCodeToken(Call call) {
        String uuid = call.str("uuid");
        if (uuid == null || uuid.isEmpty()) {
            return Reply.fail("二维码无效");
        }
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid);
        row.addProperty("teacherId", call.teacherId());
        row.addProperty("time", System.currentTimeMillis());
        call.store.insert("qrLogins", row);
        return Reply.ok();
    }

    // ---- SMS and image codes

    /**
     * Answers the number of codes asked for so far. From the second request on, a code is only
     * sent with a captcha ticket (or a typed image code whose key comes as randStr); from the
     * tenth on, none is sent.
     */
    private Object sendSms(Call call, String purpose) {
        Store store = call.store;
        String phone = call.str("phone");
        if (phone == null || phone.length() != 11) {
            return Reply.fail("请输入正确的手机号");
        }
        JsonObject teacher = store.find("teachers", "phone", phone);
        if (teacher == null) {
            return Reply.fail("手机号未注册");
        }
        boolean active = teacher.get("active").getAsBoolean();
        if (SMS_ACTIVATE.equals(purpose) && active) {
            return Reply.fail("账号已激活，请直接登录");
        }
        if (SMS_LOGIN.equals(purpose) && !active) {
            return Reply.fail("账号未激活，请先激活账号");
        }
        String ticket = call.str("ticket");
        String randStr = call.str("randStr");
        boolean withCaptcha = ticket != null && !ticket.isEmpty();
        if (withCaptcha && store.imageCode(randStr) != null && !store.takeImageCode(randStr, ticket)) {
            return Reply.fail("图形验证码错误");
        }
        int count = store.countSmsRequest(purpose, phone);
        if (count < SMS_LIMIT && (count < SMS_CAPTCHA_COUNT || withCaptcha)) {
            store.sendSms(purpose, phone);
        }
        return Reply.ok(count);
    }

    private Object newImageCode(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("codeKey", call.store.newImageCode());
        return Reply.ok(data);
    }

    private Object imageCodePicture(Call call) {
        String code = call.store.imageCode(call.str("codeKey"));
        return code == null ? Reply.fail("验证码已失效") : Reply.raw("image/png", Png.captcha(code));
    }

    private Object sendPaymentSms(Call call) {
        if (!call.store.takeImageCode(call.str("imageCodeKey"), call.str("inputImageCode"))) {
            return Reply.fail("图形验证码错误");
        }
        String phone = call.str("phoneNumber");
        if (phone == null || !phone.equals(call.teacher().get("phone").getAsString())) {
            return Reply.fail("手机号与账号不一致");
        }
        call.store.sendSms(SMS_PAYMENT, phone);
        return Reply.ok();
    }

    private Object verifyPaymentSms(Call call) {
        return call.store.takeSms(SMS_PAYMENT, call.str("phoneNumber"), call.str("smsCode"))
                ? Reply.ok() : Reply.fail("验证码错误");
    }

    // ---- passwords, activation

    private Object resetPassword(Call call) {
        Store store = call.store;
        String phone = call.str("phone");
        JsonObject teacher = store.find("teachers", "phone", phone);
        if (teacher == null) {
            return Reply.fail("手机号未注册");
        }
        String password = call.str("newPassword");
        if (password == null || password.length() < 6) {
            return Reply.fail("密码至少6位");
        }
        if (!store.takeSms(SMS_MODIFY_PASSWORD, phone, call.str("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        setPassword(store, teacher, password);
        store.clearLoginErrors(phone);
        return Reply.ok();
    }

    private Object changePassword(Call call) {
        JsonObject teacher = call.teacher();
        String password = call.str("newPassword");
        if (!teacher.get("password").getAsString().equals(call.str("oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        if (password == null || password.length() < 6) {
            return Reply.fail("密码至少6位");
        }
        setPassword(call.store, teacher, password);
        return Reply.ok();
    }

    private static void setPassword(Store store, JsonObject teacher, String password) {
        teacher.addProperty("password", password);
        teacher.addProperty("defaultPassword", false);
        store.signOutEverywhere(teacher.get("teacherId").getAsLong());
    }

    /** The not yet active teacher that the school, number, name and phone describe, or null. */
    private static JsonObject inactiveTeacher(Call call) {
        JsonObject teacher = call.store.find("teachers", "phone", call.str("phone"));
        if (teacher == null || !Store.contains(teacher, "schoolIds", call.lng("schoolId", 0))
                || !teacher.get("userAccount").getAsString().equals(call.str("userAccount"))
                || !teacher.get("name").getAsString().equals(call.str("name"))) {
            return null;
        }
        return teacher;
    }

    /** data: true when the account already has a password, so activation needs none. */
    private Object verifyActiveInfo(Call call) {
        JsonObject teacher = inactiveTeacher(call);
        if (teacher == null) {
            return Reply.fail("学校、工号、姓名或手机号不匹配");
        }
        if (teacher.get("active").getAsBoolean()) {
            return Reply.fail("账号已激活，请直接登录");
        }
        if (!call.store.checkSms(SMS_ACTIVATE, call.str("phone"), call.str("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok(!teacher.get("password").getAsString().isEmpty());
    }

    private Object activateAccount(Call call) {
        JsonObject teacher = inactiveTeacher(call);
        if (teacher == null) {
            return Reply.fail("学校、工号、姓名或手机号不匹配");
        }
        if (teacher.get("active").getAsBoolean()) {
            return Reply.fail("账号已激活，请直接登录");
        }
        String password = call.str("pwd");
        if (password != null) {
            if (!password.equals(call.str("confirmPwd"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            if (password.length() < 6) {
                return Reply.fail("密码至少6位");
            }
        } else if (teacher.get("password").getAsString().isEmpty()) {
            return Reply.fail("请设置登录密码");
        }
        if (!call.store.takeSms(SMS_ACTIVATE, call.str("phone"), call.str("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        if (password != null) {
            teacher.addProperty("password", password);
        }
        teacher.addProperty("active", true);
        return Reply.ok(true);
    }

    private Object releasePhone(Call call) {
        JsonObject teacher = call.teacher();
        String phone = teacher.get("phone").getAsString();
        // the release screen asks for its code as the password change does (SmsPresenterImpl.sendResetPasswordSmsCode)
        if (!call.store.takeSms(SMS_MODIFY_PASSWORD, phone, call.str("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        teacher.addProperty("phone", "");
        call.store.signOutEverywhere(call.teacherId());
        return Reply.ok();
    }

    // ---- teacher, schools, districts, permissions, classes

    private static List<JsonObject> teacherSchools(Store store, JsonObject teacher) {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement id : teacher.getAsJsonArray("schoolIds")) {
            JsonObject school = store.find("schools", "schoolId", id.getAsLong());
            if (school != null) {
                schools.add(school);
            }
        }
        return schools;
    }

    static JsonObject teacherDetail(Store store, JsonObject teacher) {
        JsonObject detail = new JsonObject();
        long id = teacher.get("teacherId").getAsLong();
        detail.addProperty("subAccountId", id);
        detail.addProperty("teacherId", id);
        detail.addProperty("userId", id);
        detail.addProperty("subAccountName", teacher.get("name").getAsString());
        detail.addProperty("userAccount", teacher.get("userAccount").getAsString());
        detail.addProperty("phone", teacher.get("phone").getAsString());
        detail.addProperty("headImgKey", teacher.get("headImgKey").getAsString());
        List<JsonObject> schools = teacherSchools(store, teacher);
        if (!schools.isEmpty()) {
            detail.addProperty("schoolId", schools.get(0).get("schoolId").getAsLong());
            detail.addProperty("schoolName", schools.get(0).get("schoolName").getAsString());
        }
        JsonObject subject = store.find("subjects", "subjectCode", teacher.get("subjectCode").getAsInt());
        detail.addProperty("subjectCode", teacher.get("subjectCode").getAsInt());
        detail.addProperty("subjectName", subject == null ? "" : subject.get("subjectName").getAsString());
        return detail;
    }

    private Object ownSchools(Call call) {
        JsonArray schools = new JsonArray();
        for (JsonObject school : teacherSchools(call.store, call.teacher())) {
            schools.add(schoolInfo(school));
        }
        return Reply.ok(schools);
    }

    private static JsonObject schoolInfo(JsonObject school) {
        JsonObject info = new JsonObject();
        info.addProperty("schoolId", school.get("schoolId").getAsLong());
        info.addProperty("schoolName", school.get("schoolName").getAsString());
        return info;
    }

    private Object schoolDetail(Call call) {
        long schoolId = call.lng("schoolId", 0);
        List<JsonObject> schools = teacherSchools(call.store, call.teacher());
        JsonObject school = schoolId > 0 ? call.store.find("schools", "schoolId", schoolId)
                : schools.isEmpty() ? null : schools.get(0);
        if (school == null) {
            return Reply.fail("学校不存在");
        }
        JsonObject detail = school.deepCopy();
        detail.addProperty("openLive", teacherHas(call.teacher(), "T100001"));
        return Reply.ok(detail);
    }

    private static boolean teacherHas(JsonObject teacher, String operation) {
        return teacher.getAsJsonObject("permissions").has(operation);
    }

    /** The region's children: provinces when parentId is 0 or absent. */
    private Object regions(Call call) {
        JsonArray regions = new JsonArray();
        for (JsonObject region : call.store.where("regions", "parentId", call.lng("parentId", 0))) {
            regions.add(region);
        }
        return Reply.ok(regions);
    }

    /** Schools in the chosen province, city or district, or whose name holds the keyword. */
    private Object schoolPage(Call call) {
        long provinceId = call.lng("provinceId", 0);
        long cityId = call.lng("cityId", 0);
        long districtId = call.lng("districtId", 0);
        String keyword = call.str("schoolName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject school : call.store.table("schools")) {
            if ((provinceId > 0 && school.get("provinceId").getAsLong() != provinceId)
                    || (cityId > 0 && school.get("cityId").getAsLong() != cityId)
                    || (districtId > 0 && school.get("districtId").getAsLong() != districtId)
                    || (keyword != null && !school.get("schoolName").getAsString().contains(keyword))) {
                continue;
            }
            found.add(schoolInfo(school));
        }
        return Reply.ok(Reply.page(found, call.pageNum(), call.pageSize()));
    }

    private Object permissions(Call call) {
        JsonObject data = new JsonObject();
        data.add("pageOperations", call.teacher().getAsJsonObject("permissions").deepCopy());
        return Reply.ok(data);
    }

    private Object modifyBaseInfo(Call call) {
        JsonObject teacher = call.teacher();
        String name = call.str("nickName");
        String headImgKey = call.str("headImgKey");
        if (name != null && !name.trim().isEmpty()) {
            teacher.addProperty("name", name.trim());
        }
        if (headImgKey != null) {
            teacher.addProperty("headImgKey", headImgKey);
        }
        return Reply.ok();
    }

    /** The signed-in teacher's classes, with their student counts. */
    private Object teacherGroups(Call call) {
        JsonArray groups = new JsonArray();
        for (JsonElement id : call.teacher().getAsJsonArray("groupIds")) {
            JsonObject group = call.store.find("groups", "groupId", id.getAsLong());
            if (group != null) {
                groups.add(groupInfo(call.store, group));
            }
        }
        return Reply.ok(groups);
    }

    static JsonObject groupInfo(Store store, JsonObject group) {
        JsonObject info = group.deepCopy();
        int students = 0;
        for (JsonObject student : store.table("students")) {
            if (Store.contains(student, "groupIds", group.get("groupId").getAsLong())) {
                students++;
            }
        }
        info.addProperty("studentCnt", students);
        JsonObject grade = store.find("grades", "gradeId", group.get("gradeId").getAsInt());
        info.addProperty("gradeName", grade == null ? "" : grade.get("gradeName").getAsString());
        return info;
    }

    private Object lastVersion(Call call) {
        JsonObject newest = null;
        for (JsonObject version : call.store.table("appVersions")) {
            if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = version;
            }
        }
        if (newest == null) {
            return Reply.fail("暂无版本信息");
        }
        // a caller that already runs the newest version (its HT-Client-Version header) gets no data
        String current = call.header("HT-Client-Version");
        if (current != null && compareVersions(newest.get("version").getAsString(), current) <= 0) {
            return Reply.envelope(Reply.OK, "已是最新版本", null);
        }
        JsonObject info = newest.deepCopy();
        // the package is served by this server's download path, on the address the app called
        info.addProperty("url", "http://" + call.header("Host") + "/api/download/file?fileKey="
                + newest.get("fileKey").getAsString());
        return Reply.ok(info);
    }

    /** Dotted version names compared part by part: below 0 when a is older than b. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // ---- files and pictures

    private static int keyCount(Call call) {
        String keys = call.str("fileKeys");
        return keys == null || keys.isEmpty() ? 1 : keys.split(",").length;
    }

    /** An uploaded file as stored, else a placeholder sheet (columns x rows sheets for merges). */
    private Object picture(Call call, String key, int columns, int rows) {
        byte[] stored = key == null ? null : call.store.file(key);
        if (stored != null) {
            return Reply.raw("image/png", stored);
        }
        return Reply.raw("image/png", Png.placeholder(key, 360 * columns, 480 * rows));
    }

    private Object upload(Call call) {
        byte[] file = Multipart.file(call.header("Content-Type"), call.rawBody());
        if (file == null || file.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileKey", call.store.putFile(file));
        return Reply.ok(data);
    }
}
