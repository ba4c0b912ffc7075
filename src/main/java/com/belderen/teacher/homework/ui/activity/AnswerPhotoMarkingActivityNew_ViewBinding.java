/*
 * Binds views of the marking activity's layout to its fields and routes clicks to its onClick.
 * Twelve fields are looked up by id and cast to their widget types, and eight views get click
 * listeners that forward to target.onClick. The views behind those listeners are kept so that
 * unbind can detach them. unbind then clears the target's fields and must be called only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AnswerPhotoMarkingActivityNew_ViewBinding implements Unbinder {
    private AnswerPhotoMarkingActivityNew target;

    /**
     * Clickable views kept only for unbind, which removes their listeners; the two text-cover
     * buttons are kept here although the activity has no field for them.
     */
    private View viewEditPhoto;
    private View viewUndo;
    private View viewRedo;
    private View viewText;
    private View viewDelete;
    private View viewDone;
    private View viewTextCancel;
    private View viewTextDone;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    @UiThread
    public AnswerPhotoMarkingActivityNew_ViewBinding(AnswerPhotoMarkingActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerPhotoMarkingActivityNew_ViewBinding(final AnswerPhotoMarkingActivityNew target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is absent. castView then
        // checks the view is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.iv_edit_photo, "field 'mIvEditPhoto' and method 'onClick'");
        target.mIvEditPhoto = Utils.castView(view, R.id.iv_edit_photo, "field 'mIvEditPhoto'", ImageView.class);
        viewEditPhoto = view;
        // Each listener forwards to the single onClick, which switches on the view id; the
        // debouncing base class drops repeated clicks that arrive while a click is still being
        // handled.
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
        view = Utils.findRequiredView(source, R.id.iv_text, "field 'mIvText' and method 'onClick'");
        target.mIvText = Utils.castView(view, R.id.iv_text, "field 'mIvText'", ImageView.class);
        viewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six views are bound as fields only and get no click handling.
        target.mFlEditContainer = Utils.findRequiredViewAsType(source, R.id.fl_edit_container, "field 'mFlEditContainer'", FrameLayout.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
        target.mLlCoverEdit = Utils.findRequiredViewAsType(source, R.id.ll_cover_edit, "field 'mLlCoverEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewDelete = view;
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
        // Bound for clicks only, with no field on the activity; onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_text_cancel, "method 'onClick'");
        viewTextCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_text_done, "method 'onClick'");
        viewTextDone = view;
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
        AnswerPhotoMarkingActivityNew target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which its enable setters check before
        // use.
        target.mIvEditPhoto = null;
        target.mIvUndo = null;
        target.mIvRedo = null;
        target.mIvText = null;
        target.mFlEditContainer = null;
        target.mIvEmpty = null;
        target.mTvTitle = null;
        target.mRlTitleBar = null;
        target.mEtText = null;
        target.mLlCoverEdit = null;
        target.mTvDelete = null;
        target.mTvDone = null;

        // Listeners are detached so the views no longer hold references to the activity.
        viewEditPhoto.setOnClickListener(null);
        viewEditPhoto = null;
        viewUndo.setOnClickListener(null);
        viewUndo = null;
        viewRedo.setOnClickListener(null);
        viewRedo = null;
        viewText.setOnClickListener(null);
        viewText = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewTextCancel.setOnClickListener(null);
        viewTextCancel = null;
        viewTextDone.setOnClickListener(null);
        viewTextDone = null;
    }
}
