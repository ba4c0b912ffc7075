// Stand-in for FlutterBoost 3.x (ListenerRemover).
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
