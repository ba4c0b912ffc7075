// Stand-in for FlexibleRichTextView 0.8.x (daquexian) (Attachment): a file linked from a rich text.
package com.daquexian.flexiblerichtextview;

public class Attachment {
    private final String mText;
    private final String mUrl;

    public Attachment(String text, String url) {
        mText = text;
        mUrl = url;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }
}
