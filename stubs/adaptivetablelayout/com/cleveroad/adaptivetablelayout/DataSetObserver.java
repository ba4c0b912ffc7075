// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (adapter data observer).
package com.cleveroad.adaptivetablelayout;

public interface DataSetObserver {
    void notifyDataSetChanged();
}
