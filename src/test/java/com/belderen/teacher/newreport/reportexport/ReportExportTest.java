/*
 * Robolectric tests that drive a report's export page and download list through real clicks, then
 * check what BackendServer stored. setUp signs in, opens the exam report, picks the export entry
 * from its more-menu popup, builds the started ExportSimpleReportActivity and waits until
 * CommonExportFragment's list has rows. Each test then uses chooseFirstOfEachGroup and submit on
 * that page. The assertions read the server's reportDownloads and exportConfigs tables or the
 * latest toast. tearDown hands cleanup to the support class.
 */
package com.belderen.teacher.newreport.reportexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportdetail.ui.activity.ReportDownloadListActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CommonExportFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * Exporting a report from the report's "more" menu, and the report's download list, driven
 * by taps from the Learning-analysis tab against the backend stand-in. The server builds the score
 * table from the stored scores, lists it for download and e-mails it (to its log).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BeldeRenApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReportExportTest {

    /**
     * Kept after setUp because the first test later opens the download list from this report
     * screen.
     */
    private SimpleReportActivity report;
    private ExportSimpleReportActivity activity;
    /**
     * Root view of the export fragment; every lookup on the export page goes through it.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        ReportPartTestSupport.startAndSignIn();
        report = ReportPartTestSupport.openReport();
        report.findViewById(R.id.ll_more_menu).performClick();
        ReportPartTestSupport.popup().findViewById(R.id.tv_export_report).performClick();
        activity = ReportPartTestSupport.follow(report, ExportSimpleReportActivity.class);
        page = ReportPartTestSupport.fragment(activity, CommonExportFragment.class).getView();
        // The choice list fills after the server answers, so choosing earlier would find no rows
        // to click.
        ReportPartTestSupport.waitUntil(() -> ReportPartTestSupport.rows(page) > 0);
    }

    @After
    public void tearDown() {
        ReportPartTestSupport.stop();
    }

    /** Taps the first choice of each group on the page: all reports, math, class 1. */
    private void chooseFirstOfEachGroup() {
        RecyclerView list = ReportPartTestSupport.findList(page);
        // getChildCount counts only laid-out children, so a group scrolled off screen gets no
        // choice.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this container, such as the sheet rows, are skipped; in a group row the
            // first child is its first choice.
            ViewGroup choices = list.getChildAt(i).findViewById(R.id.ll_container);
            if (choices != null && choices.getChildCount() > 0) {
                choices.getChildAt(0).performClick();
            }
        }
    }

    /**
     * An empty string submits with no address.
     */
    private void submit(String emails) {
        ((EditText) page.findViewById(R.id.et_email)).setText(emails);
        page.findViewById(R.id.btn_ok).performClick();
    }

    /** A report and an address chosen: the export is listed, its file holds the scores, the list mails it. */
    @Test
    public void exportIsBuiltListedAndMailed() throws Exception {
        chooseFirstOfEachGroup();
        ReportPartTestSupport.screenshot(activity.getWindow().getDecorView(), "report_export");
        submit("teacher@school.cn");
        // The export runs asynchronously, so the download row exists only once the server has
        // handled the request.
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportDownloads").isEmpty());
        JsonObject download = BackendServer.store().table("reportDownloads").get(0);
        assertEquals("E901", download.get("examNo").getAsString());
        assertEquals("teacher@school.cn", download.get("emails").getAsString());
        // The stored file's bytes are decoded as UTF-8 so the Chinese name in the score table can
        // be matched.
        String table = new String(BackendServer.store().file(download.get("fileKey").getAsString()), StandardCharsets.UTF_8);
        assertTrue(table.contains("王宇航"));
        // lastConfig holds the JSON body the app sent; the schoolId check ties it to the signed-in
        // account.
        String sent = BackendServer.store().table("exportConfigs").get(0).get("lastConfig").getAsString();
        assertTrue(sent, sent.contains("\"schoolId\":1001"));

        report.findViewById(R.id.fl_download).performClick();
        ReportDownloadListActivity downloads = ReportPartTestSupport.follow(report, ReportDownloadListActivity.class);
        // One-element array so the lambda can keep the view it finds; waitUntil repeats the search
        // until the row's email view is shown.
        View[] email = new View[1];
        ReportPartTestSupport.waitUntil(() -> (email[0] = ReportPartTestSupport.find(downloads.getWindow().getDecorView(), R.id.tv_email)) != null);
        ReportPartTestSupport.screenshot(downloads.getWindow().getDecorView(), "report_downloads");
        // Tapped through the list's touch handling rather than performClick, so the list's item
        // touch listener sees it.
        ReportPartTestSupport.tap(email[0]);
        ReportPartTestSupport.settle();
        Dialog dialog = ((DialogFragment) downloads.getSupportFragmentManager().findFragmentByTag("sendEmail")).getDialog();
        EditText address = dialog.findViewById(R.id.et_value);
        assertEquals("teacher@school.cn", address.getText().toString());
        // An emptied address must be refused with a toast and the dialog stays open, so the same
        // dialog is used for the second try.
        address.setText("");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(downloads.getString(R.string.text_email_empty_tips), ShadowToast.getTextOfLatestToast());
        ReportPartTestSupport.settle();
        address.setText("head@school.cn");
        ReportPartTestSupport.screenshot(dialog.getWindow().getDecorView(), "report_send_email");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The wait re-reads emails on the row object fetched earlier and ends once it holds the
        // new address.
        ReportPartTestSupport.waitUntil(() -> "head@school.cn".equals(download.get("emails").getAsString()));
    }

    /** Every group chosen, then PDF sheets 2 and 4 unticked: sheets 1 and 3 go out under their own ids. */
    @Test
    public void tickedPdfSheetsKeepTheirOwnIds() throws Exception {
        chooseFirstOfEachGroup();
        RecyclerView list = ReportPartTestSupport.findList(page);
        // Scrolling to the last item lays out the sheet rows so the loop below can reach them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ReportPartTestSupport.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // The first pass ticked every sheet, so clicking sheets 2 and 4 unticks them; rows
            // with another name or no name view are left alone.
            if (name != null && ("Report sheet 2".contentEquals(name.getText()) || "Report sheet 4".contentEquals(name.getText()))) {
                list.getChildAt(i).performClick();
            }
        }
        ReportPartTestSupport.settle();
        // No address here; the test still expects a download row, so an empty address does not
        // block the export.
        submit("");
        ReportPartTestSupport.waitUntil(() -> !BackendServer.store().table("reportDownloads").isEmpty());
        String sent = BackendServer.store().table("exportConfigs").get(0).get("lastConfig").getAsString();
        // pdfReports is compared as a JSON array, so the ticked ids must stay 1 and 3 rather than
        // be renumbered.
        assertEquals("[1,3]", JsonParser.parseString(sent).getAsJsonObject().get("pdfReports").toString());
    }

    /** Nothing chosen, then a malformed address: the page refuses both and sends nothing. */
    @Test
    public void nothingChosenAndMalformedEmailAreRefused() throws Exception {
        // Submitting with nothing chosen comes first, so the subject toast is checked before the
        // address is validated.
        submit("");
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_choose_subject_tips), ShadowToast.getTextOfLatestToast());
        chooseFirstOfEachGroup();
        submit("teacher-at-school");
        ReportPartTestSupport.settle();
        assertEquals(activity.getString(R.string.text_email_error), ShadowToast.getTextOfLatestToast());
        // Neither refused submit may have created a download.
        assertTrue(BackendServer.store().table("reportDownloads").isEmpty());
    }
}
