/*
 * Describes the subject-selection options of a response: a list of SelectSubjectInfo entries, each
 * with a code, a name, a direction value, a check flag, optional child entries and a list of
 * longs. Two entries count as equal when their codes match, whatever their other fields hold, so
 * list lookups and hash-based collections treat entries with the same code as one.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.Arrays;
import java.util.List;

public class SelectSubjectEntity extends ResponseEntity<SelectSubjectEntity> {

    /**
     * May be null when never set; the getter hands back the stored list itself.
     */
    private List<SelectSubjectInfo> subjectSelectGroupResps;

    public List<SelectSubjectInfo> getSubjectSelectGroupResps() {
        return subjectSelectGroupResps;
    }

    public void setSubjectSelectGroupResps(List<SelectSubjectInfo> subjectSelectGroupResps) {
        this.subjectSelectGroupResps = subjectSelectGroupResps;
    }

    /**
     * Entries can nest through children, and the subject menu builds its group rows from this same
     * type.
     */
    public static class SelectSubjectInfo {
            private List<SelectSubjectInfo> children;
            private List<Long> groupList;
            private int selectDirection;
            private int selectSubjectCode;
            private String selectSubjectName;
            private boolean check;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SelectSubjectInfo info = (SelectSubjectInfo) o;

            // Only selectSubjectCode is compared: an entry named A with code 5 equals an entry
            // named B with code 5, which lets a copy holding just code, name and check match the
            // original in contains().
            return selectSubjectCode == info.selectSubjectCode;
        }

        @Override
        public int hashCode() {

            // Hashes the code alone, consistent with equals; for one element Arrays.hashCode gives
            // 31 + code, so code 5 hashes to 36.
            return Arrays.hashCode(new int[]{selectSubjectCode});
        }

        public List<SelectSubjectInfo> getChildren() {
            return children;
        }

        public List<Long> getGroupList() {
            return groupList;
        }

        public int getSelectDirection() {
            return selectDirection;
        }

        public int getSelectSubjectCode() {
            return selectSubjectCode;
        }

        public String getSelectSubjectName() {
            return selectSubjectName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setChildren(List<SelectSubjectInfo> children) {
            this.children = children;
        }

        public void setGroupList(List<Long> groupList) {
            this.groupList = groupList;
        }

        public void setSelectDirection(int selectDirection) {
            this.selectDirection = selectDirection;
        }

        public void setSelectSubjectCode(int selectSubjectCode) {
            this.selectSubjectCode = selectSubjectCode;
        }

        public void setSelectSubjectName(String selectSubjectName) {
            this.selectSubjectName = selectSubjectName;
        }
    }

}
