/*
 * Lazily creates one Otto Bus that accepts posts from any thread, then returns that same bus on
 * later calls.
 */
package com.belderen.teacher.component;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 单例 不需要每处都重新创建对象
 */
public final class ClientHolder {
    private ClientHolder() {
        //禁止创建实例
    }

    private static Bus client = null;

    public static Bus getClient() {
        if (client == null) {
            client = new Bus(ThreadEnforcer.ANY);
        }
        return client;
    }
}
