package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentStatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Job 11: marking a question of a homework: the answers come from the server, a score from the
 * score panel is stored there, a score above the question's full marks is refused, and the score
 * statistics count the marked answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkMarkingTest {

    private static final long QUESTION = 803;

    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    /** The marking screen as the homework detail opens it for question 3. */
    private static HomeworkJudgmentLandscapeActivity openMarking() throws InterruptedException {
        HomeworkDetailActivity detail = HomeworkDetailTest.openDetail();
        Intent intent = HomeworkDetailTest.tapQuestion(detail, "3");
        HomeworkJudgmentLandscapeActivity marking =
                Robolectric.buildActivity(HomeworkJudgmentLandscapeActivity.class, intent).setup().get();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        HomeworkTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return marking;
    }

    @Test
    public void aScoreFromThePanelIsStoredOnTheServer() throws Exception {
        HomeworkJudgmentLandscapeActivity marking = openMarking();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        // Every committed student's answer to question 3, none marked yet.
        assertEquals(4, MarkingState.getInstance().getQuestionLogs().size());
        assertEquals(0, MarkingState.getInstance().getJudgedCount());
        long student = MarkingState.getInstance().getCurrentStudentId();

        marking.onScoreCommitted(8f, student, QUESTION);

        HomeworkTestSupport.waitUntil(() -> !HomeworkTestSupport.storedAnswer(student, QUESTION).get("score").isJsonNull());
        assertEquals(8.0, HomeworkTestSupport.storedAnswer(student, QUESTION).get("score").getAsDouble(), 0.0);
        // The next answer follows.
        HomeworkTestSupport.waitUntil(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void aScoreAboveTheFullMarksIsRefused() throws Exception {
        HomeworkJudgmentLandscapeActivity marking = openMarking();
        long student = MarkingState.getInstance().getCurrentStudentId();

        marking.onScoreCommitted(11f, student, QUESTION);

        HomeworkTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10"));
        JsonObject answer = HomeworkTestSupport.storedAnswer(student, QUESTION);
        assertTrue(answer.get("score").isJsonNull());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theJudgeProgressRouteCountsTheMarkedScores() throws Exception {
        HomeworkTestSupport.storedAnswer(3001, QUESTION).addProperty("score", 6);
        HomeworkTestSupport.storedAnswer(3002, QUESTION).addProperty("score", 6);
        // The bundle FlutterRouteHandler builds for the route homeworkJudgeProgress.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromFlutter", true);
        bundle.putInt("scoringMode", 0);
        bundle.putLong("taskInfoId", HomeworkTestSupport.TASK_TO_MARK);
        bundle.putLong("questionId", QUESTION);
        bundle.putLong("groupId", 2001);
        bundle.putInt("screenOrientation", 1);
        Intent intent = new Intent().putExtras(bundle);
        HomeworkJudgmentStatActivity stat =
                Robolectric.buildActivity(HomeworkJudgmentStatActivity.class, intent).setup().get();
        RecyclerView list = stat.findViewById(R.id.recycler_view);
        HomeworkTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        List<HomeworkJudgmentStatEntity.ScoreEntity> scores =
                ((BaseQuickAdapter<HomeworkJudgmentStatEntity.ScoreEntity, ?>) list.getAdapter()).getData();
        assertEquals(1, scores.size());
        assertEquals(6f, scores.get(0).getJudgeScore(), 0f);
        assertEquals(2, scores.get(0).getStudentNum());
    }
}
