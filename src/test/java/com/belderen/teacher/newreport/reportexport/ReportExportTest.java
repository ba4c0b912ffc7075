package com.belderen.teacher.newreport.reportexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportdetail.ui.activity.ReportDownloadListActivity;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportEntitySection;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ui.adapter.CommonExportAdapter;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CommonExportFragment;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CustomReportDownloadListFragment;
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

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Job 20: exporting a report, opened as the report screen's "export" entry opens it, against the
 * backend stand-in. The server builds the score table from the stored scores, lists it for
 * download and e-mails it (to its log).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
public class ReportExportTest {

    private ExportSimpleReportActivity activity;
    private CommonExportFragment page;

    @Before
    public void setUp() throws Exception {
        ReportPartTestSupport.startAndSignIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportSimpleReportActivity.class)
                .putExtras(ReportPartTestSupport.examReportExtras());
        activity = Robolectric.buildActivity(ExportSimpleReportActivity.class, intent).setup().get();
        page = ReportPartTestSupport.fragment(activity, CommonExportFragment.class);
        ReportPartTestSupport.waitUntil(() -> page.getView() != null && items() > 0);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private List<CommonExportEntitySection> sections() {
        return ((CommonExportAdapter) ReportPartTestSupport.findList(page.getView()).getAdapter()).getData();
    }

    private int items() {
        int items = 0;
        for (CommonExportEntitySection section : sections()) {
            items += section.isHeader ? 0 : 1;
        }
        return items;
    }

    private void chooseAll() {
        for (CommonExportEntitySection section : sections()) {
            if (!section.isHeader) {
                section.t.setCheck(true);
            }
        }
    }

    private void submit(String emails) {
        ((EditText) page.getView().findViewById(R.id.et_email)).setText(emails);
        page.getView().findViewById(R.id.btn_ok).performClick();
    }

    /** Everything chosen and one address: the export is listed and its file holds the scores. */
    @Test
    public void exportIsBuiltListedAndMailed() throws Exception {
        chooseAll();
        submit("teacher@school.cn");
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportDownloads").isEmpty());
        JsonObject download = BackendServer.store().table("reportDownloads").get(0);
        assertEquals("E901", download.get("examNo").getAsString());
        assertEquals("teacher@school.cn", download.get("emails").getAsString());
        String table = new String(BackendServer.store().file(download.get("fileKey").getAsString()), StandardCharsets.UTF_8);
        assertTrue(table.contains("王宇航"));
        assertTrue(download.get("filePath").getAsString().startsWith(BackendServer.baseUrl()));
    }

    /** The report's download list e-mails an export on request; an empty address is refused there. */
    @Test
    public void downloadListMailsAnExport() throws Exception {
        chooseAll();
        submit("");
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportDownloads").isEmpty());
        // The extras of SimpleReportActivity's download button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDownloadListActivity.class).putExtra("reportType", 1)
                .putExtra("gradeId", 7).putExtra("taskId", 0L).putExtra("examName", "七年级第一次月考").putExtra("examNo", "E901");
        ReportDownloadListActivity list = Robolectric.buildActivity(ReportDownloadListActivity.class, intent).setup().get();
        CustomReportDownloadListFragment downloads = ReportPartTestSupport.fragment(list, CustomReportDownloadListFragment.class);
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.findList(downloads.getView()).getChildCount() > 0);
        RecyclerView rows = ReportPartTestSupport.findList(downloads.getView());
        // A tap on the row's e-mail button, as the list's item touch listener sees it.
        View email = rows.getChildAt(0).findViewById(R.id.tv_email);
        int[] at = new int[2];
        int[] origin = new int[2];
        email.getLocationOnScreen(at);
        rows.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent tap = MotionEvent.obtain(now, now, action, at[0] + email.getWidth() / 2f, at[1] + email.getHeight() / 2f, 0);
            tap.offsetLocation(-origin[0], -origin[1]);
            rows.dispatchTouchEvent(tap);
        }
        ReportPartTestSupport.settle();
        Dialog dialog = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("sendEmail")).getDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.text_email_empty_tips), ShadowToast.getTextOfLatestToast());

        ReportPartTestSupport.settle();
        ((EditText) dialog.findViewById(R.id.et_value)).setText("head@school.cn");
        dialog.findViewById(R.id.btn_ok).performClick();
        JsonObject download = BackendServer.store().table("reportDownloads").get(0);
        ReportPartTestSupport.waitUntil(() -> download.has("emails"));
        assertEquals("head@school.cn", download.get("emails").getAsString());
    }

    /** Nothing chosen: the page asks for a subject and sends nothing. */
    @Test
    public void nothingChosenIsRefused() throws Exception {
        submit("");
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_choose_subject_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().table("reportDownloads").isEmpty());
    }

    /** A malformed address is refused on the page. */
    @Test
    public void malformedEmailIsRefused() throws Exception {
        chooseAll();
        submit("teacher-at-school");
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_email_error), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().table("reportDownloads").isEmpty());
    }
}
