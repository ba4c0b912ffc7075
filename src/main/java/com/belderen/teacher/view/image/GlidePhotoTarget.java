/*
 * A Glide target for loads that deliver a File; both callbacks do nothing here, so subclasses
 * override onResourceReady to use the downloaded file and onLoadCleared to drop any reference to
 * it.
 */
package com.belderen.teacher.view.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Receives an answer sheet photo as a downloaded file (Glide's asFile()), which the marking screens
 * show in a zoomable image view. Subclasses handle the file and the load states.
 */
public class GlidePhotoTarget extends CustomTarget<File> {

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
