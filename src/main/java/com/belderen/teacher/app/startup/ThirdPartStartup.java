/*
 * Runs Statistics.init with the application context and the teacher app id as one android-startup
 * task. The resulting Settings becomes the task's result for tasks that depend on it.
 */
package com.belderen.teacher.app.startup;

import android.content.Context;

import com.belderen.statistics.Settings;
import com.belderen.statistics.Statistics;
import com.rousetime.android_startup.AndroidStartup;

/**
 * Starts the third-party modules, which may run only once the privacy terms were accepted: the
 * usage statistics of the teacher client.
 */
public class ThirdPartStartup extends AndroidStartup<Settings> {

    @Override
    public Settings create(Context context) {
        return Statistics.init(context.getApplicationContext(), Statistics.APPID_TEACHER);
    }

    @Override
    public boolean callCreateOnMainThread() {
        // create runs on the main thread, and with waitOnMainThread false the startup does not
        // hold the main thread waiting for this task.
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
