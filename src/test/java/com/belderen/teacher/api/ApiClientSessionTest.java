/*
 * Checks how ApiClient handles an expired session against a local JDK HttpServer. The ping
 * endpoint answers status 10 on its first hit and 0 after that. The token exchange endpoint
 * succeeds or fails depending on exchangeStatus, which each test sets before it sends one
 * synchronous ping through execute(). setUp points host slots 1 and 3 at the server and stores old
 * tokens, so the tests can see whether they get replaced.
 */
package com.belderen.teacher.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * An answer with status 10 (session expired) makes ApiClient exchange the token and send the
 * request again; when the exchange fails the user is logged out and sent to the login screen.
 * The hosts point at a local server through the environment switch's custom hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientSessionTest {

    /**
     * A minimal Retrofit interface. Its path is relative, so it resolves against whichever host
     * ApiClient.createTeacherApi uses.
     */
    interface PingApi {
        @POST("api/ping")
        Call<ResponseEntity<Object>> ping(@Body RequestParam param);
    }

    private HttpServer server;
    /**
     * Only the first hit answers 10, so a final count of 2 means exactly one retry.
     */
    private final AtomicInteger pings = new AtomicInteger();
    /**
     * The server's handler threads read this field while the test thread writes it, hence
     * volatile.
     */
    private volatile int exchangeStatus;

    /**
     * Always answers HTTP 200 with a JSON body. Expiry and failure are signalled only by the
     * status field inside the body. The length is taken from the UTF-8 bytes, not from the
     * character count.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Binds port 0 so the system chooses a free port; the backlog of 0 leaves the queue length
        // at the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/ping", exchange -> reply(exchange, pings.incrementAndGet() == 1
                ? "{\"status\":10,\"msg\":\"expired\"}" : "{\"status\":0,\"msg\":\"ok\"}"));
        server.createContext("/api/wireless/exchangetoken", exchange -> reply(exchange, exchangeStatus == 0
                ? "{\"status\":0,\"data\":{\"accessToken\":\"new-token\",\"refreshToken\":\"new-refresh\"}}"
                : "{\"status\":1,\"msg\":\"refresh token invalid\"}"));
        server.start();
        // The real port is known only after binding. The trailing slash lets the relative path
        // "api/ping" resolve under the host.
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppConfigPrefs.getInstance().setDevMode(2);
        // Only slots 1 and 3 are set here; both point at the same server.
        AppConfigPrefs.getInstance().setDevHost(1, host);
        AppConfigPrefs.getInstance().setDevHost(3, host);
        AppInitializer.getInstance().initHosts();
        // Old token values let the assertions tell the refreshed pair apart from the pair set
        // here.
        SessionManager.getInstance().getSession().setToken("old-token");
        SessionManager.getInstance().getSession().setRefreshToken("old-refresh");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // the next test's application builds its own initializer (and prefs) again
        AppInitializer.reset();
    }

    @Test
    public void expiredSessionIsRefreshedAndTheRequestRepeated() throws Exception {
        exchangeStatus = 0;
        ResponseEntity<Object> result = ApiClient.createTeacherApi(PingApi.class)
                .ping(new RequestParam()).execute().body();

        assertEquals(0, result.getStatus());
        // Two hits: the expired answer, then the repeated request.
        assertEquals(2, pings.get());
        assertEquals("new-token", SessionManager.getInstance().getSession().getAccessToken());
        assertEquals("new-refresh", SessionManager.getInstance().getSession().getRefreshToken());
    }

    @Test
    public void failedRefreshLogsOut() throws Exception {
        exchangeStatus = 1;
        ResponseEntity<Object> result = ApiClient.createTeacherApi(PingApi.class)
                .ping(new RequestParam()).execute().body();

        // When the exchange fails, the caller gets the original expired answer (status 10) as the
        // body.
        assertEquals(10, result.getStatus());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The login screen is sent from the application context, so the started intent is read
        // from the application's shadow.
        Intent login = Shadows.shadowOf(BeldeRenApp.getInstance()).getNextStartedActivity();
        assertEquals("com.belderen.client.teacher.login", login.getAction());
    }
}
