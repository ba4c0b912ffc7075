// Stand-in for android-startup 1.x (com.rousetime.android_startup) (AndroidStartup): base of a start-up task, with no dependencies.
package com.rousetime.android_startup;

import java.util.List;

public abstract class AndroidStartup<T> implements Startup<T> {
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        return null;
    }
}
