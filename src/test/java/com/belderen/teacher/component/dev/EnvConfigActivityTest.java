/*
 * Checks the environment switch screen. The test first selects the useWillclassHosts set, then
 * builds EnvConfigActivity and compares its host labels with ApiClient's static teacherHost and
 * reportHost. It then selects the fourth spinner entry and idles the main looper so the selection
 * is delivered. Finally it checks the shown label, the new hosts, ApiClient's fields and the
 * stored dev mode.
 */
package com.belderen.teacher.component.dev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.login.AccountTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The environment switch screen opens from its layout, shows the hosts the app uses, and picking
 * another environment from its list switches them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EnvConfigActivityTest {

    @After
    public void tearDown() {
        // the next test's application builds its own initializer (and prefs) again
        AppInitializer.reset();
    }

    @Test
    public void showsTheHostsAndSwitchesThem() throws Exception {
        // Sets ApiClient to a known host set before the screen reads it.
        ApiClient.useWillclassHosts();
        EnvConfigActivity activity = Robolectric.buildActivity(EnvConfigActivity.class).setup().get();
        TextView teacher = activity.findViewById(R.id.tv_teacher_host);
        TextView report = activity.findViewById(R.id.tv_report_host);
        assertEquals(ApiClient.teacherHost, teacher.getText().toString());
        assertEquals(ApiClient.reportHost, report.getText().toString());

        // the fourth entry of the environment list: the "testf" hosts, mode 2
        Spinner spinner = activity.findViewById(R.id.sp_app_env);
        // The environment list is expected to have 13 entries.
        assertEquals(13, spinner.getCount());
        spinner.setSelection(3);
        // Spinner delivers its selection callback through the main looper; without this idle the
        // switch would not have run by the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("测试环境25", spinner.getSelectedItem().toString());
        assertEquals("测试环境25", ((TextView) activity.findViewById(R.id.tv_dev)).getText().toString());
        assertEquals("https://teacher.testf.vendor.example/", teacher.getText().toString());
        assertEquals("https://newreportsystem.testf.vendor.example/", report.getText().toString());
        // The switch changes ApiClient's field as well as the label.
        assertEquals(ApiClient.teacherHost, teacher.getText().toString());
        // The stored dev mode becomes 2.
        assertEquals(2, AppConfigPrefs.getInstance().getDevMode());
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), "env_config");
    }
}
