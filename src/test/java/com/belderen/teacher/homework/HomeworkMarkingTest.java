package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentStatActivity;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForStudentFragment;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;
import com.belderen.teacher.view.sticker.PaintTool;
import com.belderen.teacher.view.sticker.StickerView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Marking question 3 of a homework from its detail: the answers come from the server,
 * the score panel's keys store a score there and move on, a score above the full marks is
 * refused, and the marking progress counts the marked answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        Intent intent = HomeworkDetailTest.tapQuestion(
                HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK), "3");
        HomeworkJudgmentLandscapeActivity marking =
                Robolectric.buildActivity(HomeworkJudgmentLandscapeActivity.class, intent).setup().get();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        HomeworkTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return marking;
    }

    /** Taps the score panel's key with the label. */
    @SuppressWarnings("unchecked")
    private static void tapKey(HomeworkJudgmentLandscapeActivity marking, String label) {
        RecyclerView keys = marking.findViewById(R.id.fl_panel_container).findViewById(R.id.recycler_view);
        List<JudgeOptionEntity> data = ((BaseQuickAdapter<JudgeOptionEntity, ?>) keys.getAdapter()).getData();
        int key = 0;
        while (!label.equals(data.get(key).getAction())) {
            key++;
        }
        HomeworkTestSupport.tap(keys, key);
    }

    private static boolean scored(long student) {
        return !HomeworkTestSupport.storedAnswer(student, QUESTION).get("score").isJsonNull();
    }

    @Test
    public void keysScoreTwoAnswersAndTheProgressCountsThem() throws Exception {
        HomeworkJudgmentLandscapeActivity marking = openMarking();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        HomeworkTestSupport.waitForPhoto(pager.findViewById(R.id.photo_view));
        HomeworkTestSupport.screenshot(marking.getWindow().getDecorView(), "homework_marking");
        // Every committed student's answer to question 3, none marked yet.
        assertEquals(4, MarkingState.getInstance().getQuestionLogs().size());
        long first = MarkingState.getInstance().getCurrentStudentId();

        tapKey(marking, "8");
        HomeworkTestSupport.waitUntil(() -> scored(first) && pager.getCurrentItem() == 1);
        long second = MarkingState.getInstance().getCurrentStudentId();
        assertNotEquals(first, second);
        tapKey(marking, "6");
        HomeworkTestSupport.waitUntil(() -> scored(second) && pager.getCurrentItem() == 2);
        assertEquals(8.0, HomeworkTestSupport.storedAnswer(first, QUESTION).get("score").getAsDouble(), 0.0);
        assertEquals(6.0, HomeworkTestSupport.storedAnswer(second, QUESTION).get("score").getAsDouble(), 0.0);

        marking.findViewById(R.id.tv_multi_judge).performClick();
        Intent progress = HomeworkTestSupport.waitForStart(marking, HomeworkJudgmentStatActivity.class);
        HomeworkJudgmentStatActivity stat = Robolectric.buildActivity(HomeworkJudgmentStatActivity.class, progress).setup().get();
        RecyclerView scores = stat.findViewById(R.id.recycler_view);
        HomeworkTestSupport.waitUntil(() -> scores.getAdapter().getItemCount() == 2);
        HomeworkTestSupport.screenshot(stat.getWindow().getDecorView(), "homework_marking_progress");
        assertTrue(HomeworkTestSupport.showsText(stat.getWindow().getDecorView(),
                stat.getString(R.string.text_judgment_person_count, 2, 4)));
    }

    @Test
    public void theTipsPageAfterTheAnswersLeadsBackToTheOneLeft() throws Exception {
        HomeworkJudgmentLandscapeActivity marking = openMarking();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        for (int answer = 1; answer <= 3; answer++) {
            int next = answer;
            tapKey(marking, "8");
            HomeworkTestSupport.waitUntil(() -> pager.getCurrentItem() == next);
        }
        // A swipe past the last answer (the fourth student's, not done): the tips page tells that
        // the question is not all marked, and its button goes back to that answer.
        pager.setCurrentItem(4, false);
        TextView back = pager.findViewById(R.id.btn_do);
        HomeworkTestSupport.waitUntil(back::isShown);
        HomeworkTestSupport.screenshot(marking.getWindow().getDecorView(), "homework_marking_tips");
        assertEquals(marking.getString(R.string.text_do_judge), back.getText().toString());
        back.performClick();
        HomeworkTestSupport.waitUntil(() -> pager.getCurrentItem() == 3);
    }

    @Test
    public void aScoreAboveTheFullMarksIsRefused() throws Exception {
        // The digit keypad, where 1 then 1 types 11.
        AppConfigPrefs.getInstance().setPanelStyleConfig(1);
        HomeworkJudgmentLandscapeActivity marking = openMarking();
        long student = MarkingState.getInstance().getCurrentStudentId();

        tapKey(marking, "1");
        tapKey(marking, "1");

        HomeworkTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("11"));
        assertTrue(HomeworkTestSupport.storedAnswer(student, QUESTION).get("score").isJsonNull());
    }

    @Test
    public void aStudentsNormalAnswerAfterTheFillingOneHasItsZeroKey() throws Exception {
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK);
        HomeworkDetailForStudentFragment students = HomeworkDetailTest.page(detail, HomeworkDetailForStudentFragment.class);
        HomeworkTestSupport.waitUntil(() -> students.getView() != null && !HomeworkDetailTest.rows(students).isEmpty());
        HomeworkTestSupport.tap(students.getView().findViewById(R.id.recycler_view), 1);
        HomeworkJudgmentLandscapeActivity marking = Robolectric.buildActivity(HomeworkJudgmentLandscapeActivity.class,
                HomeworkTestSupport.waitForStart(detail, HomeworkJudgmentLandscapeActivity.class)).setup().get();
        ViewPager pager = marking.findViewById(R.id.view_pager);
        HomeworkTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        // The student's answers: question 2 (filling, no zero key), then question 3.
        View zero = marking.findViewById(R.id.fl_panel_container).findViewById(R.id.tv_sp_key_zero);
        assertFalse(zero.isShown());

        pager.setCurrentItem(1);
        assertEquals(QUESTION, MarkingState.getInstance().getCurrentQuestionId());
        assertTrue(zero.isShown());
    }

    /** The answer-photo marker: the picture taken for saving keeps its text, and so does the marker after an undo. */
    @Test
    public void savedPictureAndTextSurviveAnUndo() {
        StickerView paint = new StickerView(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        paint.setText("对");
        PaintTool stroke = new PaintTool();
        stroke.touchDown(10, 10);
        stroke.touchMove(60, 60);
        paint.addPaintTool(stroke);
        Bitmap saved = paint.flattenText();
        paint.undo();
        assertFalse(saved.isRecycled());
        assertEquals("对", paint.getText());
    }
}
