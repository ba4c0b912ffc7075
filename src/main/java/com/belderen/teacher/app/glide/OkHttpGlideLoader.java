/*
 * Lets Glide fetch GlideUrl models over an OkHttp Call.Factory. The Factory holds a client, build
 * gives each loader that client, and each load wraps the URL in an OkHttpStreamFetcher that yields
 * the response body as an InputStream. The no-argument Factory constructor falls back to one
 * lazily created OkHttpClient shared by all such factories.
 */
package com.belderen.teacher.app.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpGlideLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpGlideLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key, so width, height and options do not change what is
        // fetched.
        return new LoadData<InputStream>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl without inspecting it.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private static volatile Call.Factory sharedClient;
        private final Call.Factory client;

        public Factory() {
            this(getOkHttpClient());
        }

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        private static Call.Factory getOkHttpClient() {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // client, and the second check inside the lock keeps two threads from each creating
            // one.
            if (sharedClient == null) {
                synchronized (OkHttpGlideLoader.Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideLoader(client);
        }


        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }


    }
}
