/*
 * Binds views of AnswerPhotoMarkingActivity's layout to that activity's fields and routes clicks
 * to its onClick. Nine fields are set, including a PaintView and a ZoomableRelativeLayout, and
 * five views get click listeners that forward to target.onClick. Those five views are kept so
 * unbind can detach them, and unbind clears all nine fields and throws when called a second time.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ZoomableRelativeLayout;
import com.belderen.teacher.view.paintpad.PaintView;

public class AnswerPhotoMarkingActivity_ViewBinding implements Unbinder {
    private AnswerPhotoMarkingActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these five views.
     */
    private View viewDelete;
    private View viewUndo;
    private View viewRedo;
    private View viewDone;
    private View viewEditPhoto;

    /**
     * Searches ids from the window's decor view, covering the whole activity layout.
     */
    @UiThread
    public AnswerPhotoMarkingActivity_ViewBinding(AnswerPhotoMarkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerPhotoMarkingActivity_ViewBinding(final AnswerPhotoMarkingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error carrying the description string, and castView checks the
        // widget type before assignment.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewDelete = view;
        // Every one of the five listeners forwards to the same onClick, which must dispatch by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_undo, "field 'mIvUndo' and method 'onClick'");
        target.mIvUndo = Utils.castView(view, R.id.iv_undo, "field 'mIvUndo'", ImageView.class);
        viewUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_redo, "field 'mIvRedo' and method 'onClick'");
        target.mIvRedo = Utils.castView(view, R.id.iv_redo, "field 'mIvRedo'", ImageView.class);
        viewRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
        target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", TextView.class);
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The paint view and its zoomable container are bound as fields only, without click
        // handling.
        target.mPvEdit = Utils.findRequiredViewAsType(source, R.id.pv_edit, "field 'mPvEdit'", PaintView.class);
        target.mPaintViewLayout = Utils.findRequiredViewAsType(source, R.id.paintViewLayout, "field 'mPaintViewLayout'", ZoomableRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_photo, "field 'mIvEditPhoto' and method 'onClick'");
        target.mIvEditPhoto = Utils.castView(view, R.id.iv_edit_photo, "field 'mIvEditPhoto'", ImageView.class);
        viewEditPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The empty-state image and the title are bound as fields only.
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerPhotoMarkingActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDelete = null;
        target.mIvUndo = null;
        target.mIvRedo = null;
        target.mTvDone = null;
        target.mPvEdit = null;
        target.mPaintViewLayout = null;
        target.mIvEditPhoto = null;
        target.mIvEmpty = null;
        target.mTvTitle = null;

        // Detaching the listeners drops the views' references to the activity before the fields
        // are cleared.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewUndo.setOnClickListener(null);
        viewUndo = null;
        viewRedo.setOnClickListener(null);
        viewRedo = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewEditPhoto.setOnClickListener(null);
        viewEditPhoto = null;
    }
}
