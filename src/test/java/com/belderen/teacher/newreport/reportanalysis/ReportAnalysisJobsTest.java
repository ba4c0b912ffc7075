package com.belderen.teacher.newreport.reportanalysis;

import static com.belderen.teacher.newreport.reportexport.ReportPartTestSupport.rows;
import static com.belderen.teacher.newreport.reportexport.ReportPartTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CompareHomeworkListActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.CriticalAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseCommentFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.GradingScoreAnalysisChildFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.GradingScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.KnowledgeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ReachLineAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ScoreRankAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.StudentDistributionAnalysisFragment;
import com.belderen.teacher.report.chart.ChartOptionsBuilder;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseTypeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ThreeRateScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
import java.util.List;
import java.util.Map;

/**
 * Score analyses and question analyses: the module tabs of the exam report E901 as
 * SimpleReportActivity shows them, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BeldeRenApp.class, qualifiers = "w360dp-h640dp-xhdpi")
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
    public void aRotatedQuestionTypesTabShowsItsFirstPageAlone() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ExerciseTypeAnalysisFragment.newInstance(1, "E901", 0L, 2, 7)).commitNow();
        Fragment tab = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        // The students page, then the screen turns: the tab comes back on its classes page only.
        ((SegmentTabLayoutFB) tab.getView().findViewById(R.id.tab_layout)).getTabView(1).performClick();
        ReportPartTestSupport.waitUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        screen.recreate();
        Fragment restored = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> find(restored.getView(), R.id.ll_choose_group, null) != null);
        ReportPartTestSupport.settle();
        List<String> shown = new ArrayList<>();
        for (Fragment page : restored.getChildFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                shown.add(page.getTag());
            }
        }
        assertEquals("[" + ExerciseTypeAnalysisFragment.GROUP_WHOLE + "]", shown.toString());
    }

    @Test
    public void aRotatedReachLineStudentListKeepsItsTitleAndStudents() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ReachLineAnalysisFragment.newInstance(1, "E901", 0L, 2, 7)).commitNow();
        Fragment tab = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        // Class 1's five students over the second line in math, then the screen turns.
        RecyclerView lines = (RecyclerView) find(tab.getView(), R.id.recycler_right, null);
        tap(lines.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_actual_count));
        ReportPartTestSupport.settle();
        screen.recreate();
        Fragment restored = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> restored.getChildFragmentManager().getFragments().size() > 0);
        Fragment child = restored.getChildFragmentManager().getFragments().get(0);
        View shown = ((DialogFragment) child.getChildFragmentManager().findFragmentByTag("upperLine")).getDialog().getWindow().getDecorView();
        assertEquals("二本线 5", ((TextView) shown.findViewById(R.id.tv_title)).getText() + " " + rows(shown));
    }

    @Test
    public void aRotatedCriticalStudentListKeepsItsTitleAndStudents() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CriticalAnalysisFragment.newInstance(1, "E901", 0L, 2, 7)).commitNow();
        Fragment tab = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        ReportPartTestSupport.settle();
        ReportPartTestSupport.screenshot(screen.get().getWindow().getDecorView(), "critical_list");
        // Class 1's three students just under the first line in math, then the screen turns.
        RecyclerView lines = (RecyclerView) find(tab.getView(), R.id.recycler_right, null);
        tap(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_up_count));
        ReportPartTestSupport.settle();
        String expected = RuntimeEnvironment.getApplication().getString(R.string.text_up_student_name_title) + " 3";
        View shown = ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("critical")).getDialog().getWindow().getDecorView();
        assertEquals(expected, ((TextView) shown.findViewById(R.id.tv_title)).getText() + " " + rows(shown));
        screen.recreate();
        Fragment restored = screen.get().getSupportFragmentManager().getFragments().get(0);
        ReportPartTestSupport.waitUntil(() -> restored.getChildFragmentManager().findFragmentByTag("critical") != null);
        View again = ((DialogFragment) restored.getChildFragmentManager().findFragmentByTag("critical")).getDialog().getWindow().getDecorView();
        assertEquals(expected, ((TextView) again.findViewById(R.id.tv_title)).getText() + " " + rows(again));
    }

    @Test
    public void eachModuleShowsTheServersRowsAndOpensItsDetailPage() throws Exception {
        // From the Learning-analysis tab: the report of E901, each module tab with a detail page.
        SimpleReportActivity report = ReportPartTestSupport.openReport();
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        ReportPartTestSupport.waitUntil(() -> tabs.getTabCount() > 1);
        List<Class<?>> details = Arrays.asList(GradingScoreAnalysisFragment.class, StudentDistributionAnalysisFragment.class,
                ReachLineAnalysisFragment.class, CriticalAnalysisFragment.class, KnowledgeAnalysisFragment.class,
                ExerciseTypeAnalysisFragment.class);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).view.performClick();
            String tag = "f" + i;
            ReportPartTestSupport.waitUntil(() -> report.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Fragment tab = report.getSupportFragmentManager().findFragmentByTag(tag);
            if (!details.contains(tab.getClass())) {
                continue;
            }
            // Grading twice: its subject comparison and its students page (the third).
            for (int page = 0; page < (tab instanceof GradingScoreAnalysisFragment ? 2 : 1); page++) {
                ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_see, null) != null);
                if (page == 1) {
                    ((SegmentTabLayoutFB) tab.getView().findViewById(R.id.tab_layout)).getTabView(2).performClick();
                    ReportPartTestSupport.waitUntil(() -> find(tab.getView(), 0, "王宇航") != null);
                }
                ReportPartTestSupport.screenshot(report.getWindow().getDecorView(), "analysis_tab" + i + "_" + page);
                // The first row's "see" opens the module's record analysis, fed from the tab's answer.
                tap(find(tab.getView(), R.id.tv_see, null));
                Activity detail = start(shadowOf(report).getNextStartedActivity());
                // The reach line's page lays its class rows out by hand; the others list them.
                ReportPartTestSupport.waitUntil(() -> rows(detail.getWindow().getDecorView()) > 0
                        || find(detail.getWindow().getDecorView(), 0, "七年级2班") != null);
                ReportPartTestSupport.screenshot(detail.getWindow().getDecorView(), "analysis_" + detail.getClass().getSimpleName());
                opened.add(detail.getClass().getSimpleName());
            }
        }
        assertEquals(7, opened.size());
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
    public void commentDialogsShowTheStoredAnswersAndOpenTheAnswerCards() throws Exception {
        Fragment tab = openTab(ExerciseCommentFragment.newInstance(false, 1, "E901", 0L, 7, 2001L, 2));
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_combination_option, null) != null);
        ReportPartTestSupport.screenshot(tab.requireActivity().getWindow().getDecorView(), "analysis_exercise_comment");
        // Question 1 in class 1: the options each student chose, as stored.
        tap(find(tab.getView(), R.id.tv_combination_option, null));
        List<CombinationOptionAnalysisEntity.AnswerAnalysis> options = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(dialog(), CombinationOptionAnalysisEntity.AnswerAnalysis.class, options));
        List<String> shown = new ArrayList<>();
        for (CombinationOptionAnalysisEntity.AnswerAnalysis option : options) {
            shown.add(option.getStudentAnswer() + option.getStudentNum() + option.getRightAnswer());
        }
        assertEquals("[A7true, B1false]", shown.toString());

        // Question 3's excellent answers, then those of class 2; one opens the answer cards.
        ((ViewPager) find(tab.getView(), R.id.view_pager, null)).setCurrentItem(2);
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_excellent_num, null) != null);
        tap(find(tab.getView(), R.id.tv_excellent_num, null));
        ReportPartTestSupport.waitUntil(() -> find(dialog(), R.id.rl_select_group, null) != null);
        dialog().findViewById(R.id.rl_select_group).performClick();
        ReportPartTestSupport.waitUntil(() -> find(dialog(), 0, "七年级2班") != null);
        tap(find(dialog(), 0, "七年级2班"));
        List<StudentInfoEntity> students = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(dialog(), StudentInfoEntity.class, students)
                && students.get(0).getStudentId() == 3015L);
        ReportPartTestSupport.screenshot(dialog(), "analysis_students");
        tap(find(find(dialog(), R.id.recycler_view, null), R.id.tv_name, null));
        start(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    /** The decor view of the dialog shown last, or null. */
    private static View dialog() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The score-section menu of the student-distribution tab, once it lists the sections. */
    private static PopupWindow openSections(Fragment tab) throws InterruptedException {
        tab.getView().findViewById(R.id.ll_filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ReportPartTestSupport.waitUntil(() -> rows(popup.getContentView()) > 0);
        return popup;
    }

    /** The quick-generation dialog, opened from the section menu. */
    private static DialogFragment openQuickGenerate(Fragment tab, PopupWindow popup) throws InterruptedException {
        popup.getContentView().findViewById(R.id.tv_quick).performClick();
        ReportPartTestSupport.settle();
        return (DialogFragment) tab.requireActivity().getSupportFragmentManager().findFragmentByTag("quick");
    }

    @Test
    public void customScoreSectionsAreGeneratedCheckedAndSaved() throws Exception {
        Fragment tab = openTab(StudentDistributionAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        PopupWindow popup = openSections(tab);

        // Quick generation from 0 to the full score in steps of 10.
        DialogFragment quick = openQuickGenerate(tab, popup);
        View form = quick.getDialog().getWindow().getDecorView();
        int full = Integer.parseInt(((EditText) form.findViewById(R.id.et_end)).getText().toString());
        ((EditText) form.findViewById(R.id.et_step)).setText("10");
        ReportPartTestSupport.screenshot(form, "analysis_quick_generate");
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
    public void aQuickGenerationWithADecimalStepAsksForWholeNumbers() throws Exception {
        Fragment tab = openTab(StudentDistributionAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        PopupWindow popup = openSections(tab);
        DialogFragment quick = openQuickGenerate(tab, popup);
        View form = quick.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_step)).setText("2.5");
        form.findViewById(R.id.btn_ok).performClick();
        ReportPartTestSupport.settle();
        assertEquals(tab.getString(R.string.text_input_number), ShadowToast.getTextOfLatestToast());
        assertTrue(quick.getDialog().isShowing());
    }

    @Test
    public void gradingChartComesBackWhenSubjectsAreChosenAgain() throws Exception {
        Fragment tab = openTab(GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        GradingScoreAnalysisChildFragment child = (GradingScoreAnalysisChildFragment) tab.getChildFragmentManager().getFragments().get(0);
        // No subject: the empty result hides the chart; both subjects again: the chart shows their grades.
        child.setSelectedSubjects(new ArrayList<>());
        child.loadData(null);
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), 0, tab.getString(R.string.empty_grading_result)) != null);
        child.setSelectedSubjects(Arrays.asList(1, 2));
        child.loadData(null);
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_rate, null) != null);
        assertTrue(tab.getView().findViewById(R.id.AAChartView).isShown());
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

    @Test
    public void classListsAreSortedByGroupId() throws Exception {
        JsonArray groupIds = BackendServer.store().find("exams", "examNo", "E901").getAsJsonArray("groupIds");
        groupIds.set(0, new JsonPrimitive(2002L));
        groupIds.set(1, new JsonPrimitive(2001L));
        // The three rates' class menu (distribution's SubjectGroupMenu) lists the classes by id.
        Fragment rates = openTab(ThreeRateScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(rates.getView()) > 0);
        rates.getView().findViewById(R.id.ll_choose_group).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> names = new ArrayList<>();
        for (Object group : ((BaseQuickAdapter<?, ?>) ((RecyclerView) menu.findViewById(R.id.recycler_view_group)).getAdapter()).getData()) {
            names.add(((ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity) group).getGroupName());
        }
        assertEquals("[七年级1班, 七年级2班]", names.toString());

        // Grading's students page asks for every subject's merged classes in id order.
        Fragment grading = openTab(GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> rows(grading.getView()) > 0);
        ((SegmentTabLayoutFB) grading.getView().findViewById(R.id.tab_layout)).getTabView(2).performClick();
        List<StudentGradingScoreEntity.StudentResultEntity> students = new ArrayList<>();
        ReportPartTestSupport.waitUntil(() -> collect(grading.getView(), StudentGradingScoreEntity.StudentResultEntity.class, students));
        assertEquals(2001L, students.get(0).getGroupId());
    }

    @Test
    public void gradingRowsShowTheShareInPercentsAndAMissingValueAsDashes() throws Exception {
        Fragment tab = openTab(GradingScoreAnalysisFragment.newInstance(1, "E901", 0L, 2, 7));
        ReportPartTestSupport.waitUntil(() -> find(tab.getView(), R.id.tv_rate, null) != null);
        // The first row: class 1's share of grade A in Chinese, 1 of 8 (0.13); no assigned score.
        View row = ((ViewGroup) tab.getView().findViewById(R.id.recycler_right)).getChildAt(0);
        assertEquals("语文 1 13% --", ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_count)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_rate)).getText() + " " + ((TextView) row.findViewById(R.id.tv_assign_score)).getText());
    }

    @Test
    public void savedHighlightRangeCountsTheExercisesWithin() throws Exception {
        JsonObject preference = new JsonObject();
        preference.addProperty("teacherId", 1L);
        preference.addProperty("exam", true);
        preference.addProperty("key", "evaluation.webBrowsing.scoringRateRange");
        preference.add("value", new Gson().toJsonTree(new int[]{57, 70}));
        BackendServer.store().insert("preferences", preference);
        Fragment tab = openTab(ExerciseCommentFragment.newInstance(false, 1, "E901", 0L, 7, 2001L, 2));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        tab.getView().findViewById(R.id.tv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_filter).performClick();
        ReportPartTestSupport.settle();
        // The dialog shows the saved rates in whole percents (0.57 * 100 rounds to 57) and hands them back.
        DialogFragment dialog = (DialogFragment) tab.requireActivity().getSupportFragmentManager().findFragmentByTag("highlight");
        ReportPartTestSupport.screenshot(dialog.getDialog().getWindow().getDecorView(), "analysis_highlight");
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        // Class 1's exercises within 57-70 percent: two of six.
        assertEquals(tab.getString(R.string.text_report_exercise_analysis_title, "57", "70", 2, 6), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuestionPickedAfterSwitchingTheSortTwiceOpensItsPage() throws Exception {
        Fragment tab = openTab(ExerciseCommentFragment.newInstance(false, 1, "E901", 0L, 7, 2001L, 2));
        ReportPartTestSupport.waitUntil(() -> rows(tab.getView()) > 0);
        tab.getView().findViewById(R.id.iv_more_question_arrow).performClick();
        View menu = ReportPartTestSupport.popup();
        ((SegmentTabLayoutFB) menu.findViewById(R.id.tab_layout)).getTabView(1).performClick();
        ((SegmentTabLayoutFB) menu.findViewById(R.id.tab_layout)).getTabView(0).performClick();
        ReportPartTestSupport.settle();
        // Each question follows the header of its type: position 3 holds the second question.
        View row = ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(3).itemView;
        String number = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        tap(row);
        ViewPager pager = (ViewPager) find(tab.getView(), R.id.view_pager, null);
        assertEquals(number, String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
    }

    @Test
    public void chartOptionsScaleRatesAndPlaceTheCurvesKeyPoints() {
        Gson gson = new Gson();
        // Grading: one series per grade named from the longest list; shares in percents, none for a zero share.
        List<GradingScoreInfo> grading = Arrays.asList(gson.fromJson("[{viewName:'1班',gradingInfoResultList:["
                + "{gradingNo:1,gradingName:'A',studentRate:0.256},{gradingNo:2,gradingName:'B',studentRate:0}]},"
                + "{viewName:'2班',gradingInfoResultList:[{gradingNo:1,gradingName:'A',studentRate:0.5},"
                + "{gradingNo:2,gradingName:'B',studentRate:0.25},{gradingNo:3,gradingName:'C',studentRate:0.12549}]}]", GradingScoreInfo[].class));
        AAOptions options = ChartOptionsBuilder.buildGradingOptions(grading, 4, true);
        List<String> series = new ArrayList<>();
        for (AASeriesElement element : options.series) {
            List<Object> shares = new ArrayList<>();
            for (Object point : element.data) {
                shares.add(point == null ? null : ((Map<?, ?>) point).get("y"));
            }
            series.add(element.name + shares);
        }
        assertEquals("[A[25.6, 50.0], B[null, 25.0], C[null, 12.5], null[null, null]]", series.toString());
        assertEquals("等级1", ChartOptionsBuilder.buildGradingOptions(grading, 1, false).series[0].name);

        // Distribution: half-open bands; the curve scaled to the first class's tallest band, its key
        // points on whole slots below the last band's end, out-of-range ones unlabelled.
        StudentDistributionStatEntity distribution = gson.fromJson("{headerList:[{start:0,end:10},{start:10,end:20.5}],"
                + "groupList:[{name:'1班',periodStatisticsList:[{thisPeriodCount:2},{thisPeriodCount:4}]}],"
                + "normalDistributionKeyPoints:[{x:4.5,xname:'μ-σ',y:0.5},{x:12.4,y:1},{x:25,xname:'μ+3σ',y:0.25}]}",
                StudentDistributionStatEntity.class);
        options = ChartOptionsBuilder.buildDistributionOptions(distribution);
        assertEquals("[[0-10), [10-20.5)] 1班[2, 4]", Arrays.toString(options.xAxis.categories) + " " + options.series[0].name + Arrays.toString(options.series[0].data));
        options = ChartOptionsBuilder.buildNormalDistributionOptions(distribution, false);
        assertEquals("20.0 μ-σ - 2 12.0 [[5, 2.0], [12, 4.0], [25, 1.0]] true", options.xAxis.max + " " + options.xAxis.categories[5] + " "
                + options.xAxis.categories[12] + " " + options.xAxis.plotLines.length + " " + options.xAxis.plotLines[1].value + " "
                + Arrays.deepToString(options.series[0].data) + " " + options.xAxis.reversed);

        // Three rates: rates parsed from their text; boxes in the order low, Q1, median, Q3, high,
        // outliers on their class.
        List<ThreeRateScoreInfo> rates = Arrays.asList(gson.fromJson("[{viewName:'1班',excellentRate:'25.5%',goodRate:'40',passRate:'',"
                + "boxChart:{boxLowScore:10,lowFourScore:20,middleScore:30,highFourScore:40,boxHighScore:50,outliersScore:[2,95]}},"
                + "{viewName:'2班'}]", ThreeRateScoreInfo[].class));
        options = ChartOptionsBuilder.buildPassRateOptions(rates);
        assertEquals("[25.5, null][40.0, null][null, null]", Arrays.toString(options.series[0].data)
                + Arrays.toString(options.series[1].data) + Arrays.toString(options.series[2].data));
        options = ChartOptionsBuilder.buildBoxPlotModel(rates).aa_toAAOptions();
        assertEquals("[[10.0, 20.0, 30.0, 40.0, 50.0], null] [[0, 2.0], [0, 95.0]]",
                Arrays.deepToString(options.series[0].data) + " " + Arrays.deepToString(options.series[1].data));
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
