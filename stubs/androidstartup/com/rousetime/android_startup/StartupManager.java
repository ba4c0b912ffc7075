// Stand-in for android-startup 1.x (com.rousetime.android_startup) (StartupManager): runs the added tasks once each, a task after
// the tasks it depends on; main-thread tasks run in start(), the others on worker threads, and
// await() blocks until every task that asks for it has finished.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartupManager {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final Context mContext;
    private final List<Startup<?>> mOrdered;
    private final Map<Class<?>, CountDownLatch> mDone = new HashMap<>();
    private final Map<Class<?>, Object> mResults = new HashMap<>();
    private final CountDownLatch mAwait;

    private StartupManager(Context context, List<Startup<?>> ordered) {
        mContext = context;
        mOrdered = ordered;
        int waits = 0;
        for (Startup<?> startup : ordered) {
            mDone.put(startup.getClass(), new CountDownLatch(1));
            if (startup.waitOnMainThread() && !startup.callCreateOnMainThread()) {
                waits++;
            }
        }
        mAwait = new CountDownLatch(waits);
    }

    public StartupManager start() {
        for (final Startup<?> startup : mOrdered) {
            if (startup.callCreateOnMainThread()) {
                run(startup);
            } else {
                WORKERS.execute(new Runnable() {
                    @Override
                    public void run() {
                        StartupManager.this.run(startup);
                        if (startup.waitOnMainThread()) {
                            mAwait.countDown();
                        }
                    }
                });
            }
        }
        return this;
    }

    /**
     * This blocks with no time limit, unlike the library, whose await gives up after a
     * configurable timeout.
     */
    public void await() {
        try {
            mAwait.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public Object getResult(Class<?> startupClass) {
        synchronized (mResults) {
            return mResults.get(startupClass);
        }
    }

    private void run(Startup<?> startup) {
        List<Class<? extends Startup<?>>> deps = startup.dependencies();
        if (deps != null) {
            for (Class<?> dep : deps) {
                CountDownLatch latch = mDone.get(dep);
                if (latch != null) {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        try {
            Object result = startup.create(mContext);
            synchronized (mResults) {
                mResults.put(startup.getClass(), result);
            }
        } finally {
            mDone.get(startup.getClass()).countDown();
        }
    }

    public static class Builder {
        private final List<Startup<?>> mStartups = new ArrayList<>();

        public Builder addStartup(Startup<?> startup) {
            mStartups.add(startup);
            return this;
        }

        public Builder addAllStartup(List<Startup<?>> startups) {
            mStartups.addAll(startups);
            return this;
        }

        public StartupManager build(Context context) {
            Map<Class<?>, Startup<?>> byClass = new LinkedHashMap<>();
            for (Startup<?> startup : mStartups) {
                // A second task of the same class silently replaces the first here and keeps the
                // first one's place in the order, whereas the library rejects a task that is added
                // twice.
                byClass.put(startup.getClass(), startup);
            }
            List<Startup<?>> ordered = new ArrayList<>();
            for (Startup<?> startup : byClass.values()) {
                visit(startup, byClass, ordered, new ArrayList<Class<?>>());
            }
            return new StartupManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, ordered);
        }

        private static void visit(Startup<?> startup, Map<Class<?>, Startup<?>> byClass, List<Startup<?>> ordered,
                                  List<Class<?>> path) {
            if (ordered.contains(startup)) {
                return;
            }
            // A dependency that was never added is skipped here, and a cycle throws
            // IllegalStateException, unlike the library, which rejects both cases with its own
            // StartupException.
            if (path.contains(startup.getClass())) {
                throw new IllegalStateException("circular startup dependency at " + startup.getClass().getName());
            }
            path.add(startup.getClass());
            List<Class<? extends Startup<?>>> deps = startup.dependencies();
            if (deps != null) {
                for (Class<?> dep : deps) {
                    Startup<?> depStartup = byClass.get(dep);
                    if (depStartup != null) {
                        visit(depStartup, byClass, ordered, path);
                    }
                }
            }
            path.remove(startup.getClass());
            ordered.add(startup);
        }
    }
}
