package com.belderen.teacher.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests applies (what Glide's annotation processor would generate
 * beside it): RequestOptions under the app's name.
 */
public final class GlideOptions extends RequestOptions {
}
