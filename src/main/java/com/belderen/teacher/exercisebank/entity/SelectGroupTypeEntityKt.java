/*
 * Pairs an int kind code and its display name with the GroupInfo list of that kind.
 * HomeworkSimpleInfoEntity.GroupType extends this class to add a toString.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * One kind of class with the classes of that kind that a draft can be handed out to
 * (HomeworkApi.fetchPushGroupInfo).
 */
public class SelectGroupTypeEntityKt {
    private int groupType;
    private String groupTypeName;
    private List<GroupInfo> groupInfoList;

    public int getGroupType() {
        return groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public List<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }
}
