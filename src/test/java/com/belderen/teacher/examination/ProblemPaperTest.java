package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.ui.activity.ProblemExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.activity.ProblemExamListActivity;
import com.belderen.teacher.examination.ui.fragment.ProblemExamListFragment;
import com.belderen.teacher.examination.ui.fragment.ProcessedProblemExamFragment;
import com.belderen.teacher.main.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * From the Exam tab's problem papers, a task's problem paper still to handle is scored with
 * the keypad; the score becomes the student's mark and the paper moves to the handled page. A
 * score above the full mark is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProblemPaperTest {

    private static final long PAPER_ID = 9021;
    private static final long QUESTION_ID = 90213;
    private static final long STUDENT_ID = 3005;

    @Before
    public void setUp() {
        ExamTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ExamTestSupport.stop();
    }

    private static JsonObject problemPaper() {
        for (JsonObject row : BackendServer.store().where("paperExceptions", "studentId", STUDENT_ID)) {
            if (row.get("questionId").getAsLong() == QUESTION_ID) {
                return row;
            }
        }
        throw new AssertionError("no problem paper in the seed");
    }

    /** The list of the task screen's page of papers to handle (0) or handled (1), once it shows rows. */
    private static RecyclerView page(ProblemExamListActivity tasks, int handleType) throws InterruptedException {
        RecyclerView[] shown = new RecyclerView[1];
        ExamTestSupport.waitUntil(() -> {
            for (Fragment page : tasks.getSupportFragmentManager().getFragments()) {
                if (page instanceof ProcessedProblemExamFragment && page.getArguments().getInt("handleType") == handleType) {
                    shown[0] = ExamTestSupport.rows(page);
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static void tapKeys(ProblemExamJudgmentLandscapeActivity marking, String... labels) {
        RecyclerView keys = marking.findViewById(R.id.fl_panel_container).findViewById(R.id.recycler_view);
        for (String label : labels) {
            ExamTestSupport.tap(ExamTestSupport.find(keys, label));
        }
    }

    @Test
    public void scoredProblemPaperBecomesTheStudentsMarkAndIsHandled() throws Exception {
        MainActivity home = ExamTestSupport.openHome();
        ExamTestSupport.waitUntil(() -> AppConfigPrefs.getInstance().isAdmin());
        ExamTestSupport.tapTab(home.getWindow().getDecorView(), home.getResources().getStringArray(R.array.exam_array)[2]);
        ExamTestSupport.waitUntil(() -> ExamTestSupport.rows(ExamTestSupport.page(home, ProblemExamListFragment.class)) != null);
        ExamTestSupport.screenshot(home.getWindow().getDecorView(), "exam_problem_tasks");
        ExamTestSupport.tap(ExamTestSupport.row(ExamTestSupport.rows(ExamTestSupport.page(home, ProblemExamListFragment.class)), 0));
        ProblemExamListActivity tasks = Robolectric.buildActivity(ProblemExamListActivity.class,
                ExamTestSupport.waitForStart(home, ProblemExamListActivity.class)).setup().get();

        // The page of papers still to handle: its question opens onto the students.
        RecyclerView toHandle = page(tasks, 0);
        ExamTestSupport.tap(ExamTestSupport.row(toHandle, 0));
        ExamTestSupport.screenshot(tasks.getWindow().getDecorView(), "exam_problem_to_handle");
        ExamTestSupport.tap(ExamTestSupport.row(toHandle, 1));
        Intent intent = ExamTestSupport.waitForStart(tasks, ProblemExamJudgmentLandscapeActivity.class);
        assertEquals(STUDENT_ID, intent.getLongExtra("studentId", 0));
        ProblemExamJudgmentLandscapeActivity marking =
                Robolectric.buildActivity(ProblemExamJudgmentLandscapeActivity.class, intent).setup().get();
        TextView total = marking.findViewById(R.id.tv_total_score);
        ExamTestSupport.waitUntil(() -> total.getText().length() > 0);
        ExamTestSupport.waitForPhoto(marking.findViewById(R.id.photo_view));
        ExamTestSupport.screenshot(marking.getWindow().getDecorView(), "exam_problem_marking");

        tapKeys(marking, "1", "2");
        assertEquals(marking.getString(R.string.text_over_score, 12f), ShadowToast.getTextOfLatestToast());
        assertFalse(problemPaper().get("handle").getAsBoolean());
        tapKeys(marking, "6");
        // The panels take a done tap only a second after the last one, by the wall clock and for
        // all panels alike, an earlier test's too.
        Thread.sleep(1100);
        ExamTestSupport.tap(marking.findViewById(R.id.tv_sp_key_done));
        ExamTestSupport.waitUntil(() -> problemPaper().get("handle").getAsBoolean());
        assertEquals(6f, BackendServer.store().find("papers", "paperId", PAPER_ID).getAsJsonObject("scores")
                .getAsJsonArray(String.valueOf(STUDENT_ID)).get(2).getAsFloat(), 0f);

        marking.onBackPressed();
        shadowOf(tasks).receiveResult(intent, shadowOf(marking).getResultCode(), shadowOf(marking).getResultIntent());
        ExamTestSupport.tapTab(tasks.getWindow().getDecorView(), tasks.getResources().getStringArray(R.array.problem_exam_array)[1]);
        RecyclerView handled = page(tasks, 1);
        String question = tasks.getString(R.string.question_index_text, "3");
        String student = tasks.getString(R.string.text_handle_student_name, "杨宇航");
        // The page reloads once the paper is handled; its question opens onto the student.
        ExamTestSupport.waitUntil(() -> {
            if (ExamTestSupport.find(handled, question) != null && ExamTestSupport.find(handled, student) == null) {
                ExamTestSupport.tap(ExamTestSupport.find(handled, question));
            }
            return ExamTestSupport.find(handled, student) != null;
        });
        ExamTestSupport.screenshot(tasks.getWindow().getDecorView(), "exam_problem_handled");
    }

    /** The list of questions of the catalog, once it shows. */
    private static RecyclerView catalog(ProblemExamJudgmentLandscapeActivity marking) throws InterruptedException {
        ExamTestSupport.waitUntil(() -> marking.getSupportFragmentManager().findFragmentByTag("catalog") != null);
        return ((DialogFragment) marking.getSupportFragmentManager().findFragmentByTag("catalog")).getDialog()
                .findViewById(R.id.recycler_view);
    }

    @Test
    public void turnedScreenKeepsTheCatalogOfQuestionsLeft() throws Exception {
        // Question 5's problem paper is handled: the screen offers the questions left, question 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemExamJudgmentLandscapeActivity.class)
                .putExtra("taskInfoId", PAPER_ID).putExtra("questionId", 90215L);
        ActivityController<ProblemExamJudgmentLandscapeActivity> controller =
                Robolectric.buildActivity(ProblemExamJudgmentLandscapeActivity.class, intent).setup();
        RecyclerView questions = catalog(controller.get());
        ExamTestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 1);

        controller.recreate();
        RecyclerView turned = catalog(controller.get());
        assertEquals(1, turned.getAdapter().getItemCount());
        ExamTestSupport.screenshot(turned.getRootView(), "exam_problem_catalog");
    }

    @Test
    public void halfThenTwoDigitsGiveTheLastDigitAndAHalf() throws Exception {
        // Question 5 is worth 8: each digit replaces the one before, and the half key adds a half.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemExamJudgmentLandscapeActivity.class)
                .putExtra("taskInfoId", PAPER_ID).putExtra("questionId", 90215L).putExtra("studentId", 3016L)
                .putExtra("handleType", 1);
        ProblemExamJudgmentLandscapeActivity marking =
                Robolectric.buildActivity(ProblemExamJudgmentLandscapeActivity.class, intent).setup().get();
        TextView total = marking.findViewById(R.id.tv_total_score);
        ExamTestSupport.waitUntil(() -> total.getText().length() > 0);
        RecyclerView keys = marking.findViewById(R.id.fl_panel_container).findViewById(R.id.recycler_view);
        // The keys 1 to 9, 0, 0.5 and delete: 0.5, 3, then 2.
        for (int key : new int[] {10, 2, 1}) {
            ExamTestSupport.tap(ExamTestSupport.row(keys, key));
        }
        ExamTestSupport.tap(marking.findViewById(R.id.tv_sp_key_done));
        JsonObject paper = BackendServer.store().where("paperExceptions", "studentId", 3016L).get(0);
        ExamTestSupport.waitUntil(() -> paper.get("handleScore").getAsFloat() != 8f);
        assertEquals(2.5f, paper.get("handleScore").getAsFloat(), 0f);
    }

    @Test
    public void answerOfAnExerciseWithoutStemStillShowsItsSubQuestions() throws Exception {
        // Question 3's exercise has no stem: the answer dialog still lists its sub-question.
        BackendServer.store().find("exercises", "exerciseId", 809L).addProperty("content", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemExamJudgmentLandscapeActivity.class)
                .putExtra("taskInfoId", PAPER_ID).putExtra("questionId", QUESTION_ID).putExtra("studentId", STUDENT_ID);
        ProblemExamJudgmentLandscapeActivity marking =
                Robolectric.buildActivity(ProblemExamJudgmentLandscapeActivity.class, intent).setup().get();
        TextView total = marking.findViewById(R.id.tv_total_score);
        ExamTestSupport.waitUntil(() -> total.getText().length() > 0);
        // The side menu slides open by itself once the paper shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ExamTestSupport.tap(marking.findViewById(R.id.iv_answer));

        ExamTestSupport.waitUntil(() -> {
            DialogFragment analysis = (DialogFragment) marking.getSupportFragmentManager().findFragmentByTag("analysis");
            return analysis != null && analysis.getDialog().findViewById(R.id.ll_content_container) != null;
        });
        View dialog = ((DialogFragment) marking.getSupportFragmentManager().findFragmentByTag("analysis"))
                .getDialog().getWindow().getDecorView();
        ViewGroup subQuestions = dialog.findViewById(R.id.ll_content_container);
        assertFalse(dialog.findViewById(R.id.tv_exercise_title).isShown());
        assertTrue(subQuestions.isShown());
        assertEquals(1, subQuestions.getChildCount());
        ExamTestSupport.screenshot(dialog, "exam_problem_answer_without_stem");
    }
}
