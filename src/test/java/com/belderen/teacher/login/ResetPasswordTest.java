/*
 * Robolectric tests for resetting a password by SMS code. setUp opens ResetPasswordActivity with
 * the teacher's phone, requests a code and waits until the server's store has recorded a
 * "modifypwd" SMS for that phone. fill later copies that recorded code into the form, so it
 * depends on setUp having waited. The tests check the activity's result and the password stored in
 * the teacher's row of the "teachers" table.
 */
package com.belderen.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.login.activity.ResetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Reset a forgotten password by SMS, as the login screen's "forgot password" opens it
 * (with the typed phone number); the new password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private ResetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startServer();
        // The phone arrives as EXTRA_PHONE, the way the login screen hands it over, and the phone
        // field is also set explicitly before the code is requested.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(ResetPasswordActivity.EXTRA_PHONE, AccountTestSupport.TEACHER);
        activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_forget_password_phone)).setText(AccountTestSupport.TEACHER);
        activity.findViewById(R.id.tv_forget_password_get_check_code).performClick();
        // The code request completes asynchronously. Without this wait, lastSms could still be
        // null when fill reads it.
        AccountTestSupport.waitUntil(() -> BackendServer.store().lastSms("modifypwd", AccountTestSupport.TEACHER) != null);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * Both password fields take the caller's values, while the code is always the one the server
     * really sent, so only the passwords vary between tests.
     */
    private void fill(String password, String again) {
        ((EditText) activity.findViewById(R.id.et_forget_password_new)).setText(password);
        ((EditText) activity.findViewById(R.id.et_forget_password_again)).setText(again);
        ((EditText) activity.findViewById(R.id.et_forget_password_check_code))
                .setText(BackendServer.store().lastSms("modifypwd", AccountTestSupport.TEACHER));
    }

    @Test
    public void theCodeSetsTheNewPasswordAndHandsItBack() throws Exception {
        fill("newpass1", "newpass1");

        activity.findViewById(R.id.btn_forget_password_ok).performClick();

        // Finishing marks success. The new password is handed back in the result intent under
        // EXTRA_PASSWORD so that the caller can log in with it.
        AccountTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("newpass1", shadowOf(activity).getResultIntent().getStringExtra(ResetPasswordActivity.EXTRA_PASSWORD));
        // The server's row confirms that the request reached the server, not just that the screen
        // closed.
        assertEquals("newpass1", BackendServer.store().find("teachers", "phone", AccountTestSupport.TEACHER)
                .get("password").getAsString());
    }

    @Test
    public void differentRepeatIsRefusedWithoutARequest() {
        // The two entries differ ("newpass1" against "newpass2"), so the screen must refuse before
        // sending anything.
        fill("newpass1", "newpass2");

        activity.findViewById(R.id.btn_forget_password_ok).performClick();

        // These checks run without waiting, so the refusal must happen synchronously. The
        // unchanged stored password shows that no request changed it.
        assertFalse(activity.isFinishing());
        assertFalse(ShadowToast.getTextOfLatestToast() == null);
        assertEquals(AccountTestSupport.PASSWORD, BackendServer.store().find("teachers", "phone", AccountTestSupport.TEACHER)
                .get("password").getAsString());
    }
}
