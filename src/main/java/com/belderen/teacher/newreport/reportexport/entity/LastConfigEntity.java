/*
 * Response body that holds the user's last export configuration as one unparsed string.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 用户上次配置
 */

public class LastConfigEntity extends ResponseEntity<LastConfigEntity> {

    private String lastConfig;

    public String getLastConfig() {
        return lastConfig;
    }

    public void setLastConfig(String lastConfig) {
        this.lastConfig = lastConfig;
    }
}
