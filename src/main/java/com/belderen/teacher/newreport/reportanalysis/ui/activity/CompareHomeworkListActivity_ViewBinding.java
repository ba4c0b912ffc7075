/*
 * Connects the activity's toolbar field to the toolbar view, taken from the window's decor view
 * when no source is given, and nulls that field on unbind. Because unbind clears its target before
 * anything else, a second call finds it null and throws IllegalStateException.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CompareHomeworkListActivity_ViewBinding implements Unbinder {

    private CompareHomeworkListActivity target;

    @UiThread
    public CompareHomeworkListActivity_ViewBinding(CompareHomeworkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareHomeworkListActivity_ViewBinding(CompareHomeworkListActivity target, View source) {
        this.target = target;

        // A missing toolbar view makes this lookup fail instead of leaving the field null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareHomeworkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
