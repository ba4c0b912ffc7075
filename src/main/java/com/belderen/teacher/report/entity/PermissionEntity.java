package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.HashMap;

/**
 * Wraps pageOperations, a HashMap from String keys to Integer values. The setter stores the map
 * reference as given and the getter returns it, so it stays null until set.
 */
public class PermissionEntity extends ResponseEntity<PermissionEntity> {

    private HashMap<String, Integer> pageOperations;

    public HashMap<String, Integer> getPageOperations() {
        return pageOperations;
    }

    public void setPageOperations(HashMap<String, Integer> pageOperations) {
        this.pageOperations = pageOperations;
    }


}
