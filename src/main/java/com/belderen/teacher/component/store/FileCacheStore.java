/*
 * Saves Serializable objects as files named key + "." + kind under one folder; for example, key
 * "42" and kind "Object" give the file 42.Object. Each get call builds a new store over the
 * folder. hasCache only checks that the file exists, and put writes with Java serialization,
 * replacing any earlier file for the same key and kind.
 */
package com.belderen.teacher.component.store;

import com.belderen.teacher.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept as files in one folder, each under a key and a kind ("Object"): the marking
 * screens keep there the answers scored and not yet submitted.
 */
public class FileCacheStore {
    private final File dir;

    private FileCacheStore(File dir) {
        this.dir = dir;
    }

    public static FileCacheStore get(File dir) {
        return new FileCacheStore(dir);
    }

    private File file(String key, String kind) {
        return new File(dir, key + "." + kind);
    }

    public boolean hasCache(String key, String kind) {
        return file(key, kind).exists();
    }

    public boolean put(String key, String kind, Serializable value) {
        // The folder may not exist yet. If it still cannot be made, opening the stream throws and
        // put logs the error and returns false.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key, kind)))) {
            out.writeObject(value);
            return true;
        } catch (IOException e) {
            Logger.logError("FileCacheStore put " + key + ": " + e.getMessage());
            return false;
        }
    }
}
