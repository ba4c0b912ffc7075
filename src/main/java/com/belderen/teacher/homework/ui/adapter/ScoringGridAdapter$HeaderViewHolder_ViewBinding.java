/*
 * Wires the header row of the scoring grid: the constructor finds the header TextView in the
 * inflated row and stores it in the holder, and unbind releases that reference.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoringGridAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ScoringGridAdapter.HeaderViewHolder target;

    @UiThread
    public ScoringGridAdapter$HeaderViewHolder_ViewBinding(ScoringGridAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.mTvScoringHeader = Utils.findRequiredViewAsType(source, R.id.tv_scoring_header, "field 'mTvScoringHeader'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoringGridAdapter.HeaderViewHolder target = this.target;
        // Unbinding works only once; target is cleared first, so a second call reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScoringHeader = null;
    }
}
