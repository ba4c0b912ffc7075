package com.belderen.teacher.newreport.reportsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchUpperLineSettingDialog;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ExcellentRateSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ForwardBackwardSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportAbsentSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportExportSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportGradingSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportNavbarSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportTargetSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.UpperLineSettingFragment;
import com.belderen.teacher.view.progress.ProgressBarDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The report's settings, opened from the report's "more" menu, and the Mine tab's export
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
        return openSettingsScreen().get();
    }

    /** The settings opened from the report, with the controller that recreates or destroys them as the system would. */
    private static ActivityController<SimpleReportSettingActivity> openSettingsScreen() throws Exception {
        SimpleReportActivity report = ReportPartTestSupport.openReport();
        report.findViewById(R.id.ll_more_menu).performClick();
        ReportPartTestSupport.popup().findViewById(R.id.tv_setting).performClick();
        return Robolectric.buildActivity(SimpleReportSettingActivity.class,
                ReportPartTestSupport.waitForStart(report, SimpleReportSettingActivity.class)).setup();
    }

    /** Taps the settings screen's tab of that title and returns the page's view once it shows the view of that id. */
    private static View tab(SimpleReportSettingActivity settings, String title, Class<? extends Fragment> page, int id) throws Exception {
        ViewGroup strip = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title.contentEquals(((TextView) strip.getChildAt(i).findViewById(com.flyco.tablayout.R.id.tv_tab_title)).getText())) {
                strip.getChildAt(i).performClick();
            }
        }
        View view = ReportPartTestSupport.fragment(settings, page).getView();
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.find(view, id) != null);
        for (int i = 0; i < 5; i++) {
            ReportPartTestSupport.settle();
        }
        ReportPartTestSupport.screenshot(settings.getWindow().getDecorView(), "report_settings_" + page.getSimpleName());
        return view;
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

    /** The absent page lists the exam's subjects; thresholds typed into a subject's row are saved for that subject. */
    @Test
    public void absentThresholdsTypedIntoASubjectRowAreSaved() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        View page = ReportPartTestSupport.fragment(settings, ReportAbsentSettingFragment.class).getView();
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.find(page, R.id.cb_single_subject_absent) != null);
        ReportPartTestSupport.settle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                rows.add(list.getChildAt(i));
                names.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("数学", "语文"), names);
        ((EditText) rows.get(1).findViewById(R.id.et_start_value)).setText("1");
        ((EditText) rows.get(1).findViewById(R.id.et_end_value)).setText("5");
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportSettings").isEmpty());
        JsonObject chinese = BackendServer.store().table("reportSettings").get(0).getAsJsonObject("data")
                .getAsJsonArray("subjectAbsentConfigList").get(1).getAsJsonObject();
        // Subject code 1 is Chinese.
        assertEquals("1: 1-5", chinese.get("subjectCode").getAsInt() + ": "
                + chinese.get("minThreshold").getAsInt() + "-" + chinese.get("maxThreshold").getAsInt());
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

    /** A grading level whose name is cleared is refused on save: nothing reaches the server. */
    @Test
    public void gradingWithAnEmptyNameIsNotSaved() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        View page = tab(settings, "Grading", ReportGradingSettingFragment.class, R.id.et_grading_name);
        ((EditText) ReportPartTestSupport.find(page, R.id.et_grading_name)).setText("");
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.settle();
        assertEquals("Input grading name", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().table("reportSettings").isEmpty());
    }

    /** The report tabs saved from the navigation-bar page: the progress shown while saving goes away. */
    @Test
    public void navbarSaveClosesItsProgress() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        View page = tab(settings, "Navigation bar", ReportNavbarSettingFragment.class, R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(page) > 0);
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("moduleConfigs").isEmpty());
        ReportPartTestSupport.settle();
        for (Fragment shown : settings.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof ProgressBarDialog);
        }
    }

    /** The excellent-rate batch dialog puts its rates on every subject, and save sends them all. */
    @Test
    public void batchRatesApplyToEverySubject() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        View page = tab(settings, "Excellent rate", ExcellentRateSettingFragment.class, R.id.recycler_view);
        settings.findViewById(R.id.ll_setting).performClick();
        ReportPartTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ReportPartTestSupport.screenshot(dialog.getWindow().getDecorView(), "batch_excellent_rate");
        dialog.findViewById(R.id.btn_ok).performClick();
        ReportPartTestSupport.settle();
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportSettings").isEmpty());
        JsonArray subjects = BackendServer.store().table("reportSettings").get(0).getAsJsonObject("data").getAsJsonArray("subjectExcellentRateConfigList");
        assertEquals(2, subjects.size());
        for (int i = 0; i < subjects.size(); i++) {
            assertEquals(75, subjects.get(i).getAsJsonObject().get("goodRateThreshold").getAsInt());
        }
    }

    /** The upper-line batch dialog offers the subjects of an exam not split into arts and science; the lines set there are saved. */
    @Test
    public void batchUpperLinesApplyToANoSplitSubject() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        View page = tab(settings, "Upper line", UpperLineSettingFragment.class, R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(page) > 0);
        settings.findViewById(R.id.ll_setting).performClick();
        ReportPartTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView subjects = dialog.findViewById(R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> subjects.getChildCount() > 0);
        ReportPartTestSupport.tap(subjects.getChildAt(0));
        ((EditText) dialog.findViewById(R.id.et_first)).setText("90");
        ((EditText) dialog.findViewById(R.id.et_second)).setText("80");
        ((EditText) dialog.findViewById(R.id.et_third)).setText("70");
        dialog.findViewById(R.id.btn_ok).performClick();
        ReportPartTestSupport.settle();
        page.findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportSettings").isEmpty());
        JsonArray saved = BackendServer.store().table("reportSettings").get(0).getAsJsonObject("data")
                .getAsJsonObject("subjectAdmissionMobileConfig").getAsJsonArray("noneAdmissionGearMobileConfigList");
        assertEquals(90, saved.get(0).getAsJsonObject().get("firstThreshold").getAsInt());
    }

    /** Turning the phone with the upper-line batch dialog open: batch setting then opens one dialog, listing the subjects. */
    @Test
    public void batchUpperLinesAfterTurningThePhone() throws Exception {
        ActivityController<SimpleReportSettingActivity> screen = openSettingsScreen();
        View before = tab(screen.get(), "Upper line", UpperLineSettingFragment.class, R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(before) > 0);
        screen.get().findViewById(R.id.ll_setting).performClick();
        ReportPartTestSupport.settle();
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        ReportPartTestSupport.settle();
        SimpleReportSettingActivity settings = screen.get();
        View page = tab(settings, "Upper line", UpperLineSettingFragment.class, R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(page) > 0);
        settings.findViewById(R.id.ll_setting).performClick();
        ReportPartTestSupport.settle();
        List<Dialog> shown = new ArrayList<>();
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BatchUpperLineSettingDialog) {
                shown.add(((BatchUpperLineSettingDialog) fragment).getDialog());
            }
        }
        assertEquals("batch dialogs shown", 1, shown.size());
        assertTrue("the batch dialog lists the subjects", ReportPartTestSupport.rows(shown.get(0).getWindow().getDecorView()) > 0);
    }

    /** The names shown in the rows of the list. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** A grade picked on the targets page holds on the forward-and-backward page too: it lists that grade's classes. */
    @Test
    public void gradePickedOnTargetsAlsoSetsForwardAndBackward() throws Exception {
        SimpleReportSettingActivity settings = openSettings();
        // The math teacher teaches grade 8 as well, so the grade popup offers a second grade.
        BackendServer.store().find("teachers", "teacherId", 1L).getAsJsonArray("gradeIds").add(8);
        View targets = tab(settings, "Targets", ReportTargetSettingFragment.class, R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(targets) > 0);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settings.findViewById(R.id.ll_grade).performClick();
        PopupWindow[] menu = new PopupWindow[1];
        ReportPartTestSupport.waitUntil(() -> (menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != before
                && ReportPartTestSupport.rows(menu[0].getContentView()) == 2);
        RecyclerView grades = menu[0].getContentView().findViewById(R.id.recycler_view);
        ReportPartTestSupport.tap(grades.getChildAt(names(grades).indexOf("八年级")));
        ReportPartTestSupport.settle();
        assertEquals("八年级", ((TextView) settings.findViewById(R.id.tv_grade)).getText().toString());

        View page = tab(settings, "Forward and backward", ForwardBackwardSettingFragment.class, R.id.recycler_view);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        ReportPartTestSupport.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ReportPartTestSupport.settle();
        assertEquals(Arrays.asList("数学", "八年级1班"), names(list));
    }

    /** Tapping "reset default" twice on a slow network and leaving the settings: the late answers do not crash the app. */
    @Test
    public void leavingTheExportPageWhileTwoResetsAreSlow() throws Exception {
        ActivityController<SimpleReportSettingActivity> screen = openSettingsScreen();
        View page = tab(screen.get(), "Export", ReportExportSettingFragment.class, R.id.tv_reset_default);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(page) > 0);
        TestScheduler network = new TestScheduler();
        Throwable[] crash = new Throwable[1];
        RxJavaHooks.setOnIOScheduler(io -> network);
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            page.findViewById(R.id.tv_reset_default).performClick();
            shadowOf(getMainLooper()).idle();
            page.findViewById(R.id.tv_reset_default).performClick();
            shadowOf(getMainLooper()).idle();
            ViewGroup toolbar = screen.get().findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue("the back arrow closes the settings", screen.get().isFinishing());
            screen.pause().stop().destroy();
            network.triggerActions();
            ReportPartTestSupport.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
            RxJavaHooks.setOnIOScheduler(null);
        }
        if (crash[0] != null) {
            throw new AssertionError("a late answer reached the closed settings and crashed the app", crash[0]);
        }
    }
}
