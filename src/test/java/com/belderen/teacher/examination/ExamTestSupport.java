package com.belderen.teacher.examination;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in, points every host at it through the environment switch's
 * settings, and signs the math teacher in (he marks the math papers).
 */
final class ExamTestSupport {

    static final String TEACHER_PHONE = "13800000001";

    private ExamTestSupport() {
    }

    static JsonObject startAndSignIn() {
        BackendServer.start(0);
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        prefs.setDevMode(2);
        for (int hostType = 1; hostType <= 12; hostType++) {
            prefs.setDevHost(hostType, BackendServer.baseUrl());
        }
        AppInitializer.getInstance().initHosts();
        JsonObject teacher = BackendServer.store().find("teachers", "phone", TEACHER_PHONE);
        JsonObject tokens = BackendServer.store().signIn(teacher);
        UserSession session = SessionManager.getInstance().getSession();
        session.setAccessToken(tokens.get("accessToken").getAsString());
        session.setRefreshToken(tokens.get("refreshToken").getAsString());
        session.setSubAccountId(teacher.get("teacherId").getAsLong());
        session.setSubjectCode(teacher.get("subjectCode").getAsInt());
        SessionManager.getInstance().saveSession();
        return teacher;
    }

    static void stop() {
        // Runs what the screens left queued (ButterKnife re-enables clicks there), so no test
        // starts with taps disabled.
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    /**
     * Runs the main looper (and its clock, for delayed posts and animations) until the condition
     * holds: the answers arrive on an IO thread.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the server's answer");
    }
}
