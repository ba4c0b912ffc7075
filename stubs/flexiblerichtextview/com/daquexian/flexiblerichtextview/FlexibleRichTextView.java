// Stand-in for FlexibleRichTextView 0.8.x (daquexian) (FlexibleRichTextView): lays a rich text out as a vertical list of
// text pieces (LaTeXtView, simple HTML shown through Html.fromHtml, formulas left as written) and
// images (<img ...>url</img> or [img]url[/img], loaded with Glide); taps on an image go to the
// OnViewClickListener.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlexibleRichTextView extends LinearLayout {

    private static final Pattern IMAGE = Pattern.compile(
            "<img[^>]*>(.*?)</img>|\\[img[^\\]]*\\](.*?)\\[/img\\]|<img[^>]*?src=[\"']([^\"']+)[\"'][^>]*/?>",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private OnViewClickListener mOnViewClickListener;
    private String mText = "";

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        setText(text, true);
    }

    /** imageClickable: whether taps on images reach the OnViewClickListener. */
    public void setText(String text, boolean imageClickable) {
        removeAllViews();
        mText = text == null ? "" : text;
        Matcher matcher = IMAGE.matcher(mText);
        int last = 0;
        while (matcher.find()) {
            addTextPiece(mText.substring(last, matcher.start()));
            String url = matcher.group(1) != null ? matcher.group(1)
                    : matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            addImage(url.trim(), imageClickable);
            last = matcher.end();
        }
        addTextPiece(mText.substring(last));
    }

    private void addTextPiece(String piece) {
        if (TextUtils.isEmpty(piece.trim())) {
            return;
        }
        LaTeXtView textView = new LaTeXtView(getContext());
        if (piece.contains("<") && piece.contains(">")) {
            textView.setText(Html.fromHtml(piece));
        } else {
            textView.setText(piece);
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addImage(final String url, boolean clickable) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(imageView);
        if (clickable) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onImgClick(imageView, url);
                    }
                }
            });
        }
    }

    public interface OnViewClickListener {
        void onImgClick(ImageView imageView, String url);

        /**
         * This stub never calls onAttClick or onQuoteButtonClick, because it draws no attachments
         * or quote buttons; FlexibleRichTextView calls them for its attachment and quote tags.
         */
        void onAttClick(Attachment attachment);

        void onQuoteButtonClick(View view, boolean collapsed);
    }
}
