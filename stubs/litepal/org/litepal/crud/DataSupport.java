// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport): the base of the app's table models and
// the where(...).find(Class) query it calls. No code of the app saves these models, so the local
// database holds no rows and a query finds none.
package org.litepal.crud;

import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static final class ClusterQuery {
        private final String[] mConditions;

        ClusterQuery(String[] conditions) {
            mConditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return new ArrayList<>();
        }
    }
}
