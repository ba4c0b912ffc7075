/*
 * Drives a photo pick or camera capture through a cropping screen and returns the cropped bitmap.
 * takePhoto or pickFromGallery starts the first activity, and the host forwards results to
 * onActivityResult. For a capture or pick, that method starts CropPhotoActivity with the source
 * path, crop mode and requested size; for the crop result, it decodes the image at the shared crop
 * path. The Context must be an Activity, since the launches cast it.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.belderen.teacher.mine.ui.activity.CropPhotoActivity;
import com.belderen.teacher.view.CropImageView;

import java.io.File;

public class CropImageUtils {
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    private static final String IMAGE_MIME_TYPE = "image/*";
    private Context context = null;
    /**
     * Path from CommonUtils.getCropImagePath, used both as the camera's output file and as the
     * file passed to the crop screen after a capture.
     */
    private String photoPath;

    public CropImageUtils(Context context) {
        this.context = context;
        photoPath = CommonUtils.getCropImagePath();
    }

    /**
     * 获取截好后的bitmap
     *
     * @param data
     * @return
     */
    private Bitmap getCroppedBitmap(Intent data) {
        // Only a null intent is checked; its contents are not read, and the bitmap comes from the
        // crop path, so decodeFile gives null if no decodable file is there.
        if (data == null) {
            return null;
        }

        String filePath = CommonUtils.getCropImagePath();
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);

        return bitmap;
    }

    /**
     * Returns a bitmap only for REQUEST_CROP. Capture and pick results start the crop screen and
     * return null, as do unknown request codes. resultCode is checked only for a capture.
     */
    public Bitmap onActivityResult(int requestCode, int resultCode, Intent data, CropImageView.CropMode mode,
                                   int reqWidth, int reqHeight) {
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {

                // The camera wrote to photoPath through EXTRA_OUTPUT, so the result intent is not
                // read here.
                Bundle bundle = new Bundle();
                bundle.putString("filePath", photoPath);
                bundle.putString("cropMode", mode.name());
                bundle.putInt("reqWidth", reqWidth);
                bundle.putInt("reqHeight", reqHeight);

                Intent intent = new Intent(context, CropPhotoActivity.class);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_PICK) {//选择照片
            if (data == null) {
                return null;
            }
            Uri selectedImage = data.getData();

            // The file path is resolved from the content URI by BitmapUtils.getPathFromUri before
            // being handed to the crop screen.
            if (selectedImage != null && !TextUtils.isEmpty(selectedImage.toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", BitmapUtils.getPathFromUri(context, selectedImage));
                bundle.putString("cropMode", mode.name());
                bundle.putInt("reqWidth", reqWidth);
                bundle.putInt("reqHeight", reqHeight);

                Intent intent = new Intent(context, CropPhotoActivity.class);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_CROP) {
            Bitmap cropped = getCroppedBitmap(data);
            return cropped;
        }

        return null;
    }

    /**
     * 打开相册
     */
    public void pickFromGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
        ((Activity) context).startActivityForResult(intentFromGallery, REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    public void takePhoto() {
        String photofileName = photoPath;
        String state = Environment.getExternalStorageState();
        // Capture only starts when external storage is mounted; otherwise a toast points the user
        // to the gallery.
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            // From N on, the output goes through a MediaStore content URI for a row pointing at
            // photoPath; earlier versions take a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, new File(photofileName).getAbsolutePath());
                Uri uri = context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                ((Activity) context).startActivityForResult(intent, REQUEST_CAPTURE);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra
                        (MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile
                                        (new File
                                                (photofileName)));
                ((Activity) context).startActivityForResult(cameraIntent, REQUEST_CAPTURE);
            }
        } else {
            Toast.makeText(context, "存储卡不可用，请从相册选取", Toast.LENGTH_SHORT).show();
        }
    }
}
