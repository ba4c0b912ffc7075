package com.belderen.teacher.exercisebank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in, points every host at it through the environment switch's settings
 * and signs the math teacher in (junior stage, subject 2, two saved drafts).
 */
final class ExerciseBankTestSupport {

    private ExerciseBankTestSupport() {
    }

    static void startAndSignIn() {
        BackendServer.start(0);
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        prefs.setDevMode(2);
        for (int hostType = 1; hostType <= 12; hostType++) {
            prefs.setDevHost(hostType, BackendServer.baseUrl());
        }
        AppInitializer.getInstance().initHosts();
        JsonObject teacher = BackendServer.store().find("teachers", "phone", "13800000001");
        JsonObject tokens = BackendServer.store().signIn(teacher);
        UserSession session = SessionManager.getInstance().getSession();
        session.setAccessToken(tokens.get("accessToken").getAsString());
        session.setRefreshToken(tokens.get("refreshToken").getAsString());
        session.setSubAccountId(teacher.get("teacherId").getAsLong());
        session.setSubjectCode(teacher.get("subjectCode").getAsInt());
        SessionManager.getInstance().saveSession();
    }

    /** Runs the main looper until the condition holds (the answers arrive on an IO thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the server's answer");
    }

    /** True when a shown text view inside the view reads the text. */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first list inside the view, or null. */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
