/*
 * Start-up screen that shows a full-screen layout and then sends the user on. On the first launch
 * it shows PrivacyDialog. Agreeing clears the first-enter flag, starts the third-party startup
 * task and moves on. Declining exits the app. On later launches it waits SPLASH_DELAY_MS before
 * moving on. openNextScreen chooses MainActivity or LoginActivity from the session's login state
 * and then finishes this activity.
 */
package com.belderen.teacher.main;

import android.os.Bundle;
import android.view.View;

import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.app.startup.ThirdPartStartup;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.utils.ScreenUtils;

public class Main extends BaseActivity {

    private static final long SPLASH_DELAY_MS = 1000L;

    /**
     * Shared by both the privacy path and the delayed path, so the routing rule lives in one
     * place.
     */
    private void openNextScreen() {
        if (SessionManager.getInstance().isLoggedIn()) {
            startActivityClearTop(MainActivity.class);
        } else {
            startActivityClearTop(LoginActivity.class);
        }
        // Finishing here keeps the back key on the next screen from returning to this start-up
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ScreenUtils.setFullScreen(this);

        // The flag is cleared only in onAgree, so a user who exits through the dialog sees it
        // again on the next launch.
        if (AppConfigPrefs.getInstance().isFirstEnter()) {
            PrivacyDialog privacyDialog = PrivacyDialog.newInstance();
            privacyDialog.show(getSupportFragmentManager(), "privacy");
            // The callback is set after show(), which only schedules the fragment transaction, so
            // it is in place before any dialog button can be tapped.
            privacyDialog.setCallback(new PrivacyDialog.PrivacyCallback() {
                @Override
                public void onAgree() {
                    // Cleared before anything else so that a failure in the later steps does not
                    // bring the dialog back next time.
                    AppConfigPrefs.getInstance().setFirstEnter(false);
                    // third-party SDKs are initialised only after the privacy terms are accepted
                    new com.rousetime.android_startup.StartupManager.Builder()
                            .addStartup(new ThirdPartStartup())
                            .build(BeldeRenApp.getInstance().getApplicationContext())
                            .start();
                    openNextScreen();
                }

                @Override
                public void exit() {
                    BeldeRenApp.getInstance().exitApp();
                }
            });
        } else {
            // The handler comes from BaseActivity; the delay holds the start-up layout on screen
            // for SPLASH_DELAY_MS, 1000 ms, before routing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextScreen();
                }
            }, SPLASH_DELAY_MS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
