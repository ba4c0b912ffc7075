/*
 * Binds the single RecyclerView field of HomeworkSubmitStatusActivity from its layout and clears
 * it again in unbind, which can run only once per binding.
 */
package com.belderen.teacher.homework.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkSubmitStatusActivity_ViewBinding implements Unbinder {
    private HomeworkSubmitStatusActivity target;

    @UiThread
    public HomeworkSubmitStatusActivity_ViewBinding(HomeworkSubmitStatusActivity target) {
        // Looks the view up in the window's decor view, so setContentView must already have run,
        // or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkSubmitStatusActivity_ViewBinding(HomeworkSubmitStatusActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkSubmitStatusActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
