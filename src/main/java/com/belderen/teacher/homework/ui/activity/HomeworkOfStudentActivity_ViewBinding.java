/*
 * Puts the container, mark button and exercise list of HomeworkOfStudentActivity into its
 * annotated fields, and sends taps on the mark button to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener and may run only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkOfStudentActivity_ViewBinding implements Unbinder {
    private HomeworkOfStudentActivity target;

    /**
     * Kept so that unbind can remove the listener, which holds a reference to the activity.
     */
    private View viewMark;

    @UiThread
    public HomeworkOfStudentActivity_ViewBinding(HomeworkOfStudentActivity target) {
        // Finds views under the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkOfStudentActivity_ViewBinding(final HomeworkOfStudentActivity target, View source) {
        this.target = target;

        View view;
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mark, "field 'mTvMark' and method 'onClick'");
        target.mTvMark = Utils.castView(view, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        viewMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvHomeworkExercise = Utils.findRequiredViewAsType(source, R.id.rv_homework_exercise, "field 'mRvHomeworkExercise'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkOfStudentActivity target = this.target;
        // Because target was set to null on the first call, a second unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContainer = null;
        target.mTvMark = null;
        target.mRvHomeworkExercise = null;

        viewMark.setOnClickListener(null);
        viewMark = null;

    }
}
