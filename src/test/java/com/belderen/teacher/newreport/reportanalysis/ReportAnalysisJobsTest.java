package com.belderen.teacher.newreport.reportanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CompareHomeworkListActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.CriticalAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseCommentFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.GradingScoreAnalysisChildFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.GradingScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.KnowledgeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ReachLineAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ScoreRankAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.StudentDistributionAnalysisFragment;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseTypeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ThreeRateScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 17 (score analyses) and 18 (question analyses): the module tabs of the exam report E901 as
 * SimpleReportActivity shows them, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
public class ReportAnalysisJobsTest {

    @Before
    public void setUp() throws Exception {
        ReportPartTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void threeRatesTabShowsEachClassFromTheStoredScores() throws Exception {
        Fragment tab = openTab(ThreeRateScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        List<ThreeRateScoreInfo> rows = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(tab.getView(), ThreeRateScoreInfo.class, rows));

        // Each paper of E901: per class, the students who sat it and their average.
        List<String> perClass = new ArrayList<>();
        for (JsonObject paper : BackendServer.store().where("papers", "examNo", "E901")) {
            for (JsonElement groupId : BackendServer.store().find("exams", "examNo", "E901").getAsJsonArray("groupIds")) {
                double sum = 0;
                int present = 0;
                for (JsonObject student : BackendServer.store().table("students")) {
                    JsonElement scores = paper.getAsJsonObject("scores").get(student.get("studentId").getAsString());
                    if (scores != null && student.getAsJsonArray("groupIds").contains(groupId)) {
                        present++;
                        for (JsonElement score : scores.getAsJsonArray()) {
                            sum += score.isJsonNull() ? 0 : score.getAsDouble();
                        }
                    }
                }
                perClass.add(present + "/" + Math.round(sum / present * 100) / 100.0);
            }
        }
        // The tab opens on the subject comparison of the default class: one row per subject.
        for (ThreeRateScoreInfo row : rows) {
            assertTrue(row.getViewName() + " " + row.getActualStudent() + "/" + row.getAvgScore(),
                    perClass.contains(row.getActualStudent() + "/" + row.getAvgScore()));
        }
        assertTrue(!rows.isEmpty());
    }

    @Test
    public void questionTypesTabListsTheTypesOfThePaper() throws Exception {
        Fragment tab = openTab(ExerciseTypeAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        List<QuestionTypeStatEntity.RecordEntity> rows = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(tab.getView(), QuestionTypeStatEntity.RecordEntity.class, rows));

        List<String> types = new ArrayList<>();
        for (JsonElement question : BackendServer.store().find("papers", "paperId", 9011L).getAsJsonArray("questions")) {
            String type = question.getAsJsonObject().get("typeName").getAsString();
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        List<String> shown = new ArrayList<>();
        for (QuestionTypeStatEntity.RecordEntity row : rows) {
            shown.add(row.getName());
        }
        assertEquals(types, shown);
    }

    @Test
    public void eachModuleShowsTheServersRowsAndOpensItsDetailPage() throws Exception {
        // Grading twice: its class comparison and its students page (the third).
        Fragment[] tabs = {GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7),
                GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7),
                StudentDistributionAnalysisFragment.newInstance(1, "E901", 0L, 2, 7),
                ReachLineAnalysisFragment.newInstance(1, "E901", 0L, 2, 7),
                CriticalAnalysisFragment.newInstance(1, "E901", 0L, 2, 7),
                KnowledgeAnalysisFragment.newInstance(1, "E901", 0L, 2, 7)};
        for (int i = 0; i < tabs.length; i++) {
            Fragment tab = tabs[i];
            AppCompatActivity host = host(tab);
            ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_see, null) != null);
            if (i == 1) {
                ((SegmentTabLayoutFB) tab.getView().findViewById(R.id.tab_layout)).getTabView(2).performClick();
                ReportPartTestSupport.waitUntil(() -> find(tab.getView(), 0, "王宇航") != null);
            }
            // The first row's "see" opens the module's record analysis, fed from the tab's answer.
            tap(find(tab.getView(), R.id.tv_see, null));
            View detail = start(shadowOf(host).getNextStartedActivity()).getWindow().getDecorView();
            // The reach line's page lays its class rows out by hand; the others list them.
            ReportPartTestSupport.waitUntil(() -> rows(detail) > 0 || find(detail, 0, "七年级2班") != null);
        }
    }

    @Test
    public void scoreRankShowsTheFlutterPageAndAHomeworkReportOpensTheHomeworkToCompare() throws Exception {
        Fragment tab = ScoreRankAnalysisFragment.newInstance(2, "955", 955L, 2, 7);
        AppCompatActivity host = host(tab);
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), 0, "scoreRankAnalysis") != null);
        tab.getView().findViewById(R.id.tv_modify).performClick();
        Intent compare = shadowOf(host).getNextStartedActivity();
        assertEquals(CompareHomeworkListActivity.class.getName(), compare.getComponent().getClassName());
        Activity list = start(compare);
        ReportPartTestSupport.waitUntil(() -> rows(list.getWindow().getDecorView()) > 0);
    }

    @Test
    public void savedScoreRateOrderSortsTheExercisesAscending() throws Exception {
        JsonObject preference = new JsonObject();
        preference.addProperty("teacherId", 1L);
        preference.addProperty("exam", true);
        preference.addProperty("key", "evaluation.webBrowsing.sortType");
        preference.addProperty("value", false);
        BackendServer.store().insert("preferences", preference);
        Fragment tab = openTab(ExerciseCommentFragment.newInstance(false, 1, "E901", 0L, 7, 2001L, 2));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);

        // Class 1's rates: 87, 48, 58, 87, 55 and 64 percent; equal rates keep the paper's order.
        ViewPager pager = (ViewPager) find(tab.getView(), R.id.view_pager, null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals("[2, 5, 3, 6, 1, 4]", titles.toString());
    }

    @Test
    public void homeworkCommentsCountTheMarkedAnswersAndHideAnEmptyMark() throws Exception {
        JsonObject answer = BackendServer.store().find("homework", "taskId", 955L).getAsJsonArray("submissions")
                .get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
        answer.addProperty("excellent", true);
        Fragment tab = openTab(ExerciseCommentFragment.newInstance(false, 2, "955", 955L, 7, 2001L, 2));
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_excellent_num, null) != null);
        assertEquals(tab.getString(R.string.text_excellent_paper_num, 1),
                ((TextView) find(tab.getView(), R.id.tv_excellent_num, null)).getText().toString());
        assertNull(find(tab.getView(), R.id.tv_mistake_num, null));
    }

    @Test
    public void customScoreSectionsAreGeneratedCheckedAndSaved() throws Exception {
        Fragment tab = openTab(StudentDistributionAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        tab.getView().findViewById(R.id.ll_filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ReportPartTestSupport.waitUntil(() -> rows(popup.getContentView()) > 0);

        // Quick generation from 0 to the full score in steps of 10.
        popup.getContentView().findViewById(R.id.tv_quick).performClick();
        ReportPartTestSupport.settle();
        DialogFragment quick = (DialogFragment) tab.requireActivity().getSupportFragmentManager().findFragmentByTag("quick");
        View form = quick.getDialog().getWindow().getDecorView();
        int full = Integer.parseInt(((EditText) form.findViewById(R.id.et_end)).getText().toString());
        ((EditText) form.findViewById(R.id.et_step)).setText("10");
        form.findViewById(R.id.btn_ok).performClick();
        RecyclerView list = ReportPartTestSupport.findList(popup.getContentView());
        List<SectionConfigEntity.SectionEntity> sections = ((BaseQuickAdapter<SectionConfigEntity.SectionEntity, ?>) list.getAdapter()).getData();
        List<String> bounds = new ArrayList<>();
        for (SectionConfigEntity.SectionEntity section : sections) {
            bounds.add(section.isAdd() ? "+" : section.getStart() + "-" + section.getEnd());
        }
        assertEquals("[0-10, 10-20, 20-30, 30-40, 40-" + full + ", +]", bounds.toString());

        // A section that ends where it starts is refused before anything is sent.
        sections.get(0).setEnd(0);
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        assertEquals(tab.getString(R.string.text_input_custom_segment_big_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().table("sectionConfigs").isEmpty());

        sections.get(0).setEnd(10);
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("sectionConfigs").isEmpty());
        // The tab reloads with the saved sections.
        List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periods = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(tab.getView(), StudentDistributionStatEntity.GroupEntity.PeriodEntity.class, periods)
                && periods.size() == 5);
    }

    @Test
    public void errorPathsShowTheirMessages() throws Exception {
        // The server refuses an exam it does not hold: the tab shows its message.
        Fragment unknown = openTab(ThreeRateScoreAnalysisFragment.newInstance(1, "E999", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> find(unknown.getView(), 0, "参数错误: 考试不存在: E999") != null);

        Fragment tab = openTab(GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        GradingScoreAnalysisChildFragment child = (GradingScoreAnalysisChildFragment) tab.getChildFragmentManager().getFragments().get(0);
        // No subject to compare: the server's list is empty.
        child.setSelectedSubjects(new ArrayList<>());
        child.loadData(null);
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), 0, tab.getString(R.string.empty_grading_result)) != null);
        // No class chosen: nothing is asked.
        child.setSelectedGroups(new ArrayList<>());
        child.loadData(null);
        assertNotNull(find(tab.getView(), 0, tab.getString(R.string.empty_grading_subject)));
    }

    /**
     * The module fragment as SimpleReportActivity.showNavbarConfig builds it for the math report
     * of E901 (reportType 1, taskId 0, subject 2, grade 7), shown in its own activity.
     */
    private static Fragment openTab(Fragment tab) throws Exception {
        host(tab);
        return tab;
    }

    private static AppCompatActivity host(Fragment tab) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ReportPartTestSupport.waitUntil(() -> tab.getView() != null);
        return host;
    }

    /** Rows in the shown lists under the view. */
    private static int rows(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
        }
        int rows = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    /** The first shown view with the id, or with the text when id is 0. */
    private static View find(View view, int id, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on a row's child, as a finger gives it: the list's touch listener finds the child. */
    private static void tap(View child) {
        View list = child;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0);
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills rows with the items of the first shown list under the view that holds the type. */
    private static <T> boolean collect(View view, Class<T> type, List<T> rows) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData();
            if (!data.isEmpty() && type.isInstance(data.get(0))) {
                rows.clear();
                for (Object item : data) {
                    rows.add(type.cast(item));
                }
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (collect(((ViewGroup) view).getChildAt(i), type, rows)) {
                    return true;
                }
            }
        }
        return false;
    }
}
