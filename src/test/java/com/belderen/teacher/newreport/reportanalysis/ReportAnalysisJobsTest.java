package com.belderen.teacher.newreport.reportanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseTypeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ThreeRateScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 17 (score analyses) and 18 (question analyses): the module tabs of the exam report E901 as
 * SimpleReportActivity shows them, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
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

    /**
     * The module fragment as SimpleReportActivity.showNavbarConfig builds it for the math report
     * of E901 (reportType 1, taskId 0, subject 2, grade 7), shown in its own activity.
     */
    private static Fragment openTab(Fragment tab) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ReportPartTestSupport.waitUntil(() -> tab.getView() != null);
        return tab;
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
