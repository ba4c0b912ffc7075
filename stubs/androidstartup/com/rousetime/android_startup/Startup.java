// Stand-in for android-startup 1.x (com.rousetime.android_startup) (Startup): one start-up task.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public interface Startup<T> {
    /** Does the task's work and returns what it made. */
    T create(Context context);

    /** True: create() runs on the thread that calls start(); false: on a worker thread. */
    boolean callCreateOnMainThread();

    /** True: StartupManager.await() waits for this task. */
    boolean waitOnMainThread();

    /** Tasks that must finish first, or null. */
    List<Class<? extends Startup<?>>> dependencies();
}
