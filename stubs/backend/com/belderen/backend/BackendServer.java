/*
 * Stand-in for the app's twelve backend hosts (teacher, media, examsystem, img, sso,
 * usersystem-new, newreportsystem, recommend, exercisebank, finemiddle, live and cardapi; see
 * api/ApiClient and api/HostUrls), which can't be had here.
 *
 * One small HTTP server on 127.0.0.1 answers the paths that the Retrofit interfaces in api/ call,
 * for all twelve hosts on one port: no path is used by two hosts, so every host setting points at
 * the same base URL, http://127.0.0.1:<port>/. Its data live in memory, seeded at start from
 * seed.json beside this file (and from each part's own seed file). The endpoints stand in one file
 * per part (AccountEndpoints, ExamEndpoints, HomeworkEndpoints ...), listed in parts() below.
 *
 * Standalone:  java -cp <classes>:<gson.jar> com.belderen.backend.BackendServer [port]
 *              (or -Dbackend.port=<port>; 0 or none takes a free port, which is printed).
 * In a test:   int port = BackendServer.start(0); ... BackendServer.stop();
 */
package com.belderen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    /** The header that carries the access token (ApiClient's HeaderInterceptor). */
    static final String TOKEN_HEADER = "HT-a";
    /** The header that carries the refresh token. */
    static final String REFRESH_HEADER = "HT-r";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BackendServer running;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    /** The endpoint files, one per part. */
    private static Part[] parts() {
        return new Part[]{
                new AccountEndpoints(),
                new ExamEndpoints(),
                new ExamProblemEndpoints(),
                new HomeworkEndpoints(),
                new ExerciseBankEndpoints(),
                new ClassLiveEndpoints(),
                new ReportEndpoints(),
                new ReportAnalysisEndpoints(),
                new ReportSettingEndpoints(),
                new ReportExportEndpoints(),
        };
    }

    private BackendServer(int port) throws IOException {
        store = new Store();
        store.load("seed.json");
        Routes table = new Routes(routes);
        for (Part part : parts()) {
            if (part.seedFile() != null) {
                store.load(part.seedFile());
            }
            part.register(table);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // No executor: the one dispatcher thread runs every request, so handlers never overlap.
        http.setExecutor(null);
        http.start();
    }

    /** Starts the server (once) and returns its port; port 0 takes a free one. */
    public static synchronized int start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend server: " + e.getMessage(), e);
            }
        }
        return port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized int port() {
        return running == null ? -1 : running.http.getAddress().getPort();
    }

    /** The base URL every host setting points at, with the trailing slash Retrofit needs. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The running server's data, for a test that reads what the app posted or a sent code. */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    public static void main(String[] args) {
        String value = args.length > 0 ? args[0] : System.getProperty("backend.port", "0");
        int port = start(Integer.parseInt(value));
        System.out.println("[backend] listening on " + baseUrl()
                + " - point every host of the app at this URL");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = Routes.normalize(exchange.getRequestURI().getRawPath());
        Object reply;
        int httpStatus = 200;
        try {
            Route route = routes.get(path);
            if (route == null) {
                System.out.println("[backend] no endpoint for " + exchange.getRequestMethod() + " /" + path);
                httpStatus = 404;
                reply = Reply.fail(Reply.NOT_FOUND, "no endpoint: /" + path);
            } else {
                Call call = new Call(path, exchange, parseQuery(exchange.getRequestURI().getRawQuery()),
                        readAll(exchange.getRequestBody()), store);
                JsonObject teacher = store.teacherByToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (!route.open && teacher == null) {
                    reply = Reply.fail(Reply.EXPIRED, "登录已过期");
                } else {
                    call.teacher = teacher;
                    reply = route.handler.handle(call);
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            reply = Reply.fail(Reply.FAILED, "参数错误: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace(System.out);
            httpStatus = 500;
            reply = Reply.fail(Reply.SERVER_ERROR, "服务器错误: " + e);
        }
        byte[] bytes;
        String type;
        if (reply instanceof Reply.Raw) {
            bytes = ((Reply.Raw) reply).bytes;
            type = ((Reply.Raw) reply).contentType;
        } else {
            bytes = GSON.toJson(reply instanceof JsonElement ? reply : GSON.toJsonTree(reply))
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(httpStatus, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JsonElement parseJson(String text) {
        return JsonParser.parseString(text);
    }

    /** One endpoint: its handler, and whether it answers without a signed-in teacher. */
    static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }
}
