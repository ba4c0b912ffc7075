/*
 * Wraps Glide so screens can load an image URL into an ImageView with fixed options. Both loaders
 * reject a null view before any Glide work, cache on disk with DiskCacheStrategy.ALL, show a
 * placeholder while loading and an error drawable on failure, and request a smaller thumbnail
 * first. loadImageWithDefaultError is loadImageWithError with R.drawable.default_error as the
 * error image.
 */
package com.belderen.teacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belderen.teacher.R;

/**
 * Glide图片加载工具类
 */
public class ImageLoadUtils {

    /**
     * 加载普通图片，使用默认的占位图和错误图
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param url       图片地址
     *
     * @throws IllegalArgumentException 当imageView为null时抛出
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        // 配置Glide请求选项
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_photo_black_48dp)
                .error(R.drawable.ic_broken_image_black_48dp);

        // Glide.with(context) ties the request to that context's lifecycle; thumbnail(0.4f) first
        // shows the same image at 40% of the target size until the full one arrives.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.4f)
                .into(imageView);
    }

    /**
     * 加载图片，使用默认错误图
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param imgUrl    图片地址
     */
    public static void loadImageWithDefaultError(Context context, ImageView imageView, String imgUrl) {
        loadImageWithError(context, imageView, imgUrl, R.drawable.default_error);
    }

    /**
     * 加载图片，支持自定义错误图
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param imgUrl    图片地址
     * @param errorImg  加载失败时显示的图片资源ID
     */
    public static void loadImageWithError(Context context, ImageView imageView, String imgUrl, int errorImg) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        // 配置Glide请求选项
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(errorImg)
                .placeholder(R.drawable.ic_default_picture)
                .dontAnimate();
        // asBitmap decodes to a still bitmap, so an animated GIF shows a single frame; dontAnimate
        // above drops the fade-in, and thumbnail(0.1f) starts with a 10% size version.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .thumbnail(0.1f)
                .apply(options)
                .into(imageView);
    }
}
