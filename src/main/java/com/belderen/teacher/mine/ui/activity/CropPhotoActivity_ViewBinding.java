/*
 * Connects the crop layout to CropPhotoActivity. It finds the crop view and the back and done
 * buttons by id, and sends both buttons' clicks to the activity's onClick. unbind clears all of it
 * and throws if called twice.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CropImageView;

public class CropPhotoActivity_ViewBinding implements Unbinder {

    private CropPhotoActivity target;

    private View viewBack;

    private View viewDone;

    @UiThread
    public CropPhotoActivity_ViewBinding(CropPhotoActivity target) {
        // Binds against the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropPhotoActivity_ViewBinding(final CropPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // A repeated tap that arrives before the main thread re-enables clicks never reaches
        // onClick, so a quick double tap on done cannot start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_done, "method 'onClick'");
        viewDone = view;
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
        CropPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropImageView = null;

        // Detaching the listeners keeps the buttons from calling into the finished activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
