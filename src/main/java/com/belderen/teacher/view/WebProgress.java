/*
 * A horizontal progress bar with a maximum of 100; the third constructor argument applies the
 * platform's horizontal style. show and hide only toggle between visible and gone, and gone also
 * frees its layout space.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 网页加载进度条：水平进度（0-100），加载时显示，加载完成后隐藏
 */
public class WebProgress extends ProgressBar {

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
