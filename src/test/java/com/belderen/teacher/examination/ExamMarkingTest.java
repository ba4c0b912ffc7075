package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentProgressActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentScoreSettingActivity;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 7: the marking screen, opened as the marking list opens it, shows the unmarked answers of
 * the paper's first open question; a committed score reaches the server and the next answer
 * follows; a score above the question's full mark is refused and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamMarkingTest {

    /** A math paper of the seed that the teacher marks and that is not published. */
    private static final long PAPER_ID = 9021;

    @Before
    public void setUp() {
        ExamTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        JudgeQuestionManager.getInstance().release();
        ExamTestSupport.stop();
    }

    private static JsonElement storedScore(long studentId, long questionId) {
        JsonObject paper = BackendServer.store().find("papers", "paperId", PAPER_ID);
        JsonArray questions = paper.getAsJsonArray("questions");
        int index = 0;
        while (questions.get(index).getAsJsonObject().get("questionId").getAsLong() != questionId) {
            index++;
        }
        return paper.getAsJsonObject("scores").getAsJsonArray(String.valueOf(studentId)).get(index);
    }

    @Test
    public void committedScoreReachesTheServerAndTheNextAnswerFollows() throws Exception {
        Intent intent = new Intent().putExtra("paperId", PAPER_ID).putExtra("arbitrate", false);
        ExamJudgmentLandscapeActivity activity =
                Robolectric.buildActivity(ExamJudgmentLandscapeActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ExamTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);

        QuestionLogInfosEntity first = JudgeQuestionManager.getInstance().getRecord(0);
        assertTrue(storedScore(first.getStudentId(), first.getQuestionId()).isJsonNull());
        activity.onScoreCommit(3f, first.getStudentId(), first.getQuestionId());
        ExamTestSupport.waitUntil(() -> !storedScore(first.getStudentId(), first.getQuestionId()).isJsonNull());
        assertEquals(3f, storedScore(first.getStudentId(), first.getQuestionId()).getAsFloat(), 0f);
        ExamTestSupport.waitUntil(() -> pager.getCurrentItem() == 1);

        QuestionLogInfosEntity second = JudgeQuestionManager.getInstance().getRecord(1);
        activity.onScoreCommit(second.getTotalScore() + 5, second.getStudentId(), second.getQuestionId());
        ExamTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(storedScore(second.getStudentId(), second.getQuestionId()).isJsonNull());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void savedScoreRuleIsKeptByTheServer() throws Exception {
        Intent intent = new Intent().putExtra("taskInfoId", PAPER_ID).putExtra("questionId", 90212L)
                .putExtra("totalScore", 4f).putExtra("screenOrientation", 2);
        ExamJudgmentScoreSettingActivity activity =
                Robolectric.buildActivity(ExamJudgmentScoreSettingActivity.class, intent).setup().get();
        RecyclerView steps = activity.findViewById(R.id.recycler_view_step);
        ExamTestSupport.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.btn_save).performClick();
        ExamTestSupport.waitUntil(activity::isFinishing);
        List<JsonObject> rules = BackendServer.store().where("scoreSettings", "taskInfoId", PAPER_ID);
        assertEquals(1, rules.size());
        assertEquals(90212L, rules.get(0).get("questionId").getAsLong());
    }

    @Test
    public void progressOpenedByTheFlutterRouteShowsTheServersCounts() throws Exception {
        Intent intent = new Intent().putExtra("screenOrientation", 2).putExtra("fromFlutter", true)
                .putExtra("taskInfoId", PAPER_ID).putExtra("questionId", 90212L)
                .putExtra("arbitrate", false).putExtra("examJudgeType", 1);
        ExamJudgmentProgressActivity activity =
                Robolectric.buildActivity(ExamJudgmentProgressActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        ExamTestSupport.waitUntil(() -> count.getText().length() > 0);

        JsonObject paper = BackendServer.store().find("papers", "paperId", PAPER_ID);
        int judged = 0;
        int total = 0;
        for (String student : paper.getAsJsonObject("scores").keySet()) {
            total++;
            if (!storedScore(Long.parseLong(student), 90212L).isJsonNull()) {
                judged++;
            }
        }
        assertEquals(activity.getString(R.string.text_judgment_person_count, judged, total), count.getText().toString());
    }
}
