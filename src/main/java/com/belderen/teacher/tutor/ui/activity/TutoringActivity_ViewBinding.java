/*
 * Finds each view the activity needs by id in the source view, casts it and assigns it to the
 * activity's fields. Clicks on five views are routed to the activity's single onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source.
 * unbind reverses all of this: it clears the target, nulls every bound field and removes each
 * listener, and a second call throws IllegalStateException.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TutoringActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; checked there to detect a second call.
     */
    private TutoringActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View viewPickPic;
    private View viewVideoDelete;
    private View viewVideo;
    private View viewTakePhoto;
    private View viewOperation;

    @UiThread
    public TutoringActivity_ViewBinding(TutoringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutoringActivity_ViewBinding(final TutoringActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        viewOperation = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtTutorContent = Utils.findRequiredViewAsType(source, R.id.et_tutor_content, "field 'mEtTutorContent'", EditText.class);
        target.mTvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'mTvTextLength'", TextView.class);
        target.mLlTutorContent = Utils.findRequiredViewAsType(source, R.id.ll_tutor_content, "field 'mLlTutorContent'", LinearLayout.class);
        target.mRvSelectedPic = Utils.findRequiredViewAsType(source, R.id.rv_selected_pic, "field 'mRvSelectedPic'", RecyclerView.class);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'mIvVideoDelete' and method 'onClick'");
        target.mIvVideoDelete = Utils.castView(view, R.id.iv_video_delete, "field 'mIvVideoDelete'", ImageView.class);
        viewVideoDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'mRlVideo' and method 'onClick'");
        target.mRlVideo = Utils.castView(view, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlTutorPicContainer = Utils.findRequiredViewAsType(source, R.id.rl_tutor_pic_container, "field 'mRlTutorPicContainer'", LinearLayout.class);
        // The pick and capture buttons have no field in the activity, so only their listeners are
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_pick_pic, "method 'onClick'");
        viewPickPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'");
        viewTakePhoto = view;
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
        TutoringActivity target = this.target;
        // Guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOperation = null;
        target.mEtTutorContent = null;
        target.mTvTextLength = null;
        target.mLlTutorContent = null;
        target.mRvSelectedPic = null;
        target.mIvVideo = null;
        target.mIvVideoDelete = null;
        target.mRlVideo = null;
        target.mRlTutorPicContainer = null;

        // Removing the listeners drops the references they hold to the activity.
        viewOperation.setOnClickListener(null);
        viewOperation = null;
        viewVideoDelete.setOnClickListener(null);
        viewVideoDelete = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewPickPic.setOnClickListener(null);
        viewPickPic = null;
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
    }
}
