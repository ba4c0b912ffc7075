/*
 * Shows the app upgrade dialog for an update entity through the UpdateFragment library, using one
 * lazily created shared instance.
 */
package com.belderen.teacher.upgrade;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ycbjie.ycupdatelib.UpdateFragment;
import com.ycbjie.ycupdatelib.AppUpdateUtils;

import java.io.File;

public class UpgradeService {
    private static UpgradeService sInstance;

    public static UpgradeService getInstance() {
        if (sInstance == null) {
            sInstance = new UpgradeService();
        }
        return sInstance;
    }

    /**
     * 显示版本更新信息对话框
     *
     * @param fragmentActivity 当前Activity
     */
    public void showUpgrade(FragmentActivity fragmentActivity, UpgradeInfoEntity update) {
        StringBuilder sb = new StringBuilder();
        String title = update.getTitle();
        String version = update.getVersion();
        String url = update.getUrl();
        // The message is title, version and info on separate lines, with literal backslash-n
        // sequences in info turned into line breaks; for example, info "Fixes\nSpeed" shows as two
        // lines. Empty or null info adds nothing after the second newline.
        sb.append(title)
                .append("\n")
                .append(version)
                .append("\n")
                .append(TextUtils.isEmpty(update.getInfo()) ? "" : update.getInfo().replace("\\n", "\n"));
        boolean forcedUpdate = update.isForce();
        // Sets a static download folder of apk/downApk on the library before each show. The saved
        // file is named huiKe_teacher_ plus the version, e.g. huiKe_teacher_1.2.0.
        AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
        String fileName = "huiKe_teacher_"+version;
        // update is used unconditionally above, but the dialog is only shown for a non-null
        // activity that is not finishing.
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            UpdateFragment.showFragment(fragmentActivity,
                    forcedUpdate, url, fileName, sb.toString(), "com.belderen.teacher", null);
        }
    }
}
