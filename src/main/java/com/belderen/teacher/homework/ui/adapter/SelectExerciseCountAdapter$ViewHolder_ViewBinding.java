/*
 * Wires one row of the exercise-count list to its ViewHolder. The constructor finds the type name,
 * type count, minus, selected count and plus views in the row and stores them in the holder's
 * fields. It also attaches listeners so that both the minus and the plus view call the holder's
 * onClick. unbind reverses all of this and may run only once after construction.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectExerciseCountAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SelectExerciseCountAdapter.ViewHolder target;

    /**
     * Same view as the holder's mIvMinus, kept here so unbind can detach its click listener after
     * the holder's field is cleared.
     */
    private View minusView;

    private View plusView;

    @UiThread
    public SelectExerciseCountAdapter$ViewHolder_ViewBinding(final SelectExerciseCountAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout. The quoted text names the
        // field in that error message.
        target.mTvExerciseTypeName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type_name, "field 'mTvExerciseTypeName'", TextView.class);
        target.mTvExerciseTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type_count, "field 'mTvExerciseTypeCount'", TextView.class);
        minusView = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'onClick'");
        target.mIvMinus = Utils.castView(minusView, R.id.iv_minus, "field 'mIvMinus'", TextView.class);
        // Rapid repeated clicks are filtered before the holder's onClick sees them. Minus and plus
        // share that one handler, which tells them apart by view id.
        minusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mTvSelectedCount'", TextView.class);
        plusView = Utils.findRequiredView(source, R.id.iv_plus, "field 'mIvPlus' and method 'onClick'");
        target.mIvPlus = Utils.castView(plusView, R.id.iv_plus, "field 'mIvPlus'", TextView.class);
        plusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectExerciseCountAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvExerciseTypeName = null;
        target.mTvExerciseTypeCount = null;
        target.mIvMinus = null;
        target.mTvSelectedCount = null;
        target.mIvPlus = null;

        // Removing the listeners drops the views' references back to the holder.
        minusView.setOnClickListener(null);
        minusView = null;
        plusView.setOnClickListener(null);
        plusView = null;
    }
}
