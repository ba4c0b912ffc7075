/*
 * Holds the key of an uploaded file, read through getFileKey; there is no setter.
 */
package com.belderen.teacher.mine.entity;

/**
 * An uploaded file: the key under which the image host keeps it.
 */
public class UploadFileEntity {

    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }
}
