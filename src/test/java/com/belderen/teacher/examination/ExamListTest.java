/*
 * Tests the exam list on MainActivity's Exam tab against the stub server. ExamTestSupport starts
 * the server, signs in, opens home and finds the ExamListFragment. shownExams() reads exam numbers
 * from the adapter's data, not from the laid-out rows. Each test taps a control, then waits until
 * that data, or a started intent or popup, shows the expected result. That result covers month
 * filtering, opening a report, name search and the grade filter.
 */
package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.examination.ui.activity.SearchExamListActivity;
import com.belderen.teacher.examination.ui.fragment.ExamListFragment;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MainActivity's Exam tab lists the teacher's exams from the server; a custom month keeps
 * that month's exams, an archived exam's row opens its report, and the search screen filters them
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamListTest {

    @Before
    public void setUp() {
        ExamTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ExamTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<String> shownExams(ExamListFragment fragment) {
        // Reads the adapter's data, so rows scrolled out of view still count, in adapter order.
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        List<String> examNos = new ArrayList<>();
        for (ExamListEntity.ExamEntity exam : ((BaseQuickAdapter<ExamListEntity.ExamEntity, ?>) list.getAdapter()).getData()) {
            examNos.add(exam.getExamNo());
        }
        return examNos;
    }

    private static ExamListFragment openExamList(MainActivity home) throws InterruptedException {
        // Waits until the Exam page has rows, then looks the page up again for the caller.
        ExamTestSupport.waitUntil(() -> ExamTestSupport.rows(ExamTestSupport.page(home, ExamListFragment.class)) != null);
        return ExamTestSupport.page(home, ExamListFragment.class);
    }

    /** Types the value into the wheel's field, as the keyboard does. */
    private static void type(View wheel, String value) {
        // NumberPicker's text field is found by the framework's own id name in the "android"
        // package. Focus, text, then DONE follow the order a keyboard user goes through.
        EditText field = wheel.findViewById(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"));
        field.requestFocus();
        field.setText(value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void customMonthListsThatMonthsExams() throws Exception {
        MainActivity home = ExamTestSupport.openHome();
        ExamListFragment list = openExamList(home);
        // The unfiltered list is expected to show three exams in the order E903, E902, E901.
        assertEquals(Arrays.asList("E903", "E902", "E901"), shownExams(list));
        ExamTestSupport.screenshot(home.getWindow().getDecorView(), "exam_tab");

        ExamTestSupport.tap(list.getView().findViewById(R.id.ll_date));
        // The date menu is a PopupWindow, read from the application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ExamTestSupport.screenshot(menu.getContentView().getRootView(), "exam_date_menu");
        ExamTestSupport.tap(ExamTestSupport.find(menu.getContentView(), home.getString(R.string.text_custom_month)));

        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks 2026 then 11 on the wheels; that month keeps E903 and E902 and drops E901.
        type(picker.findViewById(R.id.lv_year), "2026");
        type(picker.findViewById(R.id.lv_month), "11");
        ExamTestSupport.screenshot(picker.getWindow().getDecorView(), "exam_month_picker");
        ExamTestSupport.tap(picker.getActionButton(DialogAction.POSITIVE));

        // The filtered list is loaded again from the server, so the test waits rather than
        // asserting straight away.
        ExamTestSupport.waitUntil(() -> shownExams(list).equals(Arrays.asList("E903", "E902")));
        ExamTestSupport.screenshot(home.getWindow().getDecorView(), "exam_tab_month");
    }

    @Test
    public void archivedExamsRowOpensItsReport() throws Exception {
        MainActivity home = ExamTestSupport.openHome();
        ExamListFragment list = openExamList(home);

        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // indexOf gives E901's adapter position, which row() turns into that row's view for the
        // report button.
        ExamTestSupport.tap(ExamTestSupport.row(rows, shownExams(list).indexOf("E901")).findViewById(R.id.tv_report));
        Intent intent = ExamTestSupport.waitForStart(home, SimpleReportActivity.class);
        assertEquals("E901", intent.getStringExtra("examNo"));
        SimpleReportActivity report = Robolectric.buildActivity(SimpleReportActivity.class, intent).setup().get();
        // Waits for the title and for the first pager page, tagged "f0", to have rows before the
        // screenshot.
        ExamTestSupport.waitUntil(() -> ExamTestSupport.find(report.getWindow().getDecorView(), "七年级第一次月考") != null
                && report.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ReportPartTestSupport.rows(report.getSupportFragmentManager().findFragmentByTag("f0").getView()) > 0);
        ExamTestSupport.screenshot(report.getWindow().getDecorView(), "exam_report");
    }

    @Test
    public void searchShowsOnlyMatchingExamsAndRefusesBlankInput() throws Exception {
        MainActivity home = ExamTestSupport.openHome();
        openExamList(home);
        ExamTestSupport.tap(home.findViewById(R.id.iv_search));
        SearchExamListActivity activity = Robolectric.buildActivity(SearchExamListActivity.class,
                ExamTestSupport.waitForStart(home, SearchExamListActivity.class)).setup().get();
        // The search screen hosts its own ExamListFragment in R.id.content.
        ExamListFragment list = (ExamListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);

        ExamTestSupport.tap(activity.findViewById(R.id.tv_search));
        // ShadowToast returns null when no toast was shown, so non-null means the blank search was
        // refused.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_search)).setText("期中");
        ExamTestSupport.tap(activity.findViewById(R.id.tv_search));
        // The search word matches only E902.
        ExamTestSupport.waitUntil(() -> shownExams(list).equals(Arrays.asList("E902")));
        ExamTestSupport.screenshot(activity.getWindow().getDecorView(), "exam_search");

        ((EditText) activity.findViewById(R.id.et_search)).setText("no such exam name");
        ExamTestSupport.tap(activity.findViewById(R.id.tv_search));
        // A name with no match leaves the list empty.
        ExamTestSupport.waitUntil(() -> shownExams(list).isEmpty());
    }

    @Test
    public void gradeFilterOpensOnceGradesAndEntryYearsAreLoaded() throws Exception {
        ExamListFragment list = openExamList(ExamTestSupport.openHome());

        ExamTestSupport.tap(list.getView().findViewById(R.id.ll_grade));
        // The popup must exist and be showing before the wait ends.
        ExamTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
