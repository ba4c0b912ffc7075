package com.belderen.teacher.newreport.reportsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.mine.ui.activity.ExamExportSettingActivity;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.belderen.teacher.newreport.reportsetting.ui.activity.SimpleReportSettingActivity;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportAbsentSettingFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/**
 * Job 21: the report's settings, opened from the report's "more" menu, and the Mine tab's export
 * defaults, driven by taps against the backend stand-in; the server keeps what is saved and the
 * report's figures follow it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BeldeRenApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReportSettingTest {

    @Before
    public void setUp() {
        ReportPartTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ReportPartTestSupport.stop();
    }

    private static SimpleReportSettingActivity openSettings() throws Exception {
        SimpleReportActivity report = ReportPartTestSupport.openReport();
        report.findViewById(R.id.ll_more_menu).performClick();
        ReportPartTestSupport.popup().findViewById(R.id.tv_setting).performClick();
        return ReportPartTestSupport.follow(report, SimpleReportSettingActivity.class);
    }

    /** How many students of class 2 count in the exam's total (three rates, subject 0). */
    private static int totalAttendance() {
        ThreeRateScoreParam.CompareGroupParams byGroup = new ThreeRateScoreParam.CompareGroupParams();
        byGroup.setGroupIdList(Collections.singletonList(2002L));
        ThreeRateScoreParam param = new ThreeRateScoreParam();
        param.setExamNo("E901");
        param.setCompareGroup(byGroup);
        return ApiClient.createReportApi(ReportApi.class).queryExcellentRate(param).toBlocking().first()
                .getData().getAnalysisResultList().get(0).getActualStudent();
    }

    /** "Single subject absent" saved for the teacher's school: the student who missed Chinese leaves the total. */
    @Test
    public void savedAbsentRuleTakesAStudentWhoMissedASubjectOutOfTheTotal() throws Exception {
        assertEquals(8, totalAttendance());
        SimpleReportSettingActivity settings = openSettings();
        View page = ReportPartTestSupport.fragment(settings, ReportAbsentSettingFragment.class).getView();
        View[] single = new View[1];
        ReportPartTestSupport.waitUntil(() -> (single[0] = ReportPartTestSupport.find(page, R.id.cb_single_subject_absent)) != null);
        single[0].performClick();
        ReportPartTestSupport.screenshot(settings.getWindow().getDecorView(), "report_settings");
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportSettings").isEmpty());
        assertEquals(1001, BackendServer.store().table("reportSettings").get(0).getAsJsonObject("data").get("schoolId").getAsLong());
        assertEquals(7, totalAttendance());
    }

    private static ExamExportSettingActivity openExportSettings() throws Exception {
        Intent tab = new Intent().putExtra(MainActivity.KEY_MAIN_TAB_INDEX, MainActivity.INDEX_MINE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        View[] row = new View[1];
        ReportPartTestSupport.waitUntil(() -> (row[0] = ReportPartTestSupport.find(home.getWindow().getDecorView(), R.id.ll_exam_related_setting)) != null);
        row[0].performClick();
        ExamExportSettingActivity settings = ReportPartTestSupport.follow(home, ExamExportSettingActivity.class);
        CompoundButton absent = settings.findViewById(R.id.rb_absent_include);
        ReportPartTestSupport.waitUntil(() -> "包含缺考学生".contentEquals(absent.getText()));
        return settings;
    }

    /** The Mine tab's export defaults show the server's entries; a changed choice is saved and read back. */
    @Test
    public void exportDefaultsAreTheServersEntriesAndSaved() throws Exception {
        ExamExportSettingActivity settings = openExportSettings();
        assertEquals("良好(60%-85%)", ((CompoundButton) settings.findViewById(R.id.ck_homework_level_two)).getText().toString());
        settings.findViewById(R.id.rb_absent_not_included).performClick();
        ReportPartTestSupport.settle();
        settings.findViewById(R.id.ck_exam_level_two).performClick();
        ReportPartTestSupport.settle();
        ReportPartTestSupport.screenshot(settings.getWindow().getDecorView(), "exam_export_settings");
        settings.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportSettings").isEmpty());
        JsonArray saved = BackendServer.store().table("reportSettings").get(0).getAsJsonObject("data").getAsJsonArray("enabledConfigIds");
        assertEquals("[11,7,8,14,15,1]", saved.toString());

        settings = openExportSettings();
        assertTrue(((CompoundButton) settings.findViewById(R.id.rb_absent_not_included)).isChecked());
        assertFalse(((CompoundButton) settings.findViewById(R.id.ck_exam_level_two)).isChecked());
    }
}
