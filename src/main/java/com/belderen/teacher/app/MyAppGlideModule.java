/*
 * Registers the app's Glide configuration. It sets a four-thread source executor that drops
 * uncaught errors and an OkHttp-backed loader for GlideUrl streams. It also adds SVG support:
 * InputStream is decoded to SVG, then transcoded to PictureDrawable.
 */
package com.belderen.teacher.app;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.belderen.teacher.app.glide.OkHttpClients;
import com.belderen.teacher.app.glide.OkHttpGlideLoader;
import com.belderen.teacher.utils.linkify.SvgDecoder;
import com.belderen.teacher.utils.linkify.SvgDrawableTranscoder;

import io.reactivex.annotations.NonNull;

import okhttp3.OkHttpClient;

import java.io.InputStream;

/**
 * <b>创建描述：</b>使用Glide读取SVG格式图片
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    /**
     * Source threads number four and are named glide_source.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 线程中未捕获的异常直接忽略
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(4, "glide_source", new GlideExecutor.UncaughtThrowableStrategy() {
            @Override
            public void handle(Throwable t) {

            }
        }));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest.xml for older GlideModule
        // entries.
        return false;
    }

    // 注册的推荐方式，替换了 GlideURL 中的 httpClient
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Class<GlideUrl> glideURLClass = GlideUrl.class;
        Class<InputStream> inputStreamClass = InputStream.class;
        OkHttpClient client = OkHttpClients.create();
        // replace drops Glide's default GlideUrl-to-InputStream loaders, so network images go
        // through this OkHttp client.
        registry.replace(glideURLClass, inputStreamClass, new OkHttpGlideLoader.Factory(client));

        /*SVG 支持部分*/
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
