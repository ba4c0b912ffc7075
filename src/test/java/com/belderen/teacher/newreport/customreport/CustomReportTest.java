package com.belderen.teacher.newreport.customreport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.customreport.ui.activity.CustomReportDetailActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 22: the custom report, opened as the report screen's "custom report" entry opens it, against
 * the backend stand-in. A report not yet calculated offers the calculation; confirming it runs the
 * calculation on the server until it reports completion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
public class CustomReportTest {

    @Before
    public void setUp() {
        ReportPartTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void uncalculatedReportIsCalculatedOnRequest() throws Exception {
        Bundle extras = ReportPartTestSupport.examReportExtras();
        extras.putString("titleName", "七年级第一次月考");
        extras.putString("url", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomReportDetailActivity.class).putExtras(extras);
        CustomReportDetailActivity activity = Robolectric.buildActivity(CustomReportDetailActivity.class, intent).setup().get();

        ReportPartTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("recalculate") != null);
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recalculate");
        offer.getDialog().findViewById(R.id.btn_ok).performClick();

        String done = activity.getString(R.string.text_calculate_success);
        ReportPartTestSupport.waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BackendServer.store().table("reportCalculations").get(0).get("polls").getAsInt());
    }
}
