package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.QuestionInfoSection;
import com.belderen.teacher.homework.entity.StudentInfoSection;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForQuestionFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForStudentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 10: a homework's detail shows its committed students and its questions from the server,
 * and a subjective question opens the marking screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeworkDetailTest {

    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static <T extends Fragment> T page(HomeworkDetailActivity detail, Class<T> type) {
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
        HomeworkDetailForQuestionFragment questions = page(detail, HomeworkDetailForQuestionFragment.class);
        HomeworkTestSupport.waitUntil(() -> questions.getView() != null && !rows(questions).isEmpty());
        return questions;
    }

    /** Taps the question row with the number and returns the marking screen's intent it starts. */
    static Intent tapQuestion(HomeworkDetailActivity detail, String questionNo) throws InterruptedException {
        HomeworkDetailForQuestionFragment questions = showQuestions(detail);
        List<QuestionInfoSection> sections = rows(questions);
        int row = 0;
        while (sections.get(row).isHeader || !questionNo.equals(sections.get(row).t.getQuestionNo())) {
            row++;
        }
        HomeworkTestSupport.tap(questions.getView().findViewById(R.id.recycler_view), row);
        return HomeworkTestSupport.waitForStart(detail, HomeworkJudgmentLandscapeActivity.class);
    }

    @Test
    public void detailShowsTheStudentsAndTheQuestionsAndOpensAQuestionsMarking() throws Exception {
        HomeworkDetailActivity detail = HomeworkListTest.openDetail(HomeworkTestSupport.TASK_TO_MARK);
        HomeworkDetailForStudentFragment students = page(detail, HomeworkDetailForStudentFragment.class);
        HomeworkTestSupport.waitUntil(() -> students.getView() != null && !rows(students).isEmpty());
        View screen = detail.getWindow().getDecorView();
        HomeworkTestSupport.screenshot(screen, "homework_detail_students");

        int committed = 0;
        for (Object row : rows(students)) {
            StudentInfoSection section = (StudentInfoSection) row;
            if (!section.isHeader) {
                committed++;
                // No subjective answer of homework 955 is marked yet.
                assertEquals(0, section.t.getCompleteStatus());
                assertEquals(2, section.t.getQuestionCommitNum());
                assertTrue(section.t.getStudentName(), HomeworkTestSupport.showsText(screen, section.t.getStudentName()));
            }
        }
        assertEquals(4, committed);

        HomeworkDetailForQuestionFragment questions = showQuestions(detail);
        HomeworkTestSupport.screenshot(screen, "homework_detail_questions");
        int objective = 0;
        int subjective = 0;
        for (Object row : rows(questions)) {
            QuestionInfoSection section = (QuestionInfoSection) row;
            if (!section.isHeader) {
                if (section.t.isObjective()) {
                    objective++;
                } else {
                    subjective++;
                    assertFalse(section.t.isJudge());
                }
            }
        }
        assertEquals(1, objective);
        assertEquals(2, subjective);

        Intent intent = tapQuestion(detail, "3");
        assertEquals(1, intent.getIntExtra("judgeType", 0));
        assertEquals(803, intent.getLongExtra("questionId", 0));
        assertEquals(2001, intent.getLongExtra("groupId", 0));
    }
}
