/*
 * The outer class holds no state; each MajorGroupListEntity names a major group and lists its
 * classes, and a class's check flag is the only value that can change after loading.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Classes of an exam paper, grouped by major group (e.g. arts / sciences).
 */
public class PaperGroupsEntity {

    public static class MajorGroupListEntity {
        private String majorGroupName;
        /**
         * Null until filled; the getter returns the stored list itself, so toggling check on an
         * element changes this entity.
         */
        private List<GroupListEntity> groupList;

        public String getMajorGroupName() {
            return majorGroupName;
        }

        public List<GroupListEntity> getGroupList() {
            return groupList;
        }

        /**
         * A class of a paper; check marks the classes chosen.
         */
        public static class GroupListEntity {
            /**
             * Primitive long, so an id that was never set reads as 0.
             */
            private long groupId;
            private String groupName;
            private boolean check;

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
