/*
 * Response envelope whose data is itself: total counts all matching schools, while result holds
 * only the current page.
 */
package com.belderen.teacher.login.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * One page of a school search: total is the number of all matches, result the page's schools.
 */
public class SchoolListEntity extends ResponseEntity<SchoolListEntity> {

    private int total;
    private List<SchoolInfoEntity> result;

    public int getTotal() {
        return total;
    }

    public List<SchoolInfoEntity> getResult() {
        return result;
    }
}
