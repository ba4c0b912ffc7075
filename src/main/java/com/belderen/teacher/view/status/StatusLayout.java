/*
 * Builds a vertical, centred panel of spinner, image, title and text, and inserts it, hidden, into
 * the target's parent just after the target, using the target's layout params. showLoading and
 * showStatus choose which of the four parts are visible and what a tap on the panel does, then
 * swap visibility so the panel takes the target's place; hide swaps them back. The target must
 * already have a parent when the constructor runs; otherwise the panel is never added, and showing
 * a status only hides the target.
 */
package com.belderen.teacher.view.status;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a status (loading, empty, error) in place of a target view: the status panel is put into
 * the target's parent at the target's position, and the target is hidden while it shows.
 */
public class StatusLayout {
    private final View targetView;
    private final LinearLayout statusView;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;

    public StatusLayout(View targetView) {
        this.targetView = targetView;
        Context context = targetView.getContext();
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        contentView.setGravity(Gravity.CENTER);
        statusView.addView(progressBar);
        statusView.addView(imageView);
        statusView.addView(titleView);
        statusView.addView(contentView);
        statusView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            // Index + 1 places the panel right after the target, and sharing the target's
            // LayoutParams gives it the same size and placement rules, such as the same weight in
            // a LinearLayout.
            parent.addView(statusView, parent.indexOfChild(targetView) + 1, targetView.getLayoutParams());
        }
    }

    public void showLoading(String message) {
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        setText(contentView, message);
        // Clears any listener left by an earlier showStatus, so the loading panel does not react
        // to taps.
        statusView.setOnClickListener(null);
        show();
    }

    public void showStatus(int imgResId, String title, CharSequence content, View.OnClickListener listener) {
        progressBar.setVisibility(View.GONE);
        // Only a positive resource id shows the image; 0 or a negative value hides it.
        if (imgResId > 0) {
            imageView.setImageResource(imgResId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        setText(titleView, title);
        setText(contentView, content);
        // A null listener means taps do nothing; any other listener receives taps anywhere on the
        // panel.
        statusView.setOnClickListener(listener);
        show();
    }

    public void showSpannableStatus(int imgResId, String title, SpannableString content, View.OnClickListener listener) {
        showStatus(imgResId, title, content, listener);
    }

    public void hide() {
        statusView.setVisibility(View.GONE);
        targetView.setVisibility(View.VISIBLE);
    }

    private void show() {
        targetView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        // Null or empty text hides the view, so a missing title or message leaves no blank line.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
