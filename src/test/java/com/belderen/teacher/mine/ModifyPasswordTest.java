/*
 * Robolectric tests for changing the password with the old one. setUp signs in, opens
 * UserInfoActivity and clicks its "change password" entry. It then builds ModifyPasswordActivity
 * from the intent the profile screen started, so the activity gets the same extras as in the app.
 * fill always submits the form, and the password stored in the teacher's row in "teachers" shows
 * whether the change reached the server.
 */
package com.belderen.teacher.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.mine.ui.activity.ModifyPasswordActivity;
import com.belderen.teacher.mine.ui.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen's "change password" with the old password; the
 * session ends and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModifyPasswordTest {

    private ModifyPasswordActivity activity;

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.tv_modify_password).performClick();
        // getNextStartedActivity consumes the intent recorded by the click. Calling it a second
        // time would return another intent, or null.
        activity = Robolectric.buildActivity(ModifyPasswordActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * The confirmation always equals the new password, so only the old password decides between
     * the two outcomes.
     */
    private void fill(String old, String password) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(password);
        // Submitting inside fill means every call sends a request.
        activity.findViewById(R.id.btn_complete).performClick();
    }

    private static String storedPassword() {
        return BackendServer.store().find("teachers", "phone", AccountTestSupport.TEACHER).get("password").getAsString();
    }

    @Test
    public void newPasswordIsStoredAndTheLoginScreenOpens() throws Exception {
        fill(AccountTestSupport.PASSWORD, "changed99");
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), "mine_modify_password");

        // After a successful change the session ends and LoginActivity is started. The stored
        // password is checked only after that, once the request has been answered.
        AccountTestSupport.waitForStart(activity, LoginActivity.class);
        assertEquals("changed99", storedPassword());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        fill("not-the-password", "changed99");

        // The toast shows the server's wrong-old-password message. The stored password is still
        // AccountTestSupport.PASSWORD, so nothing changed.
        AccountTestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AccountTestSupport.PASSWORD, storedPassword());
    }
}
