package com.belderen.teacher.newreport.reportsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.newreport.reportdetail.request.ReportOverviewModuleParam;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.ui.activity.SimpleReportSettingActivity;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportExcellentRateSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportAbsentSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ExcellentRateSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportGradingSettingFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * Job 21: the report's settings, opened as the report screen opens them (its "more" menu), against
 * the backend stand-in. The excellent-rate page reads the thresholds of the exam's subjects and
 * saves the teacher's own; the server keeps them for the exam and the report's figures follow them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
public class ReportSettingTest {

    private SimpleReportSettingActivity activity;
    private ExcellentRateSettingFragment page;

    @Before
    public void setUp() throws Exception {
        ReportPartTestSupport.startAndSignIn();
        open();
    }

    /** Opens the settings as the report screen does and turns to the excellent-rate page. */
    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleReportSettingActivity.class)
                .putExtras(ReportPartTestSupport.examReportExtras());
        activity = Robolectric.buildActivity(SimpleReportSettingActivity.class, intent).setup().get();
        page = ReportPartTestSupport.fragment(activity, ExcellentRateSettingFragment.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        ReportPartTestSupport.waitUntil(() -> rows().size() == 2);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private List<ReportExcellentSettingEntity.SubjectConfigEntity> rows() {
        ReportExcellentRateSettingAdapter adapter = (ReportExcellentRateSettingAdapter)
                ReportPartTestSupport.findList(page.getView()).getAdapter();
        return adapter.getData();
    }

    private JsonObject savedRate(int subjectCode) {
        for (JsonObject row : BackendServer.store().table("reportSettings")) {
            if ("excellentRate".equals(row.get("setting").getAsString()) && "E901".equals(row.get("scope").getAsString())) {
                for (JsonElement subject : row.getAsJsonObject("data").getAsJsonArray("subjectExcellentRateConfigList")) {
                    if (subject.getAsJsonObject().get("subjectCode").getAsInt() == subjectCode) {
                        return subject.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The excellent rate of the exam's math scores in the report overview. */
    private static String overviewExcellentRate() {
        ReportOverviewModuleParam param = new ReportOverviewModuleParam();
        param.setConfigType(1);
        param.setExamNo("E901");
        param.setSubjectOrganEnum(2);
        return ApiClient.createReportApi(ReportApi.class).queryOverviewModule(param).toBlocking().first().getData().getGradeExcellentRate();
    }

    /** The page shows the exam's two subjects with the default 85/70/60; a change is saved. */
    @Test
    public void excellentRatesOfTheExamAreReadAndSaved() throws Exception {
        assertEquals("6%", overviewExcellentRate());
        ReportExcellentSettingEntity.SubjectConfigEntity math = rows().get(0);
        assertEquals(2, math.getSubjectCode());
        assertEquals(85, math.getExcellentRateThreshold());
        math.setExcellentRateThreshold(90);
        page.getView().findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.waitUntil(() -> savedRate(2) != null);
        assertEquals(90, savedRate(2).get("excellentRateThreshold").getAsInt());
        // the one math score above 85% (89%) is no longer excellent
        assertEquals("0%", overviewExcellentRate());

        // opened again, the page reads the saved value back
        open();
        assertEquals(90, rows().get(0).getExcellentRateThreshold());
        assertEquals(85, rows().get(1).getExcellentRateThreshold());
    }

    /** How many students of class 2 count in the exam's total (three rates, subject 0). */
    private static int totalAttendance() {
        ThreeRateScoreParam.CompareGroupParams byGroup = new ThreeRateScoreParam.CompareGroupParams();
        byGroup.setGroupIdList(Collections.singletonList(2002L));
        ThreeRateScoreParam param = new ThreeRateScoreParam();
        param.setExamNo("E901");
        param.setCompareGroup(byGroup);
        return ApiClient.createReportApi(ReportApi.class).queryExcellentRate(param).toBlocking().first()
                .getData().getAnalysisResultList().get(0).getActualStudent();
    }

    /** "Single subject absent" saved on the absent page: the student who missed Chinese leaves the total. */
    @Test
    public void savedAbsentRuleTakesAStudentWhoMissedASubjectOutOfTheTotal() throws Exception {
        assertEquals(8, totalAttendance());
        ReportAbsentSettingFragment absent = ReportPartTestSupport.fragment(activity, ReportAbsentSettingFragment.class);
        CheckBox singleSubject = ((BaseQuickAdapter<?, ?>) ReportPartTestSupport.findList(absent.getView()).getAdapter())
                .getHeaderLayout().findViewById(R.id.cb_single_subject_absent);
        // saving is refused until the page has read the setting (and the edit permission)
        ReportPartTestSupport.waitUntil(() -> {
            singleSubject.setChecked(true);
            absent.getView().findViewById(R.id.btn_save).performClick();
            return !BackendServer.store().table("reportSettings").isEmpty();
        });
        assertEquals(7, totalAttendance());
    }

    private static GradingDetailsEntity firstGrade(ReportGradingSettingFragment grading) {
        for (Object item : ((BaseQuickAdapter<?, ?>) ReportPartTestSupport.findList(grading.getView()).getAdapter()).getData()) {
            if (item instanceof GradingDetailsEntity) {
                return (GradingDetailsEntity) item;
            }
        }
        return null;
    }

    /** A rate threshold of 0 and an empty grade name are refused on their pages: nothing reaches the server. */
    @Test
    public void zeroThresholdAndEmptyGradeNameAreRefused() throws Exception {
        rows().get(1).setPassRateThreshold(0);
        page.getView().findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_input_number), ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(6);
        ReportGradingSettingFragment grading = ReportPartTestSupport.fragment(activity, ReportGradingSettingFragment.class);
        ReportPartTestSupport.waitUntil(() -> firstGrade(grading) != null);
        firstGrade(grading).setGradingName("");
        grading.getView().findViewById(R.id.btn_save).performClick();
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_input_grading_name), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().table("reportSettings").isEmpty());
    }
}
