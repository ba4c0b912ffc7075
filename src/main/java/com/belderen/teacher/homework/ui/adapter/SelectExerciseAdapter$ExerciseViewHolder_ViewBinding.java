/*
 * Connects an exercise card's views to its holder: it stores six child views in the holder's
 * fields, forwards checkbox changes to the holder's onCheckedChanged and taps on the card
 * container to its onClick. unbind nulls those fields and then detaches both listeners through the
 * views it saved while binding.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class SelectExerciseAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
    private SelectExerciseAdapter.ExerciseViewHolder target;

    private View checkBoxView;

    private View itemContainerView;

    @UiThread
    public SelectExerciseAdapter$ExerciseViewHolder_ViewBinding(final SelectExerciseAdapter.ExerciseViewHolder target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an IllegalStateException naming the field when the layout lacks
        // the view or the view has another type, so a mismatched layout fails at bind time.
        target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
        target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
        // The checkbox is looked up once and serves both the field and the listener; the raw view
        // is kept in checkBoxView for unbind.
        view = Utils.findRequiredView(source, R.id.cb_selected_exercise_operation, "field 'mCbSelectedExerciseOperation' and method 'onCheckedChanged'");
        target.mCbSelectedExerciseOperation = Utils.castView(view, R.id.cb_selected_exercise_operation, "field 'mCbSelectedExerciseOperation'", CheckBox.class);
        checkBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        target.mTvExerciseIdForDebug = Utils.findRequiredViewAsType(source, R.id.tv_exercise_id_for_debug, "field 'mTvExerciseIdForDebug'", TextView.class);
        // The card container has no field, only a click handler, so its view is held solely to
        // remove that handler later.
        view = Utils.findRequiredView(source, R.id.ll_exercise_item_container, "method 'onClick'");
        itemContainerView = view;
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
        SelectExerciseAdapter.ExerciseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRtExerciseMainContent = null;
        target.mLlSbOptionContainer = null;
        target.mTvMore = null;
        target.mRbDifficultDegree = null;
        target.mCbSelectedExerciseOperation = null;
        target.mTvExerciseIdForDebug = null;

        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;
        itemContainerView.setOnClickListener(null);
        itemContainerView = null;
    }
}
