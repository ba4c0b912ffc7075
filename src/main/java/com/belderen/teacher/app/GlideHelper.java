/*
 * Static front for Glide that forwards each call unchanged. For request builders, it casts the
 * RequestManager that Glide returns to the generated GlideRequests type. Those casts hold only
 * while Glide's generated API is active, which the @GlideModule MyAppGlideModule brings in;
 * otherwise they throw ClassCastException.
 */
package com.belderen.teacher.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * <b>创建描述：</b>Glide帮助类，通过Generated API调用Glide的方法。这种方式不需要当进行链式调用时，都得指定所调用的方法名
 */

public final class GlideHelper {
    /**
     * The constructor is private, so the class is never instantiated.
     */
    private GlideHelper() {
    }

    // Serve as a starting point and a place to call methods from your GlideOptions class and your RequestOptions class.
    // 使用生成的API (Generated API)来替代原始的API，因此，Application和Activity都可以使用Generated API
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @Deprecated
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init( glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Clears the Glide singleton, so a later get or init builds a fresh one.
        Glide.tearDown();
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as @Nullable allows.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Each with overload takes its request scope from its argument: an Activity, a Fragment, a
        // View or a plain Context.
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    @Deprecated
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment and is deprecated; the androidx Fragment
        // overload below takes the other type.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);

    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
