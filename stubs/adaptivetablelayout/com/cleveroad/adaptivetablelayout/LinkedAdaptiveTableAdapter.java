// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (LinkedAdaptiveTableAdapter): keeps the click listener and observers.
package com.cleveroad.adaptivetablelayout;

import java.util.ArrayList;
import java.util.List;

public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolder> implements AdaptiveTableAdapter<VH> {
    private final List<DataSetObserver> mObservers = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @Override
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        for (DataSetObserver observer : new ArrayList<>(mObservers)) {
            observer.notifyDataSetChanged();
        }
    }
}
