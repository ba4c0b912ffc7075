/*
 * Looks up the list, its container, the operation button, the two bottom-bar buttons and the
 * bottom-bar container in OrderedExerciseListActivity's layout, and stores them in the activity's
 * fields. Clicks on the three buttons are sent to the activity's single onClick method. The short
 * constructor searches the window's decor view, and the long one searches any given root view. The
 * three click views are kept in their own fields so that unbind can detach their listeners. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class OrderedExerciseListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private OrderedExerciseListActivity target;

    /**
     * Kept only so that unbind can remove the click listeners that the constructor installed.
     */
    private View tvOperationView;
    private View tvBottomBarLeftBtnView;
    private View tvBottomBarRightBtnView;

    @UiThread
    public OrderedExerciseListActivity_ViewBinding(OrderedExerciseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderedExerciseListActivity_ViewBinding(final OrderedExerciseListActivity target, View
            source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in the message, if the id is missing or the view has another type.
        target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list,
                "field 'mRvExerciseList'", RecyclerView.class);
        target.mLlExerciseListContainer = Utils.findRequiredViewAsType(source, R.id
                        .ll_exercise_list_container, "field 'mLlExerciseListContainer'",
                LinearLayout.class);
        // The view is looked up once and then cast, because it serves both as a field and as a
        // click source.
        View view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and" +
                " method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'",
                TextView.class);
        tvOperationView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // handled the first one, and then forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field " +
                "'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field " +
                "'mTvBottomBarLeftBtn'", TextView.class);
        tvBottomBarLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_right_btn, "field " +
                "'mTvBottomBarRightBtn' and method 'onClick'");
        target.mTvBottomBarRightBtn = Utils.castView(view, R.id.tv_bottom_bar_right_btn, "field " +
                "'mTvBottomBarRightBtn'", TextView.class);
        tvBottomBarRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last and without a listener, because the container is only read as a field.
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id
                        .rl_bottom_bar_container, "field 'mRlBottomBarContainer'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderedExerciseListActivity target = this.target;
        // A second unbind call fails fast here instead of dereferencing the listener views, which
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even while the activity object
        // is still referenced.
        target.mRvExerciseList = null;
        target.mLlExerciseListContainer = null;
        target.mTvOperation = null;
        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;

        // Removing each listener before dropping the reference stops a later click from calling
        // onClick on a released activity.
        tvOperationView.setOnClickListener(null);
        tvOperationView = null;
        tvBottomBarLeftBtnView.setOnClickListener(null);
        tvBottomBarLeftBtnView = null;
        tvBottomBarRightBtnView.setOnClickListener(null);
        tvBottomBarRightBtnView = null;
    }
}
