/*
 * Lazily created singleton that runs the app's start-up setup in a fixed order: preferences, API
 * hosts, Flutter, network status and the debug menu. It is built from the Application context and
 * keeps the NetworkStatus it creates so other code can look it up later.
 */
package com.belderen.teacher.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.doraemonkit.DoKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.idlefish.flutterboost.FlutterBoost;
import com.pixplicity.easyprefs.library.Prefs;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.component.dev.EnvConfigActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.FlutterPrefs;
import com.belderen.teacher.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>创建描述：</b>应用启动注册器
 */

public class AppInitializer {
    /**
     * init casts this to Application, so it must be the Application object itself.
     */
    private Context context;
    private static AppInitializer instance;
    // 网络连接状态
    private NetworkStatus networkStatus;

    private AppInitializer(Context context) {
        this.context = context;
    }

    public static synchronized void reset() {
        // The next getInstance builds a new object, whose network status stays null until init
        // runs again.
        instance = null;
    }

    /**
     * Requires BeldeRenApp.onCreate to have set its instance first; otherwise the context lookup
     * here dereferences null.
     */
    public static synchronized AppInitializer getInstance() {
        // Being synchronized keeps two threads from each building an instance.
        if (instance == null) {
            instance = new AppInitializer(BeldeRenApp.getInstance().getApplicationContext());
        }

        return instance;
    }

    // 调试环境切换
    private void initDevMenu(Application application) {
        final List<AbstractKit> entries = new ArrayList<>();
        entries.add(new DevModeEntry());
        // Registers DevModeEntry as a custom kit, so the DoKit debug menu offers the environment
        // switch screen.
        new DoKit.Builder(application).productId("YOUR_PRODUCT_ID")
                .customKits(entries)
                .build();
    }

    // flutter初始化
    private void initFlutter(Application application) {
        // The engine callback passed last does nothing here.
        FlutterBoost.instance().setup(application, new FlutterRouteHandler(), engine -> {
        });
    }

    // preference初始化
    private void initPrefs(Application application) {
        new Prefs.Builder()
                .setContext(application)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName("belderenPrefs")
                .setUseDefaultSharedPreference(true)
                .build();

        // This call comes only after Prefs has been built above.
        FlutterPrefs.getInstance().saveSession();
    }

    /**
     * Applies the environment and the custom hosts chosen on the environment switch screen
     * (AppConfigPrefs), so that they hold from the start. Mode 0 keeps ApiClient's default hosts.
     */
    public void initHosts() {
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        // Each mode from 1 to 11 selects one ApiClient host preset. Zero and any other value leave
        // the hosts as they are.
        switch (prefs.getDevMode()) {
            case 1:
                ApiClient.useZhitikuHosts();
                break;
            case 2:
                ApiClient.useTestFHosts();
                break;
            case 3:
                ApiClient.useTestIHosts();
                break;
            case 4:
                ApiClient.useProductionHosts();
                break;
            case 5:
                ApiClient.useTestXHosts();
                break;
            case 6:
                ApiClient.useTestGHosts();
                break;
            case 7:
                ApiClient.useTestHHosts();
                break;
            case 8:
                ApiClient.useTestAHosts();
                break;
            case 9:
                ApiClient.useTestBHosts();
                break;
            case 10:
                ApiClient.useTestCHosts();
                break;
            case 11:
                ApiClient.useTestDHosts();
                break;
            default:
                break;
        }
        // Runs after the preset for every type from 1 to 12 that has a non-empty saved host. For
        // example, with mode 2 and a saved host only for type 3, useTestFHosts runs and then
        // applyCustomHost(3, host) runs.
        for (int hostType = 1; hostType <= 12; hostType++) {
            String host = prefs.getDevHost(hostType);
            if (!TextUtils.isEmpty(host)) {
                EnvConfigActivity.applyCustomHost(hostType, host);
            }
        }
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    /**
     * initPrefs runs first, so prefs are set up before FlutterPrefs.saveSession, the hosts and
     * the later steps. getNetworkStatus returns null until this has run.
     */
    public synchronized void init() {
        initPrefs((Application)context);
        initHosts();
        initFlutter((Application)context);
        initNetworkStatus(context);
        initDevMenu((Application)context);
    }

    public void initNetworkStatus(Context context) {
        // Replaces any earlier NetworkStatus, so getNetworkStatus returns whichever one was built
        // last.
        networkStatus = new NetworkStatus(context);
    }
}
