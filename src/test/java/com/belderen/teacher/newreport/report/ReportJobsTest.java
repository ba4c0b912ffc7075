package com.belderen.teacher.newreport.report;

import static com.belderen.teacher.newreport.reportexport.ReportPartTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.newreport.report.ui.activity.CustomCaptureActivity;
import com.belderen.teacher.newreport.report.ui.fragment.LearnAnalysisFragment;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.HomeworkStudentReportFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.king.zxing.CameraScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Jobs 15 (report lists and QR scan), 16 (view a report) and 19 (a student's report), each from
 * the tab or with the Intent that the app's own code builds, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AppConfigPrefs.getInstance().setFirstEnter(false);
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void reportTabListsExamsAndQrScanOpensTheReport() throws Exception {
        // The list shows the last six months: hold the mid-term exam this month.
        JsonObject exam = BackendServer.store().find("exams", "examNo", "E902");
        exam.addProperty("examTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));

        MainActivity home = openTab();
        AccountTestSupport.waitUntil(() -> rows(learnAnalysis(home).getView()) > 0);
        Intent report = scan(home, "E:E902:2", SimpleReportActivity.class);
        assertEquals("E902", report.getStringExtra("examNo"));
        assertEquals(1, report.getIntExtra("reportType", 0));
    }

    @Test
    public void qrScanOfAnUnknownOrAnotherSchoolsSheetShowsATip() throws Exception {
        MainActivity home = openTab();
        AccountTestSupport.waitUntil(() -> learnAnalysis(home).getView().findViewById(R.id.iv_scan).isShown());
        scan(home, "X:1", null);
        AccountTestSupport.waitUntil(() -> "二维码无效".equals(tip(home)));
        BackendServer.store().find("exams", "examNo", "E902").addProperty("schoolId", 1002);
        scan(home, "E:E902:2", null);
        AccountTestSupport.waitUntil(() -> home.getString(R.string.text_see_report_tips).equals(tip(home)));
    }

    private static MainActivity openTab() throws Exception {
        Intent tab = new Intent().putExtra(MainActivity.KEY_MAIN_TAB_INDEX, MainActivity.INDEX_LEARN_ANALYSIS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        AccountTestSupport.waitUntil(() -> learnAnalysis(home) != null && learnAnalysis(home).getView() != null);
        return home;
    }

    /** Scans the text as the camera library hands it back; returns the screen it opens, if any. */
    private static Intent scan(MainActivity home, String text, Class<?> opens) throws Exception {
        learnAnalysis(home).startScanner();
        Intent scan = AccountTestSupport.waitForStart(home, CustomCaptureActivity.class);
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        return opens == null ? null : AccountTestSupport.waitForStart(home, opens);
    }

    private static String tip(MainActivity home) {
        Fragment tips = home.getSupportFragmentManager().findFragmentByTag("tips");
        return tips == null ? null : tips.getArguments().getString("msg");
    }

    @Test
    public void examReportShowsItsModuleTabs() throws Exception {
        // The extras of LearnAnalysisFragment.openExamReport.
        Intent intent = new Intent().putExtra("reportType", 1).putExtra("examNo", "E901")
                .putExtra("groupId", 2001L).putExtra("taskName", "七年级第一次月考")
                .putExtra("gradeId", 7).putExtra("gradeName", "七年级").putExtra("subjectCode", 2)
                .putExtra("position", 7);
        SimpleReportActivity report = Robolectric.buildActivity(SimpleReportActivity.class, intent).setup().get();
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        AccountTestSupport.waitUntil(() -> tabs.getTabCount() > 0);
        assertNotNull(tabs.getTabAt(0).getText());

        // An analysis page's operation menu has the report made; it lands in the download list.
        report.generateReportResource(1, 1L, 2001L, 1);
        AccountTestSupport.waitUntil(() -> "报告不存在".equals(ShadowToast.getTextOfLatestToast()));
        report.generateReportResource(1, 9011L, 2001L, 1);
        TextView count = report.findViewById(R.id.tv_count);
        AccountTestSupport.waitUntil(() -> count.isShown() && "1".contentEquals(count.getText()));
    }

    @Test
    public void homeworkReportStudentTabShowsTheFirstStudent() throws Exception {
        // The extras of LearnAnalysisFragment.openTaskReport; the student tab is the last.
        Intent intent = new Intent().putExtra("reportType", 2).putExtra("examNo", "951").putExtra("taskId", 951L)
                .putExtra("groupId", 2001L).putExtra("taskName", "有理数运算练习").putExtra("gradeId", 7)
                .putExtra("subjectCode", 2).putExtra("position", 7);
        SimpleReportActivity report = Robolectric.buildActivity(SimpleReportActivity.class, intent).setup().get();
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        AccountTestSupport.waitUntil(() -> tabs.getTabCount() > 0);
        ((ViewPager2) report.findViewById(R.id.view_pager)).setCurrentItem(tabs.getTabCount() - 1, false);
        AccountTestSupport.waitUntil(() -> report.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeworkStudentReportFragment && f.getView() != null)
                .anyMatch(f -> ((TextView) f.getView().findViewById(R.id.tv_name)).length() > 0));
    }

    @Test
    public void studentExamReportListsTheQuestionRates() throws Exception {
        // The extras of LearnAnalysisFragment.openStudentReport (exam paper 9011, student 3001).
        Intent intent = new Intent().putExtra("taskId", 9011L).putExtra("groupId", 2001L)
                .putExtra("subject", 2).putExtra("studentId", 3001L).putExtra("studentName", "王宇航")
                .putExtra("position", 2).putExtra("isHomework", false);
        SimpleStudentReportAnalysisActivity report =
                Robolectric.buildActivity(SimpleStudentReportAnalysisActivity.class, intent).setup().get();
        View root = report.getWindow().getDecorView();
        AccountTestSupport.waitUntil(() -> rows(root) > 0);
        assertTrue(rows(root) > 0);
    }

    private static LearnAnalysisFragment learnAnalysis(MainActivity home) {
        return (LearnAnalysisFragment) home.getSupportFragmentManager().findFragmentByTag("tab_learn_analysis");
    }
}
