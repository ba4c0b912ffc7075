/*
 * Plugs Glide's module setup so that loads keyed by GlideUrl, read as InputStream, go through
 * OkHttpUrlLoader built on ApiClientProvider's shared HTTP client, while applyOptions leaves every
 * builder option at its default.
 */
package com.belderen.teacher.api.verifier;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.belderen.teacher.api.ApiClientProvider;

import java.io.InputStream;

public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder registry) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ApiClientProvider.getHttpClient()));
    }
}
