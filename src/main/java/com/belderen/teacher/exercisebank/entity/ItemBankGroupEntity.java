/*
 * Holds a list of GroupBean, each giving an exercise group's id, name and count through getters.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * The teacher's exercise groups in the item bank.
 */
public class ItemBankGroupEntity {
    private List<GroupBean> group;

    public List<GroupBean> getGroup() {
        return group;
    }

    public static class GroupBean {
        private long groupId;
        private String groupName;
        /**
         * Stored as given; nothing here checks it against any list.
         */
        private int count;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getCount() {
            return count;
        }
    }
}
