/*
 * Wraps the single uri field of the merge response; the class is its own data type, so the
 * response's data yields this object.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * Response of the image host's merge call: the address of the picture merged from several file keys.
 */
public class MergeImageEntity extends ResponseEntity<MergeImageEntity> {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
