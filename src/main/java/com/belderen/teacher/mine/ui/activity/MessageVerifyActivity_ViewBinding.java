/*
 * Butter Knife binding that fills MessageVerifyActivity's view fields from a view tree and sends
 * clicks on four views to its onClick, then reverses both in unbind. Each clickable view is kept
 * in a field here so unbind can remove its listener; tv_next_step has no activity field and is
 * held only here. The listeners are DebouncingOnClickListener instances, which suppress rapid
 * repeated clicks. unbind works once.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MessageVerifyActivity_ViewBinding implements Unbinder {
    private MessageVerifyActivity target;

    /**
     * Held only so that unbind can detach the listeners.
     */
    private View getCodeView;
    private View pictureCodeView;
    private View pictureFailedView;
    private View nextStepView;

    @UiThread
    public MessageVerifyActivity_ViewBinding(MessageVerifyActivity target) {
        // The window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageVerifyActivity_ViewBinding(final MessageVerifyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);

        View view;
        // Found once and used both as the field value and as the click source, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode' and method 'onClick'");
        target.mTvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", TextView.class);
        getCodeView = view;
        // All four listeners forward to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_picture_code, "field 'mIvPictureCode' and method 'onClick'");
        target.mIvPictureCode = Utils.castView(view, R.id.iv_picture_code, "field 'mIvPictureCode'", ImageView.class);
        pictureCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_picture_code_failed, "field 'mTvPictureCodeFailed' and method 'onClick'");
        target.mTvPictureCodeFailed = Utils.castView(view, R.id.tv_picture_code_failed, "field 'mTvPictureCodeFailed'", TextView.class);
        pictureFailedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mPbPictureCodeLoading = Utils.findRequiredViewAsType(source, R.id.pb_picture_code_loading, "field 'mPbPictureCodeLoading'", ProgressBar.class);
        target.mEtPictureContent = Utils.findRequiredViewAsType(source, R.id.et_picture_content, "field 'mEtPictureContent'", EditText.class);

        // Bound for the click only, hence the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
        nextStepView = view;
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
        MessageVerifyActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are cleared so that the activity no longer holds its views.
        target.mEtPhoneNumber = null;
        target.mEtVerifyCode = null;
        target.mTvGetVerifyCode = null;
        target.mIvPictureCode = null;
        target.mTvPictureCodeFailed = null;
        target.mPbPictureCodeLoading = null;
        target.mEtPictureContent = null;

        // Removing each listener drops its reference to the activity held through target.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        pictureCodeView.setOnClickListener(null);
        pictureCodeView = null;
        pictureFailedView.setOnClickListener(null);
        pictureFailedView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
