/*
 * Butter Knife binding for CompareExamListActivity that looks up the toolbar in a source view and
 * stores it in the activity's field. unbind clears the field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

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
        // With no source given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareExamListActivity_ViewBinding(CompareExamListActivity target, View source) {
        this.target = target;

        // Throws if R.id.toolbar is absent from the source or is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareExamListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a repeated unbind stops at the null check
        // above.
        this.target = null;

        target.mToolbar = null;
    }
}
