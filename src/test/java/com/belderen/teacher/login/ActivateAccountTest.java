/*
 * Walks the account activation flow under Robolectric. VerifyAccountActivity's rows open input and
 * school search screens, and each screen's result is fed back by hand. An SMS code is requested
 * and read back from the server's store. The completed form then either leads to
 * ActivateAccountActivity or is refused. The server starts in set-up with nobody signed in, and
 * the checks read the teacher record in the store for its active flag and password.
 */
package com.belderen.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belderen.backend.BackendServer;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.login.activity.ActivateAccountActivity;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.login.activity.SearchSchoolActivity;
import com.belderen.teacher.login.activity.VerifyAccountActivity;
import com.google.gson.JsonObject;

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
 * The login screen's "activate" opens VerifyAccountActivity; the teacher's name, number,
 * school and phone come back from the input and school screens, an SMS code is checked, and a
 * teacher without a password sets one on ActivateAccountActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivateAccountTest {

    /** 张伟: not active, no password yet. */
    private static final String PHONE = "13800000003";

    /**
     * Built in setUp and shared by the helpers, which start screens from it and hand their results
     * back to it.
     */
    private VerifyAccountActivity activity;

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        activity = Robolectric.buildActivity(VerifyAccountActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /** Taps a row and answers the screen it opens with what a user types and taps there. */
    private Activity answer(int row, Class<? extends Activity> screen) {
        activity.findViewById(row).performClick();
        // ButterKnife's click listener ignores further taps until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        // The row starts its screen for a result; Robolectric records that intent, and the screen
        // is built from it.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
    }

    private void back(Activity screen) {
        // Runs the main looper's queued work before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers the screen's result to the verify screen as a return from it would: same
        // request intent, RESULT_OK, and the screen's result intent.
        shadowOf(activity).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    private void type(int row, String text) {
        // On the input screen, tv_operation confirms the text, and back then passes the screen's
        // result to the verify screen.
        Activity input = answer(row, InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input_text)).setText(text);
        input.findViewById(R.id.tv_operation).performClick();
        back(input);
    }

    private void fillTeacher() throws Exception {
        type(R.id.ll_teacher_name, "张伟");
        type(R.id.ll_teacher_number, "1003");
        Activity schools = answer(R.id.ll_school_name, SearchSchoolActivity.class);
        ((EditText) schools.findViewById(R.id.et_search)).setText("第一中学");
        RecyclerView found = schools.findViewById(R.id.recycler_view);
        // The search text must match exactly one school; the wait does not end on any other count.
        AccountTestSupport.waitUntil(() -> found.getChildCount() == 1);
        // The row's title is tapped to pick the school, setting the search screen's result.
        found.getChildAt(0).findViewById(R.id.tv_title).performClick();
        back(schools);
        type(R.id.ll_phone, PHONE);
        activity.findViewById(R.id.tv_get_sms_code).performClick();
        // Waits until the store holds a code for this phone under the activation purpose; the
        // tests read the code from there.
        AccountTestSupport.waitUntil(() -> BackendServer.store().lastSms("useractive", PHONE) != null);
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), "activate_verify");
    }

    @Test
    public void verifiedTeacherSetsAPasswordAndTheAccountLogsIn() throws Exception {
        fillTeacher();
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(BackendServer.store().lastSms("useractive", PHONE));
        activity.findViewById(R.id.btn_complete).performClick();
        // The right code for a teacher without a password leads on to the password screen.
        Intent next = AccountTestSupport.waitForStart(activity, ActivateAccountActivity.class);

        ActivateAccountActivity activate = Robolectric.buildActivity(ActivateAccountActivity.class, next).setup().get();
        ((EditText) activate.findViewById(R.id.et_activate_password)).setText("first123");
        ((EditText) activate.findViewById(R.id.et_activate_password_again)).setText("first123");
        AccountTestSupport.screenshot(activate.getWindow().getDecorView(), "activate_password");
        activate.findViewById(R.id.btn_activate_ok).performClick();
        // A successful activation goes back to the login screen.
        AccountTestSupport.waitForStart(activate, LoginActivity.class);

        JsonObject teacher = BackendServer.store().find("teachers", "phone", PHONE);
        assertTrue(teacher.get("active").getAsBoolean());
        // The store keeps the password exactly as it was typed.
        assertEquals("first123", teacher.get("password").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        fillTeacher();
        String code = BackendServer.store().lastSms("useractive", PHONE);
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");

        activity.findViewById(R.id.btn_complete).performClick();

        // The refusal is shown as a toast.
        AccountTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server did not activate the teacher after the wrong code.
        assertTrue(!BackendServer.store().find("teachers", "phone", PHONE).get("active").getAsBoolean());
    }
}
