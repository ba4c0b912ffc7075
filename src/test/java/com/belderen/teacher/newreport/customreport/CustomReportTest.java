package com.belderen.teacher.newreport.customreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.customreport.ui.activity.CustomReportDetailActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The custom report, opened from the report's "custom report" entry, against the backend
 * stand-in. A report not yet calculated offers the calculation; confirming it runs it on the
 * server until it completes. A template's role filter (a student for the score sheet, a teacher
 * for the class summary) narrows the page the web view shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BeldeRenApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CustomReportTest {

    private CustomReportDetailActivity activity;

    @Before
    public void setUp() {
        ReportPartTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ReportPartTestSupport.stop();
    }

    private String page() {
        return shadowOf(((WebView) activity.findViewById(R.id.web_view)).getSystemWebView()).getLastLoadedUrl();
    }

    private static boolean menuShown() {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu != null && menu.isShowing();
    }

    /** Picks the catalog's template at the position, opening the catalog unless it is open. */
    private void template(int position) throws Exception {
        if (!menuShown()) {
            activity.findViewById(R.id.ll_catalog).performClick();
        }
        ReportPartTestSupport.waitUntil(CustomReportTest::menuShown);
        ReportPartTestSupport.screenshot(ReportPartTestSupport.popup().getRootView(), "custom_report_catalog");
        View[] row = new View[1];
        ReportPartTestSupport.waitUntil(() -> (row[0] = ((RecyclerView) ReportPartTestSupport.popup()
                .findViewById(R.id.recycler_view)).getChildAt(position)) != null && row[0].getHeight() > 0);
        ReportPartTestSupport.tap(row[0]);
    }

    /** Picks the template and opens its role filter; returns the filter's dialog. */
    private Dialog roleFilter(int position, String id, String tag) throws Exception {
        template(position);
        View role = activity.findViewById(R.id.tv_choose_role);
        ReportPartTestSupport.waitUntil(() -> page().contains("template=" + id) && role.isShown());
        Thread.sleep(1100);
        role.performClick();
        ReportPartTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Opens the filter's menu under the view and confirms its first option. */
    private void choose(View root, int id) throws Exception {
        ReportPartTestSupport.find(root, id).performClick();
        View[] option = new View[1];
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.find(ReportPartTestSupport.popup(), R.id.tv_ok) != null
                && (option[0] = ((RecyclerView) ReportPartTestSupport.popup().findViewById(R.id.recycler_view)).getChildAt(0)) != null
                && option[0].getHeight() > 0);
        ReportPartTestSupport.tap(option[0]);
        ReportPartTestSupport.screenshot(ReportPartTestSupport.popup().getRootView(), "custom_report_role_option");
        ReportPartTestSupport.popup().findViewById(R.id.tv_ok).performClick();
        ReportPartTestSupport.settle();
    }

    /** Chooses the filter's first class (and subject), types the name, queries and picks the first row found. */
    private void pick(Dialog filter, String name, String screen, int... menus) throws Exception {
        View root = filter.getWindow().getDecorView();
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.find(root, R.id.et_key) != null);
        for (int menu : menus) {
            choose(root, menu);
        }
        ((EditText) ReportPartTestSupport.find(root, R.id.et_key)).setText(name);
        View query = ReportPartTestSupport.find(root, R.id.btn_query);
        assertTrue(query.isEnabled() && query.getHeight() > 0);
        query.performClick();
        View[] operation = new View[1];
        ReportPartTestSupport.waitUntil(() -> (operation[0] = ReportPartTestSupport.find(root, R.id.tv_operation)) != null
                && operation[0].getHeight() > 0);
        ReportPartTestSupport.screenshot(root, screen);
        ReportPartTestSupport.tap(operation[0]);
    }

    @Test
    public void reportIsCalculatedOnRequestAndNarrowedByEachRole() throws Exception {
        SimpleReportActivity report = ReportPartTestSupport.openReport();
        ReportPartTestSupport.waitUntil(() -> report.findViewById(R.id.tv_more).isShown());
        report.findViewById(R.id.tv_more).performClick();
        activity = ReportPartTestSupport.follow(report, CustomReportDetailActivity.class);
        ReportPartTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("recalculate") != null);
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recalculate");
        ReportPartTestSupport.screenshot(offer.getDialog().getWindow().getDecorView(), "custom_report_recalculate");
        offer.getDialog().findViewById(R.id.btn_ok).performClick();
        String done = activity.getString(R.string.text_calculate_success);
        ReportPartTestSupport.waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BackendServer.store().table("reportCalculations").get(0).get("polls").getAsInt());
        assertTrue(page(), page().startsWith(BackendServer.baseUrl() + "api/report/custom/page?template=T1&HT-app=11&exam_no=E901"));

        // The first template picked after the calculation loads the report's classes and opens the catalog again.
        template(0);
        ReportPartTestSupport.waitUntil(CustomReportTest::menuShown);
        Dialog student = roleFilter(0, "T1", "role_student");
        // The filter names the report's grade.
        String grade = activity.getString(R.string.text_enter_year, report.getIntent().getStringExtra(SimpleReportActivity.KEY_GRADE_NAME));
        View[] label = new View[1];
        ReportPartTestSupport.waitUntil(() -> (label[0] = ReportPartTestSupport.find(student.getWindow().getDecorView(), R.id.tv_enter_year)) != null);
        assertEquals(grade, ((TextView) label[0]).getText().toString());
        pick(student, "王宇", "custom_report_role_student", R.id.rl_group);
        ReportPartTestSupport.waitUntil(() -> page().endsWith("&student_id=3001"));
        ReportPartTestSupport.screenshot(activity.getWindow().getDecorView(), "custom_report");

        pick(roleFilter(1, "T2", "role_teacher"), "李芳", "custom_report_role_teacher", R.id.rl_subject, R.id.rl_group);
        ReportPartTestSupport.waitUntil(() -> page().endsWith("&teacher_id=2"));
        assertTrue(page(), page().contains("&subject_list=1&"));
    }
}
