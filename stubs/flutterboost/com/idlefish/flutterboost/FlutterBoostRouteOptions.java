// Stand-in for FlutterBoost 3.x (FlutterBoostRouteOptions): a route's page name, arguments and id.
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String mPageName;
    private final Map<String, Object> mArguments;
    private final String mUniqueId;
    private final int mRequestCode;

    private FlutterBoostRouteOptions(Builder builder) {
        mPageName = builder.mPageName;
        mArguments = builder.mArguments;
        mUniqueId = builder.mUniqueId;
        mRequestCode = builder.mRequestCode;
    }

    public String pageName() {
        return mPageName;
    }

    public Map<String, Object> arguments() {
        return mArguments;
    }

    public String uniqueId() {
        return mUniqueId;
    }

    public int requestCode() {
        return mRequestCode;
    }

    public static class Builder {
        private String mPageName;
        private Map<String, Object> mArguments = new HashMap<>();
        private String mUniqueId;
        private int mRequestCode;

        public Builder pageName(String pageName) {
            mPageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            mArguments = arguments;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public Builder requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
