/*
 * Opens PhotoPagerActivity with a copy of the picture list and the start index as intent extras.
 * preview only forwards to showPreview, and neither method reads anchor.
 */
package com.belderen.teacher.photo.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belderen.teacher.photo.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of pictures full screen, starting at the tapped one.
 */
public class ImagePreviewer {

    public void preview(Context context, View anchor, List<String> urls, int position) {
        showPreview(context, anchor, urls, position);
    }

    public void showPreview(Context context, View anchor, List<String> urls, int position) {
        // A null context, a null list or an empty list opens nothing. position is sent unchecked.
        if (context == null || urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The list is copied into an ArrayList because the string-list extra takes only that type.
        intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_PHOTOS, new ArrayList<>(urls));
        intent.putExtra(PhotoPagerActivity.EXTRA_CURRENT_ITEM, position);
        context.startActivity(intent);
    }
}
