/*
 * A response that is its own data type; only the hasCommit flag is read, and it defaults to false.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 作业提交状态: whether any student has committed the task yet.
 */
public class CommitStatusEntity extends ResponseEntity<CommitStatusEntity> {

    private boolean hasCommit;

    public boolean isHasCommit() {
        return hasCommit;
    }
}
