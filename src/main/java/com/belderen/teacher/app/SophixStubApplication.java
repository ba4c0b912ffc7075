/*
 * Sets up Sophix hot patching before the rest of the app starts. attachBaseContext runs the base
 * class step first, then installs MultiDex, then configures and initializes the SophixManager
 * singleton. The nested stub class carries a SophixEntry annotation that names BeldeRenApp as the
 * application class Sophix should start. Patch load results arrive in a listener that only writes
 * log lines.
 */
package com.belderen.teacher.app;

import android.content.Context;
import androidx.annotation.Keep;
import androidx.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 需要加载热修复的Application类(Stub类)
 */
public class SophixStubApplication extends SophixApplication {

    /**
     * Log tag for the success messages in onLoad, taken from the simple class name.
     */
    private final String TAG = SophixStubApplication.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed before initHotFix, so classes in secondary dex files can already
        // be loaded while patching is set up.
        MultiDex.install(this);
        initHotFix();
    }

    private void initHotFix() {
        SophixManager.getInstance()
                .setContext(this)
                .setAppVersion("3.6.1")
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET",
                        "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info,
                            final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.i("initHotFix onLoad", "code :" + code);
                        // Only codes 1 and 12 get a message of their own; every other code is
                        // logged only by its number on the line above.
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }

    @Keep
    @SophixEntry(BeldeRenApp.class)
    static class RealApplicationStub {
    }
}
