// Stand-in for DoKit (DoraemonKit, com.didichuxing.doraemonkit.DoKit): the debug tool and its
// floating panel are a host program and are not rebuilt; build() sets up each custom kit, as the
// panel does when it starts.
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

public final class DoKit {
    private DoKit() {
    }

    public static class Builder {
        private final Application mApplication;
        private final List<AbstractKit> mKits = new ArrayList<>();

        public Builder(Application application) {
            mApplication = application;
        }

        /**
         * The id is dropped, unlike the library, which keeps it.
         */
        public Builder productId(String productId) {
            return this;
        }

        public Builder customKits(List<AbstractKit> kits) {
            mKits.addAll(kits);
            return this;
        }

        public void build() {
            for (AbstractKit kit : mKits) {
                kit.onAppInit(mApplication);
            }
        }
    }
}
