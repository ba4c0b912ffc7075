/*
 * Exposes Glide's RequestBuilder under the app's own type with the same constructor, so
 * GlideRequests can create typed requests; it adds no behaviour of its own.
 */
package com.belderen.teacher.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request type that GlideRequests hands out (what Glide's annotation processor would
 * generate beside it): a RequestBuilder under the app's name.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only classes in this package create instances; the arguments pass to
     * RequestBuilder unchanged.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
