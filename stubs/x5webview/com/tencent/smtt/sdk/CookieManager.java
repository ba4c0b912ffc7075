// Stand-in for Tencent TBS/X5 WebView (com.tencent.smtt.sdk): cookies handed on to the framework CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager sInstance;

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    private android.webkit.CookieManager manager() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        manager().setAcceptCookie(accept);
    }

    public void removeSessionCookie() {
        manager().removeSessionCookies(null);
    }

    public void removeAllCookie() {
        manager().removeAllCookies(null);
    }

    public void setCookie(String url, String value) {
        manager().setCookie(url, value);
    }

    public String getCookie(String url) {
        return manager().getCookie(url);
    }

    public void flush() {
        manager().flush();
    }
}
