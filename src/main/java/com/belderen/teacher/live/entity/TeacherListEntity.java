/*
 * Wraps a list of teacher accounts, read through getList; there is no setter.
 */
package com.belderen.teacher.live.entity;

import com.belderen.teacher.login.entity.UserInfoEntity;

import java.util.List;

/**
 * The teachers of a school that match a search.
 */
public class TeacherListEntity {

    private List<UserInfoEntity> list;

    public List<UserInfoEntity> getList() {
        return list;
    }
}
