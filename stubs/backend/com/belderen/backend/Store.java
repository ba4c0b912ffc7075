package com.belderen.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The in-memory data of the backend stand-in: tables of JSON rows seeded from the data files,
 * plus what the server keeps while it runs (sessions, SMS and image codes, login error counts).
 * Rows are shared: a handler that changes a row changes the stored data.
 */
public final class Store {

    /** Where the data files stand in the source tree, for a run from the project folder. */
    private static final String SOURCE_DIR = "stubs/backend/com/belderen/backend/";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCounts = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, Integer> loginErrors = new HashMap<>();
    private final Set<String> passedCaptchas = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    Store() {
    }

    /** Adds the tables of one data file; rows of a table already loaded are appended. */
    synchronized void load(String name) throws IOException {
        JsonObject seed = BackendServer.parseJson(read(name)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    /** The data file from the class path, else from -Dbackend.seed.dir, else from the source tree. */
    private static String read(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        File file = new File(System.getProperty("backend.seed.dir", SOURCE_DIR), name);
        if (!file.isFile()) {
            throw new IOException("data file not found: " + name + " (looked on the class path and in "
                    + file.getParentFile().getAbsolutePath() + ")");
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // ---- tables

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                found.add(row);
            }
        }
        return found;
    }

    static boolean matches(JsonObject row, String field, Object value) {
        JsonElement element = row.get(field);
        return element != null && !element.isJsonNull() && value != null
                && element.getAsString().equals(String.valueOf(value));
    }

    /** True when the row's array field holds the value (compared as text). */
    public static boolean contains(JsonObject row, String arrayField, Object value) {
        JsonElement element = row.get(arrayField);
        if (element == null || !element.isJsonArray()) {
            return false;
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (item.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** One more than the largest id in the table's id field. */
    public synchronized long nextId(String table, String idField) {
        long max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(idField)) {
                max = Math.max(max, row.get(idField).getAsLong());
            }
        }
        return max + 1;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    // ---- sessions

    /** Signs the teacher in: a new access and refresh token, returned as {accessToken, refreshToken}. */
    public synchronized JsonObject signIn(JsonObject teacher) {
        long teacherId = teacher.get("teacherId").getAsLong();
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, teacherId);
        refreshTokens.put(refresh, teacherId);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("userId", teacherId);
        return tokens;
    }

    public synchronized JsonObject teacherByToken(String accessToken) {
        Long teacherId = accessToken == null ? null : accessTokens.get(accessToken);
        return teacherId == null ? null : find("teachers", "teacherId", teacherId);
    }

    /** New tokens for a known refresh token (which is used up), or null. */
    public synchronized JsonObject exchange(String refreshToken) {
        Long teacherId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        JsonObject teacher = teacherId == null ? null : find("teachers", "teacherId", teacherId);
        return teacher == null ? null : signIn(teacher);
    }

    public synchronized void signOut(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** Ends every session of the teacher (after a password change). */
    public synchronized void signOutEverywhere(long teacherId) {
        accessTokens.values().removeIf(id -> id == teacherId);
        refreshTokens.values().removeIf(id -> id == teacherId);
    }

    // ---- login errors and captchas

    public synchronized int loginErrors(String phone) {
        return loginErrors.getOrDefault(phone, 0);
    }

    public synchronized void countLoginError(String phone) {
        loginErrors.merge(phone, 1, Integer::sum);
    }

    public synchronized void clearLoginErrors(String phone) {
        loginErrors.remove(phone);
    }

    /** Records a slider-captcha result the app had checked (validate/imgcode). */
    public synchronized void passCaptcha(String ticket) {
        passedCaptchas.add(ticket);
    }

    /** Uses up a checked slider-captcha ticket. */
    public synchronized boolean takeCaptcha(String ticket) {
        return ticket != null && passedCaptchas.remove(ticket);
    }

    // ---- SMS codes: "sent" by writing them to the server's log

    /** How many codes were asked for this purpose and phone so far. */
    public synchronized int smsCount(String purpose, String phone) {
        return smsCounts.getOrDefault(purpose + ":" + phone, 0);
    }

    public synchronized int countSmsRequest(String purpose, String phone) {
        return smsCounts.merge(purpose + ":" + phone, 1, Integer::sum);
    }

    public synchronized String sendSms(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("[backend] SMS to " + phone + " (" + purpose + "): verification code " + code);
        return code;
    }

    /** The last code sent for the purpose and phone, or null (for a test). */
    public synchronized String lastSms(String purpose, String phone) {
        return smsCodes.get(purpose + ":" + phone);
    }

    /** True when the code is the one last sent; a matching code is used up. */
    public synchronized boolean takeSms(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            smsCounts.remove(key);
            return true;
        }
        return false;
    }

    /** Checks the code without using it up (a check that comes before the final step). */
    public synchronized boolean checkSms(String purpose, String phone, String code) {
        return code != null && code.equals(smsCodes.get(purpose + ":" + phone));
    }

    // ---- image codes

    /** A new image code under a new key; the image is drawn from it (Png.captcha). */
    public synchronized String newImageCode() {
        String key = UUID.randomUUID().toString().replace("-", "");
        imageCodes.put(key, String.format("%04d", random.nextInt(10000)));
        return key;
    }

    public synchronized String imageCode(String key) {
        return key == null ? null : imageCodes.get(key);
    }

    /**
     * True when the typed code matches the key's code, which is then used up. A wrong code keeps
     * the key, since the app shows the same key's image again for the next try.
     */
    public synchronized boolean takeImageCode(String key, String typed) {
        String code = key == null ? null : imageCodes.get(key);
        if (code != null && code.equalsIgnoreCase(typed == null ? "" : typed.trim())) {
            imageCodes.remove(key);
            return true;
        }
        return false;
    }

    // ---- uploaded files

    public synchronized String putFile(byte[] bytes) {
        String key = "upload-" + UUID.randomUUID().toString().replace("-", "");
        files.put(key, bytes);
        return key;
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

}
