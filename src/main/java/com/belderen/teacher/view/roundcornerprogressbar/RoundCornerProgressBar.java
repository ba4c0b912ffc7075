/*
 * Progress bar from the round-corner library that can be given a border: setStrokeColor builds a
 * GradientDrawable outline that uses the bar's own corner radius and sets it as the view's
 * background.
 */
package com.belderen.teacher.view.roundcornerprogressbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * The app's round-corner progress bar: the library's bar (com.akexorcist, in the pom) with a
 * coloured border around it.
 */
public class RoundCornerProgressBar extends com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar {

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(getRadius());
        // The stroke is one dp rounded to whole pixels, and never less than 1: at density 2.75
        // that is 3px, and at density 0.75 it is 1px.
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        setBackground(border);
    }
}
