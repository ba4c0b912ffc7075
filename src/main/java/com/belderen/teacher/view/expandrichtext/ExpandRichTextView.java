/*
 * A compound view that inflates a layout holding rich text inside an ExpandLinearLayout, plus a
 * "查看更多" toggle button. The child views are looked up in onFinishInflate, so setText,
 * hideMoreButton and clicks only work once the view has been inflated from XML. Each toggle flips
 * the expanded state and relabels the button. When the container reports a change while collapsed,
 * the HeightCallback gets a height derived from the text's position on screen.
 */
package com.belderen.teacher.view.expandrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belderen.teacher.R;
import com.belderen.teacher.link.PhotoPreviewPopup;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

/**
 * <自定义可展开渲染文本 >
 */

public class ExpandRichTextView extends LinearLayout implements View.OnClickListener {

    private ExpandLinearLayout expandLayout;
    private TextView moreView;
    private boolean expanded;
    private TextView contentView;
    private HeightCallback callback;

    public ExpandRichTextView(Context context) {
        super(context);
    }

    /**
     * Inflating with this as root attaches the layout's children here; the one-argument
     * constructor inflates nothing, so that instance has no children.
     */
    public ExpandRichTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_expand_rich_text_view, this, true);
    }

    public void hideMoreButton() {
        moreView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            // toggle returns the new state, which is kept so the label and the collapsed check in
            // the listener agree.
            expanded = expandLayout.toggle();
            moreView.setText(expanded ? "隐藏更多" : "查看更多");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        expandLayout = (ExpandLinearLayout) findViewById(R.id.expandLayout);
        moreView = (TextView) findViewById(R.id.tv_more);
        moreView.setText("查看更多");
        moreView.setOnClickListener(this);
        contentView = findViewById(R.id.tv_content);
        expandLayout.setCallback(new ExpandLinearLayout.ExpandListener() {
            @Override
            public void onStateChanged() {
                // 仅在折叠状态下处理
                if (callback != null && !expanded) {
                    // 获取屏幕高度
                    int screenHeight = ScreenUtils.getScreenHeight(getContext());
                    // 获取内容控件在屏幕上的位置
                    int[] location = new int[2];
                    contentView.getLocationOnScreen(location);
                    // 处理高度
                    int height = screenHeight / 2 - location[1] - contentView.getHeight();
                    // Gap between the text's bottom and the middle of the screen: a screen 2000 px
                    // high with the text at y 600 and 300 px tall gives 1000 - 600 - 300 = 100; a
                    // negative value means the text reaches past the middle.
                    callback.onHeight(height);
                }
            }
        });
    }

    public void setCallback(HeightCallback callback) {
        this.callback = callback;
    }

    public interface HeightCallback {
        void onHeight(int height);
    }

    public void setText(String text) {
        RichTextFormatter.setRichTextWithListener(contentView, text, new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                // Tapping a tag found by the formatter opens a photo preview for its url, anchored
                // on the text view.
                new PhotoPreviewPopup().show(getContext(), contentView, url);
            }
        });
    }
}
