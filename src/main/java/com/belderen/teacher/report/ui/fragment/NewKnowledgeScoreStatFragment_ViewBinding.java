/*
 * Butter Knife binding for NewKnowledgeScoreStatFragment. The constructor looks up tv_content and
 * scrollable_panel in the inflated view and assigns them to the fragment's fields. unbind nulls
 * those fields and drops the fragment reference.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class NewKnowledgeScoreStatFragment_ViewBinding implements Unbinder {
    private NewKnowledgeScoreStatFragment target;

    @UiThread
    public NewKnowledgeScoreStatFragment_ViewBinding(NewKnowledgeScoreStatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has a different type.
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvEmpty'", TextView.class);
        target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewKnowledgeScoreStatFragment target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEmpty = null;
        target.mScrollablePanel = null;
    }
}
