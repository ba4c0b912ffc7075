// Stand-in for Tencent TBS/X5 WebView (com.tencent.smtt.sdk): progress callback, fed by the framework WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
