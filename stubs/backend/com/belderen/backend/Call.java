package com.belderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One request to the backend stand-in: its path, its JSON body (the app posts every parameter
 * object as JSON), its query and headers, the store, and the signed-in teacher if the access
 * token names one. Values are looked up in the body first, then in the query.
 */
public final class Call {

    public final String path;
    public final Store store;
    private final HttpExchange exchange;
    private final Map<String, String> query;
    private final byte[] rawBody;
    private final JsonObject body;
    JsonObject teacher;

    Call(String path, HttpExchange exchange, Map<String, String> query, byte[] rawBody, Store store) {
        this.path = path;
        this.exchange = exchange;
        this.query = query;
        this.rawBody = rawBody;
        this.store = store;
        this.body = parseBody(rawBody);
    }

    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return BackendServer.parseJson(text).getAsJsonObject();
        }
        return new JsonObject();
    }

    public JsonObject body() {
        return body;
    }

    public byte[] rawBody() {
        return rawBody;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in teacher's row (table "teachers"), or null on an open endpoint. */
    public JsonObject teacher() {
        return teacher;
    }

    public long teacherId() {
        return teacher == null ? 0 : teacher.get("teacherId").getAsLong();
    }

    public boolean has(String key) {
        return value(key) != null;
    }

    private JsonElement value(String key) {
        JsonElement element = body.get(key);
        if (element != null && !element.isJsonNull()) {
            return element;
        }
        String fromQuery = query.get(key);
        return fromQuery == null ? null : new com.google.gson.JsonPrimitive(fromQuery);
    }

    /** The value as text, or null when absent or JSON null. */
    public String str(String key) {
        JsonElement element = value(key);
        return element == null ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public int integer(String key, int orElse) {
        String text = str(key);
        return text == null || text.isEmpty() ? orElse : (int) Double.parseDouble(text);
    }

    public long lng(String key, long orElse) {
        String text = str(key);
        return text == null || text.isEmpty() ? orElse : (long) Double.parseDouble(text);
    }

    public double dbl(String key, double orElse) {
        String text = str(key);
        return text == null || text.isEmpty() ? orElse : Double.parseDouble(text);
    }

    public boolean bool(String key, boolean orElse) {
        String text = str(key);
        return text == null || text.isEmpty() ? orElse : Boolean.parseBoolean(text) || "1".equals(text);
    }

    /** A JSON array parameter, or an empty one. */
    public JsonArray array(String key) {
        JsonElement element = body.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** Page number from pageNum (1 when absent). */
    public int pageNum() {
        return integer("pageNum", 1);
    }

    /** Page size from pageSize (0, meaning all, when absent). */
    public int pageSize() {
        return integer("pageSize", 0);
    }
}
