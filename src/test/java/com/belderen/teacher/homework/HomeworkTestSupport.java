package com.belderen.teacher.homework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in, points every host at it through the environment switch's
 * settings, and signs the math teacher in (his homework 955 has answers still to mark).
 */
final class HomeworkTestSupport {

    static final String TEACHER_PHONE = "13800000001";
    static final long TASK_TO_MARK = 955;

    private HomeworkTestSupport() {
    }

    static void startAndSignIn() {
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
    }

    static void stop() {
        // Runs what the screens left queued (ButterKnife re-enables clicks there), so no test
        // starts with taps disabled.
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    /** The stored answer of a student to an exercise of homework 955. */
    static JsonObject storedAnswer(long studentId, long exerciseId) {
        JsonObject homework = BackendServer.store().find("homework", "taskId", TASK_TO_MARK);
        for (JsonElement submission : homework.getAsJsonArray("submissions")) {
            if (submission.getAsJsonObject().get("studentId").getAsLong() == studentId) {
                for (JsonElement answer : submission.getAsJsonObject().getAsJsonArray("answers")) {
                    if (answer.getAsJsonObject().get("exerciseId").getAsLong() == exerciseId) {
                        return answer.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds: the answers arrive on an IO thread. */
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

    /** A finger tap on the row of the data item, as the lists' item touch listeners see it. */
    static void tap(RecyclerView list, int item) {
        int position = item + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
