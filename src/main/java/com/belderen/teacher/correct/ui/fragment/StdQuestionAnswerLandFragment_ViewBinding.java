/*
 * Connects the fragment's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each view by id, casts it, and stores it on the target. For the
 * four buttons it also keeps its own reference and installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this exactly once: it clears the target's fields and
 * the listeners, and a second call throws because the target reference is already null.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

public class StdQuestionAnswerLandFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; its nullness is the guard against
     * unbinding twice.
     */
    private StdQuestionAnswerLandFragment mTarget;

    /**
     * Kept apart from the target's fields so that unbind can still remove the listeners after
     * clearing those fields.
     */
    private View mIvExpandView;
    private View mIcRotateLeftView;
    private View mIcRotateRightView;
    private View mIcEditView;

    @UiThread
    public StdQuestionAnswerLandFragment_ViewBinding(StdQuestionAnswerLandFragment target,
            View source) {
        this.mTarget = target;

        // Each required lookup throws with the quoted field name when the id is absent or the view
        // has the wrong type.
        target.mVvpMarkingAnswerPhoto = Utils.findRequiredViewAsType(source, R.id
                .vvp_marking_answer_photo, "field 'mVvpMarkingAnswerPhoto'", VerticalViewPager
                .class);
        target.mRlMarkingPhotoContainer = Utils.findRequiredViewAsType(source, R.id
                .rl_marking_photo_container, "field 'mRlMarkingPhotoContainer'", RelativeLayout
                .class);
        target.mVCircleIndicator = Utils.findRequiredViewAsType(source, R.id.vci_indicator,
                "field 'mVCircleIndicator'", VCircleIndicator.class);
        target.mTvNoPhoto = Utils.findRequiredViewAsType(source, R.id.tv_no_photo, "field " +
                "'mTvNoPhoto'", TextView.class);

        View view;
        // Buttons are first found as plain views because the same view serves both the field and
        // the click handler, as the message text states.
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand' and method " +
                "'onClick'");
        target.mIvExpand = Utils.castView(view, R.id.iv_expand, "field 'mIvExpand'", ImageView
                .class);
        mIvExpandView = view;
        // Debouncing drops taps that follow each other in quick succession, so a burst of taps
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_rotate_left, "field 'mIcRotateLeft' and " +
                "method 'onClick'");
        target.mIcRotateLeft = Utils.castView(view, R.id.iv_rotate_left, "field 'mIcRotateLeft'",
                ImageView.class);
        mIcRotateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_rotate_right, "field 'mIcRotateRight' and " +
                "method 'onClick'");
        target.mIcRotateRight = Utils.castView(view, R.id.iv_rotate_right, "field " +
                "'mIcRotateRight'", ImageView.class);
        mIcRotateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIcEdit' and method 'onClick'");
        target.mIcEdit = Utils.castView(view, R.id.iv_edit, "field 'mIcEdit'", ImageView.class);
        mIcEditView = view;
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
        // Copies the target before clearing the field so that its views can still be nulled below.
        StdQuestionAnswerLandFragment target = this.mTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.mTarget = null;

        target.mVvpMarkingAnswerPhoto = null;
        target.mRlMarkingPhotoContainer = null;
        target.mVCircleIndicator = null;
        target.mTvNoPhoto = null;
        target.mIvExpand = null;
        target.mIcRotateLeft = null;
        target.mIcRotateRight = null;
        target.mIcEdit = null;

        // Each listener is detached before its reference is dropped, so the view stops calling
        // into the fragment.
        mIvExpandView.setOnClickListener(null);
        mIvExpandView = null;
        mIcRotateLeftView.setOnClickListener(null);
        mIcRotateLeftView = null;
        mIcRotateRightView.setOnClickListener(null);
        mIcRotateRightView = null;
        mIcEditView.setOnClickListener(null);
        mIcEditView = null;
    }
}
