/*
 * Builds a new OkHttpClient on every call, with 60-second connect and read timeouts and OkHttp's
 * defaults for everything else; the private constructor prevents instances.
 */
package com.belderen.teacher.app.glide;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client through which Glide loads images.
 */
public final class OkHttpClients {

    private OkHttpClients() {
    }

    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
