/*
 * Response body for the page permission request; pageOperations maps operation codes to integers,
 * and the presenter checks which codes are present.
 */
package com.belderen.teacher.main.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.HashMap;

public class PermissionEntity extends ResponseEntity<PermissionEntity> {
    private HashMap<String, Integer> pageOperations;

    public HashMap<String, Integer> getPageOperations() {
        return pageOperations;
    }

    public void setPageOperations(HashMap<String, Integer> pageOperations) {
        this.pageOperations = pageOperations;
    }
}
