/*
 * DoKit debug-menu entry that opens DevModeActivity, the environment switch screen, and supplies
 * its label and launcher icon.
 */
package com.belderen.teacher.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belderen.teacher.R;
import com.belderen.teacher.component.dev.event.DevModeActivity;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调试菜单中的环境切换入口
 */
public final class DevModeEntry extends AbstractKit {

    // 打开环境切换页面
    @Override
    public boolean onClickWithReturn(@NotNull Activity activity) {
        Intent intent = new Intent(activity, DevModeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Returning true reports the click as handled.
        return true;
    }

    /**
     * Nothing needs to run when DoKit initialises this kit.
     */
    @Override
    public void onAppInit(@Nullable Context context) {
    }

    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getName() {
        // The label text comes from the dev_env_switch string resource.
        return R.string.dev_env_switch;
    }

}
