/*
 * Robolectric tests for SmsLoginActivity. setUp starts the server, enters the teacher's phone,
 * ticks the privacy box and requests a code, then waits until the server's store has recorded a
 * "login" SMS. Each test therefore starts with exactly one code already sent. The tests then log
 * in with that code, send a wrong one, or ask for a second code, which brings up the captcha
 * dialog.
 */
package com.belderen.teacher.login;

import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.login.activity.SmsLoginActivity;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.view.progress.ProgressBarDialog;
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
 * Log in with an SMS code (the login screen's menu opens SmsLoginActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private SmsLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startServer();
        activity = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(AccountTestSupport.TEACHER);
        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        activity.findViewById(R.id.tv_get_sms_code).performClick();
        // The wait matters because the code request is asynchronous and the tests read the code
        // back from the store.
        AccountTestSupport.waitUntil(() -> BackendServer.store().lastSms("login", AccountTestSupport.TEACHER) != null);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theSentCodeLogsInAndOpensHome() throws Exception {
        String code = BackendServer.store().lastSms("login", AccountTestSupport.TEACHER);
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(code);

        activity.findViewById(R.id.btn_login).performClick();

        AccountTestSupport.waitForStart(activity, MainActivity.class);
        String token = SessionManager.getInstance().getSession().getToken();
        // A non-empty token in the session shows that the login response was stored before home
        // opened.
        assertFalse(token == null || token.isEmpty());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        String code = BackendServer.store().lastSms("login", AccountTestSupport.TEACHER);
        // The chosen code always differs from the sent one. If the server sent "000000", the test
        // types "111111" instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(wrong);

        activity.findViewById(R.id.btn_login).performClick();

        // The toast must carry the server's own error text rather than a local message.
        AccountTestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCaptchaPassedAfterThePhoneWasClearedLeavesTheScreenUsable() throws Exception {
        // The second code asked for needs the captcha first.
        activity.findViewById(R.id.tv_get_sms_code).performClick();
        AccountTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TCaptchaDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("");
        ShadowToast.reset();

        // The captcha's "Verify" button.
        ViewGroup captcha = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) captcha.getChildAt(0)).getChildAt(1).performClick();

        // Passing the captcha with an empty phone ends in a toast. After it, no ProgressBarDialog
        // fragment may remain attached, or the screen would stay covered.
        AccountTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof ProgressBarDialog);
        }
    }
}
