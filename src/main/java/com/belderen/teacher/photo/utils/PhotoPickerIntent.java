/*
 * An Intent already aimed at PhotoPickerActivity. Its setters store the picker's options as extras
 * under that activity's own keys, and the caller then starts it like any intent.
 */
package com.belderen.teacher.photo.utils;

import android.content.Context;
import android.content.Intent;

import com.belderen.teacher.photo.PhotoPickerActivity;

/**
 * Opens the photo picker; the picked pictures come back as local file paths under
 * "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        // The count is stored as an int extra with no range check here.
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
