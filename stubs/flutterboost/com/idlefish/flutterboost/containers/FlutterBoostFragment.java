// Stand-in for FlutterBoost 3.x (containers.FlutterBoostFragment): the fragment that hosts a Flutter page.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub extends the AndroidX Fragment and shows only a placeholder view, unlike FlutterBoost,
 * whose FlutterBoostFragment extends FlutterFragment and renders the page from the Flutter engine.
 */
public class FlutterBoostFragment extends Fragment {
    public static final String ARG_URL = "url";
    public static final String ARG_URL_PARAM = "url_param";
    public static final String ARG_UNIQUE_ID = "unique_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FlutterPagePlaceholder.create(inflater.getContext(), getUrl());
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        return getArguments() == null ? null : (Map<String, Object>) getArguments().getSerializable(ARG_URL_PARAM);
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> mFragmentClass;
        private String mUrl;
        private Map<String, Object> mParams;
        private String mUniqueId;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            mFragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            mParams = params;
            return this;
        }

        public CachedEngineFragmentBuilder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) mFragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, mUrl);
                args.putString(ARG_UNIQUE_ID, mUniqueId);
                if (mParams != null) {
                    args.putSerializable(ARG_URL_PARAM, (Serializable) new HashMap<>(mParams));
                }
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + mFragmentClass.getName(), e);
            }
        }
    }
}
