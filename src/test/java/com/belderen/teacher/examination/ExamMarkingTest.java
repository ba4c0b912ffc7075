/*
 * Drives the teacher's marking screens under Robolectric and checks each result against the
 * backend's store rather than against the UI alone. Every test starts through openMarking: the
 * Exam tab, then the marking page, then the judge button of paper PAPER_ID. Score keys are then
 * tapped through tapKey, and the store is read back through storedScore. The JudgeQuestionManager
 * singleton and Prefs are shared across tests, so tearDown empties both before stopping the
 * server. The marking screen's records and the auto-submit switch would otherwise carry into the
 * next test.
 */
package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentProgressActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentScoreSettingActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentSubmitSettingActivity;
import com.belderen.teacher.examination.ui.fragment.ExamJudgeListFragment;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/**
 * The marking list opens the marking screen on the unmarked answers of the paper's first
 * open question; the score panel's keys store a score on the server and the next answer follows;
 * the progress counts the marked answers; the settings menu opens the score rules, which the server
 * keeps, and the submit settings, where a key waits for the submit key once auto submit is off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamMarkingTest {

    /** A math paper of the seed that the teacher marks and that is not published. */
    private static final long PAPER_ID = 9021;

    /**
     * Runs before every test, so each activity built later finds the server up and the math
     * teacher signed in.
     */
    @Before
    public void setUp() {
        ExamTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        // The marking cache is a process-wide singleton that the tests read through getRecord.
        // Releasing it keeps one test's answer records out of the next test's getRecord(0).
        JudgeQuestionManager.getInstance().release();
        // The settings a test changes outlive its app.
        Prefs.getPreferences().edit().clear().commit();
        // Runs last, after the cache and settings are emptied, and undoes what startAndSignIn set
        // up.
        ExamTestSupport.stop();
    }

    /**
     * Reads one cell of the server's score matrix. scores holds one array per student id, in the
     * same order as the paper's questions array. A JsonNull cell means the answer is not scored
     * yet.
     */
    private static JsonElement storedScore(long studentId, long questionId) {
        JsonObject paper = BackendServer.store().find("papers", "paperId", PAPER_ID);
        JsonArray questions = paper.getAsJsonArray("questions");
        int index = 0;
        // Finds the question's position by a linear scan. A question id that is not in the paper
        // runs past the end, and get then throws IndexOutOfBoundsException.
        while (questions.get(index).getAsJsonObject().get("questionId").getAsLong() != questionId) {
            index++;
        }
        // Example: if questionId is the third entry of questions, index becomes 2 and the result
        // is scores["<studentId>"][2].
        return paper.getAsJsonObject("scores").getAsJsonArray(String.valueOf(studentId)).get(index);
    }

    /** The Exam tab's marking page, whose paper's judge button opens the marking screen. */
    @SuppressWarnings("unchecked")
    private static ExamJudgmentLandscapeActivity openMarking() throws Exception {
        MainActivity home = ExamTestSupport.openHome();
        // Index 1 of the Exam tab's label array is the marking page; tapTab matches the label by
        // its shown text.
        ExamTestSupport.tapTab(home.getWindow().getDecorView(), home.getResources().getStringArray(R.array.exam_array)[1]);
        // rows returns null until the page's list is shown and has children, so this waits for the
        // paper list to load.
        ExamTestSupport.waitUntil(() -> ExamTestSupport.rows(ExamTestSupport.page(home, ExamJudgeListFragment.class)) != null);
        RecyclerView papers = ExamTestSupport.rows(ExamTestSupport.page(home, ExamJudgeListFragment.class));
        // The paper is looked up in the adapter's data rather than among the visible rows, so it
        // is found even if it is off screen. An absent PAPER_ID runs the loop past the end and
        // throws.
        List<ExamJudgeListEntity.Exam> data = ((BaseQuickAdapter<ExamJudgeListEntity.Exam, ?>) papers.getAdapter()).getData();
        int item = 0;
        while (data.get(item).getPaperId() != PAPER_ID) {
            item++;
        }
        ExamTestSupport.screenshot(home.getWindow().getDecorView(), "exam_marking_list");
        // row scrolls the item into view first, so its view holder exists before the judge button
        // inside it is tapped.
        ExamTestSupport.tap(ExamTestSupport.row(papers, item).findViewById(R.id.btn_judge));

        // Robolectric records the started intent instead of launching the screen. waitForStart
        // returns that intent, and buildActivity(...).setup() brings the screen up.
        Intent intent = ExamTestSupport.waitForStart(home, ExamJudgmentLandscapeActivity.class);
        ExamJudgmentLandscapeActivity marking = Robolectric.buildActivity(ExamJudgmentLandscapeActivity.class, intent).setup().get();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        // The first test moves the pager to item 2 after two scores, so at least three answer
        // pages must be loaded before any test starts tapping.
        ExamTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2);
        return marking;
    }

    /** Taps the score panel's key with the label. */
    @SuppressWarnings("unchecked")
    private static void tapKey(ExamJudgmentLandscapeActivity marking, String label) {
        // The keys are the list inside the score panel's container. A key is matched by its
        // entity's action string, not by its view text.
        RecyclerView keys = marking.findViewById(R.id.fl_panel_container).findViewById(R.id.recycler_view);
        List<JudgeOptionEntity> data = ((BaseQuickAdapter<JudgeOptionEntity, ?>) keys.getAdapter()).getData();
        int key = 0;
        // A label no key carries runs the loop past the data and throws.
        while (!label.equals(data.get(key).getAction())) {
            key++;
        }
        // row scrolls the key into view before the tap, so keys beyond the visible part of the
        // panel can still be reached.
        ExamTestSupport.tap(ExamTestSupport.row(keys, key));
    }

    @Test
    public void keysScoreTwoAnswersAndTheProgressCountsThem() throws Exception {
        ExamJudgmentLandscapeActivity marking = openMarking();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        // Waits for the answer image so the screenshot shows the student's work, not an empty
        // frame.
        ExamTestSupport.waitForPhoto(pager.findViewById(R.id.photo_view));
        ExamTestSupport.screenshot(marking.getWindow().getDecorView(), "exam_marking");

        // The record is read before the tap because getRecord takes the pager position. After the
        // key, position 0 is no longer the current answer.
        QuestionLogInfosEntity first = JudgeQuestionManager.getInstance().getRecord(0);
        // Prefs were cleared by the previous tearDown, so auto submit is in its default state. One
        // key both stores the score and turns to the next page, and the wait covers both.
        tapKey(marking, "3");
        ExamTestSupport.waitUntil(() -> !storedScore(first.getStudentId(), first.getQuestionId()).isJsonNull()
                && pager.getCurrentItem() == 1);
        QuestionLogInfosEntity second = JudgeQuestionManager.getInstance().getRecord(1);
        tapKey(marking, "1");
        ExamTestSupport.waitUntil(() -> !storedScore(second.getStudentId(), second.getQuestionId()).isJsonNull()
                && pager.getCurrentItem() == 2);
        // The keys "3" and "1" give whole numbers that a float holds exactly, so a delta of 0 is
        // enough.
        assertEquals(3f, storedScore(first.getStudentId(), first.getQuestionId()).getAsFloat(), 0f);
        assertEquals(1f, storedScore(second.getStudentId(), second.getQuestionId()).getAsFloat(), 0f);

        ExamTestSupport.tap(marking.findViewById(R.id.tv_judgment_progress));
        ExamJudgmentProgressActivity progress = Robolectric.buildActivity(ExamJudgmentProgressActivity.class,
                ExamTestSupport.waitForStart(marking, ExamJudgmentProgressActivity.class)).setup().get();
        TextView count = progress.findViewById(R.id.tv_count);
        ExamTestSupport.waitUntil(() -> count.getText().length() > 0);
        ExamTestSupport.screenshot(progress.getWindow().getDecorView(), "exam_marking_progress");
        // Ten answers of question 2 were marked before, of sixteen.
        assertEquals(progress.getString(R.string.text_judgment_person_count, 12, 16), count.getText().toString());
    }

    /** Taps the settings menu's item in the marking screen's toolbar; the screen the item starts. */
    private static Intent openSetting(ExamJudgmentLandscapeActivity marking, int item, Class<?> screen) throws Exception {
        // The settings entry opens a PopupWindow. The application shadow returns only the latest
        // popup, so it is read right after this tap.
        ExamTestSupport.tap(marking.findViewById(R.id.ll_judgment_setting));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ExamTestSupport.screenshot(menu.getContentView().getRootView(), "exam_marking_settings");
        // The item is found by its id inside the popup's content and tapped like any other view;
        // the started screen's intent is then returned.
        ExamTestSupport.tap(menu.getContentView().findViewById(item));
        return ExamTestSupport.waitForStart(marking, screen);
    }

    @Test
    public void savedScoreRuleIsKeptByTheServer() throws Exception {
        ExamJudgmentLandscapeActivity marking = openMarking();
        ExamJudgmentScoreSettingActivity activity = Robolectric.buildActivity(ExamJudgmentScoreSettingActivity.class,
                openSetting(marking, R.id.tv_judge_score_setting, ExamJudgmentScoreSettingActivity.class)).setup().get();
        RecyclerView steps = activity.findViewById(R.id.recycler_view_step);
        // The score-rule steps load from the server; the screenshot and save wait until the list
        // has at least one row.
        ExamTestSupport.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        ExamTestSupport.screenshot(activity.getWindow().getDecorView(), "exam_score_rules");

        ExamTestSupport.tap(activity.findViewById(R.id.btn_save));
        // The screen finishing is the sign that the save round trip ended, and only then is the
        // store queried.
        ExamTestSupport.waitUntil(activity::isFinishing);
        // After one save, exactly one score rule is stored for this paper, and it carries question
        // id 90212.
        List<JsonObject> rules = BackendServer.store().where("scoreSettings", "taskInfoId", PAPER_ID);
        assertEquals(1, rules.size());
        assertEquals(90212L, rules.get(0).get("questionId").getAsLong());
    }

    @Test
    public void withoutAutoSubmitAKeyWaitsForTheSubmitKey() throws Exception {
        ExamJudgmentLandscapeActivity marking = openMarking();
        ExamJudgmentSubmitSettingActivity settings = Robolectric.buildActivity(ExamJudgmentSubmitSettingActivity.class,
                openSetting(marking, R.id.tv_submit_setting, ExamJudgmentSubmitSettingActivity.class)).setup().get();
        // Turns auto submit off in the submit settings. The marking screen, still alive
        // underneath, reads that setting on its next key.
        ExamTestSupport.tap(settings.findViewById(R.id.switch_auto_submit));
        ExamTestSupport.screenshot(settings.getWindow().getDecorView(), "exam_submit_settings");
        settings.finish();

        ViewPager pager = marking.findViewById(R.id.view_pager);
        QuestionLogInfosEntity first = JudgeQuestionManager.getInstance().getRecord(0);
        tapKey(marking, "3");
        // A missing score can only be proven after waiting. The real sleep lets background work
        // run, and idling the main looper for two seconds of virtual time runs anything it posted.
        // Without both, a late submit would go unnoticed by the assertion.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(storedScore(first.getStudentId(), first.getQuestionId()).isJsonNull());
        // The pager has also stayed on the first answer, so the key did nothing beyond the panel.
        assertEquals(0, pager.getCurrentItem());

        // The panel's submit key sends the waiting score; the store and the pager then move just
        // as one key did with auto submit on.
        ExamTestSupport.tap(marking.findViewById(R.id.tv_sp_key_done2));
        ExamTestSupport.waitUntil(() -> !storedScore(first.getStudentId(), first.getQuestionId()).isJsonNull()
                && pager.getCurrentItem() == 1);
        assertEquals(3f, storedScore(first.getStudentId(), first.getQuestionId()).getAsFloat(), 0f);
    }
}
