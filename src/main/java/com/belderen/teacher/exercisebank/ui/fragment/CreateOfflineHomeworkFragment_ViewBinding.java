/*
 * Wires the two @BindView fields of CreateOfflineHomeworkFragment to views found in the inflated
 * layout, and clears them again on unbind. The constructor fails through findRequiredViewAsType if
 * either id is missing or has another type. Unbinding is allowed only once.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CreateOfflineHomeworkFragment_ViewBinding implements Unbinder {
    private CreateOfflineHomeworkFragment target;

    @UiThread
    public CreateOfflineHomeworkFragment_ViewBinding(CreateOfflineHomeworkFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvCreateHomework = Utils.findRequiredViewAsType(source, R.id.tv_create_homework, "field 'mTvCreateHomework'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOfflineHomeworkFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCreateHomework = null;
    }
}
