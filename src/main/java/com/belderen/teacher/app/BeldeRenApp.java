/*
 * Application subclass that publishes itself as a static instance, runs AppInitializer, and starts
 * the ThirdPartStartup task on every launch except the first. It also installs MultiDex before
 * creation and can finish all tracked activities on exit.
 */
package com.belderen.teacher.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDex;

import b.j.a.v;

import com.belderen.teacher.app.startup.ThirdPartStartup;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.receiver.ConnectionMonitor;
import com.rousetime.android_startup.StartupManager;

/**
 * <b>创建描述：</b>Application
 */

public class BeldeRenApp extends Application{
    private static BeldeRenApp mInstance;
    private ConnectionMonitor mConnectionMonitor = null;

    /**
     * 获取Application实例
     *
     * @return 返回Application实例
     */
    public static BeldeRenApp getInstance() {
        return mInstance;
    }

    /**
     * 注册网络状态监听器
     */
    private void registerConnectionMonitor() {
        // The null check keeps the receiver from being registered twice.
        if (mConnectionMonitor == null) {
            mConnectionMonitor = new ConnectionMonitor();
            IntentFilter filter = new IntentFilter();
            // Listens for the system's connectivity-change broadcast.
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mConnectionMonitor, filter);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that classes in secondary dex files can load during
        // start-up.
        MultiDex.install(this);
    }

    /**
     * 完全退出
     */
    public void exitApp() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before AppInitializer runs, because AppInitializer.getInstance reads
        // the context through BeldeRenApp.getInstance.
        mInstance = this;

        //注册appInitializer
        AppInitializer.getInstance().init();

        v.J(this);

        // 检测是否初次进入,只有除此外才做第三方模块初始化
        final boolean isFirstEnter = AppConfigPrefs.getInstance().isFirstEnter();
        // isFirstEnter is read after AppInitializer.init has built Prefs. On a later launch,
        // await() holds onCreate until ThirdPartStartup finishes.
        if(!isFirstEnter){
            new StartupManager.Builder()
                    .addStartup(new ThirdPartStartup())
                    .build(this)
                    .start()
                    .await();
        }

    }
}
