package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.examination.ui.activity.ProblemExamJudgmentLandscapeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: a problem paper, opened as the problem list opens it, is scored; the score becomes the
 * student's mark and the paper counts as handled. A score above the full mark is refused.
 */
@RunWith(RobolectricTestRunner.class)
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

    private static boolean markStored() {
        JsonObject paper = BackendServer.store().find("papers", "paperId", PAPER_ID);
        return !paper.getAsJsonObject("scores").getAsJsonArray(String.valueOf(STUDENT_ID)).get(2).isJsonNull();
    }

    @Test
    public void scoredProblemPaperBecomesTheStudentsMark() throws Exception {
        Intent intent = new Intent().putExtra("taskInfoId", PAPER_ID).putExtra("questionId", QUESTION_ID)
                .putExtra("studentId", STUDENT_ID).putExtra("handleType", 0);
        ProblemExamJudgmentLandscapeActivity activity =
                Robolectric.buildActivity(ProblemExamJudgmentLandscapeActivity.class, intent).setup().get();
        ExamTestSupport.waitUntil(() -> recordShown(activity));

        activity.onScoreCommit(12f, STUDENT_ID, QUESTION_ID);
        ExamTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(markStored());
        assertFalse(problemPaper().get("handle").getAsBoolean());

        activity.onScoreCommit(6f, STUDENT_ID, QUESTION_ID);
        ExamTestSupport.waitUntil(() -> problemPaper().get("handle").getAsBoolean());
        assertEquals(6f, BackendServer.store().find("papers", "paperId", PAPER_ID).getAsJsonObject("scores")
                .getAsJsonArray(String.valueOf(STUDENT_ID)).get(2).getAsFloat(), 0f);
    }

    private static boolean recordShown(ProblemExamJudgmentLandscapeActivity activity) {
        android.widget.TextView total = activity.findViewById(com.belderen.teacher.R.id.tv_total_score);
        return total.getText().length() > 0;
    }
}
