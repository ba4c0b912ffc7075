// Stand-in for FlutterBoost 3.x (containers.FlutterBoostActivity): the screen that hosts a Flutter page.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub extends plain Activity and shows only a placeholder view, unlike FlutterBoost, whose
 * FlutterBoostActivity extends FlutterActivity and renders the page from the Flutter engine.
 */
public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_UNIQUE_ID = "unique_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FlutterPagePlaceholder.create(this, getIntent().getStringExtra(EXTRA_URL)));
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> mActivityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode mBackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private boolean mDestroyEngineWithActivity;
        private String mUniqueId;
        private String mUrl;
        private Map<String, Object> mParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            mActivityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            mBackgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            mDestroyEngineWithActivity = destroy;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            mParams = params;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, mActivityClass);
            intent.putExtra(EXTRA_URL, mUrl);
            intent.putExtra(EXTRA_UNIQUE_ID, mUniqueId);
            intent.putExtra("background_mode", mBackgroundMode.name());
            intent.putExtra("destroy_engine_with_activity", mDestroyEngineWithActivity);
            if (mParams != null) {
                intent.putExtra(EXTRA_URL_PARAM, (Serializable) new HashMap<>(mParams));
            }
            return intent;
        }
    }
}
