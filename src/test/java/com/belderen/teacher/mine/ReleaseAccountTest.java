/*
 * Robolectric tests for releasing the teacher's phone number through DangerTipsActivity and then
 * ReleaseAccountActivity. setUp signs in and writes the teacher's phone into the session so both
 * screens work with that number. One test stops at the typed confirmation. The other passes it and
 * sends a code that the server rejects, then reads the "teachers" row to show that the phone is
 * still linked.
 */
package com.belderen.teacher.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.mine.ui.activity.DangerTipsActivity;
import com.belderen.teacher.mine.ui.activity.ReleaseAccountActivity;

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
 * Releasing the phone number is guarded by a typed confirmation
 * and by the SMS code that the server checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReleaseAccountTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        // signIn alone does not give the session this phone, so it is set here explicitly.
        SessionManager.getInstance().getSession().setPhone(AccountTestSupport.TEACHER);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void wrongConfirmationTextOpensNoRelease() {
        DangerTipsActivity tips = Robolectric.buildActivity(DangerTipsActivity.class).setup().get();
        ((EditText) tips.findViewById(R.id.et_confirm)).setText("no");
        // A confirmation of "no" is refused in the click handler itself. The toast is asserted
        // without waiting, and no next screen is started.
        tips.findViewById(R.id.btn_next).performClick();

        assertEquals(tips.getString(R.string.text_input_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tips).getNextStartedActivity());
    }

    @Test
    public void wrongSmsCodeKeepsThePhone() throws Exception {
        DangerTipsActivity tips = Robolectric.buildActivity(DangerTipsActivity.class).setup().get();
        EditText confirm = tips.findViewById(R.id.et_confirm);
        // Copying the hint into the field gives the text that the screen accepts as confirmation,
        // so the release screen opens.
        confirm.setText(confirm.getHint());
        tips.findViewById(R.id.btn_next).performClick();
        // The release screen is built from the intent that DangerTipsActivity started, so it gets
        // the same extras as in the app.
        ReleaseAccountActivity release = Robolectric.buildActivity(ReleaseAccountActivity.class,
                shadowOf(tips).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.et_code)).setText("000000");
        // The code "000000" is sent to the server. The error toast shows that it was checked
        // there, not locally.
        release.findViewById(R.id.btn_ok).performClick();

        AccountTestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        AccountTestSupport.screenshot(release.getWindow().getDecorView(), "mine_release_account");
        // The row with teacherId 1 still carries the teacher's phone, so the rejected code
        // released nothing.
        assertEquals(AccountTestSupport.TEACHER, BackendServer.store().find("teachers", "teacherId", 1L).get("phone").getAsString());
    }
}
