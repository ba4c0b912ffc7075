package com.belderen.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The envelope every JSON answer of the backend stand-in is wrapped in, as the app's
 * ResponseEntity and converters read it: {status, msg, data}. Status 0 is success; a status
 * below 0 makes the app's converter throw ServerException; 10 makes ApiClient exchange the token.
 */
public final class Reply {

    public static final int OK = 0;
    /** A request the server turns down; the app shows msg. */
    public static final int FAILED = 1;
    /** The access token is missing or unknown: ApiClient's SessionInterceptor exchanges it. */
    public static final int EXPIRED = 10;
    /** Login refused until the password is reset by SMS (LoginActivity opens the reset screen). */
    public static final int MUST_RESET_PASSWORD = 16;
    /** Login with the account's default password: the app asks to change it first. */
    public static final int DEFAULT_PASSWORD = 23;
    public static final int NOT_FOUND = -1;
    public static final int SERVER_ERROR = -2;

    private static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        return envelope(OK, "success", data);
    }

    public static JsonObject ok() {
        return envelope(OK, "success", null);
    }

    public static JsonObject fail(String msg) {
        return envelope(FAILED, msg, null);
    }

    public static JsonObject fail(int status, String msg) {
        return envelope(status, msg, null);
    }

    public static JsonObject envelope(int status, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    /**
     * One page of rows as the app's list entities read it: pageNum (from 1), pageSize, pages,
     * total and result. A pageSize of 0 or less gives every row on page 1.
     */
    public static JsonObject page(List<? extends JsonElement> rows, int pageNum, int pageSize) {
        int total = rows.size();
        int size = pageSize > 0 ? pageSize : Math.max(total, 1);
        int num = Math.max(pageNum, 1);
        JsonArray result = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(total, num * size); i++) {
            result.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("pages", (total + size - 1) / size);
        page.addProperty("total", total);
        page.add("result", result);
        return page;
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        return array;
    }

    /** A non-JSON answer: an image or a file. */
    public static Raw raw(String contentType, byte[] bytes) {
        return new Raw(contentType, bytes);
    }

    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
