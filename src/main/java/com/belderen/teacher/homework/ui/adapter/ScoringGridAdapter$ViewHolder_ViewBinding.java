/*
 * Connects a score cell of the scoring grid to its holder: it finds the cell's TextView, stores it
 * in the holder and routes the cell's clicks to the holder's onClick, and unbind undoes both.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoringGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScoringGridAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the click listener after the holder's own field has been nulled.
     */
    private View scoreView;

    @UiThread
    public ScoringGridAdapter$ViewHolder_ViewBinding(final ScoringGridAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onClick'");
        target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        scoreView = view;
        // The debouncing listener drops clicks that follow too closely on one already handled,
        // then passes the tapped view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoringGridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScore = null;

        scoreView.setOnClickListener(null);
        scoreView = null;
    }
}
