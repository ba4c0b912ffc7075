/*
 * Butter Knife binding for NewQuestionNoScoreStatFragment. The constructor assigns the
 * scrollable_panel view to the fragment field, throwing if it is missing or of another type.
 * unbind clears that field and the fragment reference.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class NewQuestionNoScoreStatFragment_ViewBinding implements Unbinder {
    private NewQuestionNoScoreStatFragment target;

    @UiThread
    public NewQuestionNoScoreStatFragment_ViewBinding(NewQuestionNoScoreStatFragment target, View source) {
        this.target = target;

        target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuestionNoScoreStatFragment target = this.target;
        // Calling unbind twice throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollablePanel = null;
    }
}
