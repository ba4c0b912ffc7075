/*
 * Saves a bitmap as a JPEG at quality 90, creating missing parent folders and overwriting any file
 * at the path.
 */
package com.belderen.teacher.view.paintpad.util;

import android.graphics.Bitmap;

import com.belderen.teacher.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a marked photo to a JPEG file, replacing the file at that path.
 */
public class BitmapFileWriter {

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Returns compress()'s result; an IOException from opening, writing or closing the stream
        // is logged and gives false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.logError("saveBitmap: " + e.getMessage());
            return false;
        }
    }
}
