/*
 * Helpers for the rich text loader: factories for image spans (a blank one, an error block and a
 * loading icon), each rendered into a bitmap and wrapped in CenteredImageSpan, plus a clickable
 * span that reports a value. preprocessText runs before tag parsing. It returns an empty string
 * for null, removes soft hyphens, and splits circle and wavy tags so that each character sits in
 * its own tag pair.
 */
package com.belderen.teacher.utils.linkify;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belderen.teacher.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RichTextUtils {

    /**
     * Create basic ClickableSpan
     *
     * @param tagListener listener to receive a callback when span clicked
     * @param value       content value of the span will be returned in {@link OnTagClickListener#onTagClick(String)}
     */
    public static ClickableSpan createClickableSpan(final OnTagClickListener tagListener, final String value) {
        // With a null listener, a click does nothing.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (tagListener != null) {
                    tagListener.onTagClick(value);
                }
            }
        };
    }

    /**
     * Create a 1x1 transparent placeholder.
     */
    public static ImageSpan createBlankSpan(Context context) {
        // A 1×1 transparent bitmap keeps the range occupied without showing the tag text.
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        Bitmap b = renderToBitmap(drawable, 1, 1);
        return new CenteredImageSpan(context, b);
    }

    /**
     * Create placeholder for error state.
     */
    public static ImageSpan createErrorSpan(Context context) {
        // Default error size is 120×40 pixels, the same as the loading placeholder.
        return createErrorSpanSized(context, 120, 40);
    }

    /**
     * Create placeholder for error state with the given width/height.
     *
     * @param width  target width
     * @param height target height
     */
    public static ImageSpan createErrorSpanSized(Context context, int width, int height) {
        // Width and height must be positive, or Bitmap.createBitmap throws
        // IllegalArgumentException.
        Drawable drawable = new ColorDrawable(Color.GRAY);
        Bitmap b = renderToBitmap(drawable, width, height);
        return new CenteredImageSpan(context, b);
    }

    /**
     * Create placeholder for waiting image downloading status
     */
    public static ImageSpan createPhotoSpan(Context context) {
        return createPhotoSpanSized(context, 120, 40);
    }

    /**
     * Create default waiting placeholder with the given width/height.
     *
     * @param width  target width
     * @param height target height
     */
    public static ImageSpan createPhotoSpanSized(Context context, int width, int height) {
        Resources resources = context.getResources();
        // The icon is decoded at its resource size and then stretched to width × height without
        // keeping aspect.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_photo_black_48dp);
        Drawable drawable = new BitmapDrawable(resources, bitmap);
        Bitmap b = renderToBitmap(drawable, width, height);
        return new CenteredImageSpan(context, b);
    }

    /**
     * Render {@link Drawable} with {@link Canvas} to {@link Bitmap} in special size.
     */
    public static Bitmap renderToBitmap(Drawable drawable, int width, int height) {
        // ARGB_4444 uses half the memory of ARGB_8888 at lower color precision.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        final Canvas c = new Canvas();
        c.setBitmap(b);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(c);
        return b;
    }


    /**
     * Splits "<circle>17</circle>" into "<circle>1</circle><circle>7</circle>". The reluctant
     * group pairs each opening tag with the nearest closing one. Because "." does not match
     * newlines, tags that span lines are left untouched.
     */
    public static String wrapCircleTags(String content) {//<circle>17</circle>
        Pattern pattern = Pattern.compile("<circle>(.*?)</circle>");
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String date = matcher.group(1);
            StringBuilder wavyBuilder = new StringBuilder();
            for (int i = 0; i < date.length(); i++) {
                wavyBuilder.append("<circle>").append(date.charAt(i)).append("</circle>");
            }
            // quoteReplacement keeps "$" or "\" in the content from being read as group
            // references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(wavyBuilder.toString()));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    @NonNull
    public static String preprocessText(String content) {
        if (content == null) {
            return "";
        }
        // 去掉软连字符
        String sr = content.replaceAll("\u00AD", "");
        // The contains check skips the regex pass when no such tag is present.
        if (sr.contains("<circle>")) {
            sr = wrapCircleTags(sr);
        }
        if (sr.contains("<wavy>")) {
            sr = wrapWavyTags(sr);
        }
        return sr;
    }

    /**
     * Same per-character split as wrapCircleTags, so each character gets its own WaveUnderlineSpan
     * with its own measured width.
     */
    public static String wrapWavyTags(String content) {//<wavy>17</wavy>
        Pattern pattern = Pattern.compile("<wavy>(.*?)</wavy>");
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String date = matcher.group(1);
            StringBuilder wavyBuilder = new StringBuilder();
            for (int i = 0; i < date.length(); i++) {
                wavyBuilder.append("<wavy>").append(date.charAt(i)).append("</wavy>");
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(wavyBuilder.toString()));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

}
