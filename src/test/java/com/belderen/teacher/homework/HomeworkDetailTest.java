/*
 * Robolectric tests for the homework detail screen and the screens it leads to, each run against a
 * backend that is started and signed into before every test and stopped after. The static helpers
 * read the BaseQuickAdapter data behind a screen's recycler_view, find fragments and rows, and
 * return the intent a tap fires, so tests can assert on extras without starting the next screen
 * for real. HomeworkListTest uses them too. Each test opens a detail through
 * HomeworkListTest.openDetail, waits for the server's rows to arrive, takes a screenshot, checks
 * the data, and then follows a tap to the screen it starts.
 */
package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.HomeworkPreviewSection;
import com.belderen.teacher.homework.entity.QuestionInfoLog;
import com.belderen.teacher.homework.entity.QuestionInfoSection;
import com.belderen.teacher.homework.entity.StudentInfoSection;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.homework.ui.activity.ExerciseDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewWithAnswerActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkSubmitStatusActivity;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForQuestionFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForStudentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A homework's detail shows its committed students and its questions from the server,
 * and a subjective question opens the marking screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeworkDetailTest {

    /**
     * Each test starts from a fresh signed-in backend.
     */
    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    /**
     * Stops the backend, so data inserted by one test is not seen by the next.
     */
    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    /**
     * The page's view must already exist; the cast to the row type is unchecked and only fails
     * when an element is read as the wrong type.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Fragment page) {
        return rows(page.getView());
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View screen) {
        // Every screen here is expected to hold its list under recycler_view, with a
        // BaseQuickAdapter whose data are the rows, header sections included.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static <T extends Fragment> T page(HomeworkDetailActivity detail, Class<T> type) {
        // Returns the first fragment of the type that the manager holds, or null when that page
        // has not been created yet.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the by-question tab, whose page loads when it is first shown. */
    static HomeworkDetailForQuestionFragment showQuestions(HomeworkDetailActivity detail) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // After the by-question tab is clicked (tab index 1 inside the tab strip), the page is
        // fetched from the fragment manager.
        HomeworkDetailForQuestionFragment questions = page(detail, HomeworkDetailForQuestionFragment.class);
        // The page loads only once shown, so this waits until its view exists and its list holds
        // rows.
        HomeworkTestSupport.waitUntil(() -> questions.getView() != null && !rows(questions).isEmpty());
        // The pager scrolls to the page on the clock, as it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the pager's pending scroll, so the page is in place for the screenshot and for
        // taps.
        detail.findViewById(R.id.view_pager).computeScroll();
        return questions;
    }

    /** Taps the question row with the number and returns the intent of the screen it starts. */
    static Intent tapQuestion(HomeworkDetailActivity detail, String questionNo, Class<?> screen) throws InterruptedException {
        HomeworkDetailForQuestionFragment questions = showQuestions(detail);
        List<QuestionInfoSection> sections = rows(questions);
        // A linear scan past header rows to the question with that number. It has no bound, so a
        // missing number ends in an IndexOutOfBoundsException.
        int row = 0;
        while (sections.get(row).isHeader || !questionNo.equals(sections.get(row).t.getQuestionNo())) {
            row++;
        }
        // The row is the adapter position, headers included, as the list counts it.
        HomeworkTestSupport.tap(questions.getView().findViewById(R.id.recycler_view), row);
        // Only the fired intent is returned; the started screen is not built.
        return HomeworkTestSupport.waitForStart(detail, screen);
    }

    /**
     * Without a screen, a question is expected to open the landscape marking screen.
     */
    static Intent tapQuestion(HomeworkDetailActivity detail, String questionNo) throws InterruptedException {
        return tapQuestion(detail, questionNo, HomeworkJudgmentLandscapeActivity.class);
    }

    /** Builds the screen the intent starts and waits until its list holds rows. */
    static <T extends android.app.Activity> T openList(Class<T> screen, Intent intent) throws InterruptedException {
        // The list may load after setup, so the wait below covers both a late adapter and late
        // data.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkTestSupport.waitUntil(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return activity;
    }

    @Test
    public void detailShowsTheStudentsAndTheQuestionsAndOpensAQuestionsMarking() throws Exception {
        // TASK_TO_MARK is the seeded homework with subjective answers waiting to be marked.
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK);
        HomeworkDetailForStudentFragment students = page(detail, HomeworkDetailForStudentFragment.class);
        HomeworkTestSupport.waitUntil(() -> students.getView() != null && !rows(students).isEmpty());
        View screen = detail.getWindow().getDecorView();
        HomeworkTestSupport.screenshot(screen, "homework_detail_students");

        // Only non-header rows are students; section headers are skipped.
        int committed = 0;
        for (Object row : rows(students)) {
            StudentInfoSection section = (StudentInfoSection) row;
            if (!section.isHeader) {
                committed++;
                // No subjective answer of homework 955 is marked yet.
                assertEquals(0, section.t.getCompleteStatus());
                // Each committed student has answered two questions.
                assertEquals(2, section.t.getQuestionCommitNum());
                assertTrue(section.t.getStudentName(), HomeworkTestSupport.showsText(screen, section.t.getStudentName()));
            }
        }
        // Four of the class's students have submitted homework 955.
        assertEquals(4, committed);

        HomeworkDetailForQuestionFragment questions = showQuestions(detail);
        HomeworkTestSupport.screenshot(screen, "homework_detail_questions");
        int objective = 0;
        int subjective = 0;
        // Headers split the questions into groups; the counts cover question rows only.
        for (Object row : rows(questions)) {
            QuestionInfoSection section = (QuestionInfoSection) row;
            if (!section.isHeader) {
                if (section.t.isObjective()) {
                    objective++;
                } else {
                    subjective++;
                    // Nothing is marked yet, so no subjective question is judged.
                    assertFalse(section.t.isJudge());
                }
            }
        }
        assertEquals(1, objective);
        assertEquals(2, subjective);

        // Question 3 is the subjective question 803, of group 2001, and it opens marking with
        // judge type 1.
        Intent intent = tapQuestion(detail, "3");
        assertEquals(1, intent.getIntExtra("judgeType", 0));
        assertEquals(803, intent.getLongExtra("questionId", 0));
        assertEquals(2001, intent.getLongExtra("groupId", 0));
    }

    @Test
    public void theNotSubmittedLinkListsTheStudentsYetToSubmit() throws Exception {
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK);
        HomeworkDetailForStudentFragment students = page(detail, HomeworkDetailForStudentFragment.class);
        // The link is waited for by view, because it can exist before any student rows arrive.
        HomeworkTestSupport.waitUntil(() -> students.getView() != null
                && students.getView().findViewById(R.id.tv_un_submit_student) != null);
        students.getView().findViewById(R.id.tv_un_submit_student).performClick();

        HomeworkSubmitStatusActivity status = openList(HomeworkSubmitStatusActivity.class,
                HomeworkTestSupport.waitForStart(detail, HomeworkSubmitStatusActivity.class));
        View screen = status.getWindow().getDecorView();
        HomeworkTestSupport.screenshot(screen, "homework_not_submitted");
        List<String> names = new ArrayList<>();
        for (StudentInfo student : HomeworkDetailTest.<StudentInfo>rows(screen)) {
            names.add(student.getStudentName());
            assertTrue(HomeworkTestSupport.showsText(screen, student.getStudentName()));
        }
        // The order is the one the server sends, which is checked as it stands.
        assertEquals(Arrays.asList("杨宇航", "孙佳琪", "陈宇航", "朱佳琪"), names);
    }

    @Test
    public void theNameOpensTheHomeworksExercisesAndAnExerciseItsDetail() throws Exception {
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK);
        // The homework name opens the preview of its exercises.
        detail.findViewById(R.id.tv_name).performClick();
        HomeworkPreviewActivity preview = openList(HomeworkPreviewActivity.class,
                HomeworkTestSupport.waitForStart(detail, HomeworkPreviewActivity.class));
        HomeworkTestSupport.screenshot(preview.getWindow().getDecorView(), "homework_preview");
        List<HomeworkPreviewSection> sections = rows(preview.getWindow().getDecorView());
        List<Long> exercises = new ArrayList<>();
        for (HomeworkPreviewSection section : sections) {
            if (!section.isHeader) {
                exercises.add(section.t.getExerciseId());
            }
        }
        // Exercises come in the homework's own order, with headers skipped.
        assertEquals(Arrays.asList(801L, 802L, 803L), exercises);

        // The first exercise row is position 0, or 1 when position 0 is a header.
        HomeworkTestSupport.tap(preview.findViewById(R.id.recycler_view), sections.get(0).isHeader ? 1 : 0);
        Intent intent = HomeworkTestSupport.waitForStart(preview, ExerciseDetailActivity.class);
        assertEquals(801, ((ExerciseInfo) intent.getSerializableExtra("exercise")).getExerciseId());
    }

    @Test
    public void anObjectiveQuestionShowsItsAnswerAndAnalysis() throws Exception {
        // Question 1 is objective, so it opens the exercise detail instead of marking.
        Intent intent = tapQuestion(HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK), "1",
                ExerciseDetailActivity.class);
        ExerciseDetailActivity exercise = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        TextView analysis = exercise.findViewById(R.id.tv_analysis_content);
        // Analysis text arrives after setup, so an empty view means it is still loading.
        HomeworkTestSupport.waitUntil(() -> analysis.getText().length() > 0);
        View screen = exercise.getWindow().getDecorView();
        HomeworkTestSupport.screenshot(screen, "homework_exercise_detail");
        assertTrue(HomeworkTestSupport.showsText(screen, "计算 3 + (-1) × 2"));
        assertEquals("先算乘法，再算加法。", analysis.getText().toString().trim());
        // The stored answer of question 1 is "1".
        assertEquals("1", ((TextView) exercise.findViewById(R.id.tv_answer_content)).getText().toString().trim());
    }

    @Test
    public void aStudentOfAnObjectiveHomeworkOpensTheirAnswers() throws Exception {
        // Homework 955 with its objective question alone.
        JsonObject homework = BackendServer.store().find("homework", "taskId", HomeworkTestSupport.TASK_TO_MARK).deepCopy();
        homework.addProperty("taskId", 956);
        homework.add("exerciseIds", new com.google.gson.Gson().toJsonTree(new long[] {801}));
        for (JsonElement submission : homework.getAsJsonArray("submissions")) {
            JsonArray answers = submission.getAsJsonObject().getAsJsonArray("answers");
            // Each submission keeps only its first answer, which matches the single exercise 801.
            while (answers.size() > 1) {
                answers.remove(1);
            }
        }
        BackendServer.store().insert("homework", homework);
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(956);
        HomeworkDetailForStudentFragment students = page(detail, HomeworkDetailForStudentFragment.class);
        HomeworkTestSupport.waitUntil(() -> students.getView() != null && !rows(students).isEmpty());
        // Taps adapter position 1 of the student list, where positions count header rows too.
        HomeworkTestSupport.tap(students.getView().findViewById(R.id.recycler_view), 1);

        Intent intent = HomeworkTestSupport.waitForStart(detail, HomeworkPreviewWithAnswerActivity.class);
        HomeworkPreviewWithAnswerActivity answers = openList(HomeworkPreviewWithAnswerActivity.class, intent);
        View screen = answers.getWindow().getDecorView();
        HomeworkTestSupport.screenshot(screen, "homework_student_answers");
        // The first exercise row's first answer log is the tapped student's answer to 801.
        QuestionInfoLog log = HomeworkDetailTest.<ExerciseInfo>rows(screen).get(0).getQuestionInfoLogs().get(0);
        // The expected answer is read from the backend for the student id the intent carries.
        String answer = HomeworkTestSupport.storedAnswer(intent.getLongExtra("studentId", 0), 801).get("answer").getAsString();
        assertEquals(answer, log.getUserAnswer());
        // The shown line is the formatted student-answer string for question number "1".
        assertTrue(HomeworkTestSupport.showsText(screen, answers.getString(R.string.text_student_answer, "1", answer)));
    }
}
