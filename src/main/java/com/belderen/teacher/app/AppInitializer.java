package com.belderen.teacher.app;

import android.app.Application;
import android.content.Context;

import b.h.a.h0;

import com.belderen.teacher.component.prefs.FlutterPrefs;
import com.belderen.teacher.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>创建描述：</b>应用启动注册器
 */

public class AppInitializer {
    private Context context;
    private static AppInitializer instance;
    // 网络连接状态
    private NetworkStatus networkStatus;

    /**
     * context is the application context, and init casts it to Application.
     */
    private AppInitializer(Context context) {
        this.context = context;
    }

    /**
     * After reset, the next getInstance builds a fresh initializer whose networkStatus stays null
     * until init or initNetworkStatus runs again.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Requires BeldeRenApp.onCreate to have set its instance first; otherwise the context lookup
     * here dereferences null.
     */
    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer(BeldeRenApp.getInstance().getApplicationContext());
        }

        return instance;
    }

    // 调试环境切换
    private void initDevMenu(Application application) {
        final List<b.c.a.h.a_2> entries = new ArrayList<>();
        entries.add(new DevModeEntry());
        new b.c.a.b_2.a_2(application).m("YOUR_PRODUCT_ID")
                .e(entries)
                .b();
    }

    // flutter初始化
    private void initFlutter(Application application) {
        h0.l().r(application, new FlutterRouteHandler(), engine -> {
        });
    }

    // preference初始化
    private void initPrefs(Application application) {
        new b.n.a.a.b_2.a_2()
                .b(application)
                .c(Context.MODE_PRIVATE)
                .d("belderenPrefs")
                .e(true)
                .a();

        FlutterPrefs.getInstance().saveSession();
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    /**
     * initPrefs runs first, so prefs are set up before FlutterPrefs.saveSession and the later
     * steps. getNetworkStatus returns null until this has run.
     */
    public synchronized void init() {
        initPrefs((Application)context);
        initFlutter((Application)context);
        initNetworkStatus(context);
        initDevMenu((Application)context);
    }

    public void initNetworkStatus(Context context) {
        networkStatus = new NetworkStatus(context);
    }
}
