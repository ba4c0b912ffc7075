/*
 * Shows a local HTML captcha page in a transparent, full-screen WebView wrapped in a
 * MaterialDialog. The page calls jsBridge.getData with a JSON string. JsBridge parses it, passes
 * the object to CaptchaListener, and then closes the dialog. The bridge keeps the listener held at
 * the moment onCreateDialog runs, so setCaptchaListener has to be called before the dialog is
 * shown to take effect.
 */
package com.belderen.teacher.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：行为验证
 */
public class CaptchaDialog extends DialogFragment {

    private Context context;
    private WebView webView;
    private WebSettings webSettings;
    private CaptchaListener captchaListener;


    /**
     * 使用此方法来创建
     */
    public static CaptchaDialog newInstance() {
        // The arguments bundle stays empty. Nothing is read from it later.
        CaptchaDialog fragment = new CaptchaDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_captcha_layout, null, false);
        context = getContext();
        webView = (WebView) view.findViewById(R.id.webview);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent page background together with the transparent window lets only the page's
        // own content show over the dimmed screen.
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webView.setWebViewClient(new WebViewClient() {//在当前WebView中打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView, and returning true stops any
                // other app from handling it.
                view.loadUrl(url);
                return true;
            }
        });
        // The listener value is copied into the bridge here. A later setCaptchaListener call does
        // not reach it.
        webView.addJavascriptInterface(new JsBridge(captchaListener), "jsBridge");
        webSettings = webView.getSettings();
        //页面按屏幕宽度适配
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缓存模式, 不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // The page is loaded from the app's assets folder, and JavaScript was enabled above so it
        // can run and reach jsBridge.
        webView.loadUrl("file:///android_asset/captcha.html");

        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.5f);
            // Stretches the window over the whole screen, with its default background replaced by
            // a transparent one.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Drawable drawableBackground = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawableBackground);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {//仅在FragmentManager存在时才处理关闭
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface CaptchaListener {
        void onCaptchaResult(JSONObject data);
    }


    public class JsBridge {

        private CaptchaListener listener;

        public JsBridge(CaptchaListener listener) {
            this.listener = listener;
        }

        /**
         * Called from page script, which Android runs on a WebView background thread rather than
         * the main thread. With no listener, the data is ignored, but the dialog still closes.
         */
        @JavascriptInterface
        public void getData(String data) {

            if (listener != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    // Input that is not valid JSON ends in a RuntimeException, so neither the
                    // callback nor dismiss runs.
                    throw new RuntimeException(e);
                }
                listener.onCaptchaResult(object);
            }

            dismiss();
        }
    }
}
