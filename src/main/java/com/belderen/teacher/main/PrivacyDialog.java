/*
 * Consent dialog shown on first launch. It wraps the dialog_privacy layout in a MaterialDialog
 * that cannot be cancelled by touch or keys. It turns the two bracketed titles in the message into
 * links that open WebViewActivity. The cancel and OK buttons call PrivacyCallback.exit or onAgree
 * and then dismiss. Callers must call setCallback: with no callback the buttons do nothing, and
 * the dialog cannot be closed.
 */
package com.belderen.teacher.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.login.activity.WebViewActivity;

public class PrivacyDialog extends DialogFragment {


    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private Context context;
    private PrivacyCallback callback;

    /**
     * The arguments bundle is empty; it is set so that getArguments() returns a bundle rather than
     * null.
     */
    public static PrivacyDialog newInstance() {
        PrivacyDialog privacyDialog = new PrivacyDialog();
        Bundle bundle = new Bundle();
        privacyDialog.setArguments(bundle);
        return privacyDialog;
    }

    /**
     * Finds each title in the string resource and makes those six characters clickable; six is the
     * length of each bracketed title. Both titles must appear in the text, because indexOf would
     * give -1 and setSpan rejects a negative start.
     */
    private void applyPrivacyLinks(TextView textView) {
        // 隐私政策 | 用户协议
        CharSequence privacyLink = getString(R.string.text_privacy_content);
        SpannableString spString = new SpannableString(privacyLink);
        LinkSpan privacySpan = new LinkSpan("《隐私条款》", "https://app.school-portal.example/TeacherPrivacyPolicy.html");
        LinkSpan usrAgreement = new LinkSpan("《用户协议》", "https://app.school-portal.example/TeacherUserAgreement.html");
        CharacterStyle privacyStyle = privacySpan;
        CharacterStyle usrAgreementStyle = usrAgreement;
        int privacyIndex = privacyLink.toString().indexOf("《隐私条款》");
        int usrIndex = privacyLink.toString().indexOf("《用户协议》");
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the title joins the link,
        // while text inserted at its end does not.
        spString.setSpan(privacyStyle, privacyIndex, privacyIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(usrAgreementStyle, usrIndex, usrIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);
        textView.setText(spString);
    }


    /**
     * Clickable span that opens its page in WebViewActivity. It passes the title and url extras
     * that WebViewActivity reads by those keys.
     */
    private class LinkSpan extends ClickableSpan {
        private String url;

        private String title;

        public LinkSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // CLEAR_TOP reuses an open WebViewActivity by removing the activities above it,
            // instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * super is not called, so the colour and underline set here are the link's only styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //设置文字的颜色
            ds.setColor(Color.parseColor("#4bb5ff"));
            //显示下划线
            ds.setUnderlineText(true);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void setCallback(PrivacyCallback callback) {
        this.callback = callback;
    }

    /**
     * Each button calls back before dismiss, and dismiss happens only when a callback is set.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (callback != null) {
                    callback.exit();
                    dismiss();
                }
                break;
            case R.id.btn_ok:
                if (callback != null) {
                    callback.onAgree();
                    dismiss();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because MaterialDialog adds the view itself through
        // customView.
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_privacy, null, false);
        context = requireContext();
        // Binding must come before applyPrivacyLinks, which uses the mTvMessage field filled here.
        ButterKnife.bind(this, contentView);
        // key events are swallowed so the dialog cannot be closed with the back key
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes every key event, the back key included.
                        return true;
                    }
                })
                .canceledOnTouchOutside(false)
                .customView(contentView, false)
                .build();
        applyPrivacyLinks(mTvMessage);
        return dialog;
    }

    public interface PrivacyCallback {
        void onAgree();

        void exit();
    }

    /**
     * super.onDismiss is skipped once the fragment has no manager, for example after its activity
     * has gone, since the dismissal goes through that manager.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
