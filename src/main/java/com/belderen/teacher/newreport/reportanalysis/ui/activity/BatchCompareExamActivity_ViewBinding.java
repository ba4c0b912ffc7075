/*
 * Binds the activity's toolbar field to the view with id toolbar and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. unbind nulls its target first, so
 * it can run only once and throws IllegalStateException on a second call.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchCompareExamActivity_ViewBinding implements Unbinder {

    private BatchCompareExamActivity target;

    @UiThread
    public BatchCompareExamActivity_ViewBinding(BatchCompareExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchCompareExamActivity_ViewBinding(BatchCompareExamActivity target, View source) {
        this.target = target;

        // Fails instead of leaving the field null when no matching view exists.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchCompareExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
