/*
 * Binds the index label and divider of an ImageIndicatorAdapter.ViewHolder and forwards debounced
 * label clicks to the holder's onClick. unbind clears both fields and the listener, and it may run
 * only once.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ImageIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageIndicatorAdapter.ViewHolder target;

    private View indexView;

    @UiThread
    public ImageIndicatorAdapter$ViewHolder_ViewBinding(final ImageIndicatorAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The label is looked up once and then serves both as the field, after a checked cast to
        // TextView, and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_img_index, "field 'mTvImgIndex' and method 'onClick'");
        target.mTvImgIndex = Utils.castView(view, R.id.tv_img_index, "field 'mTvImgIndex'", TextView.class);
        indexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The divider stays a plain View because only its visibility is changed.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageIndicatorAdapter.ViewHolder target = this.target;
        // A second unbind throws here instead of reaching the cleared indexView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvImgIndex = null;
        target.mVDivider = null;

        indexView.setOnClickListener(null);
        indexView = null;
    }
}
