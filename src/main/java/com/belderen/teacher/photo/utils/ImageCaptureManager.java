/*
 * Prepares a camera capture intent that writes into a new JPEG file under the public Pictures
 * directory, and remembers that file's path. createCaptureIntent creates the file and records
 * photoPath, which getPhotoPath, scanNewPicture and saveState later read, so it must run before
 * them. saveState and restoreState carry photoPath through a Bundle so the path survives the
 * activity being recreated while the camera is open.
 */
package com.belderen.teacher.photo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCaptureManager {

    public static final int REQUEST_IMAGE_CAPTURE = 1000;//请求相机
    private static final String KEY_PHOTO_PATH = "mCurrentPhotoPath";
    private Context context;
    private String photoPath;

    public ImageCaptureManager(Context mContext) {
        context = mContext;
    }

    /**
     * Names the file as "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_", with createTempFile
     * adding a unique part and ".jpg". mkdir creates only the last directory level, and if that
     * fails it throws IOException. Also overwrites photoPath as a side effect.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir   /* directory */
        );
        photoPath = image.getAbsolutePath();
        return image;
    }

    public Intent createCaptureIntent() throws IOException {

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture action, no file is created and the intent is returned
        // without EXTRA_OUTPUT.
        if (mIntent.resolveActivity(context.getPackageManager()) != null) {
            File file = this.createImageFile();
            if (file != null) {

                // From N on, the camera gets a MediaStore content URI for a row whose DATA column
                // holds the file path; older versions get a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    Uri uri = context.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                } else {
                    Uri uri = Uri.fromFile(file);
                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
            } else {
                Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            }
        }
        return mIntent;
    }

    public void scanNewPicture() {
        if (photoPath != null) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(photoPath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void restoreState(Bundle bundle) {
        if ((bundle != null) && bundle.containsKey(KEY_PHOTO_PATH)) {
            photoPath = bundle.getString(KEY_PHOTO_PATH);
        }
    }

    public void saveState(Bundle outState) {
        if (outState != null && null != photoPath) {
            outState.putString(KEY_PHOTO_PATH, photoPath);
        }
    }
}
