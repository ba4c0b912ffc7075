/*
 * Robolectric tests that drive LoginActivity's account-and-password login against the backend
 * server, which AccountTestSupport starts before each test and stops after it. Each test fills the
 * form through open and clicks the login button. Most outcomes arrive asynchronously, so the tests
 * poll with AccountTestSupport.waitUntil or waitForStart. They then check the saved session, the
 * toasts, the school picker dialog or the next activity. Only the empty-password case is asserted
 * straight after the click.
 */
package com.belderen.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.login.dialog.SchoolPickerDialog;
import com.belderen.teacher.main.MainActivity;
import com.tencent.captchasdk.TCaptchaDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Log in with account and password, as the launcher opens LoginActivity when nobody is
 * logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the views exist before the
     * fields are typed. The privacy checkbox is always ticked here, so only the phone and the
     * password differ between tests.
     */
    private static LoginActivity open(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_name)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        return activity;
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensHome() throws Exception {
        LoginActivity activity = open(AccountTestSupport.TEACHER, AccountTestSupport.PASSWORD);

        activity.findViewById(R.id.btn_login).performClick();

        // The session is read only once MainActivity has been started, so the login response has
        // been handled by then.
        AccountTestSupport.waitForStart(activity, MainActivity.class);
        UserSession session = SessionManager.getInstance().getSession();
        assertFalse(session.getToken() == null || session.getToken().isEmpty());
        // The sub-account name and school id are the values that the server holds for
        // AccountTestSupport.TEACHER.
        assertEquals("王明", session.getSubAccountName());
        assertEquals(1001L, session.getSchoolId());
    }

    @Test
    public void teacherOfTwoSchoolsPicksOneBeforeHome() throws Exception {
        LoginActivity activity = open(AccountTestSupport.TEACHER_TWO_SCHOOLS, AccountTestSupport.PASSWORD);
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), "login");

        activity.findViewById(R.id.btn_login).performClick();
        // The picker appears as a fragment tagged "schoolInfo" only after the server's answer
        // arrives, so the test polls for it rather than reading it straight after the click.
        AccountTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("schoolInfo") != null);
        View picker = ((SchoolPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("schoolInfo"))
                .getDialog().getWindow().getDecorView();
        // a swipe up by one row brings the second school to the middle
        View wheel = picker.findViewById(R.id.wheel_view);
        // One wheel row is 40dp. Under the xhdpi qualifier the density is 2.0, so row = 80 px.
        int row = (int) (40 * activity.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        // The drag starts at 3 * row (240 px) and moves up to 2 * row (160 px). This scrolls the
        // wheel by about one row, though the first move may not scroll the full distance.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 2 * row, 0));
        // The second move makes up whatever the first move fell short of. For example, if the
        // first move scrolled 64 px, y = 160 - (80 - 64) = 144, so the finger has travelled
        // exactly one row.
        float y = 2 * row - (row - wheel.getScrollY());
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, y, 0));
        // The release comes a full second after the last move at the same y, so it carries almost
        // no speed to fling the wheel on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 100, y, 0));
        // Advancing the main looper's clock lets the wheel finish settling before its scroll
        // offset is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A scroll of exactly one row puts the second school in the middle, and confirming picks
        // that school.
        assertEquals(row, wheel.getScrollY());
        AccountTestSupport.screenshot(picker, "login_school_picker");
        picker.findViewById(R.id.tv_sure).performClick();

        // waitForStart returns the intent that LoginActivity started, and building MainActivity
        // from it runs the real home screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                AccountTestSupport.waitForStart(activity, MainActivity.class)).setup().get();
        // The id 1002 is the second school's id, not the 1001 that the single-school teacher gets.
        assertEquals(1002L, SessionManager.getInstance().getSession().getSchoolId());
        home.findViewById(R.id.ll_mine).performClick();
        // The Mine tab loads the school name asynchronously, so the check guards against the view
        // not yet existing as well as against the text not yet being set.
        AccountTestSupport.waitUntil(() -> home.findViewById(R.id.tv_school_name) != null
                && "北川东市实验中学".contentEquals(((TextView) home.findViewById(R.id.tv_school_name)).getText()));
        AccountTestSupport.screenshot(home.getWindow().getDecorView(), "login_second_school_mine");
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = open(AccountTestSupport.TEACHER, "");

        activity.findViewById(R.id.btn_login).performClick();

        // No waiting happens before this assertion, so the refusal must be shown synchronously in
        // the click handler.
        assertEquals(activity.getString(R.string.error_password_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheCaptchaFromTheSecondError() throws Exception {
        LoginActivity activity = open(AccountTestSupport.TEACHER, "wrong-password");

        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the latest toast stops the next wait from being satisfied by the first
        // attempt's toast.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After two failed attempts, the next click shows the captcha dialog. The test waits for
        // that dialog's type, then checks that it is showing.
        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TCaptchaDialog);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
