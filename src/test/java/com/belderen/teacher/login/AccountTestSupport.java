/*
 * Shared set-up for the screen tests. startServer starts BackendServer, points all twelve host
 * types of the developer host settings at it, and clears any session. signIn gets tokens from the
 * server's store and saves them in the app's session the way login would. The wait helpers run
 * Robolectric's main looper while the app's network answers arrive on other threads; the touch,
 * lookup and screenshot helpers act on the views those screens show. Tests call startServer or
 * startAndSignIn in set-up and stop in tear-down.
 */
package com.belderen.teacher.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in and points every host at it through the environment switch's
 * settings; signs a teacher in for the screens behind the login.
 */
public class AccountTestSupport {

    /** 王明: one school, math. */
    public static final String TEACHER = "13800000001";
    /** 李芳: two schools, so the school picker shows. */
    public static final String TEACHER_TWO_SCHOOLS = "13800000002";
    public static final String PASSWORD = "teach123";

    /**
     * Protected so HomeworkTestSupport can extend this class for its static helpers; nothing here
     * creates an instance.
     */
    protected AccountTestSupport() {
    }

    public static void startServer() {
        // The server is started with port 0, and its address is then read back from baseUrl()
        // rather than built here.
        BackendServer.start(0);
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        prefs.setDevMode(2);
        // Host types 1 to 12 all get the same base URL, so every request the screens make reaches
        // this server.
        for (int hostType = 1; hostType <= 12; hostType++) {
            prefs.setDevHost(hostType, BackendServer.baseUrl());
        }
        // Runs after the settings are written, so it reads the hosts just stored.
        AppInitializer.getInstance().initHosts();
        // Each test starts signed out; tests behind the login call signIn after this.
        SessionManager.getInstance().clearSession();
    }

    /** Signs the teacher in on the server and stores the session as the login screen does. */
    public static JsonObject signIn(String phone) {
        JsonObject teacher = BackendServer.store().find("teachers", "phone", phone);
        // Tokens come from the server's store directly, skipping the login screen and its request.
        JsonObject tokens = BackendServer.store().signIn(teacher);
        UserSession session = SessionManager.getInstance().getSession();
        session.setAccessToken(tokens.get("accessToken").getAsString());
        session.setRefreshToken(tokens.get("refreshToken").getAsString());
        session.setSubAccountId(teacher.get("teacherId").getAsLong());
        session.setSubAccountName(teacher.get("name").getAsString());
        // Only the first school is stored, so a teacher with two schools starts in the first one.
        session.setSchoolId(teacher.getAsJsonArray("schoolIds").get(0).getAsLong());
        session.setSubjectCode(teacher.get("subjectCode").getAsInt());
        // Saved so that screens built afterwards read this session.
        SessionManager.getInstance().saveSession();
        return teacher;
    }

    /** Starts the server and signs 王明 in, for the screens behind the login. */
    public static void startAndSignIn() {
        startServer();
        signIn(TEACHER);
    }

    public static void stop() {
        // Runs what the screens left queued (ButterKnife re-enables clicks there), so no test
        // starts with taps disabled.
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    /**
     * Runs the main looper until the condition holds: the server's answers arrive on IO threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 30-second wall-clock deadline.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Advances the looper's clock by 20 ms and runs whatever falls due, including posted
            // answers and delayed tasks, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep gives the IO threads time to post their results.
            Thread.sleep(20);
        }
        // Any condition that stays false ends here, whatever it was waiting for; the message is
        // the same for all of them.
        throw new AssertionError("timed out waiting for the server's answer");
    }

    /** A finger's tap on the row, sent to its list as the lists' item touch listeners see it. */
    public static void touchRow(RecyclerView list, View row) {
        // left and top are relative to the list, and the events go to the list, so this centre is
        // in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so that what the item listener posts, such as starting a screen, runs before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the answer photo shows: the view decodes its tiles when it is drawn. */
    public static void waitForPhoto(SubsamplingScaleImageView photo) throws InterruptedException {
        // A 1 by 1 canvas is enough, because the drawing is never looked at; only drawing starts
        // the tile decode.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            // Drawn on every pass, because the view starts decoding when it is drawn.
            photo.draw(canvas);
            return photo.isReady();
        });
    }

    /** Waits until the activity starts a screen of the given class, and returns that intent. */
    public static Intent waitForStart(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand the intent out.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Pops started intents in order and discards any for other screens or without a
            // component, so an earlier start to another screen never matches.
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !screen.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        // Never null here, because waitUntil throws if no match arrives.
        return started[0];
    }

    /** The first list inside the view, or null. */
    public static RecyclerView findList(View view) {
        // Depth-first: the view itself, else the first match among its children in order, so an
        // outer list wins over a list nested inside it.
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

    /**
     * Draws the view (an activity's or dialog's decor view) into target/screens/NAME.png (the
     * build folder's screens/ with -Dbuild.dir), as a user sees it; the test class runs with
     * {@code @GraphicsMode(NATIVE)} and {@code @Config(qualifiers = "w360dp-h640dp-xhdpi")}.
     */
    public static File screenshot(View view, String name) throws IOException {
        // Uses the build.dir system property if it is set, else target.
        File dir = new File(System.getProperty("build.dir", "target"), "screens");
        dir.mkdirs();
        // A view that is not laid out has width or height 0; at least 1 pixel keeps createBitmap
        // from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
