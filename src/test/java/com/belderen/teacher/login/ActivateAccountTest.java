package com.belderen.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.login.activity.ActivateAccountActivity;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.login.activity.VerifyAccountActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5: the login screen's "activate" opens VerifyAccountActivity; the teacher's name, number,
 * school and phone come back from the input and school screens, an SMS code is checked, and a
 * teacher without a password sets one on ActivateAccountActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateAccountTest {

    /** 张伟: not active, no password yet. */
    private static final String PHONE = "13800000003";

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

    /** Taps a row and answers the screen it opens as that screen would. */
    private void answer(int row, Intent result) {
        activity.findViewById(row).performClick();
        // ButterKnife's click listener ignores further taps until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    private void fillTeacher() throws Exception {
        answer(R.id.ll_teacher_name, new Intent().putExtra("result_input_type", 1).putExtra("result_text", "张伟"));
        answer(R.id.ll_teacher_number, new Intent().putExtra("result_input_type", 2).putExtra("result_text", "T1003"));
        answer(R.id.ll_school_name, new Intent().putExtra("school_id", 1001L).putExtra("school_name", "北川东市第一中学"));
        answer(R.id.ll_phone, new Intent().putExtra("result_input_type", 5).putExtra("result_text", PHONE));
        activity.findViewById(R.id.tv_get_sms_code).performClick();
        AccountTestSupport.waitUntil(() -> BackendServer.store().lastSms("useractive", PHONE) != null);
    }

    @Test
    public void verifiedTeacherSetsAPasswordAndTheAccountLogsIn() throws Exception {
        fillTeacher();
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(BackendServer.store().lastSms("useractive", PHONE));
        activity.findViewById(R.id.btn_complete).performClick();
        Intent next = AccountTestSupport.waitForStart(activity, ActivateAccountActivity.class);

        ActivateAccountActivity activate = Robolectric.buildActivity(ActivateAccountActivity.class, next).setup().get();
        ((EditText) activate.findViewById(R.id.et_activate_password)).setText("first123");
        ((EditText) activate.findViewById(R.id.et_activate_password_again)).setText("first123");
        activate.findViewById(R.id.btn_activate_ok).performClick();
        AccountTestSupport.waitForStart(activate, LoginActivity.class);

        JsonObject teacher = BackendServer.store().find("teachers", "phone", PHONE);
        assertTrue(teacher.get("active").getAsBoolean());
        assertEquals("first123", teacher.get("password").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        fillTeacher();
        String code = BackendServer.store().lastSms("useractive", PHONE);
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");

        activity.findViewById(R.id.btn_complete).performClick();

        AccountTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!BackendServer.store().find("teachers", "phone", PHONE).get("active").getAsBoolean());
    }
}
