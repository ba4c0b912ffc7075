/*
 * Carries a single lastConfig string in a ResponseEntity subtype typed to itself, through one
 * getter and one setter.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

public class LastConfigEntity extends ResponseEntity<LastConfigEntity> {

    private String lastConfig;

    public String getLastConfig() {
        return lastConfig;
    }

    public void setLastConfig(String lastConfig) {
        this.lastConfig = lastConfig;
    }
}
