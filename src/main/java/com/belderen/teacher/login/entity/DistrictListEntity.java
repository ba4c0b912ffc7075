/*
 * Serves both as the response envelope, whose data is a list of this same type, and as each region
 * item with its id and name.
 */
package com.belderen.teacher.login.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * The regions one level below a parent (provinces when there is none); each item is a region.
 */
public class DistrictListEntity extends ResponseEntity<List<DistrictListEntity>> {

    private int regionId;
    private String name;

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }
}
