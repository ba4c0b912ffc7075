/*
 * Binds ExportSubjectsActivity's views with Butter Knife. The constructor finds tv_choose and the
 * recycler view and stores them in the activity's fields. Clicks on tv_choose and btn_save both go
 * to the activity's one onClick through debouncing listeners. unbind works only once: it clears
 * the activity's fields and detaches both listeners, and a second call throws.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExportSubjectsActivity_ViewBinding implements Unbinder {
    private ExportSubjectsActivity target;

    @UiThread
    public ExportSubjectsActivity_ViewBinding(ExportSubjectsActivity target) {
        // Searches the whole window decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportSubjectsActivity_ViewBinding(final ExportSubjectsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onClick'");
        target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        // Kept so unbind can detach the listener after the activity's mTvChoose field is nulled.
        chooseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // btn_save has no field in the activity; its view is kept only in saveButton for unbind.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveButton = view;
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
        ExportSubjectsActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChoose = null;
        target.mRecyclerView = null;

        // Listeners are removed through the views kept here, since the activity's fields were
        // already cleared above.
        chooseButton.setOnClickListener(null);
        chooseButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }

    private View chooseButton;
    private View saveButton;
}
