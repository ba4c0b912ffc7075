// Stand-in for FlutterBoost 3.x (EventListener): an event sent by the Flutter side.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
