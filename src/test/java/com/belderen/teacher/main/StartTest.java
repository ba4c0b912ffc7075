package com.belderen.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.ui.fragment.ExamFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.mine.ui.fragment.MineFragmentKt;
import com.belderen.teacher.newreport.report.ui.fragment.LearnAnalysisFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, the start: the launcher (splash) goes to the login screen when logged out, after the
 * privacy terms on the first start, and to the home screen with the Exam tab when logged in; each
 * tab then opens.
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void firstStartShowsPrivacyThenLogin() throws Exception {
        AppConfigPrefs.getInstance().setFirstEnter(true);
        Intent intent = launcher();
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(Main.class.getName(), intent.getComponent().getClassName());
        Main splash = Robolectric.buildActivity(Main.class, intent).setup().get();
        AccountTestSupport.waitUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("privacy") != null);
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        privacy.getDialog().findViewById(R.id.btn_ok).performClick();

        Intent next = AccountTestSupport.waitForStart(splash, LoginActivity.class);
        assertNotNull(next);
        assertTrue(!AppConfigPrefs.getInstance().isFirstEnter());
    }

    @Test
    public void loggedInGoesHomeWithExamTabThenEachTabOpens() throws Exception {
        AppConfigPrefs.getInstance().setFirstEnter(false);
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        Main splash = Robolectric.buildActivity(Main.class, launcher()).setup().get();
        Intent next = AccountTestSupport.waitForStart(splash, MainActivity.class);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AccountTestSupport.waitUntil(() -> visible(home, ExamFragment.class));

        clickTab(home, R.id.ll_homework, HomeworkFragmentKt.class);
        clickTab(home, R.id.ll_learn_analysis, LearnAnalysisFragment.class);
        clickTab(home, R.id.ll_mine, MineFragmentKt.class);
        clickTab(home, R.id.ll_exam, ExamFragment.class);
    }

    private static void clickTab(MainActivity home, int tabId, Class<? extends Fragment> type) throws Exception {
        View tab = home.findViewById(tabId);
        tab.performClick();
        AccountTestSupport.waitUntil(() -> visible(home, type));
    }

    /** The tab fragment of that type is added, shown, and the only tab fragment shown. */
    private static boolean visible(MainActivity home, Class<? extends Fragment> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean found = false;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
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
