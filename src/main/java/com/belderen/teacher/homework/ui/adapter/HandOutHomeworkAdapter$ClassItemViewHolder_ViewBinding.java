/*
 * Connects a ClassItemViewHolder to the views of a class row. The constructor looks up the
 * class-name text and the row layout by id and stores them in the holder's fields. It also makes
 * the delete icon call the holder's onClick. unbind reverses all of this, and a binding can be
 * cleared only once.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HandOutHomeworkAdapter$ClassItemViewHolder_ViewBinding implements Unbinder {
    private HandOutHomeworkAdapter.ClassItemViewHolder target;

    private View viewDelete;

    @UiThread
    public HandOutHomeworkAdapter$ClassItemViewHolder_ViewBinding(final HandOutHomeworkAdapter.ClassItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mLlItemClass = Utils.findRequiredViewAsType(source, R.id.ll_item_class, "field 'mLlItemClass'", LinearLayout.class);
        // The delete icon has no field in the holder. It is kept in viewDelete only so unbind can
        // remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandOutHomeworkAdapter.ClassItemViewHolder target = this.target;
        // A second unbind finds target already null and throws, so clearing the same binding twice
        // fails loudly instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassName = null;
        target.mLlItemClass = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
