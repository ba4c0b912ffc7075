/*
 * Binds the portrait score panel's views to HomeworkScorePanelPortraitFragment: a RecyclerView
 * plus five keys whose taps all go to the single target.onClick, which receives the tapped view as
 * its argument. Each clickable view is also kept in its own field so unbind() can detach its
 * listener after nulling the fragment's fields.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkScorePanelPortraitFragment_ViewBinding implements Unbinder {
    private HomeworkScorePanelPortraitFragment target;
    private View keyDoneView;
    private View keyFullView;
    private View keyZeroView;
    private View keyDone2View;
    private View actionView;

    @UiThread public HomeworkScorePanelPortraitFragment_ViewBinding(
            final HomeworkScorePanelPortraitFragment target, View source) {
        this.target = target;

        // view is reused for each clickable key: it is found once, cast to the field's type,
        // stored for unbind, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sp_key_done, "field 'mTvSpKeyDone' and method 'onClick'");
        // castView throws an IllegalStateException naming the field if the view under this id is
        // not a Button. Done and done2 must be Buttons while full and zero need only be TextViews,
        // so the layout's view types must match.
        target.mTvSpKeyDone = Utils.castView(view, R.id.tv_sp_key_done, "field 'mTvSpKeyDone'", Button.class);
        keyDoneView = view;
        // Every listener here is debouncing, so a fast second tap is dropped instead of reaching
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView has no click binding, so no view field is kept for it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sp_key_full, "field 'mTvSpKeyFull' and method 'onClick'");
        target.mTvSpKeyFull = Utils.castView(view, R.id.tv_sp_key_full, "field 'mTvSpKeyFull'", TextView.class);
        keyFullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sp_key_zero, "field 'mTvSpKeyZero' and method 'onClick'");
        target.mTvSpKeyZero = Utils.castView(view, R.id.tv_sp_key_zero, "field 'mTvSpKeyZero'", TextView.class);
        keyZeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sp_key_done2, "field 'mTvSpKeyDone2' and method 'onClick'");
        target.mTvSpKeyDone2 = Utils.castView(view, R.id.tv_sp_key_done2, "field 'mTvSpKeyDone2'", Button.class);
        keyDone2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The action image is handled like the keys and also reaches target.onClick.
        view = Utils.findRequiredView(source, R.id.iv_action, "field 'mIvAction' and method 'onClick'");
        target.mIvAction = Utils.castView(view, R.id.iv_action, "field 'mIvAction'", ImageView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        HomeworkScorePanelPortraitFragment target = this.target;
        // A second unbind() throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSpKeyDone = null;
        target.mRecyclerView = null;
        target.mTvSpKeyFull = null;
        target.mTvSpKeyZero = null;
        target.mTvSpKeyDone2 = null;
        target.mIvAction = null;

        // Each listener is removed before its field is nulled, which releases the anonymous
        // listeners' references to the fragment.
        keyDoneView.setOnClickListener(null);
        keyDoneView = null;
        keyFullView.setOnClickListener(null);
        keyFullView = null;
        keyZeroView.setOnClickListener(null);
        keyZeroView = null;
        keyDone2View.setOnClickListener(null);
        keyDone2View = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
