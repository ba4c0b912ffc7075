// Stand-in for Tencent TBS/X5 WebView (com.tencent.smtt.sdk): one page of the history.
package com.tencent.smtt.sdk;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem mItem;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        mItem = item;
    }

    public String getUrl() {
        return mItem.getUrl();
    }

    public String getTitle() {
        return mItem.getTitle();
    }
}
