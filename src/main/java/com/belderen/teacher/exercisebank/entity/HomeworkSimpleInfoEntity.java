/*
 * Extends ResponseEntity, typed with itself, and adds one list of GroupType entries, each a
 * SelectGroupTypeEntityKt with toString overridden.
 */
package com.belderen.teacher.exercisebank.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * The answer of fetchPushTaskInfo: the kinds of classes (teaching, administrative ...) that the
 * draft can be handed out to, each with its classes. It is its own envelope: data holds the lists.
 */
public class HomeworkSimpleInfoEntity extends ResponseEntity<HomeworkSimpleInfoEntity> {
    private List<GroupType> pushGroupInfoList;

    public List<GroupType> getPushGroupInfoList() {
        return pushGroupInfoList;
    }

    public static class GroupType extends SelectGroupTypeEntityKt {

        /**
         * The name shown in the kind picker (MaterialDialog lists items by toString).
         */
        @Override
        public String toString() {
            // Returns null if groupTypeName was never set.
            return getGroupTypeName();
        }
    }
}
