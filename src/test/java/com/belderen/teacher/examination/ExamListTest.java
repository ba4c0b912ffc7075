package com.belderen.teacher.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.examination.ui.activity.SearchExamListActivity;
import com.belderen.teacher.examination.ui.fragment.ExamFragment;
import com.belderen.teacher.examination.ui.fragment.ExamListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 6: the Exam tab lists the teacher's exams from the server, and the search screen filters
 * them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamListTest {

    @Before
    public void setUp() {
        ExamTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ExamTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<ExamListEntity.ExamEntity> shownExams(ExamListFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<ExamListEntity.ExamEntity, ?>) list.getAdapter()).getData();
    }

    private static ExamListFragment examList(ExamFragment tab) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof ExamListFragment) {
                return (ExamListFragment) page;
            }
        }
        return null;
    }

    /** The Exam tab as MainActivity shows it; its first page is the exam list. */
    private static ExamListFragment openExamTab() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExamFragment tab = ExamFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ExamTestSupport.waitUntil(() -> examList(tab) != null);
        ExamListFragment list = examList(tab);
        ExamTestSupport.waitUntil(() -> list.getView() != null && !shownExams(list).isEmpty());
        return list;
    }

    @Test
    public void examTabShowsTheExamsOfTheServer() throws Exception {
        ExamListFragment list = openExamTab();

        for (ExamListEntity.ExamEntity exam : shownExams(list)) {
            JsonObject stored = BackendServer.store().find("exams", "examNo", exam.getExamNo());
            assertEquals(stored.get("examName").getAsString(), exam.getExamName());
        }
    }

    @Test
    public void gradeFilterOpensOnceGradesAndEntryYearsAreLoaded() throws Exception {
        ExamListFragment list = openExamTab();

        list.getView().findViewById(R.id.ll_grade).performClick();
        ExamTestSupport.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void searchShowsOnlyMatchingExamsAndRefusesBlankInput() throws Exception {
        JsonObject exam = BackendServer.store().table("exams").get(0);
        String keyword = exam.get("examName").getAsString().substring(0, 2);
        SearchExamListActivity activity = Robolectric.buildActivity(SearchExamListActivity.class,
                new Intent().putExtra("examModel", 0)).setup().get();
        ExamListFragment list = (ExamListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        View search = activity.findViewById(R.id.tv_search);

        search.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        // A second tap counts only once the main looper has run (ButterKnife's debounce).
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        search.performClick();
        ExamTestSupport.waitUntil(() -> !shownExams(list).isEmpty());
        for (ExamListEntity.ExamEntity shown : shownExams(list)) {
            assertTrue(shown.getExamName().contains(keyword));
        }

        ((EditText) activity.findViewById(R.id.et_search)).setText("no such exam name");
        search.performClick();
        ExamTestSupport.waitUntil(() -> shownExams(list).isEmpty());
    }
}
