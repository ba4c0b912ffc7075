/*
 * Shows the web page whose address comes in the launching intent's "url" extra, inside a WebView
 * with a progress bar and a network-error panel. init configures the view before loading: it sets
 * the client that drives the progress and error panels, strips three named JavaScript interfaces,
 * turns JavaScript off and bypasses the cache. LoadingWebViewClient shows the progress bar when a
 * page starts, and hides it when the page finishes or fails, showing the error panel on failure.
 * It also keeps followed links inside this same WebView.
 */
package com.belderen.teacher.login.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Read from the URL_KEY extra in init; it stays null when the intent has no extras.
     */
    private String url;
    private String title;
    /**
     * key，从url中取
     */
    public static final String URL_KEY = "url";
    /**
     * key，从title中取
     */
    public static final String TITLE_KEY = "title";

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_net_error)
    LinearLayout mLlNetError;

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL_KEY);
        }
        // Returns without configuring or loading anything if the WebView was not bound.
        if (mWebView == null) {
            return;
        }

        mWebView.setWebViewClient(new LoadingWebViewClient());
        //移除搜索框等添加的js
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        //webChoromViewClient 主要帮助webview处理javascript的对话框、网站图标、网站标题以及网页加载进度。
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载进度
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        WebSettings mWebSettings = mWebView.getSettings();
        if (mWebSettings != null) {
            //禁止javaScript执行
            mWebSettings.setJavaScriptEnabled(false);
            //不使用缓存
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // On KitKat and later, images load with the page. On older versions they are off at
            // load and turned on in onPageFinished, so text appears first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 加载图片优先
                mWebSettings.setLoadsImagesAutomatically(true);
            } else {
                mWebSettings.setLoadsImagesAutomatically(false);
            }
            //支持HTML5中的localStorage
            mWebSettings.setDomStorageEnabled(true);

        }
        // 加载url
        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        init();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * 显示加载进度和网络错误界面，并在本 WebView 中打开链接
     */
    private class LoadingWebViewClient extends WebViewClient {

        /**
         * 隐藏进度条
         */
        private void hideProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //显示进度条
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //隐藏进度条
            hideProgressBar();
            //当页面显示后, 如果图片没有显示则进行显示
            if (mWebView != null && mWebView.getSettings() != null) {
                // This check pairs with the pre-KitKat branch in init; when images were already
                // enabled, nothing changes.
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载失败后隐藏进度条
            hideProgressBar();
            //显示网络错误界面
            if (mLlNetError != null) {
                // The error panel is made visible over the page on any load error reported through
                // this callback.
                mLlNetError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //强制使用本项目webView打开url
            view.loadUrl(url);
            return true;
        }
    }

}
