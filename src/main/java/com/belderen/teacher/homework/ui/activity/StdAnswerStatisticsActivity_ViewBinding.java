/*
 * Binds the required student-list RecyclerView of StdAnswerStatisticsActivity to its field,
 * looking it up by id under the window's decor view by default. No listeners are attached. unbind
 * nulls the field and throws if it is called a second time.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StdAnswerStatisticsActivity_ViewBinding implements Unbinder {
    private StdAnswerStatisticsActivity target;

    @UiThread
    public StdAnswerStatisticsActivity_ViewBinding(StdAnswerStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StdAnswerStatisticsActivity_ViewBinding(StdAnswerStatisticsActivity target, View source) {
        this.target = target;


        target.mRvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'mRvStudentList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the binding was already cleared, so a repeated unbind throws.
        StdAnswerStatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvStudentList = null;

    }
}
