/*
 * Drives the report screens end to end under Robolectric. Each test starts the local backend and
 * signs in a teacher. It then opens MainActivity on the Learning-analysis tab and taps through to
 * SimpleReportActivity, its student tab, a homework report or the QR capture screen. Activities
 * launched by a tap are not run for real: the test takes the started Intent and builds that
 * activity itself with start. Some tests change seeded rows in BackendServer.store() before the
 * screen that reads them fetches them, so the assertions compare what is shown with the store.
 * Every wait polls through AccountTestSupport.waitUntil, and shot takes a screenshot at each step.
 */
package com.belderen.teacher.newreport.report;

import static com.belderen.teacher.newreport.reportexport.ReportPartTestSupport.rows;
import static com.belderen.teacher.newreport.reportexport.ReportPartTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.newreport.report.ui.activity.CustomCaptureActivity;
import com.belderen.teacher.newreport.report.ui.fragment.CustomHomeworkReportListFragment;
import com.belderen.teacher.newreport.report.ui.fragment.LearnAnalysisFragment;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentSection;
import com.belderen.teacher.newreport.reportdetail.entity.OverviewModuleInfo;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.HomeworkStudentReportFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.WrongQuestionStatFragment;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.google.gson.JsonObject;
import com.king.zxing.CameraScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Report lists and QR scan, viewing a report and a student's report, tapped from
 * the Learning-analysis tab against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportJobsTest {

    @Before
    public void setUp() {
        // The server is started before signIn, which has to reach it. The first-enter flag is
        // cleared before any MainActivity is built.
        AccountTestSupport.startServer();
        AppConfigPrefs.getInstance().setFirstEnter(false);
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        // Camera permission is granted up front for the capture screen that the QR test opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp. JUnit runs @After even when the test fails, so every
        // test gets its own server.
        AccountTestSupport.stop();
    }

    @Test
    public void reportFromTheListShowsEachModuleAndTheAbsentStudents() throws Exception {
        SimpleReportActivity report = openReport();
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        // Walks the tabs from last to first so that the overview tab, index 0, is the one left
        // selected. The rest of the test reads that overview page as "f0".
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            // The pager's pages are looked up by the tag "f" plus their position. A page counts as
            // loaded once it lists rows or hosts a visible Flutter page.
            Fragment page = report.getSupportFragmentManager().findFragmentByTag("f" + i);
            AccountTestSupport.waitUntil(() -> rows(page.getView()) > 0 || flutter(page));
            shot(report, "report_tab" + i);
        }
        // Checks that the first tab is not squeezed. For example, a 4-character title needs a tab
        // view wider than 80 px.
        assertTrue(tabs.getTabAt(0).getText().length() > 1 && tabs.getTabAt(0).view.getWidth() > tabs.getTabAt(0).getText().length() * 20);

        // The overview's absent row lists the students who missed the paper: 3001 of class 1 (the
        // overview's class) missed the Chinese paper (the overview's subject).
        for (JsonObject paper : BackendServer.store().where("papers", "examNo", report.getIntent().getStringExtra("examNo"))) {
            if (paper.get("subjectCode").getAsInt() == 1) {
                paper.getAsJsonArray("absentStudentIds").add(3001L);
                paper.getAsJsonObject("scores").remove("3001");
            }
        }
        // The overview's modules come from the adapter's data, not from the laid-out rows, so a
        // module that is off screen is still found.
        RecyclerView modules = report.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycler_view);
        List<?> data = ((BaseQuickAdapter<?, ?>) modules.getAdapter()).getData();
        int absent = 0;
        // Finds the first module of type 3, the absent row. If no module has that type, the loop
        // runs past the end of the list and get throws.
        while (((OverviewModuleInfo) data.get(absent)).getType() != 3) {
            absent++;
        }
        modules.scrollToPosition(absent);
        // The always-true wait gives the scroll a chance to take effect.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        AccountTestSupport.waitUntil(() -> true);
        tap(modules.findViewHolderForAdapterPosition(absent).itemView);
        Fragment overview = report.getSupportFragmentManager().findFragmentByTag("f0");
        // The tap shows a DialogFragment in the overview's child fragment manager under the tag
        // "absent". The wait is needed because that fragment is not there yet when the tap
        // returns.
        AccountTestSupport.waitUntil(() -> overview.getChildFragmentManager().findFragmentByTag("absent") != null);
        View dialog = ((DialogFragment) overview.getChildFragmentManager().findFragmentByTag("absent")).getDialog().getWindow().getDecorView();
        AccountTestSupport.waitUntil(() -> rows(dialog) > 0);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) AccountTestSupport.findList(dialog).getAdapter()).getData()) {
            // The list mixes header sections, whose text is the class name, with student rows,
            // whose text is the student's name. The expected order is the class header followed by
            // its one absent student.
            names.add(((AbsentStudentSection) row).isHeader ? ((AbsentStudentSection) row).header : ((AbsentStudentSection) row).t.getName());
        }
        assertEquals("[七年级1班, " + BackendServer.store().find("students", "studentId", 3001L).get("studentName").getAsString() + "]", names.toString());
        AccountTestSupport.screenshot(dialog, "report_absent");
    }

    @Test
    public void studentTabShowsEachPickedStudentsReport() throws Exception {
        SimpleReportActivity report = openReport();
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        // The student report is the last tab. Its page is read once and reused while different
        // students are picked.
        int last = tabs.getTabCount() - 1;
        tabs.getTabAt(last).view.performClick();
        View page = report.getSupportFragmentManager().findFragmentByTag("f" + last).getView();
        TextView name = page.findViewById(R.id.tv_name);
        // Waits until the page shows a name and rows, so the later text comparison has a starting
        // value to change from.
        AccountTestSupport.waitUntil(() -> name.length() > 0 && rows(page) > 0);
        // Picks the second and third entries of the student menu. Each pick should replace the
        // shown name and reload the rows.
        for (int pick : new int[]{1, 2}) {
            page.findViewById(R.id.ll_choose_student).performClick();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The wait for more than pick rows ensures that getChildAt(pick) returns a view.
            // getChildAt counts laid-out children, not adapter positions.
            AccountTestSupport.waitUntil(() -> rows(menu) > pick);
            RecyclerView students = AccountTestSupport.findList(menu);
            String picked = ((TextView) students.getChildAt(pick).findViewById(R.id.tv_name)).getText().toString();
            tap(students.getChildAt(pick));
            // Both conditions are needed, because the name label can change before the new
            // student's rows arrive.
            AccountTestSupport.waitUntil(() -> picked.contentEquals(name.getText()) && rows(page) > 0);
            shot(report, "report_student" + pick);
        }

        // A subject's question rates open the student's own report.
        tap(AccountTestSupport.findList(page).getChildAt(0).findViewById(R.id.tv_rate));
        // waitForStart returns the Intent the report launched, and start builds that activity with
        // a full lifecycle.
        Activity own = start(AccountTestSupport.waitForStart(report, SimpleStudentReportAnalysisActivity.class));
        AccountTestSupport.waitUntil(() -> rows(own.getWindow().getDecorView()) > 0);
        shot(own, "report_student_own");
    }

    @Test
    public void homeworkReportFromTheListShowsAStudentsWrongQuestions() throws Exception {
        // The list's first homework (955): its first student's second answer is marked wrong.
        BackendServer.store().find("homework", "taskId", 955L).getAsJsonArray("submissions").get(0).getAsJsonObject()
                .getAsJsonArray("answers").get(1).getAsJsonObject().addProperty("score", 0);
        // The homework data was changed above, before the tab is built, so the list and report are
        // fetched with the zero score already in place.
        MainActivity home = openTab();
        SlidingTabLayout strip = learnAnalysis(home).getView().findViewById(R.id.tab_layout);
        ((View) strip.getTitleView(1).getParent()).performClick();
        // A one-element array lets the polling lambda hand the found view back out, because
        // lambdas may only capture effectively final locals.
        View[] row = new View[1];
        AccountTestSupport.waitUntil(() -> {
            // The homework list is a child fragment of the Learning-analysis tab. It counts only
            // once its view exists and contains a report button.
            for (Fragment list : learnAnalysis(home).getChildFragmentManager().getFragments()) {
                if (list instanceof CustomHomeworkReportListFragment && list.getView() != null) {
                    row[0] = ReportPartTestSupport.find(list.getView(), R.id.tv_report);
                }
            }
            return row[0] != null;
        });
        shot(home, "report_homework_list");
        tap(row[0]);
        SimpleReportActivity report = (SimpleReportActivity) start(AccountTestSupport.waitForStart(home, SimpleReportActivity.class));
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        AccountTestSupport.waitUntil(() -> tabs.getTabCount() > 1);
        // The tag is taken after the tab count is known to be above 1. The last tab's page is "f"
        // followed by its position.
        String tag = "f" + (tabs.getTabCount() - 1);
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        // The instanceof check guards against a fragment of another type sitting under that tag.
        // Rows are counted only after the cast-free null-safe lookup succeeds.
        AccountTestSupport.waitUntil(() -> report.getSupportFragmentManager().findFragmentByTag(tag) instanceof HomeworkStudentReportFragment
                && rows(report.getSupportFragmentManager().findFragmentByTag(tag).getView()) > 0);
        Fragment student = report.getSupportFragmentManager().findFragmentByTag(tag);
        shot(report, "report_homework_student");
        // The student's wrong questions, the second page.
        ((SegmentTabLayoutFB) student.getView().findViewById(R.id.tab_layout)).getTabView(1).performClick();
        // The wrong-question page is a child fragment of the student page. The wait succeeds only
        // when one of those children is a WrongQuestionStatFragment whose view has rows.
        AccountTestSupport.waitUntil(() -> {
            for (Fragment wrong : student.getChildFragmentManager().getFragments()) {
                if (wrong instanceof WrongQuestionStatFragment && wrong.getView() != null && rows(wrong.getView()) > 0) {
                    return true;
                }
            }
            return false;
        });
        shot(report, "report_homework_wrong");
    }

    @Test
    public void qrScanOfAnExamSheetOpensItsReportAndOfAnUnknownOrAnotherSchoolsSheetShowsATip() throws Exception {
        MainActivity home = openTab();
        // A code for a known exam launches SimpleReportActivity. Its extras carry examNo E902 and
        // reportType 1.
        Intent report = scan(home, "E:E902:2", SimpleReportActivity.class);
        assertEquals("E902", report.getStringExtra("examNo"));
        assertEquals(1, report.getIntExtra("reportType", 0));
        // An unreadable code launches nothing, so scan returns null. The outcome is read from the
        // "tips" fragment instead.
        scan(home, "X:1", null);
        AccountTestSupport.waitUntil(() -> "二维码无效".equals(tip(home)));
        // Moving E902 to another schoolId turns the same code that opened the report above into a
        // tip, using text_see_report_tips.
        BackendServer.store().find("exams", "examNo", "E902").addProperty("schoolId", 1002);
        scan(home, "E:E902:2", null);
        AccountTestSupport.waitUntil(() -> home.getString(R.string.text_see_report_tips).equals(tip(home)));
    }

    /** The Learning-analysis tab, with the seed as it is. */
    private static MainActivity openTab() throws Exception {
        // The tab index extra makes MainActivity open directly on Learning analysis. The wait
        // needs a report button that is actually shown, not just inflated.
        Intent tab = new Intent().putExtra(MainActivity.KEY_MAIN_TAB_INDEX, MainActivity.INDEX_LEARN_ANALYSIS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        AccountTestSupport.waitUntil(() -> home.findViewById(R.id.tv_report) != null && home.findViewById(R.id.tv_report).isShown());
        return home;
    }

    /**
     * Taps the report of the archived exam E901, listed beside the grade's other exams, and waits
     * for the overview's modules.
     */
    private static SimpleReportActivity openReport() throws Exception {
        MainActivity home = openTab();
        shot(home, "report_list");
        View row = home.findViewById(R.id.tv_report);
        // Climbs from the report button to the list's direct child, which is the row's item view.
        // Its parent is the exam list.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        List<String> exams = new ArrayList<>();
        for (Object exam : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            exams.add(((CustomReportExamListEntity.ExamEntity) exam).getExamNo());
        }
        // The exam list is expected in the order E903, E902, E901. E901 is last and needs the
        // scroll below before its view holder exists.
        assertEquals("[E903, E902, E901]", exams.toString());
        list.scrollToPosition(exams.indexOf("E901"));
        shot(home, "report_list_archived");
        tap(list.findViewHolderForAdapterPosition(exams.indexOf("E901")).itemView.findViewById(R.id.tv_report));
        SimpleReportActivity report = (SimpleReportActivity) start(AccountTestSupport.waitForStart(home, SimpleReportActivity.class));
        assertEquals("E901", report.getIntent().getStringExtra("examNo"));
        // The report counts as open only once the overview page "f0" lists rows. The tests that
        // call this method rely on that.
        AccountTestSupport.waitUntil(() -> report.getSupportFragmentManager().findFragmentByTag("f0") != null
                && rows(report.getSupportFragmentManager().findFragmentByTag("f0").getView()) > 0);
        return report;
    }

    /** Taps the scan button and types the code into the scanner's stand-in; returns the screen it opens, if any. */
    private static Intent scan(MainActivity home, String text, Class<?> opens) throws Exception {
        learnAnalysis(home).getView().findViewById(R.id.iv_scan).performClick();
        Intent scan = AccountTestSupport.waitForStart(home, CustomCaptureActivity.class);
        CustomCaptureActivity capture = (CustomCaptureActivity) start(scan);
        shot(capture, "report_scan");
        // The dialog shown last is the capture screen's text entry. Its EditText is the first
        // child of android.R.id.custom.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the positive button's work so the capture activity has set
        // its result before that result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not hand a result from one built activity to another on its own.
        // receiveResult passes the capture screen's result code and Intent to home.
        shadowOf(home).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return opens == null ? null : AccountTestSupport.waitForStart(home, opens);
    }

    private static String tip(MainActivity home) {
        Fragment tips = home.getSupportFragmentManager().findFragmentByTag("tips");
        // Returns the "msg" argument of the fragment tagged "tips", or null while none is shown.
        // This lets the QR test poll until the expected text appears.
        return tips == null ? null : tips.getArguments().getString("msg");
    }

    private static LearnAnalysisFragment learnAnalysis(MainActivity home) {
        // The tab fragment is found by its tag in MainActivity's own fragment manager.
        return (LearnAnalysisFragment) home.getSupportFragmentManager().findFragmentByTag("tab_learn_analysis");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Builds whichever activity class the Intent's component names, driving it through setup
        // to its resumed state.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Whether the page shows a Flutter page (the score ranks), found among its child fragments. */
    private static boolean flutter(Fragment page) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // Reads as (a visible FlutterBoostFragment) or (a match among that child's own
            // children). The search therefore goes depth first through every nested child fragment
            // manager.
            if (child instanceof FlutterBoostFragment && child.isVisible() || flutter(child)) {
                return true;
            }
        }
        return false;
    }

    private static void shot(Activity activity, String name) throws Exception {
        // The always-true wait comes before the capture so pending work can run before the decor
        // view is drawn.
        AccountTestSupport.waitUntil(() -> true);
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), name);
    }
}
