/*
 * Response body holding the positions of a teacher as id-and-name pairs. It has plain getters and
 * setters and inherits its response wrapping from ResponseEntity.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 老师的职位列表
 */
public class TeacherJobEntity extends ResponseEntity<TeacherJobEntity> {
    /**
     * Null until setPositionList is called, because no empty default is supplied, so readers check
     * before iterating.
     */
    private List<Position> positionList;

    public List<Position> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<Position> positionList) {
        this.positionList = positionList;
    }

    public static class Position {
        private int positionId;
        private String positionName;

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
