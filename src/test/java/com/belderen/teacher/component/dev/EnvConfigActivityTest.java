package com.belderen.teacher.component.dev;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.AppConfigPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The environment switch screen opens from its layout, shows the hosts the app uses, and choosing
 * another environment switches them.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvConfigActivityTest {

    @After
    public void tearDown() {
        // the next test's application builds its own initializer (and prefs) again
        AppInitializer.reset();
    }

    @Test
    public void showsTheHostsAndSwitchesThem() {
        ApiClient.useWillclassHosts();
        EnvConfigActivity activity = Robolectric.buildActivity(EnvConfigActivity.class).setup().get();
        TextView teacher = activity.findViewById(R.id.tv_teacher_host);
        TextView report = activity.findViewById(R.id.tv_report_host);
        assertEquals(ApiClient.teacherHost, teacher.getText().toString());
        assertEquals(ApiClient.reportHost, report.getText().toString());

        // position 3 of the environment list: the "testf" hosts, mode 2
        Spinner spinner = activity.findViewById(R.id.sp_app_env);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 3, 3);

        assertEquals("https://teacher.testf.vendor.example/", teacher.getText().toString());
        assertEquals("https://newreportsystem.testf.vendor.example/", report.getText().toString());
        assertEquals(ApiClient.teacherHost, teacher.getText().toString());
        assertEquals(2, AppConfigPrefs.getInstance().getDevMode());
    }
}
