/*
 * Butter Knife binding that fills CompareExamListActivity's mToolbar field with the toolbar view,
 * searched in the window's decor view by default, and clears it on unbind. The target reference is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CompareExamListActivity_ViewBinding implements Unbinder {
    private CompareExamListActivity target;

    @UiThread
    public CompareExamListActivity_ViewBinding(CompareExamListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareExamListActivity_ViewBinding(CompareExamListActivity target, View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a Toolbar, and the error message
        // names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompareExamListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
    }
}
