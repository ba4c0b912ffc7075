package com.belderen.teacher.newreport.reportexport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
 * and signs the math teacher in; builds the extras the report screen hands to the settings,
 * export and custom report screens (exam E901, grade 7).
 */
public final class ReportPartTestSupport {

    private ReportPartTestSupport() {
    }

    public static void startAndSignIn() {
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

    /** The extras SimpleReportActivity puts in for the exam report E901 of grade 7. */
    public static Bundle examReportExtras() {
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", 1);
        bundle.putBoolean("hasForeignLanguage", false);
        bundle.putString("examNo", "E901");
        bundle.putLong("taskId", 0);
        bundle.putString("name", "七年级第一次月考");
        bundle.putInt("gradeId", 7);
        bundle.putString("gradeName", "七年级");
        return bundle;
    }

    /** Runs the main looper until the condition holds (the answers arrive on an IO thread). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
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

    /** Lets the main looper run a little, for a step that must not reach the server. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The first list inside the view, or null. */
    public static RecyclerView findList(View view) {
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
