// Stand-in for FlutterBoost 3.x (FlutterBoost): the Flutter engine is a host and is not rebuilt, so
// no Dart code runs and nothing arrives from the Flutter side. What the native code relies on is
// kept: the delegate, the current activity (tracked from the application's activity callbacks),
// event listeners by key, and open() handing a route to the delegate.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final Map<String, List<EventListener>> mListeners = new HashMap<>();
    private FlutterBoostDelegate mDelegate;
    private FlutterEngine mEngine;
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        mDelegate = delegate;
        mEngine = new FlutterEngine();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopActivity.get() == activity) {
                    mTopActivity = new WeakReference<>(null);
                }
            }
        });
        if (callback != null) {
            callback.onStart(mEngine);
        }
    }

    public FlutterBoostDelegate getDelegate() {
        return mDelegate;
    }

    public FlutterEngine getEngine() {
        return mEngine;
    }

    public Activity currentActivity() {
        return mTopActivity.get();
    }

    public void open(FlutterBoostRouteOptions options) {
        if (mDelegate != null) {
            mDelegate.pushFlutterRoute(options);
        }
    }

    /** With no Flutter side running, an event sent to it has no receiver. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }

    public ListenerRemover addEventListener(final String key, final EventListener listener) {
        synchronized (mListeners) {
            List<EventListener> list = mListeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                mListeners.put(key, list);
            }
            list.add(listener);
        }
        return new ListenerRemover() {
            @Override
            public void remove() {
                synchronized (mListeners) {
                    List<EventListener> list = mListeners.get(key);
                    if (list != null) {
                        list.remove(listener);
                    }
                }
            }
        };
    }
}
