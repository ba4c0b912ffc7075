/*
 * A Glide transformation for avatars that behaves exactly as the library's CircleCrop, cropping
 * images to a circle.
 */
package com.belderen.teacher.view.glidetransform;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a loaded image to a circle (avatars).
 */
public class GlideCircleTransform extends CircleCrop {

    public GlideCircleTransform(Context context) {
        super();
    }
}
