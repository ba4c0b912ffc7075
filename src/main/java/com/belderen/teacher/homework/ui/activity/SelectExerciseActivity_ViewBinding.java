/*
 * Looks up SelectExerciseActivity's filter labels, arrows, list, swipe layout, footer,
 * selected-count text and tab container, and stores them in the activity's fields. Clicks on the
 * selected-count text and on both filter tabs are routed to the activity's onClick, which tells
 * them apart by view id. The short constructor searches the window's decor view, and the long one
 * searches any given root view. Every click source is kept in a field so that unbind can detach
 * its listener. unbind clears the activity's fields and may run only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectExerciseActivity_ViewBinding implements Unbinder {
    private SelectExerciseActivity target;

    /**
     * Kept only so that unbind can remove the click listeners added in the constructor.
     */
    private View selectedExerciseView;
    private View difficultyFilterView;
    private View typeFilterView;

    @UiThread
    public SelectExerciseActivity_ViewBinding(SelectExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectExerciseActivity_ViewBinding(final SelectExerciseActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // or the view has another type.
        target.mTvSelectExerciseByDifficult = Utils.findRequiredViewAsType(source, R.id
                        .tv_select_exercise_by_difficult, "field " +
                        "'mTvSelectExerciseByDifficult'",
                TextView.class);
        target.mTvSelectExerciseByType = Utils.findRequiredViewAsType(source, R.id
                        .tv_select_exercise_by_type, "field 'mTvSelectExerciseByType'",
                TextView.class);
        target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list,
                "field 'mRvExerciseList'", RecyclerView.class);
        target.mSrlExerciseList = Utils.findRequiredViewAsType(source, R.id.srl_exercise_list,
                "field 'mSrlExerciseList'", SwipeRefreshLayout.class);
        target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field " +
                "'mLlFooter'", LinearLayout.class);
        target.mIvSelectExerciseByDifficultArrow = Utils.findRequiredViewAsType(source, R.id
                        .iv_select_exercise_by_difficult_arrow, "field " +
                        "'mIvSelectExerciseByDifficultArrow'",
                ImageView.class);
        target.mIvSelectExerciseByTypeArrow = Utils.findRequiredViewAsType(source, R.id
                        .iv_select_exercise_by_type_arrow, "field " +
                        "'mIvSelectExerciseByTypeArrow'",
                ImageView.class);
        // Looked up once and then cast, because this view is both a field and a click source.
        View view = Utils.findRequiredView(source, R.id.tv_selected_exercise, "field " +
                "'mTvSelectedExercise' and method 'onClick'");
        target.mTvSelectedExercise = Utils.castView(view, R.id.tv_selected_exercise, "field " +
                        "'mTvSelectedExercise'",
                TextView.class);
        selectedExerciseView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, and then calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container,
                "field 'mLlTabContainer'", LinearLayout.class);
        // The filter tabs get no activity field; only their listeners are installed, and the view
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_select_exercise_by_difficult, "method " +
                "'onClick'");
        difficultyFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_exercise_by_type, "method 'onClick'");
        typeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectExerciseActivity target = this.target;
        // A second unbind call throws here before touching the listener views, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the activity object is still
        // referenced.
        target.mTvSelectExerciseByDifficult = null;
        target.mTvSelectExerciseByType = null;
        target.mRvExerciseList = null;
        target.mSrlExerciseList = null;
        target.mLlFooter = null;
        target.mIvSelectExerciseByDifficultArrow = null;
        target.mIvSelectExerciseByTypeArrow = null;
        target.mTvSelectedExercise = null;
        target.mLlTabContainer = null;

        // Listeners are detached before the references are dropped, so no later click reaches a
        // released activity.
        selectedExerciseView.setOnClickListener(null);
        selectedExerciseView = null;
        difficultyFilterView.setOnClickListener(null);
        difficultyFilterView = null;
        typeFilterView.setOnClickListener(null);
        typeFilterView = null;
    }
}
