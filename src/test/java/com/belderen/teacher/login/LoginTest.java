package com.belderen.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: log in with account and password, as the launcher opens LoginActivity when nobody is
 * logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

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

        AccountTestSupport.waitForStart(activity, MainActivity.class);
        UserSession session = SessionManager.getInstance().getSession();
        assertFalse(session.getToken() == null || session.getToken().isEmpty());
        assertEquals("王明", session.getSubAccountName());
        assertEquals(1001L, session.getSchoolId());
    }

    @Test
    public void teacherOfTwoSchoolsPicksOneBeforeHome() throws Exception {
        LoginActivity activity = open(AccountTestSupport.TEACHER_TWO_SCHOOLS, AccountTestSupport.PASSWORD);

        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("schoolInfo") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("schoolInfo") instanceof SchoolPickerDialog);

        activity.onSchoolPicked(1002L, "北川东市第二中学");
        AccountTestSupport.waitForStart(activity, MainActivity.class);
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = open(AccountTestSupport.TEACHER, "");

        activity.findViewById(R.id.btn_login).performClick();

        assertEquals(activity.getString(R.string.error_password_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheCaptchaFromTheSecondError() throws Exception {
        LoginActivity activity = open(AccountTestSupport.TEACHER, "wrong-password");

        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_login).performClick();
        AccountTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TCaptchaDialog);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
