/*
 * Prepares a picked photo for the avatar crop, and the methods can be chained. getPathFromUri
 * turns the Uri into a readable path, decodeSampledFile loads it scaled down, getExifRotation and
 * rotateBitmap turn it upright, and saveJpegToCache writes the crop file. Failures are logged and
 * return null, false or 0 instead of throwing. rotateBitmap may recycle its input, so callers must
 * keep only the returned bitmap.
 */
package com.belderen.teacher.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.belderen.teacher.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decoding, turning and saving the photos picked for the avatar crop.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Decodes the file at the largest power-of-two sample size that keeps it at least
     * reqWidth x reqHeight; null when it is no image.
     */
    public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into options and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // A zero or negative request skips sampling and decodes at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubling stops before either side would drop below the request. For example,
            // 4000x3000 with 1000x1000 asked: 2 gives 2000x1500, while 4 would give 1000x750,
            // which is too short, so the sample size stays 2.
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // If the bounds pass found no image, its sizes are not positive, the loop never ran, and
        // this decode returns null.
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * The clockwise rotation in degrees that the photo's EXIF orientation asks for, 0 if none.
     */
    public static int getExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal. Mirrored and other orientations also give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.logException(TAG, "getExifRotation", e);
            return 0;
        }
    }

    /**
     * The bitmap turned clockwise by degree; the same bitmap when there is nothing to turn.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Multiples of 360, including 0 and -360, return the input untouched and leave it
        // unrecycled.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the turned pixels. For 90 or 270 the result's width and height
        // are swapped.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object, which must not be recycled. Otherwise the
        // source is recycled, and the caller must stop using it.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Writes the bitmap as JPEG to the crop image file (CommonUtils.getCropImageFile), which the
     * avatar upload then sends.
     */
    public static boolean saveJpegToCache(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        // Always the same file, so each save overwrites the previous crop.
        File file = CommonUtils.getCropImageFile();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress's own result is returned, so false means the encoder failed. The stream is
            // closed in finally either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Logger.logException(TAG, "saveJpegToCache", e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * A file path for a picked image: the file itself for file uris, the media store's path where
     * it gives one, else a copy in the cache directory.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, which may be absent or name a file the app cannot
            // read.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                // A path is returned only when it can be read; otherwise the content is copied
                // instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // Query errors are logged and fall through to the copy.
            Logger.logException(TAG, "getPathFromUri", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // Every copy reuses one cache file name, so a new pick overwrites the last one.
        File file = new File(CommonUtils.getCacheDirectory(context), "picked_image.jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A provider that gives no stream yields null.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (IOException e) {
            Logger.logException(TAG, "copyToCache", e);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Close errors are swallowed so they neither replace the method's result nor its exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
