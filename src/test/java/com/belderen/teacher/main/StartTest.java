package com.belderen.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.classes.entity.ClassListProvider;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.examination.ui.fragment.ExamFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.mine.ui.fragment.MineFragmentKt;
import com.belderen.teacher.newreport.report.ui.fragment.LearnAnalysisFragment;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start: the launcher (splash) goes to the login screen when logged out, after the
 * privacy terms on the first start (refusing them exits), and to the home screen with the Exam tab
 * when logged in; each tab then opens; an update keeps the stored school. The home screen offers
 * a newer version of the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The launcher on the first start: presses one of the privacy terms' buttons. */
    private static Main firstStart(int button) throws Exception {
        AppConfigPrefs.getInstance().setFirstEnter(true);
        Main splash = Robolectric.buildActivity(Main.class, launcher()).setup().get();
        AccountTestSupport.waitUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("privacy") != null);
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        AccountTestSupport.screenshot(privacy.getDialog().getWindow().getDecorView(), "start_privacy");
        privacy.getDialog().findViewById(button).performClick();
        return splash;
    }

    @Test
    public void firstStartShowsPrivacyThenLogin() throws Exception {
        Intent intent = launcher();
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(Main.class.getName(), intent.getComponent().getClassName());
        Main splash = firstStart(R.id.btn_ok);

        Intent next = AccountTestSupport.waitForStart(splash, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        AccountTestSupport.screenshot(login.getWindow().getDecorView(), "start_login");
        assertTrue(!AppConfigPrefs.getInstance().isFirstEnter());
    }

    @Test
    public void refusingThePrivacyTermsExits() throws Exception {
        Main splash = firstStart(R.id.btn_cancel);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(AppConfigPrefs.getInstance().isFirstEnter());
    }

    @Test
    public void loggedInGoesHomeWithExamTabThenEachTabOpens() throws Exception {
        AppConfigPrefs.getInstance().setFirstEnter(false);
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        Main splash = Robolectric.buildActivity(Main.class, launcher()).setup().get();
        AccountTestSupport.screenshot(splash.getWindow().getDecorView(), "start_splash");
        // the splash waits its delay (on the main looper's clock) before it goes on
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = AccountTestSupport.waitForStart(splash, MainActivity.class);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AccountTestSupport.waitUntil(() -> visible(home, ExamFragment.class));
        // the permissions and admin classes, asked for at once, each arrive with their own answer
        AccountTestSupport.waitUntil(() -> AppConfigPrefs.getInstance().isExamGlobalConfig()
                && !ClassListProvider.INSTANCE.getAdminClass().isEmpty());

        clickTab(home, R.id.ll_homework, HomeworkFragmentKt.class);
        clickTab(home, R.id.ll_learn_analysis, LearnAnalysisFragment.class);
        clickTab(home, R.id.ll_mine, MineFragmentKt.class);
        clickTab(home, R.id.ll_exam, ExamFragment.class);
    }

    @Test
    public void anUpdateKeepsTheStoredSchool() throws Exception {
        AppConfigPrefs.getInstance().setFirstEnter(false);
        JsonObject teacher = AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        long school = teacher.getAsJsonArray("schoolIds").get(0).getAsLong();
        // an earlier version stored the session without the compatibility flag; the updated app
        // then starts in a new process, with nothing of the session in memory yet
        Prefs.remove("compatibility");
        UserSession.getInstance().setSchoolId(0);
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        Main splash = Robolectric.buildActivity(Main.class, launcher()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.waitForStart(splash, MainActivity.class);
        assertEquals(school, SessionManager.getInstance().getSession().getSchoolId());
    }

    @Test
    public void homeOffersANewerVersionOfTheApp() throws Exception {
        JsonObject newer = BackendServer.store().find("appVersions", "version", "3.6.0").deepCopy();
        newer.addProperty("version", "3.7.0");
        newer.addProperty("versionCode", 370);
        BackendServer.store().insert("appVersions", newer);
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        AccountTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null);
        assertEquals("3.7.0", AppConfigPrefs.getInstance().getUpgradeVersionName());
    }

    private static void clickTab(MainActivity home, int tabId, Class<? extends Fragment> type) throws Exception {
        View tab = home.findViewById(tabId);
        tab.performClick();
        AccountTestSupport.waitUntil(() -> visible(home, type));
        AccountTestSupport.screenshot(home.getWindow().getDecorView(), "start_tab_" + type.getSimpleName());
    }

    /**
     * The tab fragment of that type is added, shown, and the only tab fragment shown (dialogs and
     * Glide's headless fragment stand outside the tabs' container).
     */
    private static boolean visible(MainActivity home, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean found = false;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != R.id.content) {
                continue;
            }
            if (type.isInstance(fragment)) {
                found = fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null;
            } else if (fragment.isAdded() && !fragment.isHidden()) {
                return false;
            }
        }
        return found;
    }
}
