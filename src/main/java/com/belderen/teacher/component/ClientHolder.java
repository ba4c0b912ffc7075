package com.belderen.teacher.component;

import b.p.a.b_2;
import b.p.a.i_2;

/**
 * 单例 不需要每处都重新创建对象
 */
public final class ClientHolder {
    private ClientHolder() {
        //禁止创建实例
    }

    /**
     * Created on the first getClient call and reused afterwards; not synchronized, so call it from
     * one thread.
     */
    private static b_2 client = null;

    public static b_2 getClient() {
        if (client == null) {
            client = new b_2(i_2.a);
        }
        return client;
    }
}
