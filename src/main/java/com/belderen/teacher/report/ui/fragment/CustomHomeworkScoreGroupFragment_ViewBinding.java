/*
 * Wires the fragment's recycler view field and sends clicks on the save button to its onClick.
 * unbind clears both references and works only once; a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomHomeworkScoreGroupFragment_ViewBinding implements Unbinder {

    private CustomHomeworkScoreGroupFragment target;

    private View viewSave;

    @UiThread
    public CustomHomeworkScoreGroupFragment_ViewBinding(final CustomHomeworkScoreGroupFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSave = view;
        // A debouncing listener, so rapid repeated taps do not each start a save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomHomeworkScoreGroupFragment target = this.target;
        // target is nulled below, so a second unbind fails here instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
