// Stand-in for Tencent TBS/X5 WebView (com.tencent.smtt.sdk): the history of the framework WebView.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList mList;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        mList = list;
    }

    public int getCurrentIndex() {
        return mList.getCurrentIndex();
    }

    public int getSize() {
        return mList.getSize();
    }

    public WebHistoryItem getItemAtIndex(int index) {
        android.webkit.WebHistoryItem item = index >= 0 && index < mList.getSize() ? mList.getItemAtIndex(index) : null;
        return item == null ? null : new WebHistoryItem(item);
    }
}
