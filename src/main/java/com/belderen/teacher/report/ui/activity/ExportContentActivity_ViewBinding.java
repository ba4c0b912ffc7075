/*
 * Uses Butter Knife to wire ExportContentActivity to its layout: it fills mTvChoose and
 * mRecyclerView and sends clicks on tv_choose and btn_save to the activity's onClick. The clicked
 * views are kept in fields so unbind can detach their listeners and drop every reference this
 * binding set.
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

public class ExportContentActivity_ViewBinding implements Unbinder {

    private ExportContentActivity activity;

    /**
     * Held only so unbind can remove the click listeners installed here.
     */
    private View chooseView;
    private View saveView;

    @UiThread
    public ExportContentActivity_ViewBinding(ExportContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportContentActivity_ViewBinding(final ExportContentActivity activity, View source) {
        this.activity = activity;

        // tv_choose is both a bound field and a click source, so it is found once and then cast to
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onClick'");
        activity.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        chooseView = view;
        // Butter Knife's debouncing listeners share one enabled flag. A second click on either
        // view before that flag is reset is dropped, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // btn_save has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");

        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportContentActivity activity = this.activity;
        // Unbinding twice throws rather than clearing fields that are already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mTvChoose = null;
            activity.mRecyclerView = null;
            // Listeners are removed before the view references are dropped, so these views stop
            // calling into the released activity.
            this.chooseView.setOnClickListener(null);
            this.chooseView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
