/*
 * Robolectric tests for AboutActivity, run with a signed-in teacher against the server's stored
 * data. Each test changes the "appVersions" table or leaves it as it is, then clicks a row. The
 * results are checked through upgradeOffer(), the started WebViewActivity intent or the latest
 * toast.
 */
package com.belderen.teacher.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.login.activity.WebViewActivity;
import com.belderen.teacher.mine.ui.activity.AboutActivity;
import com.google.gson.JsonObject;
import com.ycbjie.ycupdatelib.UpdateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab's "about": the upgrade check offers the server's newest version, and the
 * agreement opens in the web view; a failed check shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private AboutActivity activity;

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * This returns the first UpdateFragment among the activity's fragments, or null when the
     * upgrade check offered nothing.
     */
    private UpdateFragment upgradeOffer() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateFragment) {
                return (UpdateFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void upgradeCheckOffersTheNewestVersion() throws Exception {
        // A copy of the stored "3.6.0" row with a raised version and versionCode becomes the
        // newest row, so the check has something newer to offer.
        JsonObject newer = BackendServer.store().find("appVersions", "version", "3.6.0").deepCopy();
        newer.addProperty("version", "3.7.0");
        newer.addProperty("versionCode", 370);
        BackendServer.store().insert("appVersions", newer);
        activity.findViewById(R.id.ll_check_upgrade).performClick();

        AccountTestSupport.waitUntil(() -> upgradeOffer() != null);
        boolean offersNewest = false;
        // The test scans every argument value for a string containing "3.7.0", so it does not
        // depend on which key holds the version.
        for (String key : upgradeOffer().getArguments().keySet()) {
            Object value = upgradeOffer().getArguments().get(key);
            offersNewest |= value instanceof String && ((String) value).contains("3.7.0");
        }
        assertTrue(offersNewest);
    }

    @Test
    public void agreementOpensInTheWebView() throws Exception {
        activity.findViewById(R.id.rl_protocol).performClick();

        Intent web = AccountTestSupport.waitForStart(activity, WebViewActivity.class);
        // The web view receives the agreement's address in the "url" extra.
        assertEquals("http://app.teacher.example/agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void failedCheckShowsTheServersMessage() throws Exception {
        // With the versions table empty, the server answers with an error message. That message
        // appears as a toast, and no offer fragment is added.
        BackendServer.store().table("appVersions").clear();
        activity.findViewById(R.id.ll_check_upgrade).performClick();

        AccountTestSupport.waitUntil(() -> "暂无版本信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(upgradeOffer());
    }
}
