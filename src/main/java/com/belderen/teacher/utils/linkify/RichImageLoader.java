/*
 * Loads an image with Glide into a character range of a SpannableStringBuilder and sets the
 * builder back on the TextView after each state change. While loading, an icon placeholder span
 * covers the range; on failure a gray block replaces it; on success a CenteredImageSpan with the
 * bitmap replaces it, shrunk to the available width when wider. loadImageAuto sends ".svg" paths
 * to loadSvgImage, which rasterizes a PictureDrawable at screen density, and other paths to
 * loadImage with no requested size. The builder and range come from the caller and are changed
 * from Glide callbacks.
 */
package com.belderen.teacher.utils.linkify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

class RichImageLoader {
    /**
     * Six characters long, which is the offset added to indexOf in loadImageAuto.
     */
    private static final String SIZE_PARAM = "&size=";

    /**
     * Null width and height mean natural size. Both positive mean sized placeholders and scaling
     * to that size. Any other values give blank spans while loading or after a failure.
     */
    public static void loadImage(final TextView textView, final SpannableStringBuilder ssb, final Integer width, final Integer height, String path, final int start, final int end) {
        // The available width computed below is the screen width minus 16 × 6 dp and the
        // horizontal padding. For example, 1080 px at density 3 with no padding gives 1080 - 288 =
        // 792.
        final Context context = textView.getContext();

        // 计算文字最大宽度
        final float availableWidth = context.getResources().getDisplayMetrics().widthPixels -
                (16 * textView.getPaint().density) * 6 -
                textView.getPaddingLeft() -
                textView.getPaddingRight();

        // A finishing Activity starts no request, so the tag text in the range stays as it is.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // The placeholder and error drawables reach the callbacks below, which ignore them and set
        // their own spans.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(ContextCompat.getColor(context, android.R.color.darker_gray)))
                        .error(new ColorDrawable(Color.TRANSPARENT)))
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);

                        // A spinner-like icon placeholder at the default size when no size was
                        // requested.
                        if (width == null && height == null) {
                            ssb.setSpan(RichTextUtils.createPhotoSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else if (width > 0 && height > 0) {
                            ssb.setSpan(RichTextUtils.createPhotoSpanSized(context, width, height), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            ssb.setSpan(RichTextUtils.createBlankSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        }
                    }

                    // The failure span mirrors the loading one, so a sized request keeps its
                    // requested footprint.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        if (width == null && height == null) {
                            ssb.setSpan(RichTextUtils.createErrorSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else if (width > 0 && height > 0) {
                            ssb.setSpan(RichTextUtils.createErrorSpanSized(context, width, height), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            ssb.setSpan(RichTextUtils.createBlankSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        }
                    }

                    // Picks one of four cases: an empty bitmap, a requested size, a bitmap too
                    // wide for the line, or natural size.
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> glideAnimation) {
                        // 宽高
                        int bitWidth = resource.getWidth();
                        int bitHeight = resource.getHeight();

                        // A bitmap with no pixels is replaced by a 1×1 transparent span so the tag
                        // text is not shown.
                        if (bitWidth <= 0 || bitHeight <= 0) {
                            ssb.setSpan(RichTextUtils.createBlankSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else if ((width != null || height != null) && (bitWidth <= width || bitHeight <= height)) {
                            resource = Bitmap.createScaledBitmap(resource, width, height, true);
                            bitWidth = resource.getWidth();
                            bitHeight = resource.getHeight();

                            // If the requested width exceeds the available width, both sides
                            // shrink by the same ratio. For example, 200×80 with 150 available
                            // gives 0.75 and 150×60.
                            if (bitWidth > availableWidth) {
                                float multiplier = availableWidth / bitWidth;
                                int newWidth = (int) (bitWidth * multiplier);
                                int newHeight = (int) (bitHeight * multiplier);

                                // Filtering is off for this fit step but on for the requested-size
                                // step above.
                                resource = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false);
                                ssb.setSpan(new CenteredImageSpan(context, resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                ssb.setSpan(new CenteredImageSpan(context, resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            textView.setText(ssb);

                        } else if (bitWidth > availableWidth) {
                            float multiplier = availableWidth / bitWidth;
                            int newWidth = (int) (bitWidth * multiplier);
                            int newHeight = (int) (bitHeight * multiplier);

                            Bitmap newBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false);
                            ssb.setSpan(new CenteredImageSpan(context, newBitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            ssb.setSpan(new CenteredImageSpan(context, resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        }
                    }

                    // Nothing is undone here; the span keeps whatever bitmap was last set.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

    }

    /**
     * Any path containing ".svg", even in a query, goes the vector route.
     */
    public static void loadImageAuto(TextView textView, SpannableStringBuilder ssb, String path, int start, int end) {
        if (path.contains(".svg")) {
            loadSvgImage(textView, ssb, path, start, end);
        } else {
            // Everything after "&size=" is replaced by the text size in pixels, so later query
            // parameters are dropped. For example, "a?x=1&size=20&y=2" with a 42 px text size
            // becomes "a?x=1&size=42".
            if (path.contains(SIZE_PARAM)) {
                int index = path.indexOf(SIZE_PARAM) + 6;
                int size = (int) textView.getTextSize();
                path = path.substring(0, index) + size;
            }
            loadImage(textView, ssb, null, null, path, start, end);
        }
    }

    /**
     * Unlike loadImage, this takes no requested size; placeholders always use the default 120×40.
     */
    public static void loadSvgImage(final TextView textView, final SpannableStringBuilder ssb, final String url, final int start, final int end) {
        final Context context = textView.getContext();

        final float availableWidth = context.getResources().getDisplayMetrics().widthPixels -
                (16 * textView.getPaint().density) * 6 -
                textView.getPaddingLeft() -
                textView.getPaddingRight();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // Requests a PictureDrawable, the type SvgDrawableTranscoder produces from a decoded SVG.
        Glide.with(context)
                .as(PictureDrawable.class)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(ContextCompat.getColor(context, android.R.color.darker_gray)))
                        .error(new ColorDrawable(Color.TRANSPARENT)))
                .into(new com.bumptech.glide.request.target.CustomTarget<PictureDrawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        ssb.setSpan(RichTextUtils.createPhotoSpan(context),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ssb.setSpan(RichTextUtils.createErrorSpan(context),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    }

                    @Override
                    public void onResourceReady(PictureDrawable resource,
                                                Transition<? super PictureDrawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();

                        // An SVG with no intrinsic size gets a 1×1 transparent span.
                        if (width <= 0 || height <= 0) {
                            ssb.setSpan(RichTextUtils.createBlankSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            float density = textView.getPaint().density;

                            // The bitmap is the intrinsic size times density. For example, 100×40
                            // at density 3 gives 300×120 pixels.
                            final Bitmap rasterized = Bitmap.createBitmap(
                                    (int) (width * density),
                                    (int) (height * density),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(rasterized);
                            canvas.save();
                            canvas.scale(density, density);
                            resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            resource.draw(canvas);
                            canvas.restore();

                            int bitWidth = rasterized.getWidth();
                            int bitHeight = rasterized.getHeight();

                            // Same proportional width fit as in loadImage, applied to the
                            // rasterized bitmap.
                            if (bitWidth > availableWidth) {
                                float multiplier = availableWidth / bitWidth;
                                int newWidth = (int) (bitWidth * multiplier);
                                int newHeight = (int) (bitHeight * multiplier);

                                Bitmap newBitmap = Bitmap.createScaledBitmap(rasterized, newWidth, newHeight, false);
                                ssb.setSpan(new CenteredImageSpan(context, newBitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setText(ssb);
                            } else {
                                ssb.setSpan(new CenteredImageSpan(context, rasterized), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setText(ssb);
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                });
    }

}
