/*
 * Runs the whole app under Robolectric against the local BackendServer and saves a screenshot of
 * every screen it reaches. run() first starts the server and stores its base URL in every custom
 * host slot, with dev mode set to 2. It then builds the launcher activity and walks from screen to
 * screen: each step saves the screen, confirms any open dialogs, logs in on LoginActivity when an
 * account is given, and takes the next started intent through next(). The walk ends at
 * MainActivity, after its tabs are visited. The shared shot counter numbers the saved files in the
 * order the screens were reached.
 */
package com.belderen.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README), not a test: starts the local server (stubs/backend), points the
 * app at it through the environment switch's custom hosts, and runs the app from its launcher
 * as it goes on by itself, saving a screenshot of each screen it reaches into target/screens
 * (the build folder's screens/ with -Dbuild.dir, or -Dscreens.dir).
 * With -Daccount=... -Dpassword=... it logs in on the login screen and goes on to the home tabs.
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Daccount=A -Dpassword=P]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * -Dscreens.dir wins outright. Otherwise build.dir gets "/screens" appended, so
     * -Dbuild.dir=out gives out/screens, and with neither set the folder is target/screens.
     */
    private final File screens = new File(System.getProperty("screens.dir",
            System.getProperty("build.dir", "target") + "/screens"));
    /**
     * save() pre-increments this counter, so the first file is 01-..., the second 02-..., and so
     * on. Sorting the files by name therefore gives the order the screens appeared.
     */
    private int shot;

    /**
     * JUnit runs this even when run() throws, so the server started there is always stopped.
     */
    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void run() throws Exception {
        // The port is passed as 0, and the address the app is given is read back from baseUrl();
        // nothing here builds it from a fixed port.
        BackendServer.start(0);
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        prefs.setDevMode(2);
        // Slots 1 to 12 all get the same URL, so whichever host slot a screen uses, its requests
        // reach the local server.
        for (int host = 1; host <= 12; host++) {
            prefs.setDevHost(host, BackendServer.baseUrl());
        }
        // Runs after the host slots are written, so it reads the values just stored.
        AppInitializer.getInstance().initHosts();
        // FileOutputStream fails when the folder is missing, so the folder is created before the
        // first save.
        screens.mkdirs();

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launcher);
        String account = System.getProperty("account");
        // The walk takes at most 8 screens. It also ends as soon as next() returns null, meaning
        // no new screen opened within its wait.
        for (int step = 0; step < 8 && activity != null; step++) {
            save(activity);
            agreeToDialogs(activity);
            String name = activity.getClass().getSimpleName();
            // Logs in only when -Daccount is given; a missing -Dpassword becomes an empty string.
            if (name.equals("LoginActivity") && account != null) {
                logIn(activity, account, System.getProperty("password", ""));
            }
            if (name.equals("MainActivity")) {
                visitTabs(activity);
                break;
            }
            // Without a started intent this returns null, which ends the loop above.
            activity = next(activity);
        }
    }

    /**
     * Loads the activity class named by the intent's component, so the intent must carry a
     * component. setup() drives it through create, start and resume, and the 200 ms idle lets work
     * posted during startup run before the caller looks at the screen.
     */
    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>)
                Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Waits (up to 30 s, the network answering on other threads) for the next screen the app opens. */
    private Activity next(Activity from) throws Exception {
        // 600 passes of idle(50) give at least 30 s before giving up, since each pass lasts at
        // least 50 ms of wall time.
        for (int i = 0; i < 600; i++) {
            // Robolectric records started activities without creating them; this takes the oldest
            // recorded intent off the queue, so each one is built only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are skipped, because start() resolves the class from the
            // component.
            if (intent != null && intent.getComponent() != null) {
                return start(intent);
            }
            idle(50);
        }
        return null;
    }

    /**
     * Only support-library fragment dialogs are found this way. Each one that has a Dialog is
     * screenshotted under its fragment's class name, then confirmed through btn_ok when it has
     * one. Dialogs without that button stay open.
     */
    private void agreeToDialogs(Activity activity) throws Exception {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                save(dialog.getWindow().getDecorView(), fragment.getClass().getSimpleName());
                View ok = dialog.findViewById(R.id.btn_ok);
                if (ok != null) {
                    ok.performClick();
                    idle(200);
                }
            }
        }
    }

    private void logIn(Activity login, String account, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        // Both fields are filled and the privacy box is ticked before the login button is pressed.
        // The casts assume those ids are an EditText and a CheckBox on this screen.
        login.findViewById(R.id.btn_login).performClick();
        idle(200);
    }

    /**
     * The first 2 s wait gives the home screen time to load. Each of the four tabs is then tapped,
     * given 2 s and saved, which adds four numbered shots.
     */
    private void visitTabs(Activity main) throws Exception {
        int[] tabs = {R.id.ll_homework, R.id.ll_learn_analysis, R.id.ll_mine, R.id.ll_exam};
        idle(2000);
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            idle(2000);
            save(main);
        }
    }

    /**
     * Each pass moves the main looper's clock on by 50 ms and then sleeps 25 ms of real time, so
     * answers from network threads can be posted and handled. The loop runs at least once, even
     * for 0. For example, idle(200) makes about 8 passes, which can advance the looper by up to
     * about 400 ms of its own time.
     */
    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        } while (System.currentTimeMillis() < end);
    }

    private void save(Activity activity) throws Exception {
        save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /**
     * A view that was never laid out has zero size, and Bitmap.createBitmap rejects a zero width
     * or height, so such views are skipped. The view is drawn into an ARGB_8888 bitmap and written
     * as, for example, "03-LoginActivity.png"; PNG ignores the quality value of 100.
     */
    private void save(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen " + file);
    }
}
