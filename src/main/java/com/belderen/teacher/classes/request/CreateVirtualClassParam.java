/*
 * One request for creating, editing and deleting a virtual class. It carries a create payload, an
 * update payload and a deleted group id, and any of these left unset stays null. The nested
 * payload classes expose only setters, so values are written here and never read back within this
 * code.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 创建、编辑、删除虚拟班级
 */

public class CreateVirtualClassParam extends RequestParam {
    CreateVirtualGroupDto createVirtualGroupDto;
    /**
     * A boxed Long, so it can stay null when no group id is set for deletion.
     */
    Long deletedPrivateGroupId;
    UpdateVirtualGroupDto updateVirtualGroupDto;

    /**
     * Payload for a new virtual class: education stage code, entry year, name and type code. The
     * int fields default to 0 when not set.
     */
    public static class CreateVirtualGroupDto {

        private int educationStageCode;
        private int entryYear;
        private String groupName;
        private int virtualGroupTypeCode;

        public void setEducationStageCode(int educationStageCode) {
            this.educationStageCode = educationStageCode;
        }

        public void setEntryYear(int entryYear) {
            this.entryYear = entryYear;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setVirtualGroupTypeCode(int virtualGroupTypeCode) {
            this.virtualGroupTypeCode = virtualGroupTypeCode;
        }
    }

    /**
     * Rename payload: the id of the group to change and its new name.
     */
    public static class UpdateVirtualGroupDto {

        private long groupId;
        private String groupName;

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    public void setCreateVirtualGroupDto(CreateVirtualGroupDto createVirtualGroupDto) {
        this.createVirtualGroupDto = createVirtualGroupDto;
    }

    public void setDeletedPrivateGroupId(Long deletedPrivateGroupId) {
        this.deletedPrivateGroupId = deletedPrivateGroupId;
    }

    public void setUpdateVirtualGroupDto(UpdateVirtualGroupDto updateVirtualGroupDto) {
        this.updateVirtualGroupDto = updateVirtualGroupDto;
    }
}
