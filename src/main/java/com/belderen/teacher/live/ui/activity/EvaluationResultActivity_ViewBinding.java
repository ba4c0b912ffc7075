/*
 * Binds EvaluationResultActivity's container, rating bar, score text and list by id, taking them
 * from the decor view or from a given root. Each lookup throws if the view is missing or of the
 * wrong type. unbind nulls those fields once; a second call throws an IllegalStateException.
 */
package com.belderen.teacher.live.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class EvaluationResultActivity_ViewBinding implements Unbinder {

    private EvaluationResultActivity target;

    @UiThread
    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target, View source) {
        this.target = target;

        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRationBar'", RatingBar.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mLlContainer = null;
        target.mRationBar = null;
        target.mTvScore = null;
        target.mRecyclerView = null;
    }
}
