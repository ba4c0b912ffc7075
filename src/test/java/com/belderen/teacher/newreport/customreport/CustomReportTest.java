package com.belderen.teacher.newreport.customreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.customreport.entity.ReportExamTemplateSource;
import com.belderen.teacher.newreport.customreport.ui.activity.CustomReportDetailActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.tencent.smtt.sdk.WebView;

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
 * Job 22: the custom report, opened from the report screen's "custom report" entry with the first
 * template the server lists, against the backend stand-in. A report not yet calculated offers the
 * calculation; confirming it runs the calculation on the server until it reports completion, and
 * the template's page is shown.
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
        // The extras of LearnAnalysisFragment.openExamReport.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SimpleReportActivity.class).putExtra("reportType", 1)
                .putExtra("examNo", "E901").putExtra("groupId", 2001L).putExtra("taskName", "七年级第一次月考")
                .putExtra("gradeId", 7).putExtra("gradeName", "七年级").putExtra("subjectCode", 2);
        SimpleReportActivity report = Robolectric.buildActivity(SimpleReportActivity.class, open).setup().get();
        ReportPartTestSupport.waitUntil(() -> ReportExamTemplateSource.getInstance().getReportTemplateInfoEntities() != null);
        report.findViewById(R.id.tv_more).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        CustomReportDetailActivity activity = Robolectric.buildActivity(CustomReportDetailActivity.class, intent).setup().get();

        ReportPartTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("recalculate") != null);
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recalculate");
        offer.getDialog().findViewById(R.id.btn_ok).performClick();

        String done = activity.getString(R.string.text_calculate_success);
        ReportPartTestSupport.waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BackendServer.store().table("reportCalculations").get(0).get("polls").getAsInt());
        String page = shadowOf(((WebView) activity.findViewById(R.id.web_view)).getSystemWebView()).getLastLoadedUrl();
        assertTrue(page, page.startsWith(BackendServer.baseUrl() + "api/report/custom/page?template=T1&HT-app=11&exam_no=E901"));
    }
}
